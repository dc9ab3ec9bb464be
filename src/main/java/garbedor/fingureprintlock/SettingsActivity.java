/*
 * Shows and edits the app lock's settings: relock timing, PIN or pattern lock type, pattern
 * hiding, the random-passcode switch, fingerprint, locking newly installed apps, vibration, device
 * admin and the recovery PIN. setupToolbar, run from onCreate, binds every control and loads its
 * state from LockPreferences, the inherited prefs and DeviceAdminHelper. onResume re-reads the
 * lock type, admin state and recovery PIN, so changes made in ResetActivity, the system admin
 * screen or the PIN dialog appear on return. Radio buttons and the recovery row are handled in
 * onClick and switches in onCheckedChanged. Most handlers write their setting at once, while delay
 * and admin changes wait for a dialog.
 */
package garbedor.fingureprintlock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;

import garbedor.fingureprintlock.dialog.DelayTimeDialog;
import garbedor.fingureprintlock.dialog.PermissionSystemDialog;
import garbedor.fingureprintlock.dialog.RecoveryPinDialog;
import garbedor.fingureprintlock.provider.MultiProcessPreferences;
import garbedor.fingureprintlock.service.DeviceAdminHelper;
import garbedor.touch.lock.screen.password.security.R;

import unnamed.FontUtils;
import unnamed.LockPreferences;
import unnamed.StringResources;
import unnamed.ViewIds;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public AppCompatRadioButton pinRadio;
    public AppCompatRadioButton patternRadio;
    public TextView modePasscodeText;
    public AppCompatRadioButton defaultRadio;
    public AppCompatRadioButton delayRadio;
    public AppCompatRadioButton screenOnOffRadio;
    public SwitchCompat hidePatternSwitch;
    public SwitchCompat randomKeySwitch;
    public SwitchCompat fingerprintSwitch;
    public SwitchCompat appAddedSwitch;
    public SwitchCompat vibrateSwitch;
    public SwitchCompat deviceAdminSwitch;
    /**
     * Marker that is visible while no recovery PIN is stored and hidden once one exists;
     * setupToolbar and onResume both set it.
     */
    public View dotView;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        setContentView(R.layout.activity_setting);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binds all controls with findViewById, so it must follow setContentView; onResume
        // dereferences the fields it assigns.
        setupToolbar();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        Typeface faceLight = FontUtils.getTypeface(this);
        titleView.setText(StringResources.setting);

        defaultRadio = findViewById(ViewIds.rb_default);
        screenOnOffRadio = findViewById(ViewIds.rb_screen_on_off);
        delayRadio = findViewById(ViewIds.rb_delay);

        defaultRadio.setTypeface(faceLight);
        screenOnOffRadio.setTypeface(faceLight);
        delayRadio.setTypeface(faceLight);

        // relock_type 0 is default, 1 is screen on/off and 2 is delay, the same values onClick
        // passes to setRelockSettings. A null prefs falls back to 0, and any other stored value
        // leaves all three radios unchecked.
        int settingRelockType = LockPreferences.instance.prefs == null ? 0 : LockPreferences.instance.prefs.getInt("relock_type", 0);
        switch (settingRelockType) {
            case 0:
                defaultRadio.setChecked(true);
                break;
            case 1:
                screenOnOffRadio.setChecked(true);
                break;
            case 2:
                delayRadio.setChecked(true);
                break;
        }

        defaultRadio.setOnClickListener(this);
        screenOnOffRadio.setOnClickListener(this);
        delayRadio.setOnClickListener(this);


        hidePatternSwitch = findViewById(ViewIds.sc_hide_pattern);
        hidePatternSwitch.setTypeface(faceLight);
        randomKeySwitch = findViewById(ViewIds.sc_random_key);
        randomKeySwitch.setTypeface(faceLight);
        fingerprintSwitch = findViewById(ViewIds.sc_fingerprint);
        fingerprintSwitch.setTypeface(faceLight);
        appAddedSwitch = findViewById(ViewIds.sc_app_added);
        appAddedSwitch.setTypeface(faceLight);
        vibrateSwitch = findViewById(ViewIds.sc_vibrate);
        vibrateSwitch.setTypeface(faceLight);
        deviceAdminSwitch = findViewById(ViewIds.sc_device_admin);
        deviceAdminSwitch.setTypeface(faceLight);

        // Defaults to on when the key is absent, but shows off when prefs itself is null.
        appAddedSwitch.setChecked(LockPreferences.instance.prefs != null && LockPreferences.instance.prefs.getBoolean("pre_lock_install_app", true));
        appAddedSwitch.setOnCheckedChangeListener(this);
        vibrateSwitch.setChecked(LockPreferences.instance.isVibrateEnabled());
        vibrateSwitch.setOnCheckedChangeListener(this);
        // The listener is cleared before setChecked so that loading the current admin state cannot
        // open a dialog in onCheckedChanged. The other switches get the same effect by being set
        // before their listener is attached.
        deviceAdminSwitch.setOnCheckedChangeListener(null);
        deviceAdminSwitch.setChecked(DeviceAdminHelper.isAdminActive(this));
        deviceAdminSwitch.setOnCheckedChangeListener(this);
        hidePatternSwitch.setChecked(LockPreferences.instance.prefs != null && LockPreferences.instance.prefs.getBoolean("hidden_pattern", false));
        hidePatternSwitch.setOnCheckedChangeListener(this);

        // prefs is the inherited preferences object, not LockPreferences.instance.prefs. Its
        // "randoms" flag is copied into LockPreferences each time the screen is built, so the two
        // agree.
        if (prefs.getBoolean("randoms", false)) {
            randomKeySwitch.setChecked(true);
            LockPreferences.instance.setRandomPasscode(true);
        } else {
            randomKeySwitch.setChecked(false);
            LockPreferences.instance.setRandomPasscode(false);
        }
        randomKeySwitch.setOnCheckedChangeListener(this);

        modePasscodeText = findViewById(ViewIds.tv_mode_passcode);
        // Opens ResetActivity in the mode of the current lock type, so the existing passcode kind
        // is changed, not switched.
        modePasscodeText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                SettingsActivity.this.startResetActivity(LockPreferences.instance.getLockType());
            }
        });
        // The switch is made visible and wired only when LockPreferences reports fingerprint as
        // ready. Otherwise it keeps the layout's visibility and never reports changes.
        if (LockPreferences.isFingerprintReady(this)) {
            fingerprintSwitch.setVisibility(View.VISIBLE);
            fingerprintSwitch.setChecked(LockPreferences.instance.isFingerprintEnabled(this));
            fingerprintSwitch.setOnCheckedChangeListener(this);
        }

        pinRadio = findViewById(ViewIds.rb_pin);
        patternRadio = findViewById(ViewIds.rb_pattern);

        pinRadio.setTypeface(faceLight);
        patternRadio.setTypeface(faceLight);

        // The pattern radio ends up checked here; onResume restores the pin selection.
        int currentLockType = LockPreferences.instance.getLockType();
        if (currentLockType == 1) {
            pinRadio.setChecked(true);
        }
        patternRadio.setChecked(true);

        pinRadio.setOnClickListener(this);
        patternRadio.setOnClickListener(this);

        // The ll_num row is routed to onClick, which opens RecoveryPinDialog.
        findViewById(ViewIds.ll_num).setOnClickListener(this);
        TextView desc = findViewById(ViewIds.tv_secret_num);
        dotView = findViewById(ViewIds.dot_view);
        String recoveryPin = LockPreferences.instance.getRecoveryPin();
        boolean pinEmpty = TextUtils.isEmpty(recoveryPin);
        // The label reads "set" when no recovery PIN exists and "change" once one does.
        desc.setText(pinEmpty ? StringResources.set_secret_num : StringResources.change_secret_num);
        dotView.setVisibility(pinEmpty ? View.VISIBLE : View.INVISIBLE);
    }

    @Override public void onResume() {
        super.onResume();

        // Re-syncs the radios with the stored lock type. Whatever type ResetActivity left stored
        // wins over the radio the user last clicked.
        int currentLockType = LockPreferences.instance.getLockType();
        if (currentLockType == 1) {
            pinRadio.setChecked(true);
        } else {
            patternRadio.setChecked(true);
        }

        // Type 0 shows the pattern label; any other value shows the PIN label.
        modePasscodeText.setText(currentLockType == 0 ? StringResources.pattern_passcode : StringResources.pin_passcode);
        // With the listener attached, setChecked can call onCheckedChanged. The isAdminActive
        // checks there find the state already matching, so no dialog opens.
        deviceAdminSwitch.setChecked(DeviceAdminHelper.isAdminActive(this));

        String recoveryPin = LockPreferences.instance.getRecoveryPin();
        dotView.setVisibility(TextUtils.isEmpty(recoveryPin) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Relock radios save type 0 with delay 0, type 1 with -1, or type 2 with the time chosen
        // in DelayTimeDialog. Acting only when checked ignores a click that leaves the button
        // unchecked.
        if (v instanceof AppCompatRadioButton) {
            boolean checked = ((AppCompatRadioButton) v).isChecked();
            switch (v.getId()) {
                case ViewIds.rb_default:
                    if (checked) {
                        LockPreferences.instance.setRelockSettings(SettingsActivity.this, 0, 0L);
                    }
                    break;
                case ViewIds.rb_screen_on_off:
                    if (checked)
                        LockPreferences.instance.setRelockSettings(SettingsActivity.this, 1, -1L);
                    break;
                case ViewIds.rb_delay:
                    if (checked) {
                        final DelayTimeDialog delayDialog = new DelayTimeDialog(SettingsActivity.this);
                        delayDialog.show();
                        // A delay above 0 is saved as type 2. For a zero or negative result, the
                        // radio of the stored type 0 or 1 is re-checked so the UI matches the
                        // saved mode. A stored type 2 leaves the delay radio checked.
                        delayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override public void onDismiss(DialogInterface dialog) {
                                long delayTime = delayDialog.getSelectedDelay();
                                if (delayTime > 0) {
                                    LockPreferences.instance.setRelockSettings(SettingsActivity.this, 2, delayTime);
                                } else {
                                    int type = LockPreferences.instance.prefs == null ? 0 : LockPreferences.instance.prefs.getInt("relock_type", 0);
                                    switch (type) {
                                        case 0:
                                            defaultRadio.setChecked(true);
                                            break;
                                        case 1:
                                            screenOnOffRadio.setChecked(true);
                                            break;
                                    }
                                }
                            }
                        });
                    }
                    break;
            }
        }

        // Lock-type radios switch at once only when that kind of secret is already stored.
        // Otherwise ResetActivity opens in that mode (1 PIN, 0 pattern), and onResume later sets
        // the radio from the stored type.
        if (v instanceof AppCompatRadioButton) {
            boolean checked = ((AppCompatRadioButton) v).isChecked();
            switch (v.getId()) {
                case ViewIds.rb_pin:
                    if (checked) {
                        String passcodePin = LockPreferences.instance.getPasscode();
                        if (!TextUtils.isEmpty(passcodePin)) {
                            LockPreferences.instance.setLockType(1);
                            modePasscodeText.setText(StringResources.pin_passcode);
                        } else {
                            startResetActivity(1);
                        }
                    }
                    break;
                case ViewIds.rb_pattern:
                    if (checked) {
                        String patternLock = LockPreferences.instance.getPatternLock();
                        if (!TextUtils.isEmpty(patternLock)) {
                            modePasscodeText.setText(StringResources.pattern_passcode);
                            LockPreferences.instance.setLockType(0);
                        } else {
                            startResetActivity(0);
                        }
                    }
                    break;
            }
        }

        if (v.getId() == ViewIds.ll_num) {
            RecoveryPinDialog dialog = new RecoveryPinDialog(SettingsActivity.this);
            dialog.show();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new-app, vibrate and hidden-pattern switches write their boolean to the
        // multi-process prefs with apply. When prefs is null the change is not stored, though the
        // switch still shows it.
        if (buttonView.getId() == ViewIds.sc_app_added) {
            MultiProcessPreferences.Preferences preferences = LockPreferences.instance.prefs;
            if (preferences != null) {
                MultiProcessPreferences.Editor editor = preferences.edit();
                editor.values.put("pre_lock_install_app", Boolean.valueOf(isChecked));
                editor.apply();
            }
        } else if (buttonView.getId() == ViewIds.sc_vibrate) {
            MultiProcessPreferences.Preferences preferences = LockPreferences.instance.prefs;
            if (preferences != null) {
                MultiProcessPreferences.Editor editor = preferences.edit();
                editor.values.put("vibrate_pattern", Boolean.valueOf(isChecked));
                editor.apply();
            }
        } else if (buttonView.getId() == ViewIds.sc_hide_pattern) {
            MultiProcessPreferences.Preferences preferences = LockPreferences.instance.prefs;
            if (preferences != null) {
                MultiProcessPreferences.Editor editor = preferences.edit();
                editor.values.put("hidden_pattern", Boolean.valueOf(isChecked));
                editor.apply();
            }
        } else if (buttonView.getId() == ViewIds.sc_random_key) {
            // The value goes both to LockPreferences and to the inherited "randoms" pref, which
            // setupToolbar reads back next time.
            if (isChecked) {
                LockPreferences.instance.setRandomPasscode(true);
                prefsEditor.putBoolean("randoms", true);
                prefsEditor.apply();
            } else {
                LockPreferences.instance.setRandomPasscode(false);
                prefsEditor.putBoolean("randoms", false);
                prefsEditor.apply();
            }
        } else if (buttonView.getId() == ViewIds.sc_fingerprint) {
            MultiProcessPreferences.Preferences preferences = LockPreferences.instance.prefs;
            if (preferences != null) {
                MultiProcessPreferences.Editor editor = preferences.edit();
                editor.values.put("fingerprint_enabled", Boolean.valueOf(isChecked));
                // commit writes synchronously, unlike the apply calls in the other branches.
                editor.commit();
            }
        } else if (buttonView.getId() == ViewIds.sc_device_admin) {
            // Turning the switch on opens a confirm dialog only if admin is not yet active.
            // Confirming calls requestAdmin. Cancelling turns the switch back off, which re-enters
            // here with false and, with admin inactive, does nothing.
            if (isChecked) {
                if (!DeviceAdminHelper.isAdminActive(this)) {
                    PermissionSystemDialog dialog = new PermissionSystemDialog(this, R.layout.dialog_permit_admin, new PermissionSystemDialog.OnConfirmListener() {
                        @Override public void onConfirm() {
                            DeviceAdminHelper.requestAdmin(SettingsActivity.this);
                        }
                    }) {
                        @Override public void onCancel() {
                            SettingsActivity.this.deviceAdminSwitch.setChecked(false);
                        }
                    };
                    dialog.show();
                }
            } else {
                // Mirror of the enable path: confirming calls removeAdmin, and cancelling turns
                // the switch back on without reopening a dialog, because admin is still active.
                if (DeviceAdminHelper.isAdminActive(this)) {
                    PermissionSystemDialog dialog = new PermissionSystemDialog(this, R.layout.dialog_permit_admin_disable, new PermissionSystemDialog.OnConfirmListener() {
                        @Override public void onConfirm() {
                            DeviceAdminHelper.removeAdmin(SettingsActivity.this);
                        }
                    }) {
                        @Override public void onCancel() {
                            SettingsActivity.this.deviceAdminSwitch.setChecked(true);
                        }
                    };
                    dialog.show();
                }

            }
        }
    }

    /**
     * mode is the lock type to set up, 0 for pattern and 1 for PIN, passed as the "reset_mode"
     * extra.
     */
    public void startResetActivity(int mode) {
        Intent intent = new Intent(this, ResetActivity.class);
        intent.putExtra("reset_mode", mode);
        startActivity(intent);
    }

    /**
     * Both onCreateView overrides only delegate to the superclass.
     */
    @Override public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override public View onCreateView(final String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}
