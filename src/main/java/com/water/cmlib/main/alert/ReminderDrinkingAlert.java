/*
 * Shows the drink reminder layout and lets DrinkLauncher read the launching intent, then logs the
 * screen with the launch source it reports. The button records one drink, logs it and closes the
 * screen.
 */
package com.water.cmlib.main.alert;

import android.app.Activity;
import android.os.Bundle;

import cm.largeboard.R;

import app.activity.DrinkLauncher;
import app.analytics.DrinkLog;
import app.settings.WaterSettings;
import app.water.reminder.core.ComponentFactory;
import app.water.reminder.core.drink.DrinkRecordManager;

/**
 * The drink reminder screen: one button records a drink of DRINK_AMOUNT_ML and closes it.
 */
public class ReminderDrinkingAlert extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_drinking);
        DrinkLauncher launcher = ComponentFactory.getInstance().createInstance(DrinkLauncher.class);
        // handleIntent runs before getFrom, so the logged source comes from this launch's intent.
        launcher.handleIntent(getIntent());
        DrinkLog.logShow(launcher.getFrom());
        findViewById(R.id.water_drink_button).setOnClickListener(v -> {
            ComponentFactory.getInstance().createInstance(DrinkRecordManager.class).drink(WaterSettings.DRINK_AMOUNT_ML);
            DrinkLog.logDrink();
            finish();
        });
    }
}
