/*
 * Shows a searchable list of launchable apps whose lock state the user toggles, and stores the
 * chosen package names through LockPreferences. onCreate builds an AppsAdapter, whose constructor
 * starts a background scan of launcher activities; the results fill shownApps, allApps and
 * iconCache, and setLoading swaps the progress view for the list. The search menu passes each
 * query to the adapter's Filter, which replaces shownApps with a matching subset of allApps. A
 * checkbox change either waits on a usage-access request first, or updates every row of the same
 * package and then rewrites the saved set from shownApps.
 */
package garbedor.fingureprintlock;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import garbedor.fingureprintlock.dialog.PermissionSystemDialog;
import garbedor.touch.lock.screen.password.security.R;

import unnamed.AccessCallback;
import unnamed.AppLabelComparator;
import androidx.core.content.ContextCompat;
import unnamed.LockPreferences;
import unnamed.StringResources;
import unnamed.UsageAccessHelper;
import unnamed.ViewIds;

public class AppLockActivity extends BaseActivity {
    /**
     * Created in onCreate and read by the search listeners to reach the filter.
     */
    public AppsAdapter adapter;

    /**
     * One list row: a launcher component, its display label and whether its package is locked.
     * Lock state belongs to a package while checked belongs to a row, so rows sharing a package
     * are kept in step by setPackageChecked and accessCallback.
     */
    public static class AppInfo {
        public AppInfo(ComponentName component, CharSequence label, boolean checked) {
            this.component = component;
            this.label = label;
            this.checked = checked;
        }
        public ComponentName component = null;
        public CharSequence label = null;
        public boolean checked = false;
    }

