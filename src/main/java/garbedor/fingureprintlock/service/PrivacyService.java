/*
 * Runs as a foreground service that, every POLL_MS, reads usage events to find the app most
 * recently moved to the front. When that app is in lockedApps and its relock rule calls for it,
 * the service shows AppLockLayout over it. Broadcasts start and stop polling with the screen,
 * refresh the locked list and relock settings, and forward fingerprint results to the layout; new
 * installs can join the locked list. The handler and both receivers run on the main thread, so
 * lastPackage, lastQuery and unlockedAt are only touched there.
 */
package garbedor.fingureprintlock.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import garbedor.fingureprintlock.FingerPrintActivity;
import garbedor.fingureprintlock.service.applock.AppLockLayout;
import garbedor.touch.lock.screen.password.security.R;
import unnamed.LockPreferences;
import unnamed.StringResources;

/**
 * The app lock watcher, kept running in the foreground. While the screen is on it polls the app in
 * front (UsageStatsManager) and shows AppLockLayout over a locked app, as the relock setting says.
 */
public class PrivacyService extends Service {
    public static final String CHANNEL = "applock_watcher";
    public static final long POLL_MS = 300;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public List<String> lockedApps = new ArrayList<>();
    /** relock_type: 0 = every time, 1 = after screen off, 2 = after relockTime ms. */
    public int relockType;
    public long relockTime;
    /** Unlock time (elapsedRealtime) of each app unlocked since its relock. */
    public final Map<String, Long> unlockedAt = new HashMap<>();
    /** The other app last seen in front (this app's own screens leave it). */
    public String lastPackage;
    /**
     * End of the previous usage query window in wall-clock ms; 0 until the first query.
     */
    public long lastQuery;
    public boolean polling;
    public AppLockLayout lockLayout;

