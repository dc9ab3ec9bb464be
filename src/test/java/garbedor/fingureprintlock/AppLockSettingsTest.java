/*
 * Drives AppLockActivity, SettingsActivity and ResetActivity under Robolectric and checks what
 * they leave in the shared LockPreferences.instance. The app list loads on an AsyncTask, so setUp
 * runs that work inline, and each test idles the main looper so posted results reach the adapter
 * before rows are laid out and ticked. Locking can be held back by a missing usage-access grant
 * and completed later from the op-changed callback. The settings cover relock mode, PIN versus
 * pattern, hidden pattern, recovery number and device admin, and the reset screen saves a pattern
 * or PIN only after it is entered twice.
 */
package garbedor.fingureprintlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.fingureprintlock.dialog.DelayTimeDialog;
import garbedor.fingureprintlock.dialog.PermissionSystemDialog;
import garbedor.fingureprintlock.provider.MultiProcessPreferences;
import garbedor.fingureprintlock.dialog.RecoveryPinDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.LockPreferences;
import unnamed.PatternEncoder;
import unnamed.StringResources;
import unnamed.ViewIds;

/** The app list with its lock ticks and search, settings, resetting pattern or PIN. */
@RunWith(RobolectricTestRunner.class)
public class AppLockSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // AsyncTask work then runs at once on the calling thread, so the app list is loaded during
        // activity setup; one test below swaps in a collecting executor instead.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // LockPreferences.instance is static shared state, so it is bound to this test's
        // application before any activity reads or writes it.
        LockPreferences.instance.init(app);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // RecyclerView creates view holders only during layout; without this fixed 480 by 1600
        // pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static AppCompatCheckBox tick(RecyclerView list, int position) {
        // The list is laid out again on every call, so a row rebound after a click is found fresh;
        // ViewIds.sc is the row's tick box.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.sc);
    }

    private static List<String> labels(AppLockActivity.AppsAdapter adapter) {
        List<String> labels = new ArrayList<>();
        // shownApps is what the adapter currently displays, so after filtering it holds only the
        // matches.
        for (AppLockActivity.AppInfo info : adapter.shownApps) {
            labels.add(info.label.toString());
        }
        return labels;
    }

    @Test
    public void appListLocksWholePackagesAndSearches() throws Exception {
        AppLockHomeTest.installLauncherApp("com.example.notes", "Notes");
        AppLockHomeTest.installLauncherApp("com.android.providers.downloads.ui", "Downloads");
        // The app's own launcher entry is installed so that the assertion below can show it is
        // left out of the list.
        AppLockHomeTest.installLauncherApp(app.getPackageName(), "This app");
        // Usage access (the first flag) and the second flag are both granted, so a tick locks at
        // once instead of asking first.
        AppLockHomeTest.grant(app, true, true);
        AppLockActivity activity = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AppLockActivity.AppsAdapter adapter = activity.adapter;
        // Downloads comes before Notes although Notes was installed first. This app's own entry is
        // absent, and a Recent Apps row appears that no installed package supplied.
        assertEquals(Arrays.asList("Downloads", "Notes", "Recent Apps"), labels(adapter));
        RecyclerView list = activity.findViewById(ViewIds.recycler_apps);

        // Ticking the Downloads row locks two packages as one entry: the downloads UI and the
        // documents UI.
        tick(list, 0).performClick();
        assertEquals(Arrays.asList("com.android.documentsui", "com.android.providers.downloads.ui"),
                LockPreferences.instance.getLockedApps());
        // The same tick clears both packages, leaving nothing locked.
        tick(list, 0).performClick();
        assertEquals(0, LockPreferences.instance.getLockedApps().size());

        final boolean[] done = {false};
        // Filtering runs on the Filter's worker thread. The listener flags completion, and the
        // loop waits up to 100 times 10 ms, idling the main looper so the published results reach
        // shownApps.
        adapter.getFilter().filter("not", count -> done[0] = true);
        for (int i = 0; i < 100 && !done[0]; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Only Notes matches "not"; Downloads and Recent Apps drop out.
        assertEquals(Arrays.asList("Notes"), labels(adapter));
    }

    @Test
    public void appListLoadedAwayFromTheMainThreadReachesTheListOnIt() throws Exception {
        AppLockHomeTest.installLauncherApp("com.example.notes", "Notes");
        List<Runnable> tasks = new ArrayList<>();
        // Background work is now queued rather than run, so the test decides which thread the
        // loader runs on.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        AppLockActivity activity = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        // The first queued task is the app scan; it runs on a real second thread and is joined
        // before the assertions.
        Thread loader = new Thread(tasks.get(0));
        loader.start();
        loader.join();
        // The scan is over, but the rows the list shows change only on the main thread.
        assertEquals(0, activity.adapter.getItemCount());
        ShadowLooper.idleMainLooper();
        // The posted results fill the list only once the main looper runs.
        assertEquals(Arrays.asList("Notes", "Recent Apps"), labels(activity.adapter));
    }

    @Test
    public void tickWithoutUsageAccessAsksFirst() {
        AppLockHomeTest.installLauncherApp("com.example.notes", "Notes");
        // Usage access is withheld; the second flag is granted.
        AppLockHomeTest.grant(app, false, true);
        AppLockActivity activity = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(ViewIds.recycler_apps);
        // Without usage access, the tick locks nothing: the package is parked in pendingPackage
        // and a permission dialog opens.
        tick(list, 0).performClick();
        assertEquals(0, LockPreferences.instance.getLockedApps().size());
        assertEquals("com.example.notes", activity.adapter.pendingPackage);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionSystemDialog);
        dialog.findViewById(ViewIds.tv_ok).performClick();
        // OK in the dialog sends the user to the system usage access settings.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        AppLockHomeTest.grant(app, true, true);
        // With access now granted, the op-changed callback for usage stats and this package
        // completes the parked lock.
        activity.adapter.accessHelper.onOpChanged(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getPackageName());
        assertEquals(Arrays.asList("com.example.notes"), LockPreferences.instance.getLockedApps());
    }

    @Test
    public void settingsRelockModeSecretsAndRecoveryNumber() {
        // Lock type 0 is the pattern, so the settings screen starts in pattern mode.
        LockPreferences.instance.prefs.edit().putInt("lock_type", 0).commit();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        assertEquals(View.GONE, activity.fingerprintSwitch.getVisibility());
        assertEquals(View.VISIBLE, activity.dotView.getVisibility());

        activity.findViewById(ViewIds.rb_delay).performClick();
        DelayTimeDialog delay = (DelayTimeDialog) ShadowDialog.getLatestDialog();
        delay.findViewById(ViewIds.rb_5_min).performClick();
        // The 5-minute choice takes effect after a delay, so the looper is advanced 500 ms before
        // reading.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Relock type 2 is the delay mode; 5 minutes is stored as 300000 ms.
        assertEquals(2, LockPreferences.instance.prefs.getInt("relock_type", 0));
        assertEquals(300000L, LockPreferences.instance.getRelockTime());
        // The last broadcast sent tells the watcher about the new delay, carried as a long under
        // "extra".
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("applock.watcher.APPLOCK_RELOCK_CHANGED", sent.getAction());
        assertEquals(300000L, sent.getLongExtra("extra", 0));

        activity.findViewById(ViewIds.rb_screen_on_off).performClick();
        // Screen on/off is relock type 1 and is stored without a dialog.
        assertEquals(1, LockPreferences.instance.prefs.getInt("relock_type", 0));

        // No PIN yet: choosing PIN opens ResetActivity for one and keeps the pattern.
        activity.findViewById(ViewIds.rb_pin).performClick();
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetActivity.class.getName(), reset.getComponent().getClassName());
        // Reset mode 1 is PIN setup; the lock type stays 0 until a PIN is actually saved.
        assertEquals(1, reset.getIntExtra("reset_mode", -1));
        assertEquals(0, LockPreferences.instance.getLockType());

        activity.hidePatternSwitch.setChecked(true);
        // The hide-pattern switch writes hidden_pattern directly.
        assertTrue(LockPreferences.instance.prefs.getBoolean("hidden_pattern", false));

        activity.findViewById(ViewIds.ll_num).performClick();
        RecoveryPinDialog pin = (RecoveryPinDialog) ShadowDialog.getLatestDialog();
        pin.findViewById(ViewIds.bt_secret_num).performClick();
        // Confirming with an empty field keeps the dialog open.
        assertTrue(pin.isShowing());
        ((EditText) pin.findViewById(ViewIds.et_secret_num_an)).setText("5678");
        pin.findViewById(ViewIds.bt_secret_num).performClick();
        assertFalse(pin.isShowing());
        // A filled entry closes the dialog, and the number is stored exactly as typed.
        assertEquals("5678", LockPreferences.instance.getRecoveryPin());
        // The dot view is refreshed on resume; with a recovery number now stored, it becomes
        // INVISIBLE.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, activity.dotView.getVisibility());
    }

    @Test
    public void deviceAdminSwitchDeclineAndConfirm() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat admin = activity.deviceAdminSwitch;
        assertFalse(admin.isChecked());
        // Switching on does not grant admin yet; it opens a confirmation dialog first.
        admin.setChecked(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.tv_no).performClick();
        // Declining puts the switch back off and closes the dialog.
        assertFalse(admin.isChecked());
        assertFalse(dialog.isShowing());
        admin.setChecked(true);
        ShadowDialog.getLatestDialog().cancel();
        // Cancelling the dialog also turns the switch off, but only once the looper delivers the
        // cancel.
        ShadowLooper.idleMainLooper();
        assertFalse(admin.isChecked());

        admin.setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_ok).performClick();
        // Confirming asks the system to add this app as a device admin, started for a result.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void resetPatternStoresItEncoded() {
        MultiProcessPreferences.Editor hide = LockPreferences.instance.prefs.edit();
        // hidden_pattern is written raw so that the reset screen opens its pattern view in stealth
        // mode.
        hide.values.put("hidden_pattern", true);
        hide.commit();
        Intent intent = new Intent(app, ResetActivity.class).putExtra("reset_mode", 0);
        ResetActivity activity = Robolectric.buildActivity(ResetActivity.class, intent).setup().get();
        assertTrue(activity.patternView.inStealthMode);
        // The pattern is drawn twice, once to set it and once to confirm it, before it is saved.
        PatternDraw.draw(activity.patternView, 0, 3, 6, 7);
        PatternDraw.draw(activity.patternView, 0, 3, 6, 7);
        assertNotNull(LockPreferences.instance.getPatternLock());
        assertEquals(0, LockPreferences.instance.getLockType());
        // The screen finishes after a short delay, so the looper is advanced 400 ms.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    private static void type(View root, String digits) {
        // Each digit is matched against the labels of the ten keys rather than their ids, so the
        // helper works whatever digit each key shows.
        for (char c : digits.toCharArray()) {
            for (int i = 0; i < 10; i++) {
                Button key = root.findViewById(keyId(i));
                if (key.getText().toString().equals(String.valueOf(c))) {
                    key.performClick();
                    break;
                }
            }
        }
    }

    private static int keyId(int i) {
        try {
            // Key ids are looked up by field name, passcode_btn0 to passcode_btn9; a missing field
            // fails the test with an AssertionError.
            return ViewIds.class.getField("passcode_btn" + i).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void resetPinConfirmsOnKeypad() {
        Intent intent = new Intent(app, ResetActivity.class).putExtra("reset_mode", 1);
        ResetActivity activity = Robolectric.buildActivity(ResetActivity.class, intent).setup().get();
        View root = activity.findViewById(ViewIds.content_reset);
        TextView title = activity.findViewById(ViewIds.tv_splash_message);
        type(root, "1357");
        // passcode_dots shows one character per digit typed, so 4 for 1357.
        assertEquals(4, ((TextView) root.findViewById(ViewIds.passcode_dots)).getText().length());
        root.findViewById(ViewIds.passcode_btn_done).performClick();
        // Done with a full entry moves to stage 1, the confirmation step.
        assertEquals(1, activity.stage);

        type(root, "1358");
        root.findViewById(ViewIds.passcode_btn_done).performClick();
        // A confirmation that differs from the first entry shows the wrong-confirm title.
        assertEquals(app.getString(StringResources.password_title_confirm_wrong), title.getText().toString());
        // Waiting 800 ms lets the screen get past the mismatch before the next attempt.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);

        type(root, "1357");
        root.findViewById(ViewIds.passcode_btn_done).performClick();
        // The matching confirmation stores the encoded PIN, its length 4 and lock type 1 (PIN).
        assertEquals(PatternEncoder.encode("1357"), LockPreferences.instance.getPasscode());
        assertEquals(4, LockPreferences.instance.prefs.getInt("passcode_length", 0));
        assertEquals(1, LockPreferences.instance.getLockType());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }
}
