/*
 * Robolectric tests that walk the first set-up of the touch lock and check what each screen writes
 * to the database and preferences. pickWallpaper goes from MainActivity through the wallpaper grid
 * to SetPasswordActivity. twoPoints builds on it by recording two taps and moving to the confirm
 * screen. Later tests continue from there into the recovery PIN and theme screens. Other tests
 * cover the camera and gallery picker through uCrop, stopping the theme-card clock, and the
 * database helper's insert-then-update behaviour.
 */
package garbedor.touch.lock.screen.password.security.appdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AccessPrefs;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.activity.ConfirmPasswordActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.ConfirmRecoveryPassActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.ImagePickerActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.MainActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.SetPasswordActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.SetRecovryPasswordActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.ThemeActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.WallpaperActivity;

/** The first set-up of the touch lock, from MainActivity on. */
public class TouchSetupTest extends TouchTest {

    /** MainActivity → wallpaper grid → SetPasswordActivity with the tapped wallpaper. */
    public SetPasswordActivity pickWallpaper(int index) {
        MainActivity main = start(MainActivity.class);
        // Earlier started activities are cleared, so next finds the one the button click started.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.btn_main_wallpaper).performClick();
        WallpaperActivity wallpapers = start(WallpaperActivity.class, next(WallpaperActivity.class));
        RecyclerView grid = wallpapers.findViewById(R.id.rv_images);
        // The RecyclerView gets an exact 480×2000 size and a layout pass; without that, no view
        // holders are bound and findViewHolderForAdapterPosition returns null. The height is
        // enough to bind all six items.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 2000);
        assertEquals(6, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.iv_wallpaper).performClick();
        // The chosen wallpaper is stored as its position written as a string, e.g. "2" for index
        // 2.
        assertEquals(String.valueOf(index), db.getWallpaperSelection());
        return start(SetPasswordActivity.class, next(SetPasswordActivity.class));
    }

    @Test
    public void wallpaperOpensTheTapScreenWithThatPicture() {
        SetPasswordActivity set = pickWallpaper(2);
        // imagelocation must hold the path of the tapped wallpaper, and that file must have been
        // written with content.
        String shown = PreferenceManager.getDefaultSharedPreferences(app).getString("imagelocation", "");
        assertEquals(set.wallpaperPaths.get(2), shown);
        assertTrue(new java.io.File(shown).length() > 0);
        assertEquals("Default", db.getMainScreenActivity());
    }

    @Test
    public void tapsAreCountedTwoOrFourAndBoxedOnTheTap() {
        SetPasswordActivity set = pickWallpaper(0);
        View area = set.findViewById(R.id.constraint);
        // One tap is not enough: Next gives the "2 or 4" toast, which idle(2000) lets show.
        tap(area, 100, 200);
        set.findViewById(R.id.button).performClick();
        idle(2000);
        assertEquals("Please select 2 or 4 positions", toast());
        tap(area, 300, 400);
        // After the second tap, row 1 stores the first point's x minus and plus 30: 100−30 = 70
        // and 100+30 = 130.
        Cursor c = db.getWritableDatabase().rawQuery("SELECT * FROM Touch WHERE id = 1", null);
        c.moveToFirst();
        assertEquals("70", c.getString(2));
        assertEquals("130", c.getString(3));
        c.close();
        // Three more taps make five in all; the fifth draws the "click on next" toast, and Next
        // then moves on to confirmation.
        tap(area, 50, 50);
        tap(area, 60, 60);
        tap(area, 70, 70);
        assertEquals("Please click on next button", toast());
        set.findViewById(R.id.button).performClick();
        idle(2000);
        next(ConfirmPasswordActivity.class);
    }

    @Test
    public void aFirstPointKeepsWhereItWasTapped() {
        tap(pickWallpaper(0).findViewById(R.id.constraint), 100, 200);
        Cursor c = db.getWritableDatabase().rawQuery("SELECT AXISX, AXISY FROM Touch WHERE id = 1", null);
        c.moveToFirst();
        // The first tap's coordinates are stored as float strings, "100.0" and "200.0".
        assertEquals("100.0 200.0", c.getString(0) + " " + c.getString(1));
        c.close();
    }