    public final Runnable watcher = new Runnable() {
        @Override public void run() {
            checkForeground();
            // The watcher reposts itself after each check, so the loop runs until
            // setPolling(false) removes it.
            handler.postDelayed(this, POLL_MS);
        }
    };

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                setPolling(false);
                // Clearing lastPackage makes the app in front after the screen comes back get
                // checked again, even if it was the last one seen.
                lastPackage = null;
                // Only the delay rule keeps unlock times over a screen-off; under the other rules
                // every app must be unlocked again.
                if (relockType != 2) {
                    unlockedAt.clear();
                }
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                setPolling(true);
            } else if ("applock.watcher.APPLIST_UPDATED".equals(action)) {
                lockedApps = intent.getStringArrayListExtra("extra");
            } else if ("applock.watcher.APPLOCK_RELOCK_CHANGED".equals(action)) {
                readRelock();
            } else if (action.startsWith("applock.finger.")) {
                lockLayout.onFingerprint(intent);
            }
        }
    };

    /** With pre_lock_install_app on, a newly installed app joins the locked list. */
    public final BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent.getData() == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                    || !LockPreferences.instance.prefs.getBoolean("pre_lock_install_app", true)) {
                return;
            }
            String pkg = intent.getData().getSchemeSpecificPart();
            Set<String> locked = new TreeSet<>(LockPreferences.instance.getLockedApps());
            // add returns false for an app already locked, so nothing is saved and no notice is
            // shown then.
            if (locked.add(pkg)) {
                LockPreferences.instance.saveLockedApps(PrivacyService.this, locked);
                Toast.makeText(PrivacyService.this, getString(StringResources.app_added_notice,
                        AppLockLayout.getAppName(PrivacyService.this, pkg)), Toast.LENGTH_LONG).show();
            }
        }
    };

    public static void start(Context context) {
        // The service is started as a foreground service, which is why onStartCommand calls
        // startForeground each time.
        ContextCompat.startForegroundService(context, new Intent(context, PrivacyService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences are initialised before the locked list and relock settings are read from
        // them.
        LockPreferences.instance.init(this);
        lockedApps = LockPreferences.instance.getLockedApps();
        readRelock();
        // The layout exists before the receiver is registered, since fingerprint broadcasts call
        // into it.
        lockLayout = new AppLockLayout(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction("applock.watcher.APPLIST_UPDATED");
        filter.addAction("applock.watcher.APPLOCK_RELOCK_CHANGED");
        for (String finger : new String[]{"SHOW", "AUTHENTICATED_PRE", "AUTHENTICATED", "ERROR", "RESET", "DESTROY"}) {
            filter.addAction("applock.finger.ACTION_" + finger);
        }
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter install = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        install.addDataScheme("package");
        ContextCompat.registerReceiver(this, installReceiver, install, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Polling starts at once only if the screen is already on; otherwise the SCREEN_ON
        // broadcast starts it.
        setPolling(((PowerManager) getSystemService(POWER_SERVICE)).isInteractive());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Minimum importance keeps the required notification unobtrusive, and creating a
            // channel that already exists leaves it in place.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "App lock",
                    NotificationManager.IMPORTANCE_MIN));
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        startForeground(1, builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.applock)).build());
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Polling stops first so the watcher does not run again once the layout is hidden.
        setPolling(false);
        unregisterReceiver(receiver);
        unregisterReceiver(installReceiver);
        lockLayout.hide();
        super.onDestroy();
    }

    public void readRelock() {
        relockType = LockPreferences.instance.prefs.getInt("relock_type", 0);
        relockTime = LockPreferences.instance.getRelockTime();
    }

    public void setPolling(boolean on) {
        // Removing any queued watcher first keeps a second call from starting a second polling
        // loop.
        handler.removeCallbacks(watcher);
        polling = on;
        if (on) {
            handler.post(watcher);
        }
    }

    /** The last app that came to the front lately, if any. */
    public void checkForeground() {
        // The window's end is exclusive: up to and with this millisecond. It overlaps the last
        // one by a second, for events logged late; the app in front is the last one to come there.
        long now = System.currentTimeMillis() + 1;
        // The first call looks back one minute; later, with lastQuery at 100000, the window runs
        // from 99000 up to now.
        UsageEvents events = ((UsageStatsManager) getSystemService(USAGE_STATS_SERVICE))
                .queryEvents(lastQuery == 0 ? now - 60000 : lastQuery - 1000, now);
        lastQuery = now;
        if (events == null) {
            return;
        }
        UsageEvents.Event event = new UsageEvents.Event();
        String pkg = null;
        String cls = null;
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            // Only the last MOVE_TO_FOREGROUND in the window is kept, so events for A then B
            // report B. An empty window leaves pkg null and changes nothing.
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                pkg = event.getPackageName();
                cls = event.getClassName();
            }
        }
        if (pkg != null) {
            onForeground(pkg, cls, SystemClock.elapsedRealtime());
        }
    }

    /** This app's own screens pass; another app in front ends the layer of the one before. */
    public void onForeground(String pkg, String cls, long now) {
        // The fingerprint screen comes over the layer and keeps it.
        if (pkg.equals(lastPackage) || FingerPrintActivity.class.getName().equals(cls)) {
            return;
        }
        // Because the windows overlap, most polls report the same app again, and the lastPackage
        // check above turns those repeats into no-ops.
        lastPackage = pkg;
        // The previous layer is hidden on every change of front app, including a change to this
        // app's own screens.
        lockLayout.hide();
        if (!pkg.equals(getPackageName()) && lockedApps.contains(pkg) && needsLock(pkg, now)) {
            lockLayout.show(pkg, cls);
        }
    }

    /** Default: every time; after screen off: not until the screen went off; delay: not until relockTime passed. */
    public boolean needsLock(String pkg, long now) {
        Long unlocked = unlockedAt.get(pkg);
        if (unlocked == null || relockType == 0) {
            return true;
        }
        // Take relockTime 60000 and an unlock at 100000: at now 130000 the gap of 30000 is too
        // short, so no lock shows; at 170000 the app locks again. Under relockType 1 a recorded
        // unlock holds off the lock until a screen-off clears it.
        return relockType == 2 && now - unlocked >= relockTime;
    }

    public void onUnlocked(String pkg) {
        // elapsedRealtime keeps counting through sleep, so the delay rule measures real time since
        // the unlock.
        unlockedAt.put(pkg, SystemClock.elapsedRealtime());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
