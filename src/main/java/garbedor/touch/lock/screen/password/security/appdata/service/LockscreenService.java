/*
 * A sticky background service. On API 26 and later it creates a low-importance notification
 * channel and goes foreground with a minimal notification, then registers a run-time receiver for
 * screen on and off. The receiver lives from `onCreate` to `onDestroy`, and the service offers no
 * binding.
 */
package garbedor.touch.lock.screen.password.security.appdata.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import garbedor.touch.lock.screen.password.security.R;

/**
 * The long-running lock service LockApplication starts at every process start. It goes
 * foreground at once (API 26+), on the channel BootService also posts into.
 */
public class LockscreenService extends Service {
    /** Screen on/off reach only a receiver registered at run time. */
    public LocScreenBroadCast screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The channel must exist before a notification is posted on it; creating the same
            // channel again is a no-op, so every `onCreate` may call this.
            notificationManager.createNotificationChannel(
                    new NotificationChannel("my_service", "Touch Lock Screen Running", NotificationManager.IMPORTANCE_LOW));
            // Notification id 101 on the "my_service" channel, at minimum priority so it stays
            // unobtrusive.
            startForeground(101, new NotificationCompat.Builder(this, "my_service")
                    .setContentText("service")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .build());
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new LocScreenBroadCast();
        // RECEIVER_NOT_EXPORTED still lets the system's screen broadcasts in, but not broadcasts
        // sent by other apps.
        ContextCompat.registerReceiver(this, screenReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in `onCreate`; the receiver is unregistered before the
        // superclass teardown.
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it; the intent, which
        // may then be null, is not read.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
