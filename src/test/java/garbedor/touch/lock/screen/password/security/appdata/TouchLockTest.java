/*
 * Robolectric tests that drive the installed lock screen from start to finish. applyLock writes
 * the database rows and preferences the lock reads: theme, two points, recovery PIN, picture and
 * the service flag. lockOnScreenOn starts LockscreenService, replays a screen-on broadcast and
 * launches the activity that broadcast asked for. overlays reads the views the shadow window
 * manager holds, so tests can check that the lock's rootView is added while locked and removed on
 * unlock, recovery or recreation. The tests cover boot, tap unlocking with timed lockouts,
 * recovery PIN and email reset, settings toggles and the preview screen.
 */
package garbedor.touch.lock.screen.password.security.appdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.util.List;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.activity.ChangeLockSettingActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.CustomHomeScreenActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.HomeScreenRecoveryActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.MainActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.OptionSelectedMainActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.SampleHomeScreenActivity;
import garbedor.touch.lock.screen.password.security.appdata.service.BootService;
import garbedor.touch.lock.screen.password.security.appdata.service.LocScreenBroadCast;
import garbedor.touch.lock.screen.password.security.appdata.service.LockscreenService;
import unnamed.AccessPrefs;

/** The lock itself, its recovery, settings and preview. */
public class TouchLockTest extends TouchTest {

    /** An applied lock: theme, two points at (100,200) and (300,400), PIN 1234, picture, service on. */
    public void applyLock(String theme) {
        db.insertThemeSelection(theme);
        // Each row follows the pattern x, x−35, x+35, y, y−65, y+65. For point 1 that gives 100,
        // 65, 135, 200, 135, 265, so taps at exactly (100,200) and (300,400) sit at the centre of
        // each row's ranges.
        db.insertCustomScreen("1", "100", "65", "135", "200", "135", "265");
        db.insertCustomScreen("2", "300", "265", "335", "400", "335", "465");
        db.insertKnowImage("0");
        db.insertRecoveryPass("1234");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 blank bitmap is compressed to PNG and stored as Base64 (flags 0) under
        // image_data, so the lock has a picture to decode; commit() writes synchronously, before
        // the lock activity is started.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("image_data", Base64.encodeToString(png.toByteArray(), 0)).commit();
        AccessPrefs.set(app, "service", true);
    }

