/*
 * Drives ThemesActivity and GradientEditorActivity under Robolectric and checks what ends up in
 * LockPreferences for wallpaper slot 0. A picked colour gives style 0, gradient edits give style
 * 1, and a cropped gallery picture gives style 2 with its file copied. The pick helper answers
 * whichever ColorPickerDialog opened last, so each click that opens a picker must come right
 * before it. The gallery path also shows that refused storage sends the user to the app settings
 * page, and that a resume with the permission granted then opens the cropper.
 */
package garbedor.fingureprintlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import garbedor.fingureprintlock.dialog.ColorPickerDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LockPreferences;
import unnamed.ViewIds;

/** Lock-screen themes (colour, gradient, gallery crop) and the gradient editor. */
@RunWith(RobolectricTestRunner.class)
public class AppLockThemesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        LockPreferences.instance.init(app);
        // Robolectric creates manifest providers only on first use; Picasso reads its context from its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    private static void pick(int color) {
        // The cast fails the test if the latest dialog is not a colour picker.
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        dialog.picker.setColor(color);
        dialog.findViewById(ViewIds.tv_ok).performClick();
    }

    @Test
    public void colourGradientAndGalleryTiles() {
        ActivityController<ThemesActivity> controller = Robolectric.buildActivity(ThemesActivity.class).setup();
        ThemesActivity activity = controller.get();
        assertTrue(((TextView) activity.findViewById(ViewIds.tv_wallpaper_style)).getText().toString().contains("App Lock"));
        // With nothing chosen yet, the colour tile is the selected one.
        assertTrue(activity.findViewById(ViewIds.border_color).isSelected());

        activity.findViewById(ViewIds.theme_color).performClick();
        pick(0xFF336699);
        // The chosen colour is stored for slot 0, and style 0 marks a plain colour.
        assertEquals(0xFF336699, LockPreferences.instance.getColorWallpaper(0));
        assertEquals(0, LockPreferences.instance.getWallpaperStyle(0));

        activity.findViewById(ViewIds.theme_gradient).performClick();
        Intent gradient = shadowOf(activity).getNextStartedActivity();
        assertEquals(GradientEditorActivity.class.getName(), gradient.getComponent().getClassName());

        // Storage refused for good: the settings page is offered; granted there, the cropper opens.
        app.getSharedPreferences("permission", 0).edit().putBoolean("ask_storage", false).commit();
        activity.findViewById(ViewIds.theme_gallery).performClick();
        // OK on the explanation dialog opens this app's settings page instead of asking again.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_ok).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Coming back to the screen with the permission granted continues on to the cropper.
        controller.pause().resume();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // 203 is the cropper library's request code for its result.
        assertEquals(203, crop.requestCode);
    }

    @Test
    public void cropResultIsStoredOrRefused() throws Exception {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        File cropped = new File(app.getFilesDir(), "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // Three known bytes let the copy be checked by its length.
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opening the cropper directly yields the request intent that the fake results below
        // answer.
        activity.openCropper();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(
                CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, Uri.fromFile(cropped), null)));
        File stored = LockPreferences.instance.getWallpaperFile(0);
        // The crop is copied to a file named for slot 0 with all 3 bytes; the style becomes 2 and
        // the gallery tile is selected.
        assertEquals("image_wallpaper_0.jpg", stored.getName());
        assertEquals(3, stored.length());
        assertEquals(2, LockPreferences.instance.getWallpaperStyle(0));
        assertTrue(activity.findViewById(ViewIds.border_gallery).isSelected());

        // 204 is the cropper library's error result code; the error is reported with a toast.
        shadowOf(activity).receiveResult(request, 204, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(null, null, new RuntimeException("bad"))));
        assertEquals("Error occured,Please retry", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gradientEditsAreStoredAndReopened() {
        // Type 0 edits the gradient of slot 0.
        Intent intent = new Intent(app, GradientEditorActivity.class).putExtra("Type", 0);
        GradientEditorActivity editor = Robolectric.buildActivity(GradientEditorActivity.class, intent).setup().get();
        editor.findViewById(ViewIds.iv_add_more).performClick();
        editor.findViewById(ViewIds.iv_add_more).performClick();
        editor.findViewById(ViewIds.iv_add_more).performClick();
        LinearLayout items = editor.findViewById(ViewIds.lin_add_more);
        // Each add appends one row, giving 3 after three clicks.
        assertEquals(3, items.getChildCount());
        // Rows 1 and 2 get green and red. Row 0, which never got a colour, is then deleted,
        // leaving green then red.
        items.getChildAt(1).findViewById(ViewIds.gradient_item).performClick();
        pick(0xFF00FF00);
        items.getChildAt(2).findViewById(ViewIds.gradient_item).performClick();
        pick(0xFFFF0000);
        items.getChildAt(0).findViewById(ViewIds.iv_delete_item).performClick();
        // The start stop has its own colour button, separate from the rows.
        editor.findViewById(ViewIds.gradient_item_start).performClick();
        pick(0xFF000011);
        // One rotation moves the orientation one step, to ordinal 1. No separate save click
        // follows, yet the style and count are already stored.
        editor.findViewById(ViewIds.iv_rotate).performClick();
        assertEquals(1, LockPreferences.instance.getWallpaperStyle(0));
        // The stored total is 4, two more than the middle rows, so it counts entries beyond the
        // row list as well, such as the start colour.
        assertEquals(4, LockPreferences.instance.prefs.getInt("gradient_total_count0", 0));

        // A fresh editor with the same Type reads everything back from preferences.
        GradientEditorActivity again = Robolectric.buildActivity(GradientEditorActivity.class, intent).setup().get();
        LinearLayout reopened = again.findViewById(ViewIds.lin_add_more);
        assertEquals(2, reopened.getChildCount());
        // Each row keeps its colour as the view tag, in the order saved.
        assertEquals(0xFF00FF00, reopened.getChildAt(0).getTag());
        assertEquals(0xFFFF0000, reopened.getChildAt(1).getTag());
        assertEquals(1, again.orientation.ordinal());
        // The start colour is shown as #AARRGGBB in upper case.
        assertEquals("#FF000011", ((TextView) again.findViewById(ViewIds.gradient_item_start)).getText().toString());
        // With two rows, the add button stays visible.
        assertFalse(again.findViewById(ViewIds.iv_add_more).getVisibility() != View.VISIBLE);
    }
}
