// Stand-in for the maker's task SDK: whether the app's task module is on.
package lib.task;

import android.content.Context;

public class TaskSwitch {
    private static final String PREFS = "task_switch";
    private static final String KEY_ENABLED = "enabled";

    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, true);
    }
}