    public List<View> overlays() {
        // The window service is shadowed by ShadowWindowManagerImpl, whose getViews lists the
        // views currently added through addView.
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    /** LockscreenService's receiver hears the screen go on. */
    public CustomHomeScreenActivity lockOnScreenOn() {
        Robolectric.buildService(LockscreenService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // idle(0) runs the tasks the broadcast queued, so the started activity can be read right
        // after.
        idle(0);
        return start(CustomHomeScreenActivity.class, next(CustomHomeScreenActivity.class));
    }

    @Test
    public void lockShowsOnScreenOnAndAfterBootWhenTheServiceIsOn() {
        // The service is created before any lock exists, so the first screen-on must start
        // nothing.
        ServiceController<LockscreenService> lockService = Robolectric.buildService(LockscreenService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(0);
        assertNull(shadowOf(app).getNextStartedActivity());
        applyLock("First");
        // After destroy, a second screen-on still starts nothing, even though a lock is now
        // applied: the destroyed service no longer reacts.
        lockService.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(0);
        assertNull(shadowOf(app).getNextStartedActivity());
        CustomHomeScreenActivity lock = lockOnScreenOn();
        assertTrue(overlays().contains(lock.rootView));
        // idle(1100) lets more than a second pass, so the battery text and the once-a-second clock
        // have both been updated before the asserts.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 60));
        idle(1100);
        assertEquals("60%", lock.batteryText.getText().toString());
        assertEquals(View.VISIBLE, lock.batteryLargeIcon.getVisibility());
        assertEquals(View.GONE, lock.batteryEmptyIcon.getVisibility());
        assertTrue(lock.clockText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(lock.dateText.getText().length() > 0);

        // The manifest must resolve BOOT_COMPLETED within this package to LocScreenBroadCast
        // first; onReceive is then called directly, because Robolectric does not deliver the boot
        // broadcast to it here.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(boot, 0);
        assertEquals(LocScreenBroadCast.class.getName(), receivers.get(0).activityInfo.name);
        new LocScreenBroadCast().onReceive(app, boot);
        Intent service = shadowOf(app).getNextStartedService();
        // The loop pops started services in order until BootService appears; any services started
        // earlier are skipped.
        while (!service.getComponent().getClassName().equals(BootService.class.getName())) {
            service = shadowOf(app).getNextStartedService(); // LockscreenService, started by the lock screen
        }
        // startCommand(0, 1) passes flags 0 and startId 1; BootService must then launch the lock
        // activity, which next checks.
        Robolectric.buildService(BootService.class).create().startCommand(0, 1);
        next(CustomHomeScreenActivity.class);
    }

    @Test
    public void rightPointsUnlockWrongRoundsShakeAndLockOutAndBackKeepsTheLock() {
        applyLock("Fourth");
        AccessPrefs.set(app, "vibration", true);
        AccessPrefs.set(app, "sound", true);
        // Every media source reports a 100 ms duration and no preparation delay, so the unlock
        // sound can be prepared and reported as playing under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        CustomHomeScreenActivity lock = lockOnScreenOn();
        // Back must neither finish the lock nor remove its overlay.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        assertTrue(overlays().contains(lock.rootView));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // Each round taps the right points in reverse order, so all five rounds are wrong; the
        // sound is checked after the first tap of every round.
        for (int round = 1; round <= 5; round++) {
            tap(lock.homeLayout, 300, 400);
            assertTrue(lock.mediaPlayer.isPlaying());
            tap(lock.homeLayout, 100, 200);
        }
        // After the fifth wrong round the phone vibrates, the first lockout text shows and the tap
        // area is disabled.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(View.VISIBLE, lock.infoText.getVisibility());
        assertFalse(lock.homeLayout.isEnabled());
        // 10500 ms of idle lets the lockout timer finish, which hides the text and re-enables the
        // area.
        idle(10500);
        assertEquals(View.GONE, lock.infoText.getVisibility());
        assertTrue(lock.homeLayout.isEnabled());
        tap(lock.homeLayout, 300, 400); // the timer's end counted one more: this round is the 7th
        tap(lock.homeLayout, 100, 200);
        // The seventh wrong round brings the second lockout text instead of the first.
        assertEquals(View.VISIBLE, lock.secondInfoText.getVisibility());
        assertFalse(lock.homeLayout.isEnabled());
        idle(10500);
        assertEquals(View.GONE, lock.secondInfoText.getVisibility());
        assertTrue(lock.homeLayout.isEnabled());
        // The right order unlocks: the overlay is removed, BootService is stopped and the activity
        // finishes.
        tap(lock.homeLayout, 100, 200);
        tap(lock.homeLayout, 300, 400);
        assertFalse(overlays().contains(lock.rootView));
        assertEquals(BootService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void recoveryPinUnlocksAndTheEmailResetsThePin() {
        applyLock("Fifth");
        // The recovery email is stored in the Hits preferences; the reset flow compares the typed
        // address with it.
        app.getSharedPreferences("Hits", 0).edit().putString("recoveremail", "me@mail-2.example.com").commit();
        CustomHomeScreenActivity lock = lockOnScreenOn();
        // A tap at (10,10) is outside both point ranges.
        tap(lock.homeLayout, 10, 10);
        lock.recoveryButton.performClick();
        assertFalse(overlays().contains(lock.rootView));
        HomeScreenRecoveryActivity recovery = start(HomeScreenRecoveryActivity.class, next(HomeScreenRecoveryActivity.class));
        View pad = recovery.rootView;
        // Four ones do not match the stored 1234; idle(1100) lets the wrong-PIN toast appear.
        keys(pad, R.id.iv_oneConfnumHome, R.id.iv_oneConfnumHome, R.id.iv_oneConfnumHome, R.id.iv_oneConfnumHome);
        idle(1100);
        assertEquals("Wrong Pin", toast());
        // Email checks run in order: a malformed value is rejected first, then a valid but
        // different address, and only the stored address opens the new-PIN pad.
        pad.findViewById(R.id.recoverypinbtn).performClick();
        assertEquals(View.VISIBLE, pad.findViewById(R.id.email_lay).getVisibility());
        TextView mail = pad.findViewById(R.id.recovermail);
        mail.setText("nomail");
        pad.findViewById(R.id.mail_done_btn).performClick();
        assertEquals("Enter Valid Email Address", mail.getError().toString());
        mail.setText("other@mail.com");
        pad.findViewById(R.id.mail_done_btn).performClick();
        assertEquals("Email Not Match With Recover Email", mail.getError().toString());
        mail.setText("me@mail-2.example.com");
        pad.findViewById(R.id.mail_done_btn).performClick();
        assertEquals(View.VISIBLE, pad.findViewById(R.id.newpin_lay).getVisibility());
        // Stored PIN rows are cleared, so the value read back by getRecoveryPass can only come
        // from the new-PIN pad.
        db.getWritableDatabase().execSQL("DELETE FROM RECOVERYPASS");
        // The star key counts as a digit, so keys 1, 2, *, 4 are stored as "12*4".
        keys(pad, R.id.newpin_iv_onenumChan, R.id.newpin_iv_twonumChan, R.id.newpin_iv_starnumChan, R.id.newpin_iv_fournumChan);
        assertEquals("12*4", db.getRecoveryPass());
        assertEquals(View.VISIBLE, pad.findViewById(R.id.pin_lay).getVisibility());
        // Typing the new PIN on the unlock pad sends a HOME-category intent, removes the pad's
        // overlay and finishes recovery.
        keys(pad, R.id.iv_oneConfnumHome, R.id.iv_twoConfnumHome, R.id.iv_starConfnumHome, R.id.iv_fourConfnumHome);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(overlays().contains(pad));
        assertTrue(recovery.isFinishing());

        // A recovery screen started on its own: Back removes its overlay and brings the lock
        // activity back.
        HomeScreenRecoveryActivity back = start(HomeScreenRecoveryActivity.class);
        back.onBackPressed();
        assertFalse(overlays().contains(back.rootView));
        next(CustomHomeScreenActivity.class);
    }

    @Test
    public void aRecreatedLockOrRecoveryLeavesNoOldOverlay() {
        applyLock("First");
        ActivityController<CustomHomeScreenActivity> lock = Robolectric.buildActivity(CustomHomeScreenActivity.class).setup();
        ActivityController<HomeScreenRecoveryActivity> recovery = Robolectric.buildActivity(HomeScreenRecoveryActivity.class).setup();
        View lockView = lock.get().rootView, pad = recovery.get().rootView;
        // recreate() builds a new activity instance; the old rootViews must leave the window
        // manager and the new instances' views must be present.
        lock.recreate();
        recovery.recreate();
        assertFalse(overlays().contains(lockView) || overlays().contains(pad));
        assertTrue(overlays().contains(lock.get().rootView) && overlays().contains(recovery.get().rootView));
    }

    @Test
    public void settingsToggleTheFlagsAndNeedALockForPreviewAndChange() {
        OptionSelectedMainActivity settings = start(OptionSelectedMainActivity.class);
        // With no lock applied, preview only shows a toast, and neither the close-screen toggle
        // nor ll1 can turn the service on.
        settings.findViewById(R.id.ll4_view).performClick();
        assertEquals("Please first set lock screen", toast());
        settings.findViewById(R.id.toggle_closeScreen).performClick();
        assertFalse(AccessPrefs.isEnabled(app, "service"));
        settings.findViewById(R.id.ll1_view).performClick();
        assertFalse(AccessPrefs.isEnabled(app, "service"));
        // ll2 turns vibration on and shows its on-toggle; that toggle later turns it off again.
        settings.findViewById(R.id.ll2_view).performClick();
        assertTrue(AccessPrefs.isEnabled(app, "vibration"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.toggle_openvibration).getVisibility());
        settings.findViewById(R.id.toggle_opensound).performClick();
        settings.findViewById(R.id.ll3_view).performClick();
        assertTrue(AccessPrefs.isEnabled(app, "sound"));
        settings.findViewById(R.id.toggle_openvibration).performClick();
        assertFalse(AccessPrefs.isEnabled(app, "vibration"));
        // applyLock sets the service flag to true, so on the new settings screen ll1 turns it off
        // and the close-screen toggle turns it back on.
        applyLock("Six");
        settings = start(OptionSelectedMainActivity.class);
        settings.findViewById(R.id.ll1_view).performClick();
        assertFalse(AccessPrefs.isEnabled(app, "service"));
        settings.findViewById(R.id.toggle_closeScreen).performClick();
        assertTrue(AccessPrefs.isEnabled(app, "service"));
        // With a lock present, ll4 opens the preview, ll5 opens the change screen and Back returns
        // to MainActivity.
        settings.findViewById(R.id.ll4_view).performClick();
        next(SampleHomeScreenActivity.class);
        settings.findViewById(R.id.ll5_view).performClick();
        next(ChangeLockSettingActivity.class);
        settings.onBackPressed();
        next(MainActivity.class);
    }

    @Test
    public void previewTakesThePointsLocksOutAndTurnsTheServiceOn() {
        applyLock("Second");
        // The service flag is turned off so the test can show that a successful preview turns it
        // on.
        AccessPrefs.set(app, "service", false);
        SampleHomeScreenActivity preview = start(SampleHomeScreenActivity.class);
        idle(1100);
        assertTrue(preview.clockText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        View area = preview.findViewById(R.id.Rl_SampleHome);
        // Five wrong-order rounds lock the preview out: the info text shows and the window gets
        // FLAG_NOT_TOUCHABLE, which idle(10500) clears again.
        for (int round = 1; round <= 5; round++) {
            tap(area, 300, 400);
            tap(area, 100, 200);
        }
        assertEquals(View.VISIBLE, preview.firstInfoText.getVisibility());
        assertTrue((preview.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        idle(10500);
        assertEquals(View.GONE, preview.firstInfoText.getVisibility());
        assertEquals(View.GONE, preview.firstCountText.getVisibility());
        assertEquals(0, preview.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Both texts are forced visible again, to show that the next tap hides them.
        preview.firstInfoText.setVisibility(View.VISIBLE);
        preview.firstCountText.setVisibility(View.VISIBLE);
        tap(area, 100, 200);
        assertEquals(View.GONE, preview.firstInfoText.getVisibility());
        assertEquals(View.GONE, preview.firstCountText.getVisibility());
        // The right order, (100,200) then (300,400), turns both the service and activitystart
        // flags on.
        tap(area, 300, 400);
        assertTrue(AccessPrefs.isEnabled(app, "service"));
        assertTrue(AccessPrefs.isEnabled(app, "activitystart"));
    }
}
