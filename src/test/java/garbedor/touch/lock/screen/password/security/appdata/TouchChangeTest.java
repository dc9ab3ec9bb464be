/*
 * Robolectric tests that drive the lock's settings screens: picking a picture from the camera, the
 * gallery or the wallpapers, cropping it, choosing a theme, and changing the PIN. Each test starts
 * activities, taps views and follows the intents they fire, using helpers and the database handle
 * inherited from TouchTest. State passes between screens through static fields such as
 * AccessPrefs.selectedImageUri, AccessPrefs.selectedBitmap and SelectionState.selectionMode, which
 * several tests set or read directly. The Pictures provider stands in for MediaStore, so the
 * gallery lists only the files a test creates.
 */
package garbedor.touch.lock.screen.password.security.appdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropImageView;
import com.karumi.dexter.DexterActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.activity.AlbumImagesActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.ChangeLockSettingActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.ChangePasscodeActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.ChangeThemeActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.CheckExistingPinActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.ConfChangePassActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.GalleryActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.ImageCropActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.OptionSelectedMainActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.SetPasswordActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.ThemeActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.WallpaperActivity;
import unnamed.AccessPrefs;
import unnamed.AlbumAdapter;
import unnamed.SelectionState;

/** Changing the lock's picture, theme and PIN. */
public class TouchChangeTest extends TouchTest {

