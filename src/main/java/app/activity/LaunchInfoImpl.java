/*
 * Holds the launch extras of the current screen. parseIntent clears all four fields before it
 * reads the intent, so a null intent leaves null strings and false flags rather than stale values.
 * setFromMain and clearFrom then override from. logDrinkAtLast sends its event only when the
 * process manager's channel is the water reminder channel.
 */
package app.activity;

import android.content.Intent;
import android.text.TextUtils;

import app.core.EventTracker;

import app.water.reminder.core.ComponentFactory;

public class LaunchInfoImpl implements LaunchInfo {

    public String from;
    public String scene;
    public boolean autoDrink;
    public boolean fromGuide;

    @Override
    public void clearFrom() {
        from = null;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setFromMain() {
        if (!TextUtils.equals(from, "main")) {
            from = "main";
        }
    }

    @Override
    public void logDrinkAtLast() {
        // The constant is the receiver of equals, so a null channel simply gives false instead of
        // throwing.
        if (ProcessMgr.PROCESS_WATER_REMINDER.equals(ComponentFactory.getInstance().createInstance(ProcessMgr.class).getChannel())) {
            EventTracker.logEvent("interstitial_drink_complete");
        }
    }

    @Override
    public String getFrom() {
        return from;
    }

    @Override
    public boolean isAutoDrink() {
        return autoDrink;
    }

    @Override
    public void parseIntent(Intent intent) {
        from = null;
        scene = null;
        autoDrink = false;
        fromGuide = false;
        if (intent != null) {
            from = intent.getStringExtra("from");
            scene = intent.getStringExtra("scene");
            autoDrink = intent.getBooleanExtra("auto_drink", false);
            fromGuide = intent.getBooleanExtra("from_guide", false);
        }
    }

    @Override
    public boolean isFromGuide() {
        return fromGuide;
    }

    @Override
    public String getScene() {
        return scene;
    }
}
