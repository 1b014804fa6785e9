// Stand-in for the maker's cm.lib SDK: starts the keep-alive foreground service.
package cm.lib.utils;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cm.lib.alive.AliveService;

public class UtilsAlive {
    /**
     * After delayMs starts AliveService in the foreground with the notification; with restart the
     * system brings the service back after it is killed.
     */
    public static void startForegroundService(Context context, long delayMs, Notification notification, boolean restart) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Intent intent = new Intent(app, AliveService.class)
                .putExtra(AliveService.EXTRA_NOTIFICATION, notification)
                .putExtra(AliveService.EXTRA_RESTART, restart);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    app.startForegroundService(intent);
                } else {
                    app.startService(intent);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, delayMs);
    }
}
