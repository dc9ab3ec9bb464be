package garbedor.fingureprintlock.passcodelock;

import android.animation.ObjectAnimator;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import garbedor.fingureprintlock.provider.MultiProcessPreferences;

import unnamed.LockPreferences;
import unnamed.PasscodeAnimatorListener;
import unnamed.PatternEncoder;
import unnamed.StringResources;
import unnamed.ViewIds;

public class PasscodeLockController {
    // keypad layout
    public KeypadLayout keypad;
    // dots indicate
    public TextView dotsView;
    // button to press when complete pressing passcode
    public ImageButton doneButton;
    // controller for stages
    public STAGE stage = STAGE.MODE_VERIFY;
    // first input password
    public String firstPassword = "";
    // whether keypad input is accepted
    public boolean inputEnabled = true;
    // the title
    public TextView titleView;
    // root view
    public View rootView;
    // save passcode locally
    public final LockPreferences prefs;
    // callback for the screen
    public LockCallback listener;

    /**
     * Installs the done-button handler that drives the create and confirm stages. Inputs shorter
     * than 4 digits are ignored there.
     */
    public PasscodeLockController(final View root, final LockPreferences pref, final TextView title) {
        this.prefs = pref;
        // find views
        this.rootView = root;
        keypad = rootView.findViewById(ViewIds.passcode_layout);
        titleView = title;
        doneButton = rootView.findViewById(ViewIds.passcode_btn_done);
        dotsView = rootView.findViewById(ViewIds.passcode_dots);

        // register listeners
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // validate
                // done with 4 digit at the moments
                String password = keypad.getInputPassword();
                if (password.length() >= 4) {
                    if (stage == STAGE.MODE_CREATE) {
                        firstPassword = password;
                        setStage(STAGE.MODE_CONFIRM);
                        titleView.setText(stage.textId);
                        keypad.resetInput();
                        // Re-enables input in case an earlier wrong confirmation had disabled it.
                        inputEnabled = true;
                        if (listener != null)
                            listener.onStageComplete(STAGE.MODE_CREATE);
                    } else if (stage == STAGE.MODE_CONFIRM) {
                        if (firstPassword.equals(password)) {
                            // passcode confirmed, store it
                            String encodedPassword = PatternEncoder.encode(password);
                            int length = password.length();
                            MultiProcessPreferences.Preferences accessor = prefs.prefs;
                            if (accessor != null) {
                                MultiProcessPreferences.Editor editor = accessor.edit();
                                editor.values.put("passcode_applock", encodedPassword);
                                editor.values.put("passcode_length", Integer.valueOf(length));
                                editor.apply();
                            }
                            if (listener != null)
                                listener.onStageComplete(STAGE.MODE_CONFIRM);
                        } else {
                            titleView.setText(StringResources.password_title_confirm_wrong);
                            // setStage resets the title to the normal confirm text, so the
                            // wrong-confirmation text is set again after it.
                            setStage(STAGE.MODE_CONFIRM);
                            titleView.setText(StringResources.password_title_confirm_wrong);
                            // Blocks keypad clicks while the dot row shakes for 800 ms. The
                            // animator listener gets this controller.
                            inputEnabled = false;
                            // shake the dots
                            ObjectAnimator invalidPasswordAnimation = ObjectAnimator.ofFloat(rootView.findViewById(ViewIds.passcode_dot_parent),
                                    "translationX",
                                    0, 30, -28, 25, -25, 15, -15, 6, -6, 0)
                                    .setDuration(800L);
                            invalidPasswordAnimation.addListener(new PasscodeAnimatorListener(PasscodeLockController.this));
                            invalidPasswordAnimation.start();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets the requested stage, then forces create mode when no passcode is stored. The stored
     * length defaults to 4. The keypad listener made at the end keeps this password and length, so
     * a newly saved passcode is only used for verifying after initialize runs again.
     */
    public void initialize(STAGE firstUponCrete) {
        // make the title text
        setStage(firstUponCrete);
        // retrieve pass
        final String password = prefs.getPasscode();
        MultiProcessPreferences.Preferences accessor = prefs.prefs;
        int length = 4;
        if (accessor != null)
            length = accessor.getInt("passcode_length", 4);
        if (password == null)
            setStage(STAGE.MODE_CREATE);

        // A tap on clear deletes one digit, and a long press clears all of them.
        rootView.findViewById(ViewIds.passcode_btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keypad.deleteLastDigit();
            }
        });

        rootView.findViewById(ViewIds.passcode_btn_clear).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                keypad.clearAll();
                return true;
            }
        });

