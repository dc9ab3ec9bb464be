/*
 * Runs first-time setup in stages: draw a pattern (0), confirm it (1), enter a recovery PIN (2),
 * then move on to RecommendedActivity (3). PatternLockController drives the pattern view and
 * reports its stages through the listener, which maps them onto setStage. setStage updates the
 * numbered step indicators and swaps the pattern view for the PIN form. A confirmed pattern is
 * encoded and saved with lock type 0, and the PIN button saves the recovery PIN and ends the flow.
 * Back steps one stage back through the controller.
 */
package garbedor.fingureprintlock;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.fingureprintlock.patternlock.LockPatternView;
import garbedor.fingureprintlock.patternlock.PatternLockController;
import garbedor.fingureprintlock.provider.MultiProcessPreferences;
import garbedor.fingureprintlock.view.OvalNumberView;
import garbedor.touch.lock.screen.password.security.R;

import java.util.List;

import unnamed.LockPreferences;
import unnamed.PatternEncoder;
import unnamed.ViewIds;
import unnamed.StringResources;

public class StartActivity extends AppCompatActivity {


    public View secretNumberLayout;
    public LockPatternView setupPatternView;
    public TextView splashMessage;
    public OvalNumberView firstNumView;
    public OvalNumberView secondNumView;
    public OvalNumberView thirdNumView;
    public EditText secretNumEdit;
    public PatternLockController patternLockController;
    /**
     * Current setup stage from 0 to 3; setStage compares the requested stage against it to decide
     * which views to change.
     */
    public int stage = 0;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any access to LockPreferences.instance.prefs in the listeners below.
        LockPreferences.instance.init(getApplicationContext());
        setContentView(R.layout.activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        secretNumEdit = findViewById(ViewIds.et_secret_num_an);

        secretNumberLayout = findViewById(ViewIds.ll_secret_number);
        secretNumberLayout.setVisibility(View.GONE);
        splashMessage = findViewById(ViewIds.tv_splash_message);
        setupPatternView = findViewById(ViewIds.patternView_setup);
        firstNumView = findViewById(ViewIds.num1);
        secondNumView = findViewById(ViewIds.num2);
        thirdNumView = findViewById(ViewIds.num3);
        secondNumView.setupNumber(2);
        thirdNumView.setupNumber(3);

        secretNumEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done on the keyboard triggers the same save path as the button. Returning
                    // false leaves the action unconsumed, so default handling still runs.
                    findViewById(ViewIds.bt_secret_num).performClick();
                }
                return false;
            }
        });


        secretNumEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the too-short error as soon as the text changes.
                secretNumEdit.setError(null);
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        findViewById(ViewIds.bt_secret_num).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Editable text = secretNumEdit.getText();
                // Fewer than 4 characters shows an error and stays at stage 2: "123" is rejected,
                // while "1234" is saved under "recovery_pin".
                if (text != null && text.length() < 4) {
                    secretNumEdit.setError("Enter at least 4 digit");
                    return;
                }
                String recoveryPin = text.toString();
                MultiProcessPreferences.Preferences preferences = LockPreferences.instance.prefs;
                if (preferences != null) {
                    MultiProcessPreferences.Editor editor = preferences.edit();
                    editor.values.put("recovery_pin", recoveryPin);
                    editor.apply();
                }
                clearSecretFocus();
                // setStage(3) acts only from stage 2, the only stage that shows this form.
                setStage(3);
            }
        });

        patternLockController = new PatternLockController(setupPatternView, splashMessage);
        patternLockController.stageListener = new PatternLockController.StageListener() {
            @Override public void onStageChanged(PatternLockController.STAGE stage) {
                // Controller Confirm maps to stage 1 and Draw to stage 0, so back steps made
                // through the controller come back here.
                if (stage == PatternLockController.STAGE.Confirm) {
                    setStage(1);
                } else if (stage == PatternLockController.STAGE.Draw) {
                    setStage(0);
                }
            }


            @Override public void onStageEntered(PatternLockController.STAGE stage) {

            }

            @Override public void onPatternDetected(PatternLockController.STAGE stage, List<LockPatternView.Cell> list) {
                // Only a correctly confirmed pattern moves setup to stage 2 and is stored,
                // encoded, under "pattern_applock" as lock type 0.
                if (stage == PatternLockController.STAGE.ConfirmCorrect) {
                    setStage(2);
                    String pattern = PatternEncoder.encode(list);
                    MultiProcessPreferences.Editor editor = LockPreferences.instance.prefs.edit();
                    editor.values.put("pattern_applock", pattern);
                    editor.apply();
                    LockPreferences.instance.setLockType(0);
                }

            }
        };
        // Starting at Draw makes the listener call setStage(0), which returns early because stage
        // already starts at 0.
        patternLockController.setStage(PatternLockController.STAGE.Draw);
    }

    public void clearSecretFocus() {
        secretNumEdit.clearFocus();
    }

    /**
     * Only adjacent moves change views: 0 to 1 and back toggle the first indicator, 1 to 2 and
     * back toggle the second and swap the pattern view and PIN form, and 2 to 3 leaves the
     * activity. Any other jump only records the new value.
     */
    public void setStage(int stage) {
        if (this.stage == stage)
            return;

        if (stage == 0 && this.stage == 1) {
            firstNumView.uncheck();
        }
        if (stage == 1 && this.stage == 0) {
            firstNumView.check();
        }

        if (stage == 1 && this.stage == 2) {
            setupPatternView.setVisibility(View.VISIBLE);
            secretNumberLayout.setVisibility(View.GONE);
            secondNumView.uncheck();
        }

        if (stage == 2 && this.stage == 1) {
            secondNumView.check();
            setupPatternView.setVisibility(View.GONE);
            splashMessage.setText(StringResources.splash_setup_secret_number);
            secretNumberLayout.setVisibility(View.VISIBLE);
            secretNumEdit.requestFocus();
        }

        if (stage == 3 && this.stage == 2) {
            startActivity(new Intent(this, RecommendedActivity.class));
            finish();
        }

        this.stage = stage;
    }


    /**
     * Stage 1 goes back to drawing and stage 2 back to confirming through the controller, whose
     * listener then calls setStage. Stages 0 and 3 use default back handling.
     */
    @Override public void onBackPressed() {
        if (stage == 1) {
            patternLockController.setStage(PatternLockController.STAGE.Draw);
        } else if (stage == 2) {
            patternLockController.setStage(PatternLockController.STAGE.Confirm);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
