// Stand-in for the maker's cm.logic SDK: toasts over the application context.
package cm.logic.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cm.lib.CMLibFactory;

public class ToastUtils {
    public static void show(String text) {
        Application app = CMLibFactory.getApplication();
        if (app == null || text == null) return;
        Runnable show = () -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void show(int resId) {
        Application app = CMLibFactory.getApplication();
        if (app != null) show(app.getString(resId));
    }
}