        keypad.setPadButtonListener(new KeypadInputListener(password, length));
    }

    /**
     * Always refreshes the title (when set) and clears both the input and the dots. The done
     * button is hidden only in verify mode, where the listener checks the input by itself once it
     * reaches the stored length.
     */
    public void setStage(STAGE stage) {
        // update
        if (this.stage != stage) {
            this.stage = stage;
        }

        if (titleView != null)
            titleView.setText(stage.textId);

        // always visible unless verify mode
        doneButton.setVisibility(this.stage == STAGE.MODE_VERIFY ? View.INVISIBLE : View.VISIBLE);
        // update views
        keypad.resetInput();
        dotsView.setText("");
    }

    public void resetLock() {
        MultiProcessPreferences.Preferences accessor = prefs.prefs;
        // Digits are shuffled only when the "random_passcode" preference is true. With no
        // preferences accessor they stay in order.
        keypad.setupDigits(accessor != null ? accessor.getBoolean("random_passcode", false) : false);
        keypad.setKeypadSize(100);
        keypad.resetInput();
        initialize(STAGE.MODE_VERIFY);
        dotsView.setText("");
    }

    /**
     * Create mode always uses ordered digits and a smaller pad offset (80) than resetLock (100).
     */
    public void startCreate() {
        // init by make passcode
        keypad.setupDigits(false);
        keypad.setKeypadSize(80);
        keypad.resetInput();
        initialize(STAGE.MODE_CREATE);
    }

    // listens to keypad input and verifies the passcode
    class KeypadInputListener implements KeypadLayout.OnInputChangeListener {
        // the controller owning this listener
        final PasscodeLockController controller = PasscodeLockController.this;
        // stored passcode
        final String password;
        // stored passcode length
        final int length;

        KeypadInputListener(String password, int length) {
            this.password = password;
            this.length = length;
        }

        /**
         * Always updates the dots with the raw input. Haptics and verification happen only when a
         * LockCallback is set.
         */
        public void onInputChanged(String input) {
            // update dot
            dotsView.setText(input);
            // check if listener is assigned
            if (listener != null) {
                // haptic feedback on each input
                if (input.length() >= 0 && prefs.isVibrateEnabled()) {
                    // These flags make the view perform the haptic feedback even when the view or
                    // system setting has it off.
                    rootView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                            HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }

                // check pass word
                if (stage == STAGE.MODE_VERIFY && password != null && length == input.length()) {
                    // convert
                    String inputKey = PatternEncoder.encode(input);

                    // The stored value is encoded, so the input is encoded the same way before the
                    // comparison.
                    if (password.equals(inputKey))
                        listener.onStageComplete(STAGE.MODE_VERIFY);
                    else
                        listener.onVerifyFailed();
                }
            }
        }
    }

    // define controller mode
    public enum STAGE {
        MODE_CREATE(StringResources.password_title_create),
        MODE_CONFIRM(StringResources.password_title_confirm),
        MODE_VERIFY(StringResources.password_title_verify),
        WAIT(StringResources.password_title_wait);

        /**
         * String resource id that setStage shows as the title for this stage.
         */
        public int textId;

        STAGE(int tid) {
            this.textId = tid;
        }
    }

    public interface LockCallback {

        void onVerifyFailed();

        void onStageComplete(STAGE stage);
    }
}
