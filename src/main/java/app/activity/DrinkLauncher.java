/*
 * Contract for reading launch extras from an intent and for starting a target activity that
 * carries them forward.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;

import cm.lib.core.in.ICMMgr;

public interface DrinkLauncher extends ICMMgr {
    boolean isAutoDrink();

    void handleIntent(Intent intent);

    String getFrom();

    String getScene();

    void launchActivity(Activity srcContext, Class<?> targetClass, boolean finishSrcAct);
}
