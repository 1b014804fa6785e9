/*
 * Builds the ongoing, low-importance notification for a keep-alive service, using the app context
 * from MyFactory. Each call first makes sure the channel exists on Android O and later. It then
 * sets a tap target that opens MainActivity.
 */
package cm.largeboard.module.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import cm.largeboard.R
import cm.largeboard.core.MyFactory
import cm.largeboard.main.MainActivity

object NotificationHelper {
    private const val CHANNEL_ID = "keep_alive"

    /** The ongoing notification of the keep-alive service; a tap opens the main screen. */
    fun createNotification(): Notification {
        val context: Context = MyFactory.getInstance().context
        val name = context.getString(R.string.photo_title)
        // Channels are required from Android O on. Creating a channel whose id already exists does
        // not add a second one, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW))
        }
        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_IMMUTABLE exists from API 23, and Android 12 and later require PendingIntents to
        // state their mutability.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.shell_logo)
            .setContentTitle(name)
            .setContentText(context.getString(R.string.notification_running))
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, flags))
            .setOngoing(true)
            .build()
    }
}
