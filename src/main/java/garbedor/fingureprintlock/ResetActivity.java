/*
 * Creates or replaces the lock secret: a pattern for reset_mode 0, a passcode for reset_mode 1.
 * Any other mode only shows a setup title and hides the top bar. The active controller reports
 * enter and confirm steps, and these map onto stage (0 enter, 1 confirm, 2 saved) through
 * changeStage, which updates the two OvalNumberView indicators. Reaching stage 2 sets RESULT_OK
 * and finishes after 400 ms. onBackPressed steps back one stage instead of leaving while stage is
 * 1 or 2.
 */
package garbedor.fingureprintlock;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.fingureprintlock.passcodelock.PasscodeLockController;
import garbedor.fingureprintlock.patternlock.LockPatternView;
import garbedor.fingureprintlock.patternlock.PatternLockController;
import garbedor.fingureprintlock.provider.MultiProcessPreferences;
import garbedor.fingureprintlock.view.OvalNumberView;
import garbedor.touch.lock.screen.password.security.R;

import java.util.List;

import unnamed.LockPreferences;
import unnamed.ViewIds;
import unnamed.PatternEncoder;
import unnamed.StringResources;

public class ResetActivity extends AppCompatActivity {
    /**
     * Step indicators: the first is checked once confirmation starts, the second once the new
     * secret is confirmed.
     */
    public OvalNumberView firstNumber;
    public OvalNumberView secondNumber;

    public PasscodeLockController passcodeLockController;
    public PatternLockController patternLockController;
    /**
     * Taken from the "reset_mode" extra, defaulting to 0 (pattern).
     */
    public int resetMode;
    public int stage = 0;
    public LockPatternView patternView;
    /** Holds the close that follows a confirmation, so that stepping back can cancel it. */
    public final Handler handler = new Handler();

    /**
     * Only the transitions 0→1, 1→0, 1→2 and 2→1 change the UI. Any other jump, such as 0→2, only
     * records the new stage.
     */
    public void changeStage(int new_stage) {
        // Returning early stops repeated callbacks for the same stage from checking an indicator
        // twice or scheduling a second close.
        if (stage == new_stage) return;

        if (new_stage == 0 && stage == 1) {
            firstNumber.uncheck();
        }

        if (new_stage == 1 && stage == 0) {
            firstNumber.check();
        }

        if (new_stage == 1 && stage == 2) {
            // Cancels the pending close, so stepping back from stage 2 within 400 ms keeps the
            // activity open.
            handler.removeCallbacksAndMessages(null);
            patternView.setVisibility(View.VISIBLE);
            secondNumber.uncheck();
        }

        // second step confirmed: close shortly after the indicator updates
        if (new_stage == 2 && stage == 1) {
            secondNumber.check();
            // The delay lets the checked second indicator be seen before the activity closes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            }, 400);
        }

        stage = new_stage;
    }

