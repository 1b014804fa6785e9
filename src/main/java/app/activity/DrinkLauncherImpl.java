/*
 * Captures the from, scene and auto_drink extras of an incoming intent and forwards them when it
 * launches the next activity. handleIntent has to run before launchActivity, or the forwarded
 * values are empty. It also reloads the drink records and sets the after-drink dialog's auto flag,
 * whether or not an intent is given.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.water.cmlib.main.home.AfterDrinkDialog;

import app.water.reminder.core.ComponentFactory;
import app.water.reminder.core.drink.DrinkRecordManager;
import app.analytics.PopupLog;

public class DrinkLauncherImpl implements DrinkLauncher {

    public String from;
    public String scene;
    public boolean autoDrink;


    @Override
    public boolean isAutoDrink() {
        return autoDrink;
    }


    @Override
    public void handleIntent(Intent intent) {
        // The record manager is loaded and refreshed even when the intent is null.
        DrinkRecordManager recordManager = ComponentFactory.getInstance().createInstance(DrinkRecordManager.class);
        recordManager.load();
        recordManager.refresh();
        AfterDrinkDialog.autoTriggered = true;

        if (intent != null) {
            from = intent.getStringExtra("from");
            scene = intent.getStringExtra("scene");
            autoDrink = intent.getBooleanExtra("auto_drink", false);
            // The log is written only when scene is "drink" and from is "notification" together.
            if (TextUtils.equals(scene, "drink") && TextUtils.equals(from, "notification")) {
                PopupLog.logPullNotificationClick();
            }
        }
        // With a null intent the earlier values are kept, so from becomes "icon" only if it was
        // still null; a missing extra also gives "icon".
        if (from == null) {
            from = "icon";
        }
    }

    @Override
    public String getFrom() {
        return from;
    }

    @Override
    public String getScene() {
        return scene;
    }

    @Override
    public void launchActivity(Activity srcContext, Class<?> targetClass, boolean finishSrcAct) {
        // A null or finishing source, or a null target, returns without starting anything.
        if (srcContext == null || srcContext.isFinishing()) return;
        if (targetClass == null) return;

        Intent intent = new Intent(srcContext, targetClass);
        if (!TextUtils.isEmpty(from))
            intent.putExtra("from", from);
        if (!TextUtils.isEmpty(scene))
            intent.putExtra("scene", scene);
        intent.putExtra("auto_drink", autoDrink);
        srcContext.startActivity(intent);
        srcContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (finishSrcAct)
            srcContext.finish();
    }
}
