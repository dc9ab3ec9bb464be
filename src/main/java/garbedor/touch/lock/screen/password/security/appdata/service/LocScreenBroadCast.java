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
        // 536870912 is FLAG_ACTIVITY_SINGLE_TOP and 268435456 is FLAG_ACTIVITY_NEW_TASK. Together
        // they give 0x30000000, which reuses an instance already on top and allows launching from
        // a receiver context.
        int i = 536870912;
        int i2 = 268435456;
        if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
            boolean enabled = AccessPrefs.isEnabled(context, "service");
            String str = "onReceive: ";
            String str2 = str + enabled;
            if (enabled) {
                Intent intent2 = new Intent(context, CustomHomeScreenActivity.class);
                // setFlags replaces any existing flags and addFlags then ORs in the second one, so
                // both flags end up set.
                intent2.setFlags(i);
                intent2.addFlags(i2);
                context.startActivity(intent2);
            }
            Log.i("Check", "[BroadCastReciever] Screen went ON");
            return;
        }
        // After boot the lock screen is shown (through BootService) only if the "service" setting
        // is on.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            boolean enabledOnBoot = AccessPrefs.isEnabled(context, "service");
            String str3 = "onReceive: boot";
            String str4 = str3 + enabledOnBoot;
            if (enabledOnBoot) {
                // BootService goes foreground and opens the lock screen; nothing else starts it,
                // and it is stopped on unlock, so it cannot loop.
                ContextCompat.startForegroundService(context, new Intent(context, BootService.class));
            }
        }
    }
}