    /** Sets two points at (100,200) and (300,400) and opens the confirm screen. */
    public ConfirmPasswordActivity twoPoints() {
        SetPasswordActivity set = pickWallpaper(1);
        View area = set.findViewById(R.id.constraint);
        tap(area, 100, 200);
        tap(area, 300, 400);
        set.findViewById(R.id.button).performClick();
        idle(2000);
        return start(ConfirmPasswordActivity.class, next(ConfirmPasswordActivity.class));
    }

    @Test
    public void confirmingTheSameSpotsMovesOnAndAWrongTapAsksAgain() {
        ConfirmPasswordActivity confirm = twoPoints();
        AccessPrefs.set(app, "vibration", true);
        View area = confirm.findViewById(R.id.constraintconfirm);
        tap(area, 100, 200);
        // A tap at (20,20) is far from the second point: the button reads "Re - Enter", the phone
        // vibrates for 1000 ms because vibration was enabled, and the count resets to 0.
        tap(area, 20, 20);
        assertEquals("Re - Enter", ((TextView) confirm.findViewById(R.id.button2)).getText().toString());
        assertEquals(1000, shadowOf(app.getSystemService(android.os.Vibrator.class)).getMilliseconds());
        assertEquals(0, confirm.correctCount);
        tap(area, 300, 400); // the right spots in the wrong order
        tap(area, 100, 200);
        assertEquals(0, confirm.correctCount);
        // Taps up to 10 px off each point still match, so confirmation goes on to the recovery PIN
        // screen.
        tap(area, 110, 190);
        tap(area, 295, 410);
        confirm.findViewById(R.id.button2).performClick();
        idle(2000);
        next(SetRecovryPasswordActivity.class);
        // Once firstpin is set, confirming skips the recovery PIN and opens ThemeActivity
        // directly.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("firstpin", "1").commit();
        confirm = twoPoints();
        area = confirm.findViewById(R.id.constraintconfirm);
        tap(area, 100, 200);
        tap(area, 300, 400);
        confirm.findViewById(R.id.button2).performClick();
        idle(2000);
        next(ThemeActivity.class);
    }