    public static class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
        public AppLockActivity activity;
        public final List<AppInfo> allApps = new ArrayList();
        public Drawable defaultIcon;
        public UsageAccessHelper accessHelper;
        /**
         * Runs when the usage-access request ends: every shown row of pendingPackage takes the
         * granted value, the set is saved, and the refresh goes through runOnUiThread so it lands
         * on the main thread whichever thread delivers the result. The helper is stopped in every
         * case, including when pendingPackage is null.
         */
        public AccessCallback accessCallback = new AccessCallback() {
            @Override
            public void onResult(boolean granted) {
                if (AppsAdapter.this.pendingPackage != null) {
                    for (AppInfo appInfo : AppsAdapter.this.shownApps) {
                        if (appInfo.component.getPackageName().equals(AppsAdapter.this.pendingPackage)) {
                            appInfo.checked = granted;
                        }
                    }
                    AppsAdapter.this.saveLockedApps();
                    AppsAdapter.this.activity.runOnUiThread(new Runnable() {
                        public void run() {
                            AppsAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
                AppsAdapter.this.stopAccessHelper();
            }
        };
        public LayoutInflater inflater;
        /**
         * Keyed by ComponentName.flattenToString(); a concurrent map because the background scan
         * writes it while onBindViewHolder reads it on the main thread.
         */
        public final ConcurrentHashMap<String, Drawable> iconCache = new ConcurrentHashMap();
        public final PackageManager packageManager;
        /**
         * shownApps is what the list draws and what the filter replaces; allApps keeps the full
         * scan. saveLockedApps reads only shownApps.
         */
        public final List<AppInfo> shownApps = new ArrayList();
        /**
         * Package whose toggle is waiting on usage access; set by the checkbox listener and read
         * by accessCallback.
         */
        public String pendingPackage = null;

        /**
         * Loads launcher activities off the main thread into a list of its own; onPostExecute
         * hands it to shownApps and allApps on the main thread. The progress view stays up until
         * then.
         */
        public class LoadAppsTask extends AsyncTask<Void, Void, List<AppInfo>> {
            public void onPreExecute() {
                super.onPreExecute();
                AppsAdapter.this.activity.setLoading(true);
            }

            public List<AppInfo> doInBackground(Void... voidArr) {
                // Read once per scan; a row starts checked when its package is in the saved set,
                // so every launcher entry of a locked package starts checked.
                List lockedApps = LockPreferences.instance.getLockedApps();
                Intent intent = new Intent("android.intent.action.MAIN", null);
                intent.addCategory("android.intent.category.LAUNCHER");
                // The adapter's lists are read on the main thread, so the scan fills this one.
                List<AppInfo> apps = new ArrayList();
                String packageName = AppsAdapter.this.activity.getPackageName();
                Iterator it = AppsAdapter.this.packageManager.queryIntentActivities(intent, 0).iterator();
                while (it.hasNext()) {
                    ResolveInfo resolveInfo = (ResolveInfo) it.next();
                    // Entries from this app's own package are skipped, so it never lists itself.
                    if (!resolveInfo.activityInfo.packageName.equals(packageName)) {
                        ComponentName componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                        AppInfo appInfo = new AppInfo(componentName, resolveInfo.loadLabel(AppsAdapter.this.packageManager).toString(), lockedApps.contains(componentName.getPackageName()));
                        apps.add(appInfo);
                        // A failure while loading one icon is swallowed; the row was already added
                        // and is drawn with defaultIcon when bound.
                        try {
                            if (!AppsAdapter.this.iconCache.containsKey(appInfo.component.flattenToString())) {
                                Drawable activityIcon = AppsAdapter.this.packageManager.getActivityIcon(appInfo.component);
                                if (activityIcon == null) {
                                    activityIcon = AppsAdapter.this.packageManager.getApplicationIcon(appInfo.component.getPackageName());
                                }
                                AppsAdapter.this.iconCache.put(appInfo.component.flattenToString(), activityIcon);
                                // Each newly cached icon asks for a refresh, which
                                // onProgressUpdate performs on the main thread.
                                publishProgress(new Void[0]);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // The system recents screen is listed as an extra lockable entry.
                ComponentName recentsComponent = new ComponentName("com.android.systemui", "com.android.systemui.recent.RecentsActivity");
                // Checked when the whole system UI package is in the saved set, since lock state
                // is stored by package, not by component.
                AppInfo recentsApp = new AppInfo(recentsComponent, "Recent Apps", lockedApps.contains(recentsComponent.getPackageName()));
                apps.add(recentsApp);
                try {
                    if (!AppsAdapter.this.iconCache.containsKey(recentsApp.component.flattenToString())) {
                        Drawable recentsIcon = AppsAdapter.this.packageManager.getActivityIcon(recentsApp.component);
                        if (recentsIcon == null) {
                            recentsIcon = AppsAdapter.this.packageManager.getApplicationIcon(recentsApp.component.getPackageName());
                        }
                        AppsAdapter.this.iconCache.put(recentsApp.component.flattenToString(), recentsIcon);
                        publishProgress(new Void[0]);
                    }
                }catch (Exception e2){
                }
                // Sorted by label with AppLabelComparator and the default locale's Collator, so
                // the list order follows local alphabet rules.
                Collections.sort(apps, new AppLabelComparator(Collator.getInstance()));
                return apps;
            }

            public void onPostExecute(List<AppInfo> apps) {
                super.onPostExecute(apps);
                // Both lists receive the same AppInfo objects, so a checked flag changed through
                // shownApps is also seen when the filter later reads allApps.
                AppsAdapter.this.shownApps.clear();
                AppsAdapter.this.shownApps.addAll(apps);
                AppsAdapter.this.allApps.clear();
                AppsAdapter.this.allApps.addAll(apps);
                AppsAdapter.this.notifyDataSetChanged();
                // Only now is the progress view hidden and the list shown, after the rows are in
                // place.
                AppsAdapter.this.activity.setLoading(false);
            }

            public void onProgressUpdate(Void... voidArr) {
                AppsAdapter.this.notifyDataSetChanged();
            }
        }

        /**
         * A tap anywhere on the row toggles the checkbox, which fires the listener set in
         * onBindViewHolder just as a direct tap on the box does.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ViewHolder(View view) {
                super(view);
                iconView = view.findViewById(ViewIds.iv_appsIcon);
                nameView = view.findViewById(ViewIds.tv_appName);
                checkBox = view.findViewById(ViewIds.sc);
                view.setOnClickListener(this);
            }

            public ImageView iconView;
            public TextView nameView;
            public AppCompatCheckBox checkBox;

            public void onClick(View view) {
                checkBox.toggle();
            }
        }

        /**
         * Needs the activity's layout already set, since setLoading looks up the progress and list
         * views; onCreate builds the adapter after setContentView. The scan starts at once.
         */
        public AppsAdapter(AppLockActivity appLockActivity) {
            this.activity = appLockActivity;
            inflater = this.activity.getLayoutInflater();
            packageManager = this.activity.getPackageManager();
            defaultIcon = ContextCompat.getDrawable(this.activity, R.mipmap.ic_launcher);
            this.activity.setLoading(true);
            shownApps.clear();
            allApps.clear();
            new LoadAppsTask().execute(new Void[0]);
        }

        /**
         * Sets checked on every shown row with this package and returns their positions; a package
         * with launcher entries at rows 3 and 7 yields [3, 7], which tells the caller more than
         * one row changed.
         */
        public List<Integer> setPackageChecked(String packageName, boolean checked) {
            List<Integer> arrayList = new ArrayList();
            Iterator it = shownApps.iterator();
            int i = 0;
            while (it.hasNext()) {
                AppInfo appInfo = (AppInfo) it.next();
                if (appInfo.component.getPackageName().equals(packageName)) {
                    arrayList.add(Integer.valueOf(i));
                    appInfo.checked = checked;
                }
                i++;
            }
            return arrayList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(inflater.inflate(R.layout.item_apps, viewGroup, false));
        }

        /**
         * Guarded by the same API 21 check as needsUsageAccess, the only case in which a helper is
         * created.
         */
        public void stopAccessHelper() {
            if (Build.VERSION.SDK_INT >= 21){
                UsageAccessHelper helper = this.accessHelper;
                if (helper != null) {
                    helper.stop();
                }
            }
        }

        /**
         * Below API 21 no access is asked for and toggles apply at once.
         */
        public boolean needsUsageAccess() {
            return Build.VERSION.SDK_INT >= 21 && !UsageAccessHelper.hasAccess(this.activity);
        }

        /**
         * A new Filter per call; an empty query returns the allApps list itself, any other query
         * is lowercased in the default locale and matched by filterApps.
         */
        public Filter getFilter() {
            return new Filter() {
                @Override
                public Filter.FilterResults performFiltering(CharSequence charSequence) {
                    List arrayList = new ArrayList();
                    if (charSequence.length() == 0) {
                        arrayList = AppsAdapter.this.allApps;
                    } else {
                        arrayList = AppsAdapter.this.filterApps(charSequence.toString().toLowerCase(Locale.getDefault()));
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = arrayList;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Cleared before adding, so the results replace the current rows; null results
                    // leave the list empty.
                    AppsAdapter.this.shownApps.clear();
                    if (!(filterResults == null || filterResults.values == null)) {
                        AppsAdapter.this.shownApps.addAll((List) filterResults.values);
                    }
                    AppsAdapter.this.notifyDataSetChanged();
                }
            };
        }

        /**
         * Starts from the stored set, not an empty one, so packages hidden by the current filter
         * keep their state and only shown rows add or remove. With {a, b} stored and only b shown
         * unchecked, {a} is saved; the set also drops duplicates when two rows share a package.
         */
        public void saveLockedApps() {
            Set treeSet = new TreeSet(LockPreferences.instance.getLockedApps());
            for (AppInfo appInfo : shownApps) {
                // The downloads UI opens through the documents UI, so both are locked and unlocked together.
                if (appInfo.checked) {
                    if (appInfo.component.getPackageName().equals("com.android.providers.downloads.ui")) {
                        treeSet.add("com.android.documentsui");
                    }
                    treeSet.add(appInfo.component.getPackageName());
                } else {
                    if (appInfo.component.getPackageName().equals("com.android.providers.downloads.ui")) {
                        treeSet.remove("com.android.documentsui");
                    }
                    treeSet.remove(appInfo.component.getPackageName());
                }
            }
            LockPreferences.instance.saveLockedApps(activity, treeSet);
        }

        /**
         * The helper is created on first confirm and reused; the request starts only after the
         * user confirms the dialog.
         */
        public void showAccessDialog() {
            new PermissionSystemDialog(activity, R.layout.dialog_permit_appaccess, new PermissionSystemDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    if (AppsAdapter.this.accessHelper == null) {
                        AppsAdapter.this.accessHelper = new UsageAccessHelper(AppsAdapter.this.activity, AppsAdapter.this.accessCallback);
                    }
                    AppsAdapter.this.accessHelper.request();
                }
            }).show();
        }

        /**
         * Rows are recycled, so the old listener is removed before setChecked restores this row's
         * state; otherwise restoring would run the previous listener and save a change nobody
         * made.
         */
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final AppInfo appInfo = shownApps.get(holder.getAdapterPosition());
            viewHolder.nameView.setText(appInfo.label);
            Drawable drawable = iconCache.get(appInfo.component.flattenToString());
            ImageView imageView = viewHolder.iconView;
            if (drawable == null) {
                drawable = defaultIcon;
            }
            imageView.setImageDrawable(drawable);
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(appInfo.checked);
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Only a real change against the model acts, so the programmatic setChecked
                    // above does nothing.
                    if (AppsAdapter.this.shownApps.get(viewHolder.getAdapterPosition()).checked != isChecked) {
                        // Without usage access the model is left as it was and the rebind sets the
                        // checkbox back to the stored state until accessCallback applies the
                        // result.
                        if (AppsAdapter.this.needsUsageAccess()) {
                            AppsAdapter.this.pendingPackage = AppsAdapter.this.shownApps.get(viewHolder.getAdapterPosition()).component.getPackageName();
                            AppsAdapter.this.showAccessDialog();
                            AppsAdapter.this.notifyDataSetChanged();
                            return;
                        }
                        appInfo.checked = isChecked;
                        // When the package spans several rows every row may have changed, so the
                        // whole list is refreshed; otherwise only this row is.
                        if (AppsAdapter.this.setPackageChecked(AppsAdapter.this.shownApps.get(viewHolder.getAdapterPosition()).component.getPackageName(), isChecked).size() > 1) {
                            AppsAdapter.this.saveLockedApps();
                            AppsAdapter.this.notifyDataSetChanged();
                            return;
                        }
                        AppsAdapter.this.saveLockedApps();
                        AppsAdapter.this.notifyItemChanged(viewHolder.getAdapterPosition());
                    }
                }
            });
        }

        public int getItemCount() {
            return shownApps.size();
        }

        /**
         * Case-insensitive substring match on the label, excluding rows with an empty package
         * name; query "ma" keeps both "Maps" and "Gmail". Matches are re-sorted by label.
         */
        public List<AppInfo> filterApps(String query) {
            ArrayList arrayList = new ArrayList();
            for (AppInfo appInfo : allApps) {
                if (appInfo.component.getPackageName().length() != 0 && appInfo.label.toString().toLowerCase(Locale.getDefault()).contains(query)) {
                    arrayList.add(appInfo);
                }
            }
            if (arrayList.size() > 0) {
                Collections.sort(arrayList, new AppLabelComparator(Collator.getInstance()));
            }
            return arrayList;
        }
    }

    
    /**
     * The list is made INVISIBLE rather than GONE while loading.
     */
    public void setLoading(boolean loading) {
        this.findViewById(ViewIds.progress).setVisibility(loading ? View.VISIBLE : View.GONE);
        this.findViewById(ViewIds.recycler_apps).setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupStatusBar();
        setContentView(R.layout.activity_applock);
        // Full-screen mode hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupToolbar();
        this.titleView.setText(StringResources.applock);
        RecyclerView recyclerView = findViewById(ViewIds.recycler_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setVisibility(View.INVISIBLE);
        this.adapter = new AppsAdapter(this);
        recyclerView.setAdapter(this.adapter);
    }

    
    /**
     * Rebuilt from scratch each time; submitting and typing both run the filter, and the change
     * handler returns true to mark the event handled.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem findItem = menu.findItem(ViewIds.action_search);
        if (findItem != null) {
            SearchView searchView = (SearchView) findItem.getActionView();
            // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its full-screen text editor,
            // such as in landscape, so the filtered list stays visible.
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String str) {
                    AppLockActivity.this.adapter.getFilter().filter(str);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String str) {
                    AppLockActivity.this.adapter.getFilter().filter(str);
                    return true;
                }
            });
        }
        return true;
    }

    
    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, str, context, attributeSet);
    }

    /**
     * Selecting the search item opens its SearchView expanded; other items go to the default
     * handling.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != ViewIds.action_search) {
            return super.onOptionsItemSelected(menuItem);
        }
        ((SearchView) menuItem.getActionView()).setIconified(false);
        return true;
    }

    
    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(str, context, attributeSet);
    }

}
