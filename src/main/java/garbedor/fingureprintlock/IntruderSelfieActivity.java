/*
 * Shows the captured intruder photos in a grid and lets the user turn photo capture on or off.
 * onCreate builds a RecyclerView whose SnooperAdapter starts one background load of stored
 * intruders. Until intruders exist, the adapter shows a single progress or "no intruders"
 * placeholder row. The switch writes "intruder_selfie_activated" to the multi-process preferences,
 * but only once camera permission is held; requestCameraPermission either asks the system or opens
 * a dialog that points to the app settings. Tapping a row opens ViewDialog, the row menu hands
 * deletion to IntruderMenuListener, and the clean action empties the store and the list together.
 */
package garbedor.fingureprintlock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import garbedor.fingureprintlock.dialog.PermissionSystemDialog;
import garbedor.fingureprintlock.provider.MultiProcessPreferences;
import garbedor.fingureprintlock.service.applock.AppLockLayout;
import garbedor.touch.lock.screen.password.security.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.fragment.app.FragmentTransaction;
import unnamed.Intruder;
import unnamed.IntruderMenuListener;
import unnamed.IntruderStore;
import unnamed.LoadIntrudersTask;
import unnamed.LockPreferences;
import unnamed.PermitSettingsListener;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import unnamed.ViewIds;
import androidx.core.content.ContextCompat;
import unnamed.StringResources;

public class IntruderSelfieActivity extends BaseActivity {
    public SnooperAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * When true, onResume re-reads the camera permission, sets the switch to match and then clears
     * the flag, so the check runs once per return to this screen.
     */
    public boolean waitingForSettings = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        setContentView(R.layout.activity_intruders);
        // FLAG_FULLSCREEN hides the status bar on this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupToolbar();

        recyclerView = findViewById(ViewIds.recyclerBreakIn);
        adapter = new SnooperAdapter(this);

