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
    public void onStart(Intent intent, int i) {
        // On API 26 and later a started service has to go foreground with a notification, and that
        // notification needs a channel to post into.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                String str = "my_service";
                // Importance 2 is NotificationManager.IMPORTANCE_LOW, so the channel shows quietly
                // without sound.
                NotificationChannel notificationChannel = new NotificationChannel(str, "Touch Lock Screen Running", 2);
                notificationManager.createNotificationChannel(notificationChannel);
                int i2 = 101;
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, str);
                // The same string is used as the notification text and as the preference key read
                // below, so changing the text also changes which setting is checked.
                str = "service";
                notificationBuilder.setContentText(str);
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                // Priority -2 is the minimum priority, which keeps the notification low in the
                // shade on older builders.
                notificationBuilder.setPriority(-2);
                // This must come before the activity launch so the service is already in the
                // foreground when it starts the lock screen.
                startForeground(i2, notificationBuilder.build());
                boolean enabled = AccessPrefs.isEnabled(getApplicationContext(), str);
                String str2 = "onReceive: ";
                String str4 = str2 + enabled;
                if (enabled) {
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when starting
                    // an activity from a Service context rather than an Activity.
                    i = 268435456;
                    startActivity(new Intent(getBaseContext(), CustomHomeScreenActivity.class).setFlags(i));
                }
            }
        } else {
            // Before API 26 no foreground notification is needed, so this path only checks the
            // setting and launches.
            boolean enabled = AccessPrefs.isEnabled(getApplicationContext(), "service");
            String str2 = "onReceive: ";
            String str4 = str2 + enabled;
            if (enabled) {
                i = 268435456;
                startActivity(new Intent(getBaseContext(), CustomHomeScreenActivity.class).setFlags(i));
            }
        }
    }

    /**
     * Returning null means this service can only be started, never bound.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }
}
