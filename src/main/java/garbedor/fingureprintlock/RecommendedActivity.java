/*
 * Lists the launchable apps whose package is in recommendedPackages, each row pre-checked, and
 * lets the user untick rows or flip them all with one switch. Creating the adapter starts
 * LoadAppsTask, which scans the PackageManager in the background, fills iconCache, and hands its
 * rows to items on the main thread. The finish button runs saveSelection, which merges the choices
 * into the locked-app set in LockPreferences. It then shows the PromptDialog when
 * PermissionUtils.isPermissionMissing returns true, and otherwise starts PrivacyService and
 * HomeActivity and finishes. onResume picks up after that dialog: it checks the permission again
 * and either goes on the same way or refreshes the dialog.
 */
package garbedor.fingureprintlock;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.fingureprintlock.service.GuideOverlayService;
import garbedor.fingureprintlock.service.PrivacyService;
import garbedor.touch.lock.screen.password.security.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.PermissionUtils;
import unnamed.LockPreferences;
import unnamed.FontUtils;
import unnamed.PromptDialog;
import unnamed.ViewIds;
import androidx.core.content.ContextCompat;
import unnamed.StringResources;

public class RecommendedActivity extends AppCompatActivity {


    /**
     * Rows come only from items. iconCache is keyed by the component's flattened string and is
     * written by the background task while onBindViewHolder reads it, which is why it is a
     * ConcurrentHashMap.
     */
    public static class RecommendedAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * A tap anywhere on the row toggles the checkbox, which fires the listener set in
         * onBindViewHolder, so row taps and box taps update the AppItem the same way.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView appName;
            public ImageView appIcon;
            public AppCompatCheckBox checkBox;