    /**
     * Seeds the stored lock that the theme and PIN tests expect. The PIN test later enters 1, 2,
     * 3, 4 as the old PIN because of the recovery pass set here.
     */
    public void lockExists() {
        start(WallpaperActivity.class); // copies the wallpapers
        db.insertKnowImage("0");
        db.insertRecoveryPass("1234");
        db.insertThemeSelection("First");
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, so without this,
     * findViewHolderForAdapterPosition returns null. The fixed 480 by 4000 size binds the first
     * rows; later positions need a scroll and a second call.
     */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /** Opens the picture-source dialog of ChangeLockSettingActivity and taps one source. */
    public ChangeLockSettingActivity chooseSource(int button) {
        ChangeLockSettingActivity settings = start(ChangeLockSettingActivity.class);
        // Opens the source dialog; the button id passed in is then looked up in that newest
        // dialog.
        settings.findViewById(R.id.ll1_view_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        grantThroughDexter();
        return settings;
    }

    @Test
    public void cameraPhotoIsFramedRotatedCroppedAndBackReturnsToSettings() {
        ChangeLockSettingActivity settings = chooseSource(R.id.btn_camera);
        // The camera source records "Selection" and selection mode 2; the wallpaper test expects
        // the same mode with "Wallpaper".
        assertEquals("Selection", db.getActivity());
        assertEquals(2, SelectionState.selectionMode);
        Intent camera = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result intent is empty because the photo's address is the EXTRA_OUTPUT Uri from the
        // request, not data in the reply.
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, new Intent());
        ImageCropActivity crop = start(ImageCropActivity.class, next(ImageCropActivity.class));
        // A 160 by 90 landscape bitmap. Rotating it right makes it 90 by 160, so every later crop
        // width is limited to 90.
        crop.cropImageView.setImageBitmap(Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888));
        crop.findViewById(R.id.button1_1).performClick();
        assertEquals(CropImageView.CropMode.SQUARE, crop.cropImageView.getCropMode());
        assertEquals(R.drawable.select_drawable, shadowOf(crop.ratio1x1Button.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.transparent_bg_bordered, shadowOf(crop.ratio16x9Button.getBackground()).getCreatedFromResId());
        crop.findViewById(R.id.buttonRotateRight).performClick();
        assertEquals(90, crop.cropImageView.getImageBitmap().getWidth());
        crop.findViewById(R.id.button16_9).performClick();
        // On the 90 by 160 image, 16:9 takes the full width of 90.
        assertEquals(90, crop.cropImageView.getCropRect().width());
        crop.findViewById(R.id.buttonCustom).performClick();
        assertEquals(90, crop.cropImageView.getCropRect().width());
        assertEquals(64, crop.cropImageView.getCropRect().height());
        crop.findViewById(R.id.button1_1).performClick();
        crop.findViewById(R.id.ivdone).performClick();
        // Switching back to 1:1 before Done gives a square of side 90, the rotated image's shorter
        // edge.
        assertEquals(90, AccessPrefs.selectedBitmap.getWidth());
        assertEquals(90, AccessPrefs.selectedBitmap.getHeight());
        next(SetPasswordActivity.class);
        RecyclerView cards = start(ThemeActivity.class).findViewById(R.id.recycler); // points and PIN as in the first set-up
        layOut(cards);
        // Picks the first theme card and confirms, finishing the set-up path that a new picture
        // sends the user through.
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        next(OptionSelectedMainActivity.class);
        // Back from the crop screen returns to the settings screen, and back from settings returns
        // to the main option screen.
        crop.onBackPressed();
        next(ChangeLockSettingActivity.class);
        settings.onBackPressed();
        next(OptionSelectedMainActivity.class);
    }

    @Test
    public void cameraPhotoAddressOutlivesARecreationWhileTheCameraIsOpen() {
        ActivityController<ChangeLockSettingActivity> settings = Robolectric.buildActivity(ChangeLockSettingActivity.class).setup();
        settings.get().findViewById(R.id.ll1_view_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        grantThroughDexter();
        Uri photo = shadowOf(settings.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Clearing the static field means the assertion below can only pass if the recreated
        // activity restored the photo Uri from its saved state.
        AccessPrefs.selectedImageUri = null;
        // Request code 1 is passed straight to onActivityResult on the new instance, as if the
        // camera returned after recreation.
        settings.recreate().get().onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertNotNull(photo);
        assertEquals(photo, AccessPrefs.selectedImageUri);
    }

    @Test
    public void aPictureThatCannotBeLoadedTakesTheSpinnerAway() throws Exception {
        // The file is never created, so loading has to fail.
        AccessPrefs.selectedImageUri = Uri.fromFile(new File(app.getCacheDir(), "gone.jpg"));
        ImageCropActivity crop = start(ImageCropActivity.class);
        // Polls at most 400 rounds of 25 ms, about ten seconds, and stops as soon as the loading
        // dialog is hidden; each round also runs pending main-looper work.
        for (int i = 0; i < 400 && crop.loadingDialog.isShowing(); i++) {
            Thread.sleep(25);
            idle(10);
        }
        assertTrue(!crop.loadingDialog.isShowing());
    }

    @Test
    public void aPermanentDenialOffersTheSettingsPage() {
        ChangeLockSettingActivity settings = start(ChangeLockSettingActivity.class);
        settings.findViewById(R.id.ll1_view_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery).performClick();
        DexterActivity dexter = start(DexterActivity.class, next(DexterActivity.class));
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Both requested permissions answer -1, PackageManager.PERMISSION_DENIED; the array length
        // matches the two permissions the gallery source asks for.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        idle(100);
        // android.R.id.button1 is the positive button of the alert shown after the denial.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle(10);
        Intent page = shadowOf(settings).getNextStartedActivity();
        // Skips any other started activities until the app-details settings intent. If none is
        // found, page is null and the next line throws, failing the test.
        while (page != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(page.getAction())) {
            page = shadowOf(settings).getNextStartedActivity();
        }
        assertEquals("package:" + app.getPackageName(), page.getDataString());
    }

    @Test
    public void wallpaperSourceIsRecordedAndOpensTheWallpapers() {
        ChangeLockSettingActivity settings = chooseSource(R.id.btn_wallpaper);
        assertEquals("Wallpaper", db.getActivity());
        assertEquals(2, SelectionState.selectionMode);
        next(WallpaperActivity.class);
        assertTrue(settings.isFinishing());
    }

    /** The phone's pictures as MediaStore lists them. */
    public static class Pictures extends ContentProvider {
        /**
         * Read on every query, so a test must set it before the gallery queries MediaStore.
         */
        public static String[] paths = new String[0];

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the Uri, projection, selection and order, and returns one DATA row per entry of
         * paths, in array order.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public File picture(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        // Always writes a 30 by 20 JPEG, whatever extension the name has.
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(file));
        return file;
    }

    @Test
    public void albumsGroupByFolder() {
        // Paths are grouped by parent folder: two Camera files make one album with count 2, listed
        // first, and Trips makes the second.
        List<AlbumAdapter.Album> albums = AlbumAdapter.group(Arrays.asList("/p/Camera/a.jpg", "/p/Trips/b.jpg", "/p/Camera/c.jpg"));
        assertEquals(2, albums.size());
        assertEquals("Camera", albums.get(0).folder);
        assertEquals(2, albums.get(0).count);
        // The album's parentFile holds the first path met in that folder, not the folder itself.
        assertEquals("/p/Camera/a.jpg", albums.get(0).parentFile);
    }

    @Test
    public void galleryAlbumPictureIsCroppedAndACropErrorIsShown() throws Exception {
        File album = new File(app.getCacheDir(), "Trips");
        File first = picture(album, "a.jpg");
        picture(album, "b.png");
        // The provider lists only a.jpg, yet the album grid below shows two items, so the album's
        // contents come from the folder rather than from MediaStore.
        Pictures.paths = new String[]{first.getPath()};
        // Registering under MediaStore.AUTHORITY sends the app's MediaStore queries to the
        // Pictures provider above.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(Pictures.class));
        ChangeLockSettingActivity settings = chooseSource(R.id.btn_gallery);
        assertEquals("Gallery", garbedor.touch.lock.screen.password.security.appdata.activity.MainActivity.sourceLabel);
        GalleryActivity gallery = start(GalleryActivity.class, next(GalleryActivity.class));
        idle(100);
        RecyclerView albums = (RecyclerView) ((FrameLayout) gallery.findViewById(R.id.simpleFrameLayout)).getChildAt(0);
        layOut(albums);
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = next(AlbumImagesActivity.class);
        assertEquals("Trips", open.getStringExtra("album_name"));
        AlbumImagesActivity images = start(AlbumImagesActivity.class, open);
        RecyclerView grid = images.findViewById(R.id.rcv_album_images);
        layOut(grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(images).getNextStartedActivityForResult();
        // 69 is UCrop's crop request code.
        assertEquals(69, request.requestCode);
        // Runs the real UCropActivity with the request intent and passes back whatever result code
        // and intent it set.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        shadowOf(images).receiveResult(request.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertNotNull(AccessPrefs.selectedBitmap);
        next(SetPasswordActivity.class);
        // 96 is UCrop's error result code, and the extra key is the one UCrop reads its error
        // from; the exception message should appear as the toast.
        shadowOf(images).receiveResult(request.intent, 96, new Intent().putExtra("com.yalantis.ucrop.Error", new IllegalStateException("crop failed")));
        assertEquals("crop failed", toast());
    }

    @Test
    public void galleryAndAlbumOpenWithoutStoragePermissionAndBackLeaves() {
        // No permission is granted here, and both screens start without extras; they must still
        // open and close on the back arrow.
        GalleryActivity gallery = start(GalleryActivity.class);
        gallery.findViewById(R.id.ivback).performClick();
        assertTrue(gallery.isFinishing());
        AlbumImagesActivity images = start(AlbumImagesActivity.class);
        idle(1000);
        images.findViewById(R.id.ivback).performClick();
        assertTrue(images.isFinishing());
    }

    @Test
    public void newThemeIsStored() {
        lockExists();
        ChangeThemeActivity themes = start(ChangeThemeActivity.class);
        RecyclerView cards = themes.findViewById(R.id.Chnagerecycler);
        layOut(cards);
        // The change-theme list holds 25 theme cards.
        assertEquals(25, cards.getAdapter().getItemCount());
        // Cutting to a whole second makes the HH:mm:ss text match exactly whatever the clock view
        // shows at that second.
        long now = new Date().getTime() / 1000 * 1000; // the device's clock, on a whole second
        SystemClock.setCurrentTimeMillis(now);
        themes.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true); // shown, as on a device
        idle(100);
        TextView clock = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textClock1);
        assertEquals(new SimpleDateFormat("HH:mm:ss").format(new Date(now)), clock.getText().toString());
        // Position 17 lies beyond the laid-out rows, so the list is scrolled and laid out again
        // before its holder is looked up.
        cards.scrollToPosition(17);
        layOut(cards);
        cards.findViewHolderForAdapterPosition(17).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // Adapter position 17 is the eighteenth card, stored as "Eighteen".
        assertEquals("Eighteen", db.getThemeSelection());
        assertEquals("Theme Change Successfully", toast());
        assertTrue(themes.isFinishing());
    }

    @Test
    public void pinChangeChecksTheOldPinAndTheRepeat() {
        ChangeLockSettingActivity settings = start(ChangeLockSettingActivity.class);
        // Without a stored lock, both the second and third options only toast and start nothing.
        settings.findViewById(R.id.ll2_view_option).performClick();
        assertEquals("Please first set lock screen", toast());
        // Clears the first toast so the next assertion proves a second toast was shown.
        ShadowToast.reset();
        settings.findViewById(R.id.ll3_view_option).performClick();
        assertEquals("Please first set lock screen", toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        lockExists();
        settings.findViewById(R.id.ll3_view_option).performClick();
        CheckExistingPinActivity check = start(CheckExistingPinActivity.class, next(CheckExistingPinActivity.class));
        // 9999 does not match the recovery pass "1234"; the idle lets the delayed check run and
        // show its toast.
        keys(check, R.id.iv_ninenumExis, R.id.iv_ninenumExis, R.id.iv_ninenumExis, R.id.iv_ninenumExis);
        idle(1100);
        assertEquals("Wrong Pin", toast());
        keys(check, R.id.iv_onenumExis, R.id.iv_twonumExis, R.id.iv_threenumExis, R.id.iv_fournumExis);
        ChangePasscodeActivity change = start(ChangePasscodeActivity.class, next(ChangePasscodeActivity.class));
        // The new PIN uses the star key, so the stored value becomes "56*8".
        keys(change, R.id.iv_fivenumChan, R.id.iv_sixnumChan, R.id.iv_starnumChan, R.id.iv_eightnumChan);
        ConfChangePassActivity repeat = start(ConfChangePassActivity.class, next(ConfChangePassActivity.class));
        // The repeat has 7 where the new PIN has *, so it is rejected and the old pass stays
        // "1234".
        keys(repeat, R.id.iv_fivenumChanConf, R.id.iv_sixnumChanConf, R.id.iv_sevennumChanConf, R.id.iv_eightnumChanConf);
        idle(1100);
        assertEquals("Wrong Pin", toast());
        assertEquals("1234", db.getRecoveryPass());
        // A matching repeat replaces the pass and returns to the settings screen.
        keys(repeat, R.id.iv_fivenumChanConf, R.id.iv_sixnumChanConf, R.id.iv_starnumChanConf, R.id.iv_eightnumChanConf);
        assertEquals("56*8", db.getRecoveryPass());
        next(ChangeLockSettingActivity.class);
    }
}