        final int defaultSpanCount;
        // Large and xlarge screens get two columns and all others get one.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            defaultSpanCount = 2;
        } else {
            defaultSpanCount = 1;
        }
        // Worked case: on a large screen defaultSpanCount is 2, so the grid has two columns.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, defaultSpanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Adjust span based on item type
                int type = adapter.getItemViewType(position);
                // Intruder rows (type 2) take one span, so two photos sit side by side on a
                // two-column screen; the placeholder row (type 1) takes every span and fills the
                // width.
                if (type == 2) {
                    return 1;
                } else {
                    return defaultSpanCount;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        final SwitchCompat intruderSwitch = findViewById(ViewIds.switch_bia);
        // The listener is removed before the stored state is applied, so setting the initial value
        // neither writes the preference again nor triggers a permission request.
        intruderSwitch.setOnCheckedChangeListener(null);
        intruderSwitch.setChecked(LockPreferences.instance.isIntruderSelfieEnabled(this));
        intruderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && needsCameraPermission()) {
                    // Unchecking re-enters this listener with isChecked false, which saves false
                    // before the permission request starts; the feature turns on only when the
                    // switch is checked again with permission held.
                    intruderSwitch.setChecked(false);
                    requestCameraPermission();
                } else {
                    // If the shared preferences are not available, the switch still moves on
                    // screen but nothing is saved.
                    MultiProcessPreferences.Preferences preferences = LockPreferences.instance.prefs;
                    if (preferences != null) {
                        MultiProcessPreferences.Editor editor = preferences.edit();
                        editor.values.put("intruder_selfie_activated", Boolean.valueOf(isChecked));
                        editor.commit();
                    }
                }
            }
        });
        // Tapping anywhere on the row flips the switch and runs the same listener, permission
        // check included.
        findViewById(ViewIds.brek).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intruderSwitch.toggle();
            }
        });
        // Opening this screen resets the count of pending intruder photos to zero.
        MultiProcessPreferences.Preferences preferences = LockPreferences.instance.prefs;
        if (preferences != null) {
            MultiProcessPreferences.Editor editor = preferences.edit();
            editor.values.put("intruder_selfie_pending_count", Integer.valueOf(0));
            editor.commit();
        }

        // The system is asked for the camera permission right away only while "ask_camera" is
        // still true, which is before any answer to request 122 has arrived.
        if (Build.VERSION.SDK_INT >= 23 &&
                getSharedPreferences("permission", MODE_PRIVATE).getBoolean("ask_camera", true)) {
            if (needsCameraPermission()) {
                requestCameraPermission();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_intruder, menu);
        return true;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case ViewIds.action_clean:
                // The list is cleared only when the store reports success, so the screen never
                // shows an empty list over photos that are still stored; invalidateOptionsMenu
                // reruns onPrepareOptionsMenu, which then hides this action because the count is
                // zero.
                if (adapter.intruderStore.deleteAll()) {
                    adapter.items.clear();
                    adapter.notifyDataSetChanged();
                    adapter.activity.invalidateOptionsMenu();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        final MenuItem action_clean = menu.findItem(ViewIds.action_clean);
        if (action_clean == null) {
            return super.onPrepareOptionsMenu(menu);
        } else {
            // The clean action is shown only while at least one intruder is listed.
            action_clean.setVisible(adapter.getIntruderCount() > 0);
        }
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The flag is cleared whatever grantResults holds, so later requests go through the
            // rationale check in requestCameraPermission and may fall back to the settings dialog.
            case 122: {
                //do not need to check android compat here as this request will not occur on android6.0-
                getSharedPreferences("permission", MODE_PRIVATE).edit().putBoolean("ask_camera", false).apply();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waitingForSettings) {
            final SwitchCompat switchView = findViewById(ViewIds.switch_bia);
            // Setting the switch fires its listener, so a permission granted in settings is saved
            // as enabled and a missing one is saved as disabled.
            switchView.setChecked(!needsCameraPermission());
            waitingForSettings = false;
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        titleView.setText(StringResources.intruder);
    }

    @SuppressLint("NewApi")
    public boolean needsCameraPermission() {
        // Below API 23 permissions are granted at install time, so this returns false there.
        return Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("NewApi")
    public void requestCameraPermission() {
        // The system prompt is used while "ask_camera" is still true or while Android says a
        // rationale is due; otherwise a request would likely return at once without a prompt, so a
        // dialog leading to the settings is shown instead.
        if (getSharedPreferences("permission", MODE_PRIVATE).getBoolean("ask_camera", true) ||
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 122);
        } else {
            new PermissionSystemDialog(IntruderSelfieActivity.this, R.layout.dialog_permit_settings, new PermitSettingsListener(this)).show();
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Serves both the intruder rows and the single placeholder row from the items list. Icons come
     * from iconCache and are keyed by Intruder.toString().
     */
    public static class SnooperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Intruder> items = new ArrayList<>();
        public LayoutInflater inflater;
        public IntruderStore intruderStore;
        /**
         * Filled by IconLoadTask on a background thread and read in onBindViewHolder on the main
         * thread, so a concurrent map is used.
         */
        public final ConcurrentHashMap<String, Drawable> iconCache = new ConcurrentHashMap<>();
        public PackageManager packageManager;
        /**
         * Starts true; while it stays true, every row is the placeholder, which shows the progress
         * bar.
         */
        public boolean isLoading = true;
        public IntruderSelfieActivity activity;
        public ExecutorService executor;

        public SnooperAdapter(IntruderSelfieActivity activity) {
            this.activity = activity;
            this.inflater = activity.getLayoutInflater();
            this.intruderStore = new IntruderStore(activity);
            this.packageManager = activity.getPackageManager();
            this.items.clear();
            executor = Executors.newSingleThreadExecutor();
            executor.submit(new LoadIntrudersTask(this));
            // The thread ends once the load has run; each new screen makes its own.
            executor.shutdown();
        }

        /**
         * An empty list still reports one row so the placeholder can show: 0 intruders gives 1 row
         * and 5 intruders give 5.
         */
        @Override
        public int getItemCount() {
            int count = getIntruderCount();
            return count > 0 ? count : 1;
        }

        @Override
        public int getItemViewType(final int position) {
            // Type 1 selects EmptyViewHolder and type 2 selects IntruderViewHolder in
            // onCreateViewHolder; the span lookup in onCreate relies on the same two values.
            if (isLoading || getIntruderCount() == 0) {
                return 1;
            } else {
                return 2;
            }
        }

        public int getIntruderCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof IntruderViewHolder) {
                final Intruder intruder = items.get(position);
                final IntruderViewHolder viewHolder = (IntruderViewHolder) holder;
                // A cache miss shows the launcher icon until IconLoadTask stores an icon and its
                // notifyDataSetChanged causes the row to be bound again.
                Drawable icon = iconCache.get(intruder.toString());
                if (icon != null) {
                    viewHolder.appIcon.setImageDrawable(icon);
                } else {
                    viewHolder.appIcon.setImageResource(R.mipmap.ic_launcher);
                }
                // Picasso loads the photo file off the main thread and places it into the
                // thumbnail; the null callback means load errors are not reported here.
                Picasso.get().load(new File(intruder.photoPath)).into(viewHolder.thumbnail, null);
                viewHolder.appName.setText(AppLockLayout.getAppName(activity, intruder.packageName));
                viewHolder.timeText.setText(formatDate(intruder.time));
                viewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the view is clicked rather than when it is
                        // bound, so after deletions the menu acts on the row's current place in
                        // items.
                        final int position = holder.getAdapterPosition();
                        final PopupMenu popupMenu = new PopupMenu(activity, v, Gravity.BOTTOM);
                        popupMenu.getMenu().clear();
                        popupMenu.getMenu().add(1, 1, 1, "Delete");
                        popupMenu.setOnMenuItemClickListener(new IntruderMenuListener(SnooperAdapter.this, position));
                        // show the popup
                        popupMenu.show();
                    }
                });
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int position = holder.getAdapterPosition();
                        final Intruder item = items.get(position);
                        final ViewDialog dialog = new ViewDialog();
                        dialog.intruder = item;
                        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        // show the dialog through a fragment transaction
                        final FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // The dialog is shown by adding it through a transaction under the tag
                        // "view_intruder"; its intruder is set as a plain field beforehand.
                        transaction.add(dialog, "view_intruder");
                        transaction.commit();
                    }
                });
            } else if (holder instanceof EmptyViewHolder) {
                if (isLoading) {
                    ((EmptyViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((EmptyViewHolder) holder).emptyText.setVisibility(View.INVISIBLE);
                } else {
                    ((EmptyViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((EmptyViewHolder) holder).emptyText.setVisibility(View.VISIBLE);
                    ((EmptyViewHolder) holder).emptyText.setText(StringResources.no_intruders);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            // A view type of 1 gets the placeholder layout and any other value gets the intruder
            // card.
            if (1 == viewType) {
                return new EmptyViewHolder(inflater.inflate(R.layout.adapter_item_empty, parent, false));
            } else {
                return new IntruderViewHolder(inflater.inflate(R.layout.adapter_item_intruder, parent, false));
            }
        }

        public static class IntruderViewHolder extends RecyclerView.ViewHolder {
            public final ImageView appIcon, menuButton, thumbnail;
            public final TextView appName, timeText;

            public IntruderViewHolder(View v) {
                super(v);
                appIcon = v.findViewById(ViewIds.image_app);
                menuButton = v.findViewById(ViewIds.popup_menu_more);
                // The overflow icon is tinted white with SRC_ATOP so it stays visible over the
                // photo.
                menuButton.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                thumbnail = v.findViewById(ViewIds.image_thumb);
                appName = v.findViewById(ViewIds.app_name);
                timeText = v.findViewById(ViewIds.time);
            }
        }

        public static class EmptyViewHolder extends RecyclerView.ViewHolder {
            public final TextView emptyText;
            public final View progressBar;

            public EmptyViewHolder(View v) {
                super(v);
                emptyText = v.findViewById(ViewIds.tv_empty);
                progressBar = v.findViewById(ViewIds.progressbar);
            }
        }

        /**
         * Full-screen view of one intruder: app icon, a title built from the app name, time and
         * lock type, and the full photo. The intruder is kept only in a field and is not saved in
         * the fragment state.
         */
        public static class ViewDialog extends DialogFragment {
            public Intruder intruder;

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Recreated by the system (after a rotation) it has no intruder to show, so it closes.
                if (intruder == null) {
                    dismiss();
                }
            }

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                return inflater.inflate(R.layout.dialog_fullview_intruder, container, false);
            }

            @Override
            public void onViewCreated(View view, Bundle savedInstanceState) {
                // This app's own entries use the launcher icon and others use the icon that
                // AppLockLayout resolves. In the title below, a lockType of 1 picks the password
                // text and any other value picks the pattern text.
                if (intruder.packageName.equals(getActivity().getPackageName())) {
                    ((ImageView) view.findViewById(ViewIds.image_app)).setImageResource(R.mipmap.ic_launcher);
                } else {
                    ((ImageView) view.findViewById(ViewIds.image_app)).setImageDrawable(AppLockLayout.getAppIcon(getActivity(), intruder.packageName, intruder.className));
                }
                ((TextView) view.findViewById(ViewIds.title)).setText(getActivity().getString(StringResources.title_intruder_detail, AppLockLayout.getAppName(getActivity(), intruder.packageName), formatTime(intruder.time), getActivity().getString(intruder.lockType == 1 ? StringResources.lock_password : StringResources.lock_pattern)));

                Picasso.get().load(new File(intruder.photoPath)).into((ImageView) view.findViewById(ViewIds.photo_view), null);
                //close
                view.findViewById(ViewIds.dialog_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }

        /**
         * Fills iconCache for the intruders it is given and refreshes the list after each icon it
         * adds.
         */
        public class IconLoadTask extends AsyncTask<Intruder, Void, Void> {

            @Override
            public Void doInBackground(Intruder... intruders) {
                for (Intruder intruder : intruders) {
                    try {
                        // Entries already in the cache are skipped, so passing duplicate intruders
                        // costs no extra lookups.
                        if (iconCache.containsKey(intruder.toString())) {
                            continue;
                        }
                        // Looks up the icon of the activity named packageName plus "." plus the
                        // short class name; a null result falls back to the application icon.
                        Drawable drawable = packageManager.getActivityIcon(new ComponentName(intruder.packageName, intruder.packageName + "." + intruder.getShortClassName()));
                        if (drawable == null) {
                            drawable = packageManager.getApplicationIcon(intruder.packageName);
                        }
                        iconCache.put(intruder.toString(), drawable);
                        publishProgress();
                    } catch (final Exception ex) {
                        ex.printStackTrace();
                        // If the activity lookup throws, the application icon is tried; if that
                        // also fails, nothing is cached and the row keeps the launcher icon.
                        try {
                            iconCache.put(intruder.toString(), packageManager.getApplicationIcon(intruder.packageName));
                            publishProgress();
                        } catch (Exception ignored) {
                        }
                    }
                }
                return null;
            }

            @Override
            public void onProgressUpdate(Void... v) {
                // Runs on the main thread after each publishProgress call, rebinding all rows so
                // new cached icons appear.
                notifyDataSetChanged();
            }
        }
    }

    public static String formatDate(long time) {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state;
        // Locale.ENGLISH keeps day names, month names and AM/PM in English on every device, and
        // "hh" with "a" gives 12-hour time.
        return new SimpleDateFormat("EEE,dd MMM yyyy hh:mm a", Locale.ENGLISH).format(time);
    }

    public static String formatTime(long time) {
        // The leading space in the pattern is part of the result, so the time text begins with a
        // space where the detail title inserts it.
        return new SimpleDateFormat(" hh:mm a", Locale.ENGLISH).format(time);
    }

    @Override
    public void onBackPressed() {
        // Back presses are routed through the OnBackPressedDispatcher, so any registered callbacks
        // handle them before the default finish.
        getOnBackPressedDispatcher().onBackPressed();
    }
}
