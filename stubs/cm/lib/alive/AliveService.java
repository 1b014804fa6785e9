// Stand-in for the maker's cm.lib SDK: the keep-alive foreground service.
package cm.lib.alive;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AliveService extends Service {
    public static final String EXTRA_NOTIFICATION = "notification";
    public static final String EXTRA_RESTART = "restart";
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = intent == null ? null : intent.getParcelableExtra(EXTRA_NOTIFICATION);
        if (notification != null) {
            startForeground(NOTIFICATION_ID, notification);
        }
        boolean restart = intent == null || intent.getBooleanExtra(EXTRA_RESTART, true);
        return restart ? START_STICKY : START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
