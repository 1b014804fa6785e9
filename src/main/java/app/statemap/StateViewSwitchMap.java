/*
 * Maps StateView.State ordinals to switch keys: loading is 1, error is 2, and every other state is
 * 0.
 */
package app.statemap;

import cm.cookbook.view.StateView;

public final class StateViewSwitchMap {

    public static final int[] sMAP = new int[StateView.State.values().length];

    static {
        sMAP[StateView.State.STATE_LOADING.ordinal()] = 1;
        sMAP[StateView.State.STATE_ERROR.ordinal()] = 2;
    }
}
