package com.water.cmlib.main.home;

/**
 * The dialog shown after a drink.
 */
public class AfterDrinkDialog {
    /**
     * Set by the drink launcher each time it handles a launch of the drink screen.
     */
    public static boolean autoTriggered;
}