    @Test
    public void cameraPhotoIsCroppedAndShownAndACancelReturnsNothing() throws Exception {
        MainActivity main = start(MainActivity.class);
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.btn_main_camera).performClick();
        Intent pickIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The camera button asks the picker for option 0, which then sends an image-capture
        // intent.
        assertEquals(0, pickIntent.getIntExtra("image_picker_option", -1));
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickIntent).setup().get();
        grantThroughDexter();
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written where the picker expects the camera file: a 40×30 JPEG in the
        // camera folder of the external cache.
        File photo = new File(new File(picker.getExternalCacheDir(), "camera"), ImagePickerActivity.cameraFileName);
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, new Intent());
        org.robolectric.shadows.ShadowActivity.IntentForResult cropRequest = shadowOf(picker).getNextStartedActivityForResult();
        // 69 is uCrop's crop request code, so the capture result must lead straight into cropping.
        assertEquals(69, cropRequest.requestCode);
        Intent crop = cropRequest.intent;
        // Robolectric cannot open FileProvider streams on this JDK: hand the crop the same photo as a file Uri.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, new Intent(crop)
                .putExtra("com.yalantis.ucrop.InputUri", android.net.Uri.fromFile(photo))).setup().get();
        // uCrop finishes with RESULT_OK during setup; its result intent is passed back to the
        // picker.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The picker returns OK and sets selectedBitmap; MainActivity then opens
        // SetPasswordActivity and records "Second" as the main screen.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertNotNull(AccessPrefs.selectedBitmap);
        next(SetPasswordActivity.class);
        assertEquals("Second", db.getMainScreenActivity());

        main.findViewById(R.id.btn_main_gallery).performClick();
        pickIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        picker = Robolectric.buildActivity(ImagePickerActivity.class, pickIntent).setup().get();
        grantThroughDexter();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A cancelled gallery pick finishes the picker with RESULT_CANCELED and no data.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void recoveryPinIsCountedCancelledConfirmedAndTheThemeApplied() {
        ConfirmPasswordActivity confirm = twoPoints();
        View area = confirm.findViewById(R.id.constraintconfirm);
        tap(area, 100, 200);
        tap(area, 300, 400);
        confirm.findViewById(R.id.button2).performClick();
        idle(2000);
        SetRecovryPasswordActivity set = start(SetRecovryPasswordActivity.class, next(SetRecovryPasswordActivity.class));
        // The cancel key deletes the last digit: 1, 2, cancel, *, 0, 9 leaves "1*09", which is
        // checked after the theme is applied.
        keys(set, R.id.iv_onenum, R.id.iv_twonum, R.id.iv_cancelnum, R.id.iv_starnum, R.id.iv_zeronum, R.id.iv_ninenum);
        ConfirmRecoveryPassActivity again = start(ConfirmRecoveryPassActivity.class, next(ConfirmRecoveryPassActivity.class));
        // Four ones do not match "1*09", so the confirm pad shows "Wrong Pin" after its delay.
        keys(again, R.id.iv_oneConfnum, R.id.iv_oneConfnum, R.id.iv_oneConfnum, R.id.iv_oneConfnum);
        idle(1100);
        assertEquals("Wrong Pin", toast());
        keys(again, R.id.iv_oneConfnum, R.id.iv_starConfnum, R.id.iv_zeroConfnum, R.id.iv_nineConfnum);
        ThemeActivity theme = start(ThemeActivity.class, next(ThemeActivity.class));
        RecyclerView cards = theme.findViewById(R.id.recycler);
        cards.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 480, 800);
        // The theme list is laid out like the wallpaper grid so position 0 has a bound card; there
        // are 23 themes.
        assertEquals(23, cards.getAdapter().getItemCount());
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // No closes the dialog without applying; Yes on the same card applies it and returns to
        // MainActivity.
        ask.findViewById(R.id.btnNo).performClick();
        assertTrue(!ask.isShowing());
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        next(MainActivity.class);
        assertEquals("Touch Screen Lock Setting Successfully", toast());
        assertEquals("1*09", db.getRecoveryPass());
        // Card 0 is stored as the theme "Third". Applying it turns on the service, setlock and
        // activitystart flags, keeps one CUSTOMSCREENDATA row per point and stores image_data.
        assertEquals("Third", db.getThemeSelection());
        assertTrue(AccessPrefs.isEnabled(app, "service") && AccessPrefs.isEnabled(app, "setlock") && AccessPrefs.isEnabled(app, "activitystart"));
        assertEquals(2, db.getWritableDatabase().rawQuery("SELECT * FROM CUSTOMSCREENDATA", null).getCount());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getString("image_data", "").length() > 0);
        db.updateRecoveryPass("1", "2580"); // changed since (change PIN); a later theme keeps it
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals("2580", db.getRecoveryPass());
    }

    @Test
    public void themeCardClocksStopWithTheScreen() {
        pickWallpaper(0);
        ActivityController<ThemeActivity> screen = Robolectric.buildActivity(ThemeActivity.class).setup();
        RecyclerView cards = screen.get().findViewById(R.id.recycler);
        cards.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 480, 800);
        TextView clock = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textClock1);
        // The screen is destroyed, and idle(1100) lets any pending tick run. Any clock update
        // still running would then overwrite "stopped" within the next 3000 ms.
        screen.pause().stop().destroy();
        idle(1100);
        clock.setText("stopped");
        idle(3000);
        assertEquals("stopped", clock.getText().toString());
    }

    @Test
    public void mainScreenRowIsWrittenOnceThenUpdated() {
        db.insertMainScreenActivity("Default");
        // updateMainScreenActivity changes row "1" in place, so the table keeps one row;
        // updateRecoveryPass likewise replaces 1111 with 2222.
        db.updateMainScreenActivity("1", "Second");
        assertTrue(db.existsInMainScreenActivity("1"));
        assertEquals("Second", db.getMainScreenActivity());
        assertEquals(1, db.getWritableDatabase().rawQuery("SELECT * FROM MAINSCREENACTIVITY", null).getCount());
        db.insertRecoveryPass("1111");
        db.updateRecoveryPass("1", "2222");
        assertEquals("2222", db.getRecoveryPass());
    }
}
