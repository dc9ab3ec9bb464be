/*
 * Robolectric tests for intruder selfies: the store's order and deletes, the list screen with its
 * detail dialog and menus, the detail dialog after recreation, and the camera switch. Records are
 * written through a real IntruderStore with a one-byte photo file, so file deletion can be
 * checked. Screens load their lists in the background, and loaded polls until the adapter stops
 * loading before anything is asserted.
 */
package garbedor.fingureprintlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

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

import unnamed.Intruder;
import unnamed.IntruderMenuListener;
import unnamed.IntruderStore;
import unnamed.LockPreferences;
import unnamed.ViewIds;

/** Intruder selfies, their list, detail, deletes and the switch. */
@RunWith(RobolectricTestRunner.class)
public class AppLockIntrudersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // AsyncTask bodies run inline on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Picasso.get() takes its context from PicassoProvider, so the provider must be registered
        // before any row loads an image.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        LockPreferences.instance.init(app);
    }

    /**
     * Writes a one-byte photo so the file exists and its removal can be checked. The record names
     * this app's package and a made-up activity with the given time and lockType.
     */
    private Intruder record(IntruderStore store, long time, int lockType) throws Exception {
        File photo = store.newPhotoFile(time);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(1);
        }
        Intruder intruder = new Intruder(photo.getPath(), app.getPackageName(), app.getPackageName() + ".Main", time, lockType);
        store.add(intruder);
        return intruder;
    }

    /**
     * Polls up to 200 times at 10 ms each, about 2 s, idling the main looper so posted results
     * land. It returns the adapter even if loading has not finished.
     */
    private static IntruderSelfieActivity.SnooperAdapter loaded(IntruderSelfieActivity activity) throws Exception {
        for (int i = 0; i < 200 && activity.adapter.isLoading; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity.adapter;
    }

    @Test
    public void storeKeepsNewestFirstAndDeletes() throws Exception {
        IntruderStore store = new IntruderStore(app);
        Intruder old = record(store, 1000L, 0);
        record(store, 5000L, 1);
        // The newest record comes first whatever order the records were added in.
        assertEquals(5000L, store.load().get(0).time);
        assertTrue(store.delete(old));
        // Deleting a record also removes its photo file.
        assertFalse(new File(old.photoPath).exists());
        assertEquals(1, store.load().size());
        assertTrue(store.deleteAll());
        assertEquals(0, store.load().size());
    }

    @Test
    public void listDetailDeleteAndClean() throws Exception {
        IntruderStore store = new IntruderStore(app);
        record(store, 1000L, 0);
        Intruder newest = record(store, 5000L, 1);
        record(store, 3000L, 0);
        // Three pending selfies are recorded; opening the list should reset the count to 0.
        LockPreferences.instance.prefs.edit().putInt("intruder_selfie_pending_count", 3).commit();
        // Camera is granted up front so the screen does not stop to ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<IntruderSelfieActivity> controller = Robolectric.buildActivity(IntruderSelfieActivity.class).setup();
        IntruderSelfieActivity activity = controller.get();
        assertEquals(0, LockPreferences.instance.getIntruderSelfiePendingCount());
        IntruderSelfieActivity.SnooperAdapter adapter = loaded(activity);
        assertEquals(3, adapter.getItemCount());
        // Records added in the order 1000, 5000 and 3000 are listed with 5000 first.
        assertEquals(newest.time, adapter.items.get(0).time);

        RecyclerView list = activity.findViewById(ViewIds.recyclerBreakIn);
        // An exact 480 x 2400 measure and layout makes the RecyclerView bind rows, so the first
        // view holder exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the time through the activity's formatDate.
        assertEquals(IntruderSelfieActivity.formatDate(5000L), ((TextView) row.findViewById(ViewIds.time)).getText().toString());
        row.performClick();
        ShadowLooper.idleMainLooper();
        // A row click shows a DialogFragment under the tag view_intruder. For this lockType 1
        // record, its title includes the lock_password text.
        DialogFragment detail = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("view_intruder");
        String title = ((TextView) detail.getView().findViewById(ViewIds.title)).getText().toString();
        assertTrue(title, title.contains(app.getString(unnamed.StringResources.lock_password)));

        // Menu item id 1 on position 0 removes the newest record from the list, the disk and the
        // store.
        new IntruderMenuListener(adapter, 0).onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(1));
        assertEquals(2, adapter.items.size());
        assertFalse(new File(newest.photoPath).exists());
        assertEquals(2, store.load().size());

        // The clean menu item empties both the list and the store.
        shadowOf(activity).clickMenuItem(ViewIds.action_clean);
        assertEquals(0, adapter.items.size());
        assertEquals(0, store.load().size());
    }

    @Test
    public void detailRecreatedOnRotationCloses() throws Exception {
        record(new IntruderStore(app), 1000L, 0);
        ActivityController<IntruderSelfieActivity> controller = Robolectric.buildActivity(IntruderSelfieActivity.class).setup();
        // The dialog is built directly and given a loaded record, so the test does not depend on a
        // row click.
        IntruderSelfieActivity.SnooperAdapter.ViewDialog detail = new IntruderSelfieActivity.SnooperAdapter.ViewDialog();
        detail.intruder = loaded(controller.get()).items.get(0);
        detail.show(controller.get().getSupportFragmentManager(), "view_intruder");
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // After recreation nothing is found under the tag, so the restored detail dialog closes
        // instead of staying open.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("view_intruder"));
    }

    @Test
    public void switchAsksForCameraThenOffersSettings() throws Exception {
        IntruderSelfieActivity activity = Robolectric.buildActivity(IntruderSelfieActivity.class).setup().get();
        // Without the camera grant, setup asks for the camera with request code 122. A result of
        // -1 (denied) leaves the switch off.
        assertEquals(122, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(122, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        SwitchCompat intruderSwitch = activity.findViewById(ViewIds.switch_bia);
        assertFalse(intruderSwitch.isChecked());

        // Tapping the row while the camera is denied keeps the switch off and shows the settings
        // dialog. Its OK button sets waitingForSettings and opens the app details page.
        activity.findViewById(ViewIds.brek).performClick();
        assertFalse(intruderSwitch.isChecked());
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_ok).performClick();
        assertTrue(activity.waitingForSettings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Once the grant arrives, onResume turns the switch on and stores the setting as enabled.
        activity.onResume();
        assertTrue(intruderSwitch.isChecked());
        assertTrue(LockPreferences.instance.isIntruderSelfieEnabled(app));
        // Turning the switch off writes the disabled setting straight away.
        intruderSwitch.setChecked(false);
        assertFalse(LockPreferences.instance.isIntruderSelfieEnabled(app));
    }
}
