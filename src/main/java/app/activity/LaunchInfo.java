/*
 * Contract for holding the from, scene, auto-drink and from-guide values parsed from the intent of
 * the current screen.
 */
package app.activity;

import android.content.Intent;

import cm.lib.core.in.ICMMgr;

public interface LaunchInfo extends ICMMgr {
    void clearFrom();

    void onDestroy();

    void setFromMain();

    void logDrinkAtLast();

    String getFrom();

    boolean isAutoDrink();

    void parseIntent(Intent intent);

    boolean isFromGuide();

    String getScene();
}