            public ViewHolder(View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(ViewIds.iv_appsIcon);
                appName = itemView.findViewById(ViewIds.tv_appName);
                checkBox = itemView.findViewById(ViewIds.sc);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                checkBox.toggle();
            }
        }

        /**
         * Fills a list of its own and iconCache off the main thread and refreshes the list each
         * time a new icon is cached; onPostExecute hands the rows to items on the main thread.
         */
        public class LoadAppsTask extends AsyncTask<Void, Void, List<AppItem>> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // onPreExecute runs on the main thread, so the progress view can be touched here.
                activity.showProgress(true);
            }

            @Override
            protected List<AppItem> doInBackground(Void... params) {
                // This queries every activity with ACTION_MAIN and CATEGORY_LAUNCHER, so an app
                // with two launcher activities produces two rows.
                Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                // items is read on the main thread, so the scan fills this list.
                List<AppItem> apps = new ArrayList<AppItem>();

                for (ResolveInfo resolveInfo : packageManager
                        .queryIntentActivities(mainIntent, 0)) {
                    // Matching is by package name only. Packages not in recommendedPackages are
                    // skipped entirely, and each matched row starts checked.
                    final boolean check = Arrays.asList(recommendedPackages).contains(
                            resolveInfo.activityInfo.packageName);
                    ComponentName componentName = new ComponentName(resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name);

                    if (check) {
                        AppItem appItem = new AppItem(componentName,
                                resolveInfo.loadLabel(packageManager).toString(), true);
                        apps.add(appItem);
                        try {
                            // An icon cached by an earlier load is not fetched again, and no
                            // progress update is published for it.
                            if (!iconCache.containsKey(appItem.component.flattenToString())) {
                                Drawable drawable = packageManager.getActivityIcon(appItem.component);

                                // If the activity has no icon of its own, the application icon is
                                // used instead.
                                if (drawable == null) {
                                    drawable = packageManager.getApplicationIcon(appItem.component
                                            .getPackageName());
                                }

                                iconCache.put(appItem.component.flattenToString(), drawable);

                                // onProgressUpdate runs on the main thread and redraws bound rows,
                                // which pick up the new icon through iconCache.
                                publishProgress();
                            }
                        } catch (Exception ee) {
                            // apps whose icon cannot be loaded keep the default icon
                        }
                    }
                }
                return apps;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                notifyDataSetChanged();
            }

            @Override
            protected void onPostExecute(List<AppItem> apps) {
                super.onPostExecute(apps);
                // items is only replaced here, on the main thread, so every change to it is
                // followed by a notify the RecyclerView sees.
                items.clear();
                items.addAll(apps);
                notifyDataSetChanged();
                activity.showProgress(false);
            }
        }

        /**
         * The adapter drives the activity's progress view, dialog and navigation through this
         * reference.
         */
        public RecommendedActivity activity;
        public LayoutInflater inflater;
        public final PackageManager packageManager;
        public final List<AppItem> items = new ArrayList<AppItem>();

        /**
         * Shown for any row whose component has no entry in iconCache, for example while loading
         * or after an icon failed to load.
         */
        public Drawable defaultIcon = null;
        public final ConcurrentHashMap<String, Drawable> iconCache = new ConcurrentHashMap<String, Drawable>();


        public RecommendedAppAdapter(RecommendedActivity activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
            packageManager = activity.getPackageManager();
            defaultIcon = ContextCompat.getDrawable(activity, R.mipmap.ic_launcher);

            // showProgress looks up a view by id, so the activity must have called setContentView
            // before creating the adapter.
            activity.showProgress(true);

            items.clear();

            // Starting the scan from the constructor means items stays empty, and getItemCount
            // returns 0, until onPostExecute runs.
            new LoadAppsTask().execute();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(inflater.inflate(R.layout.item_apps, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            ViewHolder holder = (ViewHolder) viewHolder;
            final AppItem item = items.get(position);
            holder.appName.setText(item.label);

            Drawable icon = iconCache.get(item.component.flattenToString());

            // The icon may still be missing on the first bind; a later progress update rebinds the
            // row with the cached one.
            holder.appIcon.setImageDrawable(icon != null ? icon : defaultIcon);

            // Removing the old listener first stops setChecked on a recycled holder from writing
            // this row's state into the AppItem it showed before.
            holder.checkBox.setOnCheckedChangeListener(null);

            holder.checkBox.setChecked(item.checked);

            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.checked = isChecked;
                    // Rebinds the row at the position captured when it was bound.
                    notifyItemChanged(position);
                }
            });
        }

        /**
         * Saves the checked rows into the locked-app set and then leaves this screen or asks for
         * the missing permission.
         */
        public void saveSelection() {

            // Starting from the stored set keeps packages not listed here as they were; only
            // listed packages are added or removed. For example, with {A} stored, A unchecked and
            // B checked, the saved set is {B}. Using a TreeSet collapses duplicates and keeps the
            // names sorted.
            Set<String> selected = new TreeSet<String>(LockPreferences.instance.getLockedApps());

            for (AppItem item : items) {
                // the downloads UI is locked and unlocked together with the documents UI
                if (item.isChecked()) {
                    if (item.component.getPackageName().equals(
                            "com.android.providers.downloads.ui")) {
                        selected.add("com.android.documentsui");
                    }
                    selected.add(item.component.getPackageName());
                } else {
                    if (item.component.getPackageName().equals(
                            "com.android.providers.downloads.ui")) {
                        selected.remove("com.android.documentsui");
                    }
                    selected.remove(item.component.getPackageName());
                }
            }


            LockPreferences.instance.saveLockedApps(activity, selected);

            // A missing permission keeps the user here with the dialog open; onResume then
            // finishes the flow once they come back.
            if (PermissionUtils.isPermissionMissing(activity)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dialog.show();
                    }
                });

            } else {
                // With the permission in place, protection starts right away and the user goes on
                // to HomeActivity.
                PrivacyService.start(activity.getApplicationContext());
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
            }
        }
    }

    /**
     * One row's state. checked is shared by the row checkbox, the check-all switch and
     * saveSelection.
     */
    public static class AppItem {
        public ComponentName component = null;
        public CharSequence label = null;
        public boolean checked = false;

        public AppItem(ComponentName component, CharSequence label, boolean checked) {
            this.component = component;
            this.label = label;
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Only membership matters: order is irrelevant, and a repeated entry has no extra effect
     * because contains is used.
     */
    public static String[] recommendedPackages = new String[]{
            "com.whatsapp",
            "com.whatsapp.w4b",
            "com.android.settings",
            "com.android.vending",
            "com.jb.gosms",
            "com.viber.voip",
            "kik.android",
            "com.tencent.mm",
            "com.tencent.mtt",
            "com.tencent.mobileqq",
            "jp.naver.line.android",
            "com.instagram.android",
            "com.facebook.orca",
            "com.facebook.katana",
            "com.android.mms",
            "com.android.settings",
            "com.sec.android.gallery3d",
            "com.android.gallery3d",
            "com.android.contacts",
            "com.cooliris.media",
            "com.android.phone",
            "com.miui.gallery",
            "com.google.android.packageinstaller",
            "com.sgiggle.production",
            "com.snapchat.android",
            "com.mico",
            "com.unearby.sayhi",
            "com.unii.fling",
            "com.nimbuzz",
            "com.futurebits.instamessage.free",
            "com.askfm",
            "com.tumblr",
            "com.jnj.mocospace.android",
            "co.vine.android",
            "com.quoord.tapatalkpro.activity",
            "com.jaumo",
            "in.veems",
            "com.gogii.textplus",
            "com.waplog.social",
            "com.twitter.android",
            "com.kakao.talk",
            "com.google.android.apps.plus",
            "com.google.android.contacts",
            "com.google.android.apps.photos",
            "com.google.android.apps.messaging",
            "com.google.android.talk",
            "com.lge.email",
            "com.android.email",
            "com.google.android.apps.inbox",
            "com.paypal.android.p2pmobile",
            "com.skype.raider",
            "org.telegram.messenger",
            "mobi.drupe.app"
    };


    /**
     * Created in onCreate, shown by saveSelection, and checked in onResume.
     */
    public PromptDialog dialog;

    public void showProgress(boolean show) {
        findViewById(ViewIds.progress).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LockPreferences is initialised before the adapter can read or save locked apps.
        LockPreferences.instance.init(getApplicationContext());
        setContentView(R.layout.activity_recommended);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        TextView title_view = findViewById(ViewIds.tv_title);
        title_view.setText(StringResources.title_activity_main2);

        RecyclerView recyclerView = findViewById(ViewIds.recycler_app_recommended);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));

        // Creating the adapter starts the background scan.
        final RecommendedAppAdapter adapter = new RecommendedAppAdapter(this);
        recyclerView.setAdapter(adapter);

        SwitchCompat checkall_swt = findViewById(ViewIds.sc_check_none);
        checkall_swt.setTypeface(FontUtils.getTypeface(this.getApplicationContext()));
        checkall_swt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This only affects rows already loaded; before onPostExecute items is empty, so
                // the switch changes nothing.
                for (AppItem item : adapter.items) {
                    item.setChecked(isChecked);
                }
                // A full refresh rebinds every visible checkbox to its item's new state.
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(ViewIds.bt_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.saveSelection();
            }
        });


        dialog = new PromptDialog(this);

    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs only when the dialog is showing, that is, when the user returns after being
        // asked for the permission.
        if (dialog == null || !dialog.isShowing()) return;

        // Stops GuideOverlayService before the permission is checked again.
        GuideOverlayService.stop(getApplicationContext());
        if (!PermissionUtils.isPermissionMissing(this)) {
            dialog.dismiss();
            PrivacyService.start(getApplicationContext());
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }else{
            // The permission is still missing, so the dialog stays open and is refreshed.
            dialog.refresh();
        }
    }

    /**
     * Delegates unchanged to AppCompatActivity.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}
