/*
 * Draws a full-screen overlay window over a locked app and keeps it there until the user gets past
 * it. `show` builds the view, picks the PIN pad or the pattern from the stored lock type, wires
 * the forgot and recovery buttons, attaches the window and may launch the fingerprint activity.
 * The pattern and passcode callbacks and the fingerprint broadcasts passed to `onFingerprint` all
 * end in either `unlock` or `wrongEntry`. `unlock` reports to the service, and `hide` removes the
 * window and finishes any fingerprint activity. The shared state is `root`, which is non-null
 * exactly while the overlay is attached; a wrong entry may store one front-camera photo per
 * showing.
 */
package garbedor.fingureprintlock.service.applock;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import garbedor.fingureprintlock.FingerPrintActivity;
import garbedor.fingureprintlock.ResetActivity;
import garbedor.fingureprintlock.passcodelock.PasscodeLockController;
import garbedor.fingureprintlock.patternlock.LockPatternView;
import garbedor.fingureprintlock.provider.MultiProcessPreferences;
import garbedor.fingureprintlock.service.PrivacyService;
import garbedor.touch.lock.screen.password.security.R;
import unnamed.FontUtils;
import unnamed.Intruder;
import unnamed.IntruderStore;
import unnamed.LockPreferences;
import unnamed.PatternEncoder;
import unnamed.StringResources;
import unnamed.ViewIds;

/**
 * The lock layer over a locked app: its icon and name on the theme background, and the pattern or
 * the PIN (plus the fingerprint when on), with "forgot" taking the recovery number.
 */
public class AppLockLayout implements LockPatternView.OnPatternListener, PasscodeLockController.LockCallback {
    /**
     * The owning service: it receives the unlock report and is the context for system services,
     * activity starts, strings and preferences.
     */
    public final PrivacyService service;
    public final WindowManager windowManager;
    /**
     * The inflated overlay, set in `show` and cleared when `addView` fails or `hide` runs, so a
     * non-null value means the window is attached.
     */
    public View root;
    /**
     * Package and activity of the covered app; they feed the icon, the label, the unlock report
     * and the intruder record.
     */
    public String packageName;
    public String className;
    /** 1 = PIN, else pattern: the way shown, stored with an intruder photo. */
    public int lockType;
    /**
     * Reset on every `show`, so `wrongEntry` captures at most one photo per showing.
     */
    public boolean photoTaken;
    public TextView messageView;
    public TextView fingerStatus;
    public LockPatternView patternView;
    /**
     * Created only when `lockType` is 1; in pattern mode it stays as it was.
     */
    public PasscodeLockController passcodeController;

    public AppLockLayout(PrivacyService service) {
        this.service = service;
        // Fetched once from the service context; the overlay is both added and removed through
        // this manager.
        this.windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
    }

    public boolean isShowing() {
        return root != null;
    }

