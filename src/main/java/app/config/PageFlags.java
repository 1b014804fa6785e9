/*
 * Two integer page modes, none as 0 and default as 1.
 */
package app.config;

public class PageFlags {

    public final static int modeNone = 0;
    public final static int modeDefault = 1;

}