    @Override
    public void onBackPressed() {
        // In stage 1 back restarts entry from scratch; in stage 2 it returns to confirmation; only
        // in stage 0 does the activity close.
        if (stage == 1) {
            if (patternLockController != null) {
                patternLockController.setStage(PatternLockController.STAGE.Draw);
            }

            if (passcodeLockController != null) {
                // startCreate restarts passcode entry, and MODE_CREATE passed through the
                // overridden setStage brings stage back to 0.
                passcodeLockController.startCreate();
            }
        } else if (stage == 2) {
            if (patternLockController != null) {
                patternLockController.setStage(PatternLockController.STAGE.Confirm);
            }
            if (passcodeLockController != null) {
                // Passing MODE_CONFIRM through the overridden setStage calls changeStage(1), which
                // cancels the scheduled close.
                passcodeLockController.setStage(PasscodeLockController.STAGE.MODE_CONFIRM);
            }

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int title_string;
        super.onCreate(savedInstanceState);
        LockPreferences.instance.init(getApplicationContext());
        setContentView(R.layout.activity_reset);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        resetMode = getIntent().getIntExtra("reset_mode", 0);

        TextView title_view = findViewById(ViewIds.title_reset);
        TextView splash_view = findViewById(ViewIds.tv_splash_message);
        patternView = findViewById(ViewIds.patternView_setup);
        View passcodeView = findViewById(ViewIds.passcode_lock);

        switch (resetMode) {
            case 0:

                // The title reads "create" when no pattern is stored and "reset" otherwise, with
                // the lock name filled in.
                if (LockPreferences.instance.getPatternLock() == null
                        || LockPreferences.instance.getPatternLock().isEmpty()) {
                    title_string = StringResources.title_create;
                } else {
                    title_string = StringResources.title_reset;
                }

                title_view.setText(getString(title_string, getString(StringResources.lock_pattern)));

                patternView.setVisibility(View.VISIBLE);

                patternLockController = new PatternLockController(patternView, splash_view);
                patternLockController.listener = new PatternLockController.Listener() {

                    @Override
                    public void onPatternStart(PatternLockController.STAGE stage) {

                    }

                    @Override
                    public void onPatternComplete(PatternLockController.STAGE stage, List<LockPatternView.Cell> cells) {
                        // Only a correct confirmation saves. The cells are encoded and written
                        // straight under "pattern_applock", and the lock type is then set to 0.
                        if (stage == PatternLockController.STAGE.ConfirmCorrect) {
                            String pattern = PatternEncoder.encode(cells);
                            MultiProcessPreferences.Editor editor = LockPreferences.instance.prefs.edit();
                            editor.values.put("pattern_applock", pattern);
                            editor.commit();
                            LockPreferences.instance.setLockType(0);
                            changeStage(2);
                        }
                    }

                    @Override
                    public void onStageChanged(PatternLockController.STAGE stage) {
                        // Controller stages map to activity stages: Confirm to 1 and Draw to 0.
                        if (stage == PatternLockController.STAGE.Confirm) {
                            changeStage(1);
                        } else if (stage == PatternLockController.STAGE.Draw) {
                            changeStage(0);
                        }
                    }
                };
                // stage is still 0 here, so any changeStage(0) that follows returns early. This
                // matters because firstNumber and secondNumber are looked up only after the
                // switch.
                patternLockController.setStage(PatternLockController.STAGE.Draw);
                break;
            case 1:
                if (LockPreferences.instance.getPasscode() == null
                        || LockPreferences.instance.getPasscode().isEmpty()) {
                    title_string = StringResources.title_create;
                } else {
                    title_string = StringResources.title_reset;
                }

                title_view.setText(getString(title_string,
                        getString(StringResources.lock_password)));

                passcodeView.setVisibility( View.VISIBLE);
                // This anonymous subclass mirrors each passcode stage into changeStage, after the
                // controller has applied it.
                passcodeLockController = new PasscodeLockController(findViewById(ViewIds.content_reset),
                        LockPreferences.instance, splash_view) {
                    @Override public void setStage(PasscodeLockController.STAGE stage) {
                        super.setStage(stage);

                        if (stage == PasscodeLockController.STAGE.MODE_CONFIRM) {
                            changeStage(1);
                        } else if (stage == PasscodeLockController.STAGE.MODE_CREATE) {
                            changeStage(0);
                        }
                    }
                };
                passcodeLockController.listener = new PasscodeLockController.LockCallback() {
                    @Override public void onStageComplete(PasscodeLockController.STAGE stage) {
                        if (stage == PasscodeLockController.STAGE.MODE_CONFIRM) {
                            // Lock type 1 marks the passcode as the active lock before the closing
                            // stage starts.
                            LockPreferences.instance.setLockType(1);
                            changeStage(2);
                        }
                    }

                    @Override public void onVerifyFailed() {

                    }
                };
                // As with the pattern path, stage is 0 here, so changeStage(0) does nothing while
                // the indicators are still unassigned.
                passcodeLockController.startCreate();
                break;
            default:
                // No controller is created in this mode, so stage stays 0 and back closes the
                // activity.
                splash_view.setVisibility(View.INVISIBLE);
                title_view.setText(getString(StringResources.splash_setup_secret_number));
                findViewById(ViewIds.ll_top).setVisibility(View.INVISIBLE);
                break;
        }

        // The indicators are looked up only after the switch, so changeStage must not touch them
        // before this point.
        firstNumber = findViewById(ViewIds.num1);
        secondNumber = findViewById(ViewIds.num2);
        // Sets the second indicator to show the number 2.
        secondNumber.setupNumber(2);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Delegates unchanged to AppCompatActivity.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }
}
