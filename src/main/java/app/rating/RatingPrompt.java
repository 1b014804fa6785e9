/*
 * Contract for recording a rating and deciding when to prompt again.
 */
package app.rating;

import cm.lib.core.in.ICMMgr;

public interface RatingPrompt extends ICMMgr {
    void markRated();

    boolean shouldPrompt();

    void scheduleNextPrompt();
}
