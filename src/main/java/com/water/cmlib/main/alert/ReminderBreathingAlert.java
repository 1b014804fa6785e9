package com.water.cmlib.main.alert;

import android.app.Activity;

/**
 * The breathing reminder screen; the activity tracker leaves it out of the foreground count.
 */
public class ReminderBreathingAlert extends Activity {
}
