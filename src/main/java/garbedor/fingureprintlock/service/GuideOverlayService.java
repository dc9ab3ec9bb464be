/*
 * Launches GuideActivity DELAY ms after a start request and passes on the request's extras. Any
 * launch still pending is cancelled when a newer request arrives or the service is stopped.
 */
package garbedor.fingureprintlock.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import garbedor.fingureprintlock.GuideActivity;

/**
 * Shows GuideActivity over the system settings page the user was sent to (extras overlay_id and
 * text_resource_id), a moment after that page opens; stop() ends it when the user comes back.
 */
public class GuideOverlayService extends Service {
    public static final long DELAY = 500L;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static void start(Context context, int overlayId, int textResourceId) {
        context.startService(new Intent(context, GuideOverlayService.class)
                .putExtra("overlay_id", overlayId).putExtra("text_resource_id", textResourceId));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, GuideOverlayService.class));
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A second start within 500 ms replaces the pending launch, so only the latest guide is
        // shown.
        handler.removeCallbacksAndMessages(null);
        if (intent != null) {
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    // FLAG_ACTIVITY_NEW_TASK is required to start an Activity from a Service
                    // context.
                    startActivity(new Intent(GuideOverlayService.this, GuideActivity.class)
                            .putExtras(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }, DELAY);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stopping within the delay drops the pending launch, so no guide appears.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