    public void show(String packageName, String className) {
        // Hiding first means a second `show` replaces the current overlay instead of stacking a
        // second window over it.
        hide();
        this.packageName = packageName;
        this.className = className;
        photoTaken = false;
        // A Service has no activity theme, so inflating through this wrapper is what applies
        // AppLockTheme to the layout.
        Context context = new ContextThemeWrapper(service, R.style.AppLockTheme);
        root = LayoutInflater.from(context).inflate(R.layout.layout_lock_screen, null);
        ImageView wallpaper = root.findViewById(ViewIds.image_wallpaper);
        // The theme of slot 0: 0 = solid colour, 1 = gradient, anything else = image file
        int style = LockPreferences.instance.getWallpaperStyle(0);
        if (style == 0) {
            wallpaper.setImageDrawable(new ColorDrawable(LockPreferences.instance.getColorWallpaper(0)));
        } else if (style == 1) {
            wallpaper.setImageDrawable(FontUtils.createGradientDrawable(service, 0));
        } else if (LockPreferences.instance.getWallpaperFile(0) != null) {
            wallpaper.setImageBitmap(BitmapFactory.decodeFile(LockPreferences.instance.getWallpaperFile(0).getPath()));
        }
        ((ImageView) root.findViewById(ViewIds.lock_appicon)).setImageDrawable(getAppIcon(service, packageName, className));
        ((TextView) root.findViewById(ViewIds.tv_appname)).setText(getAppName(service, packageName));
        messageView = root.findViewById(ViewIds.tv_unlock_message);
        fingerStatus = root.findViewById(ViewIds.fingerprint_status);
        patternView = root.findViewById(ViewIds.patternview_unlock);
        String passcode = LockPreferences.instance.getPasscode();
        // The PIN pad is used only when the stored type is 1 and a passcode exists. For example,
        // type 1 with a null passcode gives 0 here, so the pattern is shown.
        lockType = LockPreferences.instance.getLockType() == 1 && passcode != null ? 1 : 0;
        View.OnClickListener forgot = new View.OnClickListener() {
            @Override public void onClick(View v) {
                showRecovery(true);
            }
        };
        // Both forgot buttons share one listener; `showRecovery` leaves visible only the one that
        // matches the lock type.
        root.findViewById(ViewIds.bt_forgot).setOnClickListener(forgot);
        root.findViewById(ViewIds.pin_bt_forgot).setOnClickListener(forgot);
        // "No" returns from recovery to the unlock way, and "ok" checks the typed recovery number.
        root.findViewById(ViewIds.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showRecovery(false);
            }
        });
        root.findViewById(ViewIds.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                checkRecovery();
            }
        });
        if (lockType == 1) {
            passcodeController = new PasscodeLockController(root, LockPreferences.instance, messageView);
            passcodeController.listener = this;
            // The controller is put into its starting state before the layer appears.
            passcodeController.resetLock();
        } else {
            patternView.setOnPatternListener(this);
        }
        // This sets the first visibilities and the prompt, so it must run after `lockType` and
        // `messageView` are assigned.
        showRecovery(false);
        // On API 26 and later apps must use TYPE_APPLICATION_OVERLAY instead of TYPE_PHONE.
        // MATCH_PARENT in both directions plus FLAG_LAYOUT_IN_SCREEN makes the layer cover the
        // whole screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
        try {
            windowManager.addView(root, params);
        } catch (RuntimeException e) {
            // no permission to draw over other apps: no layer
            root = null;
            // Returning here means the fingerprint activity is never launched without an attached
            // layer.
            return;
        }
        // The fingerprint activity starts only after the window is up, and its broadcasts come
        // back through `onFingerprint`.
        if (LockPreferences.instance.isFingerprintEnabled(service) && LockPreferences.isFingerprintReady(service)) {
            FingerPrintActivity.launch(service);
        }
    }

    /** Shows the recovery number entry, or back the unlock way of this layer. */
    public void showRecovery(boolean recovery) {
        // In recovery both unlock ways and both forgot buttons are gone; otherwise exactly one way
        // shows. For example, `lockType` 0 with recovery false shows the pattern and `bt_forgot`,
        // and hides the PIN pad.
        root.findViewById(ViewIds.secret_pin_lay).setVisibility(recovery ? View.VISIBLE : View.GONE);
        root.findViewById(ViewIds.passcode_lock).setVisibility(!recovery && lockType == 1 ? View.VISIBLE : View.GONE);
        root.findViewById(ViewIds.pin_bt_forgot).setVisibility(!recovery && lockType == 1 ? View.VISIBLE : View.GONE);
        patternView.setVisibility(!recovery && lockType != 1 ? View.VISIBLE : View.GONE);
        root.findViewById(ViewIds.bt_forgot).setVisibility(!recovery && lockType != 1 ? View.VISIBLE : View.GONE);
        // The prompt is reset for the lock type on every call, including when the recovery entry
        // is shown.
        if (lockType != 1) {
            messageView.setText(StringResources.pattern_draw_unlock);
        } else {
            messageView.setText(StringResources.password_title_verify);
        }
    }

    /** The right recovery number unlocks and opens the reset of the current unlock way. */
    public void checkRecovery() {
        // The stored recovery number must equal the typed text exactly; a null stored number never
        // matches.
        EditText number = root.findViewById(ViewIds.et_secret_num_an_my);
        String recovery = LockPreferences.instance.getRecoveryPin();
        if (recovery != null && recovery.equals(number.getText().toString())) {
            // The overlay is removed first, then the reset screen opens with `lockType` passed as
            // `reset_mode`. FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
            // Service context.
            unlock();
            service.startActivity(new Intent(service, ResetActivity.class).putExtra("reset_mode", lockType)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // On a mismatch the field is cleared and an error is shown, and the layer stays up.
            number.setText("");
            number.setError(service.getString(R.string.recovery_wrong));
        }
    }

    public void unlock() {
        // The service is told which package was unlocked, then the layer goes; `hide` clears
        // `root` but leaves `packageName` as it is.
        service.onUnlocked(packageName);
        hide();
    }

    public void hide() {
        // Does nothing when no overlay is attached, so `show` can call it unconditionally.
        if (root != null) {
            windowManager.removeView(root);
            root = null;
            // The fingerprint activity is finished together with the layer so it does not outlive
            // it.
            if (FingerPrintActivity.activityInstance != null) {
                FingerPrintActivity.activityInstance.finish();
            }
        }
    }

    /** The applock.finger.* broadcasts of FingerPrintActivity. */
    public void onFingerprint(Intent intent) {
        // Broadcasts that arrive after `hide` are dropped.
        if (root == null) {
            return;
        }
        String action = intent.getAction();
        View fingerParent = root.findViewById(ViewIds.finger_parent);
        // SHOW and DESTROY toggle the fingerprint area. AUTHENTICATED_PRE only shows the success
        // text, and AUTHENTICATED unlocks. ERROR shows the message and counts as a wrong entry,
        // which may take the intruder photo.
        if ("applock.finger.ACTION_SHOW".equals(action)) {
            fingerParent.setVisibility(View.VISIBLE);
        } else if ("applock.finger.ACTION_DESTROY".equals(action)) {
            fingerParent.setVisibility(View.GONE);
        } else if ("applock.finger.ACTION_AUTHENTICATED_PRE".equals(action)) {
            fingerStatus.setText(StringResources.fingerprint_success);
        } else if ("applock.finger.ACTION_AUTHENTICATED".equals(action)) {
            unlock();
        } else if ("applock.finger.ACTION_ERROR".equals(action)) {
            fingerStatus.setText(intent.getCharSequenceExtra("error_msg"));
            wrongEntry();
        } else if ("applock.finger.ACTION_RESET".equals(action)) {
            fingerStatus.setText(StringResources.fingerprint_hint);
        }
    }

    @Override public void onPatternStart() {
    }

    @Override public void onPatternCleared() {
    }

    @Override public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        // The drawn cells are encoded and compared with the stored string; a null stored pattern
        // never matches because `equals(null)` is false.
        if (PatternEncoder.encode(pattern).equals(LockPreferences.instance.getPatternLock())) {
            unlock();
        } else {
            messageView.setText(StringResources.pattern_retry);
            patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            wrongEntry();
        }
    }

    @Override public void onStageComplete(PasscodeLockController.STAGE stage) {
        // Any completed stage unlocks; the stage value is not checked.
        unlock();
    }

    @Override public void onVerifyFailed() {
        // The controller goes back to the verify stage so the next PIN is checked again.
        passcodeController.setStage(PasscodeLockController.STAGE.MODE_VERIFY);
        messageView.setText(R.string.password_wrong);
        wrongEntry();
    }

    /** A wrong entry takes one intruder photo per showing, when the setting and camera allow. */
    public void wrongEntry() {
        // The flag is set before the camera is touched, so a camera failure still uses up the one
        // attempt for this showing.
        if (photoTaken || !LockPreferences.instance.isIntruderSelfieEnabled(service)) {
            return;
        }
        photoTaken = true;
        // Copied into finals because the picture callback runs later, possibly after `show` has
        // moved the fields to another app.
        final String pkg = packageName;
        final String cls = className;
        final int type = lockType;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // The loop uses the first front-facing camera and returns once the capture has
            // started; with no front camera nothing is taken.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    Camera camera = Camera.open(i);
                    // `takePicture` needs a running preview, and an off-screen SurfaceTexture
                    // provides one without any visible surface.
                    camera.setPreviewTexture(new SurfaceTexture(0));
                    camera.startPreview();
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override public void onPictureTaken(byte[] data, Camera camera) {
                            // The camera is released before saving, so it is freed even if the
                            // save fails.
                            camera.release();
                            saveIntruder(data, pkg, cls, type);
                        }
                    });
                    return;
                }
            }
        } catch (Exception ignored) {
            // camera busy or missing: no photo
        }
    }

    public void saveIntruder(byte[] jpeg, String pkg, String cls, int type) {
        // The one timestamp both names the photo file and is stored in the record.
        long time = System.currentTimeMillis();
        IntruderStore store = new IntruderStore(service);
        File file = store.newPhotoFile(time);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (Exception e) {
            // A failed write returns before the record is added or the pending count is raised.
            return;
        }
        // The record keeps the absolute photo path, the package, the class, the time and the lock
        // type.
        store.add(new Intruder(file.getAbsolutePath(), pkg, cls, time, type));
        store.close();
        MultiProcessPreferences.Editor editor = LockPreferences.instance.prefs.edit();
        // Read-then-write increment, for example a pending count of 2 becomes 3; `commit` writes
        // synchronously.
        editor.putInt("intruder_selfie_pending_count", LockPreferences.instance.getIntruderSelfiePendingCount() + 1);
        editor.commit();
    }

    /** The app's label, or the package name when it is not installed. */
    public static CharSequence getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /** The activity's icon, else the app's, else the default icon. */
    public static Drawable getAppIcon(Context context, String packageName, String className) {
        PackageManager pm = context.getPackageManager();
        try {
            // A null class name skips the activity icon, and a NameNotFoundException falls through
            // to the app's icon.
            if (className != null) {
                return pm.getActivityIcon(new ComponentName(packageName, className));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }
}
