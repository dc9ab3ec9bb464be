package garbedor.touch.lock.screen.password.security.appdata.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import garbedor.touch.lock.screen.password.security.R;

/**
 * The long-running lock service LockApplication starts at every process start. It goes
 * foreground at once (API 26+), on the channel BootService also posts into.
 */
public class LockscreenService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(
                    new NotificationChannel("my_service", "Touch Lock Screen Running", NotificationManager.IMPORTANCE_LOW));
            startForeground(101, new NotificationCompat.Builder(this, "my_service")
                    .setContentText("service")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .build());
        }
        // The lock-screen part registers LocScreenBroadCast here for SCREEN_ON/SCREEN_OFF (and
        // unregisters it in onDestroy).
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
