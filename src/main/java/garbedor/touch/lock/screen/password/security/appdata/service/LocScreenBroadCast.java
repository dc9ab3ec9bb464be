package garbedor.touch.lock.screen.password.security.appdata.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import garbedor.touch.lock.screen.password.security.appdata.activity.CustomHomeScreenActivity;

import androidx.core.content.ContextCompat;

import unnamed.AccessPrefs;

public class LocScreenBroadCast extends BroadcastReceiver {


    @SuppressLint({"WrongConstant"})
    public void onReceive(Context context, Intent intent) {
        Log.i("Check", "[BroadCastReciever] onRecieve()");
        // Screen-off only logs, so the lock screen is launched when the screen turns on, not when
        // it turns off.
        if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            Log.i("Check", "[BroadCastReciever] Screen went OFF");
            return;
        }
        if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
            boolean enabled = AccessPrefs.isEnabled(context, "service");
            if (enabled) {
                Intent lockIntent = new Intent(context, CustomHomeScreenActivity.class);
                // Single top reuses an instance already on top, and a new task allows launching
                // from a receiver context. setFlags replaces any existing flags and addFlags then
                // ORs in the second one, so both flags end up set.
                lockIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(lockIntent);
            }
            Log.i("Check", "[BroadCastReciever] Screen went ON");
            return;
        }
        // After boot the lock screen is shown (through BootService) only if the "service" setting
        // is on.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            boolean enabledOnBoot = AccessPrefs.isEnabled(context, "service");
            if (enabledOnBoot) {
                // BootService goes foreground and opens the lock screen; nothing else starts it,
                // and it is stopped on unlock, so it cannot loop.
                ContextCompat.startForegroundService(context, new Intent(context, BootService.class));
            }
        }
    }
}
