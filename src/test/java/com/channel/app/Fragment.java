/*
 * Declares com.channel.app.Fragment as an AndroidX Fragment subclass that adds nothing.
 */
package com.channel.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
