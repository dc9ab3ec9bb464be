/*
 * Robolectric tests for the home flow: the permission check, the recommended-apps screen that
 * saves a choice, the dashboard tiles and badge, the permission prompt with its settings page and
 * guide, and the FAQ list. Before building a screen, each test sets the shadow app-op mode and
 * overlay flag through grant. AsyncTask work runs inline unless a test captures it, and the shared
 * preferences singleton is bound to the test application in setUp. Started activities and services
 * are read back one at a time from the shadows, so each assertion sees only the next start.
 */
package garbedor.fingureprintlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.fingureprintlock.service.GuideOverlayService;
import garbedor.fingureprintlock.service.PrivacyService;
import garbedor.touch.lock.screen.password.security.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;

import unnamed.LockPreferences;
import unnamed.PermissionUtils;
import unnamed.PromptDialog;
import unnamed.StringResources;
import unnamed.ViewIds;

/** Recommended apps, home dashboard, permission prompt with its guide, FAQ. */
@RunWith(RobolectricTestRunner.class)
public class AppLockHomeTest {
    /**
     * Robolectric's application, which is shared by the shadows and the preferences singleton.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // AsyncTask bodies run on the calling thread, so background loads finish during setup. One
        // test replaces this executor to capture the tasks instead.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The singleton is bound to this application before any screen reads or writes it.
        LockPreferences.instance.init(app);
        // The queue is emptied here so later getNextStartedService calls see only services started
        // by the test.
        shadowOf(app).clearStartedServices(); // the application starts the touch lock service
    }

    /**
     * Sets the two grants PermissionUtils reads. Usage becomes MODE_ALLOWED or MODE_IGNORED, and
     * only the first counts as access. The overlay flag is what canDrawOverlays returns under the
     * shadow.
     */
    static void grant(Context context, boolean usage, boolean overlay) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(),
                usage ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(overlay);
    }

    /**
     * Registers a launcher entry so package-manager queries for MAIN/LAUNCHER activities return
     * it; nonLocalizedLabel supplies the label without resources.
     */
    static void installLauncherApp(String pkg, String label) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
    }

    @Test
    public void permissionCheckNeedsUsageAccessAndOverlay() {
        // The missing-overlay case only reports true when the running SDK is 23 or later, since
        // the overlay check is skipped below that.
        grant(app, true, true);
        assertFalse(PermissionUtils.isPermissionMissing(app));
        // Either grant missing alone makes the combined check true.
        grant(app, false, true);
        assertTrue(PermissionUtils.isPermissionMissing(app));
        grant(app, true, false);
        assertTrue(PermissionUtils.isPermissionMissing(app));
    }

    @Test
    public void recommendedListsTicksAndFinishes() {
        // Two apps are installed, but only one row is expected, so the screen lists just the apps
        // it recommends.
        installLauncherApp("com.whatsapp", "WhatsApp");
        installLauncherApp("com.example.notes", "Notes");
        // Usage access is left missing so that finishing shows the prompt instead of opening the
        // dashboard.
        grant(app, false, true);
        ActivityController<RecommendedActivity> controller = Robolectric.buildActivity(RecommendedActivity.class).setup();
        RecommendedActivity activity = controller.get();
        // Results posted to the main looper are delivered before the list is read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(ViewIds.recycler_app_recommended);
        RecommendedActivity.RecommendedAppAdapter adapter = (RecommendedActivity.RecommendedAppAdapter) list.getAdapter();
        assertEquals(1, adapter.items.size());
        // Recommended rows start ticked.
        assertTrue(adapter.items.get(0).isChecked());

        SwitchCompat all = activity.findViewById(ViewIds.sc_check_none);
        // Toggling the all-switch must copy its state onto the row. The switch is then forced on
        // so the saved list contains the package.
        all.setChecked(!all.isChecked());
        assertEquals(all.isChecked(), adapter.items.get(0).isChecked());
        if (!all.isChecked()) {
            all.setChecked(true);
        }

        // Usage access missing: the choice is saved and the prompt shows.
        activity.findViewById(ViewIds.bt_finish).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("com.whatsapp"), LockPreferences.instance.getLockedApps());
        assertTrue(activity.dialog.isShowing());

        // Granted while away: coming back starts the watcher and opens the dashboard.
        grant(app, true, true);
        // Pausing and resuming stands in for coming back from the settings page; the resume pass
        // rereads the grants.
        controller.pause().resume();
        assertFalse(activity.dialog.isShowing());
        // The watcher service and the dashboard are the next recorded starts, read in order.
        assertEquals(PrivacyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendedRowsReachTheListOnTheMainThread() throws Exception {
        installLauncherApp("com.whatsapp", "WhatsApp");
        List<Runnable> tasks = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        RecommendedActivity activity = Robolectric.buildActivity(RecommendedActivity.class).setup().get();
        RecommendedActivity.RecommendedAppAdapter adapter = (RecommendedActivity.RecommendedAppAdapter)
                ((RecyclerView) activity.findViewById(ViewIds.recycler_app_recommended)).getAdapter();
        // The first captured task is the app scan started during setup.
        Thread loader = new Thread(tasks.get(0));
        loader.start();
        loader.join();
        // The scan is over, but the rows the list shows change only on the main thread.
        assertEquals(0, adapter.getItemCount());
        // Idling the main looper delivers the posted rows, and only then does the adapter show the
        // label.
        ShadowLooper.idleMainLooper();
        assertEquals("WhatsApp", adapter.items.get(0).label.toString());
    }

    @Test
    public void homeTilesBadgeAndPermissions() {
        grant(app, true, true);
        // The badge count is written straight to the preference the dashboard reads, so 3 should
        // appear as the text "3".
        LockPreferences.instance.prefs.edit().putInt("intruder_selfie_pending_count", 3).commit();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        TextView badge = activity.findViewById(ViewIds.iv_count_flag);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // During setup the dashboard asks for a runtime permission with request code 10.
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(HomeActivity.interstitialAd.isLoaded());
        // With both grants present, no prompt dialog is ever created, so the field stays null.
        assertEquals(null, activity.promptDialog);

        // tiles and screens are parallel arrays; index i pairs a clickable view with the activity
        // it must start, so their orders must match.
        int[] tiles = {ViewIds.ll_applock, ViewIds.ll_setting, ViewIds.ll_theme, ViewIds.fl_intruders, ViewIds.iv_help};
        Class<?>[] screens = {AppLockActivity.class, SettingsActivity.class, ThemesActivity.class,
                IntruderSelfieActivity.class, FaqActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            // getNextStartedActivity takes each start off the queue, so every pass checks only the
            // start from its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void promptRowOpensSettingsAndGuide() {
        // Both grants are missing, so the dashboard creates and shows the prompt with the usage
        // switch off.
        grant(app, false, false);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        PromptDialog prompt = activity.promptDialog;
        assertTrue(prompt.isShowing());
        assertFalse(((SwitchCompat) prompt.findViewById(ViewIds.sc_app_usage)).isChecked());

        // The click goes through PromptDialog.onClick: first the usage settings page starts, then
        // the guide service.
        prompt.findViewById(ViewIds.ll_usage).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        Intent guide = shadowOf(app).getNextStartedService();
        assertEquals(GuideOverlayService.class.getName(), guide.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so it is built from the recorded
        // intent and given a first command.
        Robolectric.buildService(GuideOverlayService.class, guide).create().startCommand(0, 1);
        // The looper is advanced by the service's delay so the posted guide launch runs.
        ShadowLooper.idleMainLooper(GuideOverlayService.DELAY, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), shown.getComponent().getClassName());
        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, shown).setup().get();
        // The guide shows the text resource chosen for the usage row, and the layout id travels as
        // the overlay_id extra.
        assertEquals(app.getString(StringResources.permit_usage_access),
                ((TextView) guideActivity.findViewById(ViewIds.tv_guide)).getText().toString());
        assertEquals(R.layout.activity_permission_text_guide, shown.getIntExtra("overlay_id", 0));

        // Back with usage granted but overlay still missing: the prompt stays and rereads.
        grant(app, true, false);
        controller.pause().resume();
        assertTrue(prompt.isShowing());
        assertTrue(((SwitchCompat) prompt.findViewById(ViewIds.sc_app_usage)).isChecked());
        assertEquals(GuideOverlayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void faqOpensOneAnswerAtATime() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        ListView list = activity.findViewById(ViewIds.listview);
        // The FAQ list holds five entries.
        assertEquals(5, list.getAdapter().getCount());
        // Opening entry 1 shows only its answer; opening entry 3 then hides answer 1, so at most
        // one answer is visible.
        activity.onItemClick(list, null, 1, 1);
        assertEquals(View.VISIBLE, answer(list, 1).getVisibility());
        assertEquals(View.GONE, answer(list, 0).getVisibility());
        activity.onItemClick(list, null, 3, 3);
        assertEquals(View.GONE, answer(list, 1).getVisibility());
        assertEquals(View.VISIBLE, answer(list, 3).getVisibility());
    }

    private static View answer(ListView list, int i) {
        // With a null convertView, getView builds a fresh row each time, so the visibility
        // reflects state kept by the adapter rather than a reused view.
        return list.getAdapter().getView(i, null, list).findViewById(ViewIds.tv_item_faq_answer);
    }
}
