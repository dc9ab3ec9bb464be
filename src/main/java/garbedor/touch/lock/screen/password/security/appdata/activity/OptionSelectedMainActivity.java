/*
 * Settings screen with on/off switches for the lock service, vibration and sound, plus rows that
 * open a lock preview and the lock-change screen. Each switch is a pair of images, one VISIBLE and
 * one GONE, and that visibility is the screen's only in-memory copy of the switch state. onCreate
 * reads the three AccessPrefs flags to choose which image of each pair to show. onClick reads the
 * visibility back to decide which way to flip, then writes the new flag. Turning the service on,
 * opening the preview and opening the lock-change screen all stop with a toast while
 * DatabaseHelper returns an empty lock image.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.touch.lock.screen.password.security.R;

import unnamed.AccessPrefs;
import unnamed.DatabaseHelper;
import unnamed.StringUtils;

/**
 * Acts as the click listener for every row and toggle image set up in onCreate, so one onClick
 * method dispatches on the view id.
 */
public class OptionSelectedMainActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public ImageView backButton;
    public TextView titleText;
    /**
     * Holds the same object as this, set in onCreate, and is passed as the Context to
     * AccessPrefs.set.
     */
    public Context context;
    public LinearLayout serviceRow;
    public LinearLayout vibrationRow;
    public LinearLayout soundRow;
    public LinearLayout previewRow;
    public LinearLayout changeLockRow;
    /**
     * Each on/off pair must have one image VISIBLE and the other GONE. onClick treats any other
     * combination as nothing to do.
     */
    public ImageView serviceOffToggle;
    public ImageView soundOffToggle;
    public ImageView vibrationOffToggle;
    public ImageView serviceOnToggle;
    public ImageView soundOnToggle;
    public ImageView vibrationOnToggle;
    /**
     * Queried for the stored lock image before any action that needs a lock to exist. An empty or
     * null string counts as no lock.
     */
    public DatabaseHelper databaseHelper;

    /**
     * Back, whether from the system or from the back image, starts a new MainActivity before
     * finishing. This does not depend on what sits under this screen in the task.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_option_selected_main);
        this.context = this;
        // Created before any listener is attached, because every lock-image check in onClick reads
        // it.
        this.databaseHelper = new DatabaseHelper(this);
        this.backButton = (ImageView) findViewById(R.id.ivback);
        this.titleText = (TextView) findViewById(R.id.tvtitle);
        this.titleText.setText("Setting");
        this.serviceRow = (LinearLayout) findViewById(R.id.ll1_view);
        this.vibrationRow = (LinearLayout) findViewById(R.id.ll2_view);
        this.soundRow = (LinearLayout) findViewById(R.id.ll3_view);
        this.previewRow = (LinearLayout) findViewById(R.id.ll4_view);
        this.changeLockRow = (LinearLayout) findViewById(R.id.ll5_view);
        this.serviceOffToggle = (ImageView) findViewById(R.id.toggle_closeScreen);
        this.serviceOnToggle = (ImageView) findViewById(R.id.toggle_openScreen);
        this.vibrationOffToggle = (ImageView) findViewById(R.id.toggle_closevibration);
        this.vibrationOnToggle = (ImageView) findViewById(R.id.toggle_openvibration);
        this.soundOnToggle = (ImageView) findViewById(R.id.toggle_opensound);
        this.soundOffToggle = (ImageView) findViewById(R.id.toggle_closesound);
        // The back image goes through onBackPressed, so both back paths land on MainActivity.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionSelectedMainActivity.this.onBackPressed();
            }
        });
        // Rows and toggle images all share this activity as their listener, and onClick tells them
        // apart by id.
        this.serviceRow.setOnClickListener(this);
        this.vibrationRow.setOnClickListener(this);
        this.soundRow.setOnClickListener(this);
        this.previewRow.setOnClickListener(this);
        this.changeLockRow.setOnClickListener(this);
        this.serviceOnToggle.setOnClickListener(this);
        this.serviceOffToggle.setOnClickListener(this);
        this.vibrationOffToggle.setOnClickListener(this);
        this.vibrationOnToggle.setOnClickListener(this);
        this.soundOnToggle.setOnClickListener(this);
        this.soundOffToggle.setOnClickListener(this);
        // Sets each pair from its stored flag, so that onClick, which judges state from
        // visibility, starts from the saved value. Example: with the "service" flag false, the off
        // image shows, and a tap on the service row takes the turn-on branch.
        if (AccessPrefs.isEnabled(getApplicationContext(), "service")) {
            this.serviceOnToggle.setVisibility(View.VISIBLE);
            this.serviceOffToggle.setVisibility(View.GONE);
        } else {
            this.serviceOnToggle.setVisibility(View.GONE);
            this.serviceOffToggle.setVisibility(View.VISIBLE);
        }
        if (AccessPrefs.isEnabled(getApplicationContext(), "vibration")) {
            this.vibrationOnToggle.setVisibility(View.VISIBLE);
            this.vibrationOffToggle.setVisibility(View.GONE);
        } else {
            this.vibrationOffToggle.setVisibility(View.VISIBLE);
            this.vibrationOnToggle.setVisibility(View.GONE);
        }
        // The early return only skips the lines for the off case below. onCreate ends here either
        // way.
        if (AccessPrefs.isEnabled(getApplicationContext(), "sound")) {
            this.soundOffToggle.setVisibility(View.GONE);
            this.soundOnToggle.setVisibility(View.VISIBLE);
            return;
        }
        this.soundOffToggle.setVisibility(View.VISIBLE);
        this.soundOnToggle.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View view) {
        // Row ids are matched first. Any other id falls through to the nested switch for the
        // toggle images.
        switch (view.getId()) {
            // Tapping the service row flips the switch. On goes to off with no check. Off goes to
            // on only when a lock image is stored.
            case R.id.ll1_view:
                // Both visibilities are tested, so a pair out of sync (both shown or both hidden)
                // matches neither branch and the tap is ignored.
                if (this.serviceOnToggle.getVisibility() == View.VISIBLE && this.serviceOffToggle.getVisibility() == View.GONE) {
                    AccessPrefs.set(this.context, "service", false);
                    this.serviceOnToggle.setVisibility(View.GONE);
                    this.serviceOffToggle.setVisibility(View.VISIBLE);
                    return;
                } else if (this.serviceOffToggle.getVisibility() == View.VISIBLE && this.serviceOnToggle.getVisibility() == View.GONE) {
                    // Turning the service on needs a stored lock image, as from its toggle image.
                    if (TextUtils.isEmpty(this.databaseHelper.getKnowImage())) {
                        Toast.makeText(this, "Please first set lock screen", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The flag is written before the images swap, so the stored value already
                    // matches what the screen will show.
                    AccessPrefs.set(this.context, "service", true);
                    this.serviceOffToggle.setVisibility(View.GONE);
                    this.serviceOnToggle.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            // The vibration and sound rows flip in either direction with no precondition.
            case R.id.ll2_view:
                if (this.vibrationOnToggle.getVisibility() == View.VISIBLE && this.vibrationOffToggle.getVisibility() == View.GONE) {
                    AccessPrefs.set(this.context, "vibration", false);
                    this.vibrationOnToggle.setVisibility(View.GONE);
                    this.vibrationOffToggle.setVisibility(View.VISIBLE);
                    return;
                } else if (this.vibrationOffToggle.getVisibility() == View.VISIBLE && this.vibrationOnToggle.getVisibility() == View.GONE) {
                    AccessPrefs.set(this.context, "vibration", true);
                    this.vibrationOffToggle.setVisibility(View.GONE);
                    this.vibrationOnToggle.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            case R.id.ll3_view:
                if (this.soundOnToggle.getVisibility() == View.VISIBLE && this.soundOffToggle.getVisibility() == View.GONE) {
                    AccessPrefs.set(this.context, "sound", false);
                    this.soundOnToggle.setVisibility(View.GONE);
                    this.soundOffToggle.setVisibility(View.VISIBLE);
                    return;
                } else if (this.soundOffToggle.getVisibility() == View.VISIBLE && this.soundOnToggle.getVisibility() == View.GONE) {
                    AccessPrefs.set(this.context, "sound", true);
                    this.soundOffToggle.setVisibility(View.GONE);
                    this.soundOnToggle.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            // Preview opens SampleHomeScreenActivity, which tests taps against stored touch areas,
            // so it is blocked until a lock image exists.
            case R.id.ll4_view:
                if (TextUtils.isEmpty(this.databaseHelper.getKnowImage())) {
                    Toast.makeText(this, "Please first set lock screen", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    startActivity(new Intent(getApplicationContext(), SampleHomeScreenActivity.class));
                    return;
                }
            // Changing the lock is gated the same way as the preview. This screen is not finished,
            // so back from the lock-change screen returns here.
            case R.id.ll5_view:
                if (TextUtils.isEmpty(this.databaseHelper.getKnowImage())) {
                    Toast.makeText(this, "Please first set lock screen", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    startActivity(new Intent(getApplicationContext(), ChangeLockSettingActivity.class));
                    return;
                }
            // Each toggle image moves its switch one way only. A closed (off) image turns the
            // feature on and an open (on) image turns it off. A tap when the pair is not in the
            // expected state changes nothing.
            default:
                switch (view.getId()) {
                    // Of the toggle images, only the service one needs a stored lock image to turn
                    // on. With no lock image the toast shows whatever the current state is.
                    case R.id.toggle_closeScreen:
                        if (!TextUtils.isEmpty(this.databaseHelper.getKnowImage())) {
                            if (this.serviceOffToggle.getVisibility() == View.VISIBLE && this.serviceOnToggle.getVisibility() == View.GONE) {
                                AccessPrefs.set(this.context, "service", true);
                                this.serviceOffToggle.setVisibility(View.GONE);
                                this.serviceOnToggle.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        }
                        Toast.makeText(this, "Please first set lock screen", Toast.LENGTH_SHORT).show();
                        return;
                    // Turning sound on from its image has no lock check, the same as the sound
                    // row.
                    case R.id.toggle_closesound:
                        if (this.soundOffToggle.getVisibility() == View.VISIBLE && this.soundOnToggle.getVisibility() == View.GONE) {
                            AccessPrefs.set(this.context, "sound", true);
                            this.soundOffToggle.setVisibility(View.GONE);
                            this.soundOnToggle.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    case R.id.toggle_closevibration:
                        if (this.vibrationOffToggle.getVisibility() == View.VISIBLE && this.vibrationOnToggle.getVisibility() == View.GONE) {
                            AccessPrefs.set(this.context, "vibration", true);
                            this.vibrationOffToggle.setVisibility(View.GONE);
                            this.vibrationOnToggle.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    // Turning the service off from its image needs no lock image. This matches the
                    // off branch of the service row.
                    case R.id.toggle_openScreen:
                        if (this.serviceOnToggle.getVisibility() == View.VISIBLE && this.serviceOffToggle.getVisibility() == View.GONE) {
                            AccessPrefs.set(this.context, "service", false);
                            this.serviceOnToggle.setVisibility(View.GONE);
                            this.serviceOffToggle.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    case R.id.toggle_opensound:
                        if (this.soundOnToggle.getVisibility() == View.VISIBLE && this.soundOffToggle.getVisibility() == View.GONE) {
                            AccessPrefs.set(this.context, "sound", false);
                            this.soundOnToggle.setVisibility(View.GONE);
                            this.soundOffToggle.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    case R.id.toggle_openvibration:
                        if (this.vibrationOnToggle.getVisibility() == View.VISIBLE && this.vibrationOffToggle.getVisibility() == View.GONE) {
                            AccessPrefs.set(this.context, "vibration", false);
                            this.vibrationOnToggle.setVisibility(View.GONE);
                            this.vibrationOffToggle.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    default:
                        // Reached only if a view with an id not listed here is given this
                        // listener. The message is "Unexpected value: " followed by the raw id.
                        throw new IllegalStateException(StringUtils.builder("Unexpected value: ").append(view.getId()).toString());
                }
        }
    }
}
