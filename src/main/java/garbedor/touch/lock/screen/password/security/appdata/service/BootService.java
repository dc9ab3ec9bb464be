/*
 * Puts itself in the foreground with a quiet notification on Android O and later, then opens
 * CustomHomeScreenActivity in a new task if AccessPrefs reports the "service" setting enabled.
 * Before O it skips the notification and only checks the setting and launches. onDestroy does
 * nothing, and onBind returns null, so clients get no binder.
 */
package garbedor.touch.lock.screen.password.security.appdata.service;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.activity.CustomHomeScreenActivity;

import unnamed.AccessPrefs;
import androidx.core.app.NotificationCompat;

public class BootService extends Service {

    public void onDestroy() {

    }

    @SuppressLint({"WrongConstant"})
    public void onStart(Intent intent, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The same id must name both the channel and the builder, or the notification posts to
            // no channel.
            String channelId = "my_service";
            // Low importance shows the channel quietly, without sound.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Touch Lock Screen Running", NotificationManager.IMPORTANCE_LOW);
            // Repeated starts register the same id again, which the system treats as an update
            // rather than a second channel.
            notificationManager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            String settingKey = "service";
            notificationBuilder.setContentText(settingKey);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            // The minimum priority keeps the notification low in the shade on older builders.
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
            // A service started with startForegroundService must call startForeground promptly, so
            // this comes before the preference read and the launch.
            startForeground(101, notificationBuilder.build());
            boolean enabled = AccessPrefs.isEnabled(getApplicationContext(), settingKey);
            if (enabled) {
                // A new task is required when starting an activity from a Service context rather
                // than an Activity.
                startActivity(new Intent(getBaseContext(), CustomHomeScreenActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            boolean enabled = AccessPrefs.isEnabled(getApplicationContext(), "service");
            if (enabled) {
                startActivity(new Intent(getBaseContext(), CustomHomeScreenActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    public IBinder onBind(Intent intent) {
        return null;
    }
}
