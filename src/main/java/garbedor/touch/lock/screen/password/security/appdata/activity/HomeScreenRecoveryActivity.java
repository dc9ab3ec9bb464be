/*
 * Shows a four-key PIN lock as a full-screen system overlay window and offers a way to reset the
 * PIN by email. onCreate inflates one root view holding three panels: the PIN pad, an email form
 * and a new-PIN pad. It adds that view to the WindowManager instead of setting it as content, and
 * sends every key and button click to onClick, which switches on the view id. On the PIN pad, the
 * fourth key compares the entry with the recovery PIN from DatabaseHelper: a match launches the
 * home screen, removes the overlay and finishes, while a mismatch shakes the dots and clears them
 * a second later. On the email form, a typed address equal to the saved one opens the new-PIN pad,
 * whose fourth key stores the PIN and returns to the PIN pad.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import garbedor.touch.lock.screen.password.security.R;
import unnamed.DatabaseHelper;

/**
 * Serves as the one click listener for every key, dot and button on the overlay. The PIN being
 * typed lives in fields, not in the views, so successive onClick calls build it up one key at a
 * time.
 */
public class HomeScreenRecoveryActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the last PIN completed on the new-PIN pad, built from the four newPinDigit slots. It
     * is static, so it is shared by all instances and stays set after this activity finishes. It
     * is written just before the same value goes to pinStore.
     */
    public static String newPinCode;
    // Layout
    public View rootView = null;
    // LayoutInflater
    public LayoutInflater inflater = null;
    // ImageView
    public ImageView backButton, newPinOneKey, newPinTwoKey, newPinThreeKey, newPinFourKey, newPinFiveKey, newPinSixKey, newPinSevenKey,
            newPinEightKey, newPinNineKey, newPinStarKey, newPinZeroKey, newPinCancelKey, newPinDot1, newPinDot2, newPinDot3, newPinDot4;
    // WindowManager
    public WindowManager windowManager = null;
    // WindowManager Layout Parameter
    public WindowManager.LayoutParams layoutParams = null;
    /**
     * Keys and dots of the unlocking PIN pad. The four confirmDot views only show how many keys
     * have been pressed, never which ones; the key values are kept in the confirmDigit fields.
     */
    public ImageView confirmOneKey, confirmTwoKey, confirmThreeKey, confirmFourKey, confirmFiveKey, confirmSixKey, confirmSevenKey, confirmEightKey,
            confirmNineKey, confirmStarKey, confirmZeroKey, confirmCancelKey, confirmDot1, confirmDot2, confirmDot3, confirmDot4;
    // Linear Layout
    public LinearLayout pinLayout, emailLayout, newPinLayout;
    // View
    public TextView titleText;
    // Activity Animation
    public Animation shakeAnimation;
    // Button
    public Button recoveryPinButton, mailDoneButton;
    /**
     * Number of keys pressed on the unlocking pad, from 0 to 4. It chooses the slot the next key
     * fills, and reaching 4 starts the check. While it stays at 4, every digit key is ignored, so
     * the pad is locked until a reset sets it back to 0.
     */
    public int enteredCount = 0;
    /**
     * Opened on the "Hits" preferences in onCreate. In this class it is only read, to get the
     * recovery email.
     */
    public SharedPreferences prefs;
    /**
     * Images that shake together with the four dots when a wrong PIN is entered. Nothing else in
     * this class touches them.
     */
    public ImageView decorViewTwelve, decorViewEight, decorViewSeven, decorViewNine;
    /**
     * Input for the recovery email. Validation messages are shown on this field through setError
     * rather than in a toast.
     */
    public AppCompatEditText recoverMailField;
    /**
     * emailBackButton sits on the email form and returns to the PIN pad. pinBackButton sits on the
     * new-PIN panel and returns to the email form.
     */
    public ImageView emailBackButton, pinBackButton;
    /**
     * The four unlocking keys joined in entry order. It is rebuilt at every fourth key, so it
     * always reflects the latest attempt, e.g. "4029".
     */
    public String confirmPin;
    /**
     * Read once in onCreate. An address saved later in the preferences is not seen until this
     * activity is created again.
     */
    public String recoveryEmail;
    /**
     * Database wrapper that holds the recovery PIN under the row key "1". Both the unlocking check
     * and the new-PIN save go through it, so a PIN saved here is the one checked next.
     */
    public DatabaseHelper pinStore;
    /**
     * Counter for the new-PIN pad, with the same 0 to 4 rule as enteredCount. The email step sets
     * it back to 0 each time it opens the new-PIN panel.
     */
    public int newPinCount = 0;
    /**
     * One pressed key per slot of the new-PIN pad. An empty string marks a slot that was never
     * filled or was cleared by cancel.
     */
    public String newPinDigit1 = "", newPinDigit2 = "", newPinDigit3 = "", newPinDigit4 = "";
    /**
     * One pressed key per slot of the unlocking pad. The reset methods set all four back to the
     * empty string.
     */
    public String confirmDigit1 = "", confirmDigit2 = "", confirmDigit3 = "", confirmDigit4 = "";
    /**
     * Set to this in onCreate. It is used to load the shake animation, once there and once more in
     * the three-key branch.
     */
    public Context context;
    /**
     * Created while the activity is being built on the main thread, so it is bound to that
     * thread's looper. The delayed resets it runs can therefore change views.
     */
    public final Handler handler = new Handler();

    /**
     * Every click in the overlay comes here and is matched by view id. Digit keys on both pads
     * share one rule: a counter already at 4 ignores the key; otherwise the counter rises by one
     * and its new value picks the slot to fill. For example, with the counter at 2, pressing five
     * raises it to 3, shows dot 3 and stores "5" in slot 3. Cancel keys undo only the most recent
     * slot.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // The id is read once and used only for the switch below. The branches then act through
        // the fields, not through the clicked view.
        int id = view.getId();
        switch (id) {
            // Although it is written first, a Java switch matches by value, so default still only
            // catches ids that have no case. Those clicks change nothing.
            default:
                return;
            // Cancel on the new-PIN pad removes only the newest key, because the counter names the
            // last filled slot. With the counter at 3, dot 3 is hidden, slot 3 is emptied and the
            // counter drops to 2. At 0 it falls through to the final return and does nothing.
            case R.id.newpin_iv_cancelnumChan: {
                int count = this.newPinCount;
                if (count == 1) {
                    ImageView dot = this.newPinDot1;
                    // The visibility test only guards the hiding and the slot reset. The counter
                    // is lowered in every case, so counter and dots stay in step even if a dot was
                    // already hidden.
                    if (dot.getVisibility() == View.VISIBLE) {
                        this.newPinDot1.setVisibility(View.GONE);
                        this.newPinDigit1 = "";
                    }
                    this.newPinCount = 0;
                    return;
                }
                if (count == 2) {
                    ImageView dot = this.newPinDot2;
                    if (dot.getVisibility() == View.VISIBLE) {
                        this.newPinDot2.setVisibility(View.GONE);
                        this.newPinDigit2 = "";
                    }
                    // Dropping to 1 means the next key refills slot 2, which keeps the order of
                    // the joined PIN intact.
                    this.newPinCount = 1;
                    return;
                }
                if (count == 3) {
                    ImageView dot = this.newPinDot3;
                    if (dot.getVisibility() == View.VISIBLE) {
                        this.newPinDot3.setVisibility(View.GONE);
                        this.newPinDigit3 = "";
                    }
                    this.newPinCount = 2;
                    return;
                }
                // A completed new PIN leaves the counter at 4 after it is saved, so if this panel
                // is shown again without the email step, cancel steps back from slot 4.
                if (count == 4) {
                    ImageView dot = this.newPinDot4;
                    if (dot.getVisibility() == View.VISIBLE) {
                        this.newPinDot4.setVisibility(View.GONE);
                        this.newPinDigit4 = "";
                    }
                    this.newPinCount = 3;
                    return;
                }
                // Reached when the counter is 0, meaning no key has been entered, so there is
                // nothing to undo.
                return;
            }
            // Eight key on the new-PIN pad. It stores "8" under the shared rule. The other new-PIN
            // digit keys differ only in the stored character.
            case R.id.newpin_iv_eightnumChan: {
                int count = this.newPinCount;
                // A full entry ignores further keys. The assignment leaves the counter at 4, so
                // only cancel or the email step can lower it.
                if (count == 4) {
                    this.newPinCount = 4;
                    return;
                }
                // Moves the counter to the slot this key fills: 0 becomes 1, and 3 becomes 4. The
                // position read on the next line is therefore the new value, not the old one.
                this.newPinCount = count + 1;
                int position = this.newPinCount;
                if (position == 1) {
                    this.newPinDot1.setVisibility(View.VISIBLE);
                    this.newPinDigit1 = "8";
                    return;
                }
                if (position == 2) {
                    this.newPinDot2.setVisibility(View.VISIBLE);
                    this.newPinDigit2 = "8";
                    return;
                }
                if (position == 3) {
                    this.newPinDot3.setVisibility(View.VISIBLE);
                    this.newPinDigit3 = "8";
                    return;
                }
                // The fourth key completes the PIN. The slots are joined in entry order, e.g. keys
                // 1, 2, 3 then 8 give "1238", and the result is saved at once with no second entry
                // to confirm it.
                if (position == 4) {
                    this.newPinDot4.setVisibility(View.VISIBLE);
                    this.newPinDigit4 = "8";
                    newPinCode = this.newPinDigit1 + this.newPinDigit2 + this.newPinDigit3 + this.newPinDigit4;
                    // Row key "1" is the single place the recovery PIN is kept. When it already
                    // exists it is overwritten, so there is never a second PIN to choose between.
                    boolean exits = this.pinStore.existsInRecoveryPass(String.valueOf(1));
                    if (exits) {
                        this.pinStore.updateRecoveryPass(String.valueOf(1), newPinCode);
                        // After saving, the PIN pad comes back and the other two panels are
                        // hidden, so the new PIN can be typed right away to unlock.
                        this.pinLayout.setVisibility(View.VISIBLE);
                        this.emailLayout.setVisibility(View.GONE);
                        this.newPinLayout.setVisibility(View.GONE);
                        return;
                    }
                    // If no row "1" exists yet, the PIN is inserted instead. Both branches end
                    // with the same three visibility changes.
                    this.pinStore.insertRecoveryPass(newPinCode);
                    this.pinLayout.setVisibility(View.VISIBLE);
                    this.emailLayout.setVisibility(View.GONE);
                    this.newPinLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Five key on the new-PIN pad. For example, with the counter at 0, one press raises it
            // to 1, shows dot 1 and stores "5" in slot 1.
            case R.id.newpin_iv_fivenumChan: {
                int count = this.newPinCount;
                if (count == 4) {
                    this.newPinCount = 4;
                    return;
                }
                this.newPinCount = count + 1;
                int position = this.newPinCount;
                // Each position reveals exactly one dot, so the number of visible dots always
                // equals newPinCount after a digit key.
                if (position == 1) {
                    this.newPinDot1.setVisibility(View.VISIBLE);
                    this.newPinDigit1 = "5";
                    return;
                }
                if (position == 2) {
                    this.newPinDot2.setVisibility(View.VISIBLE);
                    this.newPinDigit2 = "5";
                    return;
                }
                if (position == 3) {
                    this.newPinDot3.setVisibility(View.VISIBLE);
                    this.newPinDigit3 = "5";
                    return;
                }
                // Pressing five as the fourth key after 0, 0 and 7 saves "0075". Leading zeros
                // survive because the PIN is a string, not a number.
                if (position == 4) {
                    this.newPinDot4.setVisibility(View.VISIBLE);
                    this.newPinDigit4 = "5";
                    newPinCode = this.newPinDigit1 + this.newPinDigit2 + this.newPinDigit3 + this.newPinDigit4;
                    boolean exits = this.pinStore.existsInRecoveryPass(String.valueOf(1));
                    if (exits) {
                        this.pinStore.updateRecoveryPass(String.valueOf(1), newPinCode);
                        this.pinLayout.setVisibility(View.VISIBLE);
                        this.emailLayout.setVisibility(View.GONE);
                        this.newPinLayout.setVisibility(View.GONE);
                        return;
                    }
                    this.pinStore.insertRecoveryPass(newPinCode);
                    this.pinLayout.setVisibility(View.VISIBLE);
                    this.emailLayout.setVisibility(View.GONE);
                    this.newPinLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Four key on the new-PIN pad. The counter check comes before any view change, so a
            // fifth press leaves the dots untouched.
            case R.id.newpin_iv_fournumChan: {
                int count = this.newPinCount;
                if (count == 4) {
                    this.newPinCount = 4;
                    return;
                }
                this.newPinCount = count + 1;
                int position = this.newPinCount;
                if (position == 1) {
                    this.newPinDot1.setVisibility(View.VISIBLE);
                    this.newPinDigit1 = "4";
                    return;
                }
                if (position == 2) {
                    this.newPinDot2.setVisibility(View.VISIBLE);
                    this.newPinDigit2 = "4";
                    return;
                }
                if (position == 3) {
                    this.newPinDot3.setVisibility(View.VISIBLE);
                    this.newPinDigit3 = "4";
                    return;
                }
                // On the fourth key, newPinCode is built from whatever the slots hold. Slots
                // cleared by cancel are refilled before the counter can reach 4 again, so none is
                // empty here.
                if (position == 4) {
                    this.newPinDot4.setVisibility(View.VISIBLE);
                    this.newPinDigit4 = "4";
                    newPinCode = this.newPinDigit1 + this.newPinDigit2 + this.newPinDigit3 + this.newPinDigit4;
                    boolean exits = this.pinStore.existsInRecoveryPass(String.valueOf(1));
                    if (exits) {
                        this.pinStore.updateRecoveryPass(String.valueOf(1), newPinCode);
                        this.pinLayout.setVisibility(View.VISIBLE);
                        this.emailLayout.setVisibility(View.GONE);
                        this.newPinLayout.setVisibility(View.GONE);
                        return;
                    }
                    this.pinStore.insertRecoveryPass(newPinCode);
                    this.pinLayout.setVisibility(View.VISIBLE);
                    this.emailLayout.setVisibility(View.GONE);
                    this.newPinLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Nine key on the new-PIN pad. Its branch stores "9" and otherwise matches the eight
            // key.
            case R.id.newpin_iv_ninenumChan: {
                int count = this.newPinCount;
                if (count == 4) {
                    this.newPinCount = 4;
                    return;
                }
                this.newPinCount = count + 1;
                int position = this.newPinCount;
                if (position == 1) {
                    this.newPinDot1.setVisibility(View.VISIBLE);
                    this.newPinDigit1 = "9";
                    return;
                }
                if (position == 2) {
                    this.newPinDot2.setVisibility(View.VISIBLE);
                    this.newPinDigit2 = "9";
                    return;
                }
                if (position == 3) {
                    this.newPinDot3.setVisibility(View.VISIBLE);
                    this.newPinDigit3 = "9";
                    return;
                }
                if (position == 4) {
                    this.newPinDot4.setVisibility(View.VISIBLE);
                    this.newPinDigit4 = "9";
                    newPinCode = this.newPinDigit1 + this.newPinDigit2 + this.newPinDigit3 + this.newPinDigit4;
                    // The existence check runs on every completed entry, so setting a PIN twice in
                    // one visit updates the row instead of inserting again.
                    boolean exits = this.pinStore.existsInRecoveryPass(String.valueOf(1));
                    if (exits) {
                        this.pinStore.updateRecoveryPass(String.valueOf(1), newPinCode);
                        this.pinLayout.setVisibility(View.VISIBLE);
                        this.emailLayout.setVisibility(View.GONE);
                        this.newPinLayout.setVisibility(View.GONE);
                        return;
                    }
                    this.pinStore.insertRecoveryPass(newPinCode);
                    this.pinLayout.setVisibility(View.VISIBLE);
                    this.emailLayout.setVisibility(View.GONE);
                    this.newPinLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // One key on the new-PIN pad. Entering 1, 1, 1, 1 saves "1111"; the same digit may
            // repeat in any slot.
            case R.id.newpin_iv_onenumChan: {
                int count = this.newPinCount;
                if (count == 4) {
                    this.newPinCount = 4;
                    return;
                }
                this.newPinCount = count + 1;
                int position = this.newPinCount;
                if (position == 1) {
                    this.newPinDot1.setVisibility(View.VISIBLE);
                    this.newPinDigit1 = "1";
                    return;
                }
                if (position == 2) {
                    this.newPinDot2.setVisibility(View.VISIBLE);
                    this.newPinDigit2 = "1";
                    return;
                }
                if (position == 3) {
                    this.newPinDot3.setVisibility(View.VISIBLE);
                    this.newPinDigit3 = "1";
                    return;
                }
                // The save happens inside the click handler on the main thread, so the database
                // write finishes before the panels switch.
                if (position == 4) {
                    this.newPinDot4.setVisibility(View.VISIBLE);
                    this.newPinDigit4 = "1";
                    newPinCode = this.newPinDigit1 + this.newPinDigit2 + this.newPinDigit3 + this.newPinDigit4;
                    boolean exits = this.pinStore.existsInRecoveryPass(String.valueOf(1));
                    if (exits) {
                        this.pinStore.updateRecoveryPass(String.valueOf(1), newPinCode);
                        this.pinLayout.setVisibility(View.VISIBLE);
                        this.emailLayout.setVisibility(View.GONE);
                        this.newPinLayout.setVisibility(View.GONE);
                        return;
                    }
                    this.pinStore.insertRecoveryPass(newPinCode);
                    this.pinLayout.setVisibility(View.VISIBLE);
                    this.emailLayout.setVisibility(View.GONE);
                    this.newPinLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Seven key on the new-PIN pad. The slot it fills depends only on newPinCount, not on
            // which keys came before.
            case R.id.newpin_iv_sevennumChan: {
                int count = this.newPinCount;
                if (count == 4) {
                    this.newPinCount = 4;
                    return;
                }
                this.newPinCount = count + 1;
                int position = this.newPinCount;
                if (position == 1) {
                    this.newPinDot1.setVisibility(View.VISIBLE);
                    this.newPinDigit1 = "7";
                    return;
                }
                if (position == 2) {
                    this.newPinDot2.setVisibility(View.VISIBLE);
                    this.newPinDigit2 = "7";
                    return;
                }
                if (position == 3) {
                    this.newPinDot3.setVisibility(View.VISIBLE);
                    this.newPinDigit3 = "7";
                    return;
                }
                // For example, 9, 9, 4 then 7 joins to "9947". That string becomes both the static
                // newPinCode and the stored recovery PIN.
                if (position == 4) {
                    this.newPinDot4.setVisibility(View.VISIBLE);
                    this.newPinDigit4 = "7";
                    newPinCode = this.newPinDigit1 + this.newPinDigit2 + this.newPinDigit3 + this.newPinDigit4;
                    boolean exits = this.pinStore.existsInRecoveryPass(String.valueOf(1));
                    if (exits) {
                        this.pinStore.updateRecoveryPass(String.valueOf(1), newPinCode);
                        this.pinLayout.setVisibility(View.VISIBLE);
                        this.emailLayout.setVisibility(View.GONE);
                        this.newPinLayout.setVisibility(View.GONE);
                        return;
                    }
                    this.pinStore.insertRecoveryPass(newPinCode);
                    this.pinLayout.setVisibility(View.VISIBLE);
                    this.emailLayout.setVisibility(View.GONE);
                    this.newPinLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Six key on the new-PIN pad. Its branch stores "6".
            case R.id.newpin_iv_sixnumChan: {
                int count = this.newPinCount;
                if (count == 4) {
                    this.newPinCount = 4;
                    return;
                }
                this.newPinCount = count + 1;
                int position = this.newPinCount;
                if (position == 1) {
                    this.newPinDot1.setVisibility(View.VISIBLE);
                    this.newPinDigit1 = "6";
                    return;
                }
                if (position == 2) {
                    this.newPinDot2.setVisibility(View.VISIBLE);
                    this.newPinDigit2 = "6";
                    return;
                }
                if (position == 3) {
                    this.newPinDot3.setVisibility(View.VISIBLE);
                    this.newPinDigit3 = "6";
                    return;
                }
                // Once the PIN is saved and the pad is hidden, the counter stays at 4. Reopening
                // through the email step resets it and hides the dots, though the old slot strings
                // stay until they are overwritten.
                if (position == 4) {
                    this.newPinDot4.setVisibility(View.VISIBLE);
                    this.newPinDigit4 = "6";
                    newPinCode = this.newPinDigit1 + this.newPinDigit2 + this.newPinDigit3 + this.newPinDigit4;
                    boolean exits = this.pinStore.existsInRecoveryPass(String.valueOf(1));
                    if (exits) {
                        this.pinStore.updateRecoveryPass(String.valueOf(1), newPinCode);
                        this.pinLayout.setVisibility(View.VISIBLE);
                        this.emailLayout.setVisibility(View.GONE);
                        this.newPinLayout.setVisibility(View.GONE);
                        return;
                    }
                    this.pinStore.insertRecoveryPass(newPinCode);
                    this.pinLayout.setVisibility(View.VISIBLE);
                    this.emailLayout.setVisibility(View.GONE);
                    this.newPinLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // The star key stores "*" as a slot value, so a PIN may hold a non-digit character,
            // e.g. "12*4". The unlocking pad's star key stores the same character, so such a PIN
            // can still be matched.
            case R.id.newpin_iv_starnumChan: {
                int count = this.newPinCount;
                if (count == 4) {
                    this.newPinCount = 4;
                    return;
                }
                this.newPinCount = count + 1;
                int position = this.newPinCount;
                if (position == 1) {
                    this.newPinDot1.setVisibility(View.VISIBLE);
                    this.newPinDigit1 = "*";
                    return;
                }
                if (position == 2) {
                    this.newPinDot2.setVisibility(View.VISIBLE);
                    this.newPinDigit2 = "*";
                    return;
                }
                if (position == 3) {
                    this.newPinDot3.setVisibility(View.VISIBLE);
                    this.newPinDigit3 = "*";
                    return;
                }
                // With star as the fourth key after 5, 5, 5, the saved PIN is "555*".
                if (position == 4) {
                    this.newPinDot4.setVisibility(View.VISIBLE);
                    this.newPinDigit4 = "*";
                    newPinCode = this.newPinDigit1 + this.newPinDigit2 + this.newPinDigit3 + this.newPinDigit4;
                    boolean exits = this.pinStore.existsInRecoveryPass(String.valueOf(1));
                    if (exits) {
                        this.pinStore.updateRecoveryPass(String.valueOf(1), newPinCode);
                        this.pinLayout.setVisibility(View.VISIBLE);
                        this.emailLayout.setVisibility(View.GONE);
                        this.newPinLayout.setVisibility(View.GONE);
                        return;
                    }
                    this.pinStore.insertRecoveryPass(newPinCode);
                    this.pinLayout.setVisibility(View.VISIBLE);
                    this.emailLayout.setVisibility(View.GONE);
                    this.newPinLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Three key on the new-PIN pad. Its branch stores "3".
            case R.id.newpin_iv_threenumChan: {
                int count = this.newPinCount;
                if (count == 4) {
                    this.newPinCount = 4;
                    return;
                }
                this.newPinCount = count + 1;
                int position = this.newPinCount;
                if (position == 1) {
                    this.newPinDot1.setVisibility(View.VISIBLE);
                    this.newPinDigit1 = "3";
                    return;
                }
                if (position == 2) {
                    this.newPinDot2.setVisibility(View.VISIBLE);
                    this.newPinDigit2 = "3";
                    return;
                }
                if (position == 3) {
                    this.newPinDot3.setVisibility(View.VISIBLE);
                    this.newPinDigit3 = "3";
                    return;
                }
                // Keys 3, 1, 4 then 3 produce "3143". The fourth slot is written before the join,
                // so the key just pressed is included.
                if (position == 4) {
                    this.newPinDot4.setVisibility(View.VISIBLE);
                    this.newPinDigit4 = "3";
                    newPinCode = this.newPinDigit1 + this.newPinDigit2 + this.newPinDigit3 + this.newPinDigit4;
                    boolean exits = this.pinStore.existsInRecoveryPass(String.valueOf(1));
                    if (exits) {
                        this.pinStore.updateRecoveryPass(String.valueOf(1), newPinCode);
                        this.pinLayout.setVisibility(View.VISIBLE);
                        this.emailLayout.setVisibility(View.GONE);
                        this.newPinLayout.setVisibility(View.GONE);
                        return;
                    }
                    this.pinStore.insertRecoveryPass(newPinCode);
                    this.pinLayout.setVisibility(View.VISIBLE);
                    this.emailLayout.setVisibility(View.GONE);
                    this.newPinLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Two key on the new-PIN pad. Its branch stores "2".
            case R.id.newpin_iv_twonumChan: {
                int count = this.newPinCount;
                if (count == 4) {
                    this.newPinCount = 4;
                    return;
                }
                this.newPinCount = count + 1;
                int position = this.newPinCount;
                if (position == 1) {
                    this.newPinDot1.setVisibility(View.VISIBLE);
                    this.newPinDigit1 = "2";
                    return;
                }
                if (position == 2) {
                    this.newPinDot2.setVisibility(View.VISIBLE);
                    this.newPinDigit2 = "2";
                    return;
                }
                if (position == 3) {
                    this.newPinDot3.setVisibility(View.VISIBLE);
                    this.newPinDigit3 = "2";
                    return;
                }
                if (position == 4) {
                    this.newPinDot4.setVisibility(View.VISIBLE);
                    this.newPinDigit4 = "2";
                    newPinCode = this.newPinDigit1 + this.newPinDigit2 + this.newPinDigit3 + this.newPinDigit4;
                    // The branch order matters: the database is written before the panels switch,
                    // so the PIN pad that appears already checks against the new value.
                    boolean exits = this.pinStore.existsInRecoveryPass(String.valueOf(1));
                    if (exits) {
                        this.pinStore.updateRecoveryPass(String.valueOf(1), newPinCode);
                        this.pinLayout.setVisibility(View.VISIBLE);
                        this.emailLayout.setVisibility(View.GONE);
                        this.newPinLayout.setVisibility(View.GONE);
                        return;
                    }
                    this.pinStore.insertRecoveryPass(newPinCode);
                    this.pinLayout.setVisibility(View.VISIBLE);
                    this.emailLayout.setVisibility(View.GONE);
                    this.newPinLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Zero key on the new-PIN pad. It stores the character "0", which keeps a PIN such as
            // "0000" at full length.
            case R.id.newpin_iv_zeronumChan: {
                int count = this.newPinCount;
                if (count == 4) {
                    this.newPinCount = 4;
                    return;
                }
                this.newPinCount = count + 1;
                int position = this.newPinCount;
                if (position == 1) {
                    this.newPinDot1.setVisibility(View.VISIBLE);
                    this.newPinDigit1 = "0";
                    return;
                }
                if (position == 2) {
                    this.newPinDot2.setVisibility(View.VISIBLE);
                    this.newPinDigit2 = "0";
                    return;
                }
                if (position == 3) {
                    this.newPinDot3.setVisibility(View.VISIBLE);
                    this.newPinDigit3 = "0";
                    return;
                }
                // A PIN made only of zeros joins to "0000" and is stored like any other value.
                if (position == 4) {
                    this.newPinDot4.setVisibility(View.VISIBLE);
                    this.newPinDigit4 = "0";
                    newPinCode = this.newPinDigit1 + this.newPinDigit2 + this.newPinDigit3 + this.newPinDigit4;
                    boolean exits = this.pinStore.existsInRecoveryPass(String.valueOf(1));
                    if (exits) {
                        this.pinStore.updateRecoveryPass(String.valueOf(1), newPinCode);
                        this.pinLayout.setVisibility(View.VISIBLE);
                        this.emailLayout.setVisibility(View.GONE);
                        this.newPinLayout.setVisibility(View.GONE);
                        return;
                    }
                    this.pinStore.insertRecoveryPass(newPinCode);
                    this.pinLayout.setVisibility(View.VISIBLE);
                    this.emailLayout.setVisibility(View.GONE);
                    this.newPinLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Back from the new-PIN panel goes to the email form. The PIN pad stays hidden, since
            // mail_done hid it before this panel could be reached.
            case R.id.pin_ivback:
                this.emailLayout.setVisibility(View.VISIBLE);
                this.newPinLayout.setVisibility(View.GONE);
                return;
            // Back from the email form shows the PIN pad again. Any keys already typed there, and
            // its counter, are left unchanged.
            case R.id.email_ivback:
                this.pinLayout.setVisibility(View.VISIBLE);
                this.emailLayout.setVisibility(View.GONE);
                return;
            // Opens the recovery email form in place of the PIN pad. The new-PIN panel is not
            // touched here; it stays hidden until a matching address is entered.
            case R.id.recoverypinbtn:
                this.pinLayout.setVisibility(View.GONE);
                this.emailLayout.setVisibility(View.VISIBLE);
                return;
            // Nine key on the unlocking pad. It fills confirmDigit slots under the same counter
            // rule as the new-PIN pad, and on the fourth key it checks the PIN instead of saving
            // it.
            case R.id.iv_NineConfnumHome: {
                int count = this.enteredCount;
                if (count == 4) {
                    this.enteredCount = 4;
                    return;
                }
                // The counter rises before the slot is chosen. From 3, this press makes it 4 and
                // runs the check below.
                this.enteredCount = count + 1;
                int position = this.enteredCount;
                if (position == 1) {
                    this.confirmDot1.setVisibility(View.VISIBLE);
                    this.confirmDigit1 = "9";
                    return;
                }
                if (position == 2) {
                    this.confirmDot2.setVisibility(View.VISIBLE);
                    this.confirmDigit2 = "9";
                    return;
                }
                if (position == 3) {
                    this.confirmDot3.setVisibility(View.VISIBLE);
                    this.confirmDigit3 = "9";
                    return;
                }
                // Keys 4, 0, 2 then 9 give "4029". It is compared with the PIN read from the
                // database at this moment, so a PIN set moments ago on the new-PIN pad takes
                // effect at once.
                if (position == 4) {
                    this.confirmDot4.setVisibility(View.VISIBLE);
                    this.confirmDigit4 = "9";
                    this.confirmPin = this.confirmDigit1 + this.confirmDigit2 + this.confirmDigit3 + this.confirmDigit4;
                    boolean pinMatches = this.confirmPin.equalsIgnoreCase(this.pinStore.getRecoveryPass());
                    if (pinMatches) {
                        // MAIN with the HOME category, started in a new task, opens the home app
                        // chosen by the system. The overlay is removed right after, so it does not
                        // stay drawn above that app.
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // The overlay is removed before finish, so it is already detached when
                        // onDestroy runs; onDestroy then finds no parent and does not remove it a
                        // second time.
                        this.windowManager.removeView(this.rootView);
                        finish();
                        return;
                    }
                    // On a mismatch, the four dots and the four decor images all start the same
                    // Animation object, so they shake in step.
                    this.confirmDot1.startAnimation(this.shakeAnimation);
                    this.confirmDot2.startAnimation(this.shakeAnimation);
                    this.confirmDot3.startAnimation(this.shakeAnimation);
                    this.confirmDot4.startAnimation(this.shakeAnimation);
                    this.decorViewSeven.startAnimation(this.shakeAnimation);
                    this.decorViewEight.startAnimation(this.shakeAnimation);
                    this.decorViewNine.startAnimation(this.shakeAnimation);
                    this.decorViewTwelve.startAnimation(this.shakeAnimation);
                    // The reset waits 1000 ms so the shake and the four filled dots stay visible.
                    // During that second enteredCount is still 4, so further digit keys are
                    // ignored.
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            HomeScreenRecoveryActivity.this.resetWrongPinTenth();
                        }
                    }, 1000L);
                    return;
                }
                return;
            }
            // Cancel on the unlocking pad uses the same rule as on the new-PIN pad: with
            // enteredCount 2, dot 2 is hidden, slot 2 is emptied and the count drops to 1.
            case R.id.iv_cancelConfnumHome: {
                int count = this.enteredCount;
                if (count == 1) {
                    ImageView dot = this.confirmDot1;
                    if (dot.getVisibility() == View.VISIBLE) {
                        this.confirmDot1.setVisibility(View.GONE);
                        this.confirmDigit1 = "";
                    }
                    this.enteredCount = 0;
                    return;
                }
                if (count == 2) {
                    ImageView dot = this.confirmDot2;
                    // Only a visible dot is hidden and its slot cleared. The count drops in every
                    // case, so the next key always lands on the slot just freed.
                    if (dot.getVisibility() == View.VISIBLE) {
                        this.confirmDot2.setVisibility(View.GONE);
                        this.confirmDigit2 = "";
                    }
                    this.enteredCount = 1;
                    return;
                }
                if (count == 3) {
                    ImageView dot = this.confirmDot3;
                    if (dot.getVisibility() == View.VISIBLE) {
                        this.confirmDot3.setVisibility(View.GONE);
                        this.confirmDigit3 = "";
                    }
                    this.enteredCount = 2;
                    return;
                }
                // After a wrong PIN, the count stays at 4 until the delayed reset runs. A cancel
                // pressed in that second steps it back to 3.
                if (count == 4) {
                    ImageView dot = this.confirmDot4;
                    if (dot.getVisibility() == View.VISIBLE) {
                        this.confirmDot4.setVisibility(View.GONE);
                        this.confirmDigit4 = "";
                    }
                    this.enteredCount = 3;
                    return;
                }
                // With enteredCount 0 there is nothing to remove, so the click changes nothing.
                return;
            }
            // Eight key on the unlocking pad. Its branch stores "8" and, on a mismatch, posts
            // resetWrongPinNinth, which performs the same reset as every other resetWrongPin
            // method.
            case R.id.iv_eightConfnumHome: {
                int count = this.enteredCount;
                if (count == 4) {
                    this.enteredCount = 4;
                    return;
                }
                this.enteredCount = count + 1;
                int position = this.enteredCount;
                if (position == 1) {
                    this.confirmDot1.setVisibility(View.VISIBLE);
                    this.confirmDigit1 = "8";
                    return;
                }
                if (position == 2) {
                    this.confirmDot2.setVisibility(View.VISIBLE);
                    this.confirmDigit2 = "8";
                    return;
                }
                if (position == 3) {
                    this.confirmDot3.setVisibility(View.VISIBLE);
                    this.confirmDigit3 = "8";
                    return;
                }
                // For example, 8, 8, 8 then 8 builds "8888". If that equals getRecoveryPass(), the
                // overlay closes; otherwise the shake branch runs.
                if (position == 4) {
                    this.confirmDot4.setVisibility(View.VISIBLE);
                    this.confirmDigit4 = "8";
                    this.confirmPin = this.confirmDigit1 + this.confirmDigit2 + this.confirmDigit3 + this.confirmDigit4;
                    boolean pinMatches = this.confirmPin.equalsIgnoreCase(this.pinStore.getRecoveryPass());
                    if (pinMatches) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // Like every match branch, this removes rootView before finish, so the
                        // window manager no longer holds the view once the activity ends.
                        this.windowManager.removeView(this.rootView);
                        finish();
                        return;
                    }
                    this.confirmDot1.startAnimation(this.shakeAnimation);
                    this.confirmDot2.startAnimation(this.shakeAnimation);
                    this.confirmDot3.startAnimation(this.shakeAnimation);
                    this.confirmDot4.startAnimation(this.shakeAnimation);
                    this.decorViewSeven.startAnimation(this.shakeAnimation);
                    this.decorViewEight.startAnimation(this.shakeAnimation);
                    this.decorViewNine.startAnimation(this.shakeAnimation);
                    this.decorViewTwelve.startAnimation(this.shakeAnimation);
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            HomeScreenRecoveryActivity.this.resetWrongPinNinth();
                        }
                    }, 1000L);
                    return;
                }
                return;
            }
            // Five key on the unlocking pad. On a wrong PIN it posts resetWrongPinSixth.
            case R.id.iv_fiveConfnumHome: {
                int count = this.enteredCount;
                if (count == 4) {
                    this.enteredCount = 4;
                    return;
                }
                this.enteredCount = count + 1;
                int position = this.enteredCount;
                if (position == 1) {
                    this.confirmDot1.setVisibility(View.VISIBLE);
                    this.confirmDigit1 = "5";
                    return;
                }
                if (position == 2) {
                    this.confirmDot2.setVisibility(View.VISIBLE);
                    this.confirmDigit2 = "5";
                    return;
                }
                if (position == 3) {
                    this.confirmDot3.setVisibility(View.VISIBLE);
                    this.confirmDigit3 = "5";
                    return;
                }
                // Slots 1 to 3 were filled by earlier clicks; here the fifth key's "5" goes into
                // slot 4 and all four are compared together.
                if (position == 4) {
                    this.confirmDot4.setVisibility(View.VISIBLE);
                    this.confirmDigit4 = "5";
                    this.confirmPin = this.confirmDigit1 + this.confirmDigit2 + this.confirmDigit3 + this.confirmDigit4;
                    boolean pinMatches = this.confirmPin.equalsIgnoreCase(this.pinStore.getRecoveryPass());
                    if (pinMatches) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        this.windowManager.removeView(this.rootView);
                        finish();
                        return;
                    }
                    this.confirmDot1.startAnimation(this.shakeAnimation);
                    this.confirmDot2.startAnimation(this.shakeAnimation);
                    this.confirmDot3.startAnimation(this.shakeAnimation);
                    this.confirmDot4.startAnimation(this.shakeAnimation);
                    this.decorViewSeven.startAnimation(this.shakeAnimation);
                    this.decorViewEight.startAnimation(this.shakeAnimation);
                    this.decorViewNine.startAnimation(this.shakeAnimation);
                    this.decorViewTwelve.startAnimation(this.shakeAnimation);
                    // The Runnable calls back into this instance after a second, so it runs even
                    // if the activity has finished in the meantime.
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            HomeScreenRecoveryActivity.this.resetWrongPinSixth();
                        }
                    }, 1000L);
                    return;
                }
                return;
            }
            // Four key on the unlocking pad. On a wrong PIN it posts resetWrongPinFifth.
            case R.id.iv_fourConfnumHome: {
                int count = this.enteredCount;
                if (count == 4) {
                    this.enteredCount = 4;
                    return;
                }
                this.enteredCount = count + 1;
                int position = this.enteredCount;
                if (position == 1) {
                    this.confirmDot1.setVisibility(View.VISIBLE);
                    this.confirmDigit1 = "4";
                    return;
                }
                if (position == 2) {
                    this.confirmDot2.setVisibility(View.VISIBLE);
                    this.confirmDigit2 = "4";
                    return;
                }
                if (position == 3) {
                    this.confirmDot3.setVisibility(View.VISIBLE);
                    this.confirmDigit3 = "4";
                    return;
                }
                // Keys 1, 2, 3 then 4 give "1234". The PIN is only read from the database when the
                // fourth key arrives, not per key.
                if (position == 4) {
                    this.confirmDot4.setVisibility(View.VISIBLE);
                    this.confirmDigit4 = "4";
                    this.confirmPin = this.confirmDigit1 + this.confirmDigit2 + this.confirmDigit3 + this.confirmDigit4;
                    boolean pinMatches = this.confirmPin.equalsIgnoreCase(this.pinStore.getRecoveryPass());
                    if (pinMatches) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        this.windowManager.removeView(this.rootView);
                        finish();
                        return;
                    }
                    this.confirmDot1.startAnimation(this.shakeAnimation);
                    this.confirmDot2.startAnimation(this.shakeAnimation);
                    this.confirmDot3.startAnimation(this.shakeAnimation);
                    this.confirmDot4.startAnimation(this.shakeAnimation);
                    this.decorViewSeven.startAnimation(this.shakeAnimation);
                    this.decorViewEight.startAnimation(this.shakeAnimation);
                    this.decorViewNine.startAnimation(this.shakeAnimation);
                    this.decorViewTwelve.startAnimation(this.shakeAnimation);
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            HomeScreenRecoveryActivity.this.resetWrongPinFifth();
                        }
                    }, 1000L);
                    return;
                }
                return;
            }
            // One key on the unlocking pad. On a wrong PIN it posts resetWrongPinFirst.
            case R.id.iv_oneConfnumHome: {
                int count = this.enteredCount;
                if (count == 4) {
                    this.enteredCount = 4;
                    return;
                }
                this.enteredCount = count + 1;
                int position = this.enteredCount;
                if (position == 1) {
                    this.confirmDot1.setVisibility(View.VISIBLE);
                    this.confirmDigit1 = "1";
                    return;
                }
                if (position == 2) {
                    this.confirmDot2.setVisibility(View.VISIBLE);
                    this.confirmDigit2 = "1";
                    return;
                }
                if (position == 3) {
                    this.confirmDot3.setVisibility(View.VISIBLE);
                    this.confirmDigit3 = "1";
                    return;
                }
                // Keys 0, 0, 0 then 1 give "0001", compared as a string, so leading zeros must
                // match the stored PIN exactly.
                if (position == 4) {
                    this.confirmDot4.setVisibility(View.VISIBLE);
                    this.confirmDigit4 = "1";
                    this.confirmPin = this.confirmDigit1 + this.confirmDigit2 + this.confirmDigit3 + this.confirmDigit4;
                    boolean pinMatches = this.confirmPin.equalsIgnoreCase(this.pinStore.getRecoveryPass());
                    if (pinMatches) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        this.windowManager.removeView(this.rootView);
                        finish();
                        return;
                    }
                    this.confirmDot1.startAnimation(this.shakeAnimation);
                    this.confirmDot2.startAnimation(this.shakeAnimation);
                    this.confirmDot3.startAnimation(this.shakeAnimation);
                    this.confirmDot4.startAnimation(this.shakeAnimation);
                    this.decorViewSeven.startAnimation(this.shakeAnimation);
                    this.decorViewEight.startAnimation(this.shakeAnimation);
                    this.decorViewNine.startAnimation(this.shakeAnimation);
                    this.decorViewTwelve.startAnimation(this.shakeAnimation);
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            HomeScreenRecoveryActivity.this.resetWrongPinFirst();
                        }
                    }, 1000L);
                    return;
                }
                return;
            }
            // Seven key on the unlocking pad. On a wrong PIN it posts resetWrongPinEighth.
            case R.id.iv_sevenConfnumHome: {
                int count = this.enteredCount;
                if (count == 4) {
                    this.enteredCount = 4;
                    return;
                }
                this.enteredCount = count + 1;
                int position = this.enteredCount;
                if (position == 1) {
                    this.confirmDot1.setVisibility(View.VISIBLE);
                    this.confirmDigit1 = "7";
                    return;
                }
                if (position == 2) {
                    this.confirmDot2.setVisibility(View.VISIBLE);
                    this.confirmDigit2 = "7";
                    return;
                }
                if (position == 3) {
                    this.confirmDot3.setVisibility(View.VISIBLE);
                    this.confirmDigit3 = "7";
                    return;
                }
                // The check takes the four slots exactly as typed. A slot emptied by cancel has
                // always been refilled before the count can return to 4.
                if (position == 4) {
                    this.confirmDot4.setVisibility(View.VISIBLE);
                    this.confirmDigit4 = "7";
                    this.confirmPin = this.confirmDigit1 + this.confirmDigit2 + this.confirmDigit3 + this.confirmDigit4;
                    boolean pinMatches = this.confirmPin.equalsIgnoreCase(this.pinStore.getRecoveryPass());
                    if (pinMatches) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        this.windowManager.removeView(this.rootView);
                        finish();
                        return;
                    }
                    this.confirmDot1.startAnimation(this.shakeAnimation);
                    this.confirmDot2.startAnimation(this.shakeAnimation);
                    this.confirmDot3.startAnimation(this.shakeAnimation);
                    this.confirmDot4.startAnimation(this.shakeAnimation);
                    this.decorViewSeven.startAnimation(this.shakeAnimation);
                    this.decorViewEight.startAnimation(this.shakeAnimation);
                    this.decorViewNine.startAnimation(this.shakeAnimation);
                    this.decorViewTwelve.startAnimation(this.shakeAnimation);
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            HomeScreenRecoveryActivity.this.resetWrongPinEighth();
                        }
                    }, 1000L);
                    return;
                }
                return;
            }
            // Six key on the unlocking pad. On a wrong PIN it posts resetWrongPinSeventh.
            case R.id.iv_sixConfnumHome: {
                int count = this.enteredCount;
                if (count == 4) {
                    this.enteredCount = 4;
                    return;
                }
                this.enteredCount = count + 1;
                int position = this.enteredCount;
                if (position == 1) {
                    this.confirmDot1.setVisibility(View.VISIBLE);
                    this.confirmDigit1 = "6";
                    return;
                }
                if (position == 2) {
                    this.confirmDot2.setVisibility(View.VISIBLE);
                    this.confirmDigit2 = "6";
                    return;
                }
                if (position == 3) {
                    this.confirmDot3.setVisibility(View.VISIBLE);
                    this.confirmDigit3 = "6";
                    return;
                }
                // For example, 6, 1, 6 then 6 gives "6166". A match starts the home intent; any
                // difference shakes the pad.
                if (position == 4) {
                    this.confirmDot4.setVisibility(View.VISIBLE);
                    this.confirmDigit4 = "6";
                    this.confirmPin = this.confirmDigit1 + this.confirmDigit2 + this.confirmDigit3 + this.confirmDigit4;
                    boolean pinMatches = this.confirmPin.equalsIgnoreCase(this.pinStore.getRecoveryPass());
                    if (pinMatches) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        this.windowManager.removeView(this.rootView);
                        finish();
                        return;
                    }
                    this.confirmDot1.startAnimation(this.shakeAnimation);
                    this.confirmDot2.startAnimation(this.shakeAnimation);
                    this.confirmDot3.startAnimation(this.shakeAnimation);
                    this.confirmDot4.startAnimation(this.shakeAnimation);
                    this.decorViewSeven.startAnimation(this.shakeAnimation);
                    this.decorViewEight.startAnimation(this.shakeAnimation);
                    this.decorViewNine.startAnimation(this.shakeAnimation);
                    this.decorViewTwelve.startAnimation(this.shakeAnimation);
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            HomeScreenRecoveryActivity.this.resetWrongPinSeventh();
                        }
                    }, 1000L);
                    return;
                }
                return;
            }
            // Star key on the unlocking pad. It stores "*", so a stored PIN that contains a star
            // can be entered. On a wrong PIN it posts showWrongPinAndReset.
            case R.id.iv_starConfnumHome: {
                int count = this.enteredCount;
                if (count == 4) {
                    this.enteredCount = 4;
                    return;
                }
                this.enteredCount = count + 1;
                int position = this.enteredCount;
                if (position == 1) {
                    this.confirmDot1.setVisibility(View.VISIBLE);
                    this.confirmDigit1 = "*";
                    return;
                }
                if (position == 2) {
                    this.confirmDot2.setVisibility(View.VISIBLE);
                    this.confirmDigit2 = "*";
                    return;
                }
                if (position == 3) {
                    this.confirmDot3.setVisibility(View.VISIBLE);
                    this.confirmDigit3 = "*";
                    return;
                }
                // Keys 1, 2, 3 then star give "123*". This matches only a PIN saved with the star
                // as its fourth character.
                if (position == 4) {
                    this.confirmDot4.setVisibility(View.VISIBLE);
                    this.confirmDigit4 = "*";
                    this.confirmPin = this.confirmDigit1 + this.confirmDigit2 + this.confirmDigit3 + this.confirmDigit4;
                    boolean pinMatches = this.confirmPin.equalsIgnoreCase(this.pinStore.getRecoveryPass());
                    if (pinMatches) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        this.windowManager.removeView(this.rootView);
                        finish();
                        return;
                    }
                    this.confirmDot1.startAnimation(this.shakeAnimation);
                    this.confirmDot2.startAnimation(this.shakeAnimation);
                    this.confirmDot3.startAnimation(this.shakeAnimation);
                    this.confirmDot4.startAnimation(this.shakeAnimation);
                    this.decorViewSeven.startAnimation(this.shakeAnimation);
                    this.decorViewEight.startAnimation(this.shakeAnimation);
                    this.decorViewNine.startAnimation(this.shakeAnimation);
                    this.decorViewTwelve.startAnimation(this.shakeAnimation);
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            HomeScreenRecoveryActivity.this.showWrongPinAndReset();
                        }
                    }, 1000L);
                    return;
                }
                return;
            }
            // Three key on the unlocking pad. On a wrong PIN it posts resetWrongPinFourth.
            case R.id.iv_threeConfnumHome: {
                int count = this.enteredCount;
                if (count == 4) {
                    this.enteredCount = 4;
                    return;
                }
                this.enteredCount = count + 1;
                int position = this.enteredCount;
                if (position == 1) {
                    this.confirmDot1.setVisibility(View.VISIBLE);
                    this.confirmDigit1 = "3";
                    return;
                }
                if (position == 2) {
                    this.confirmDot2.setVisibility(View.VISIBLE);
                    this.confirmDigit2 = "3";
                    return;
                }
                if (position == 3) {
                    this.confirmDot3.setVisibility(View.VISIBLE);
                    this.confirmDigit3 = "3";
                    return;
                }
                if (position == 4) {
                    this.confirmDot4.setVisibility(View.VISIBLE);
                    this.confirmDigit4 = "3";
                    this.confirmPin = this.confirmDigit1 + this.confirmDigit2 + this.confirmDigit3 + this.confirmDigit4;
                    boolean pinMatches = this.confirmPin.equalsIgnoreCase(this.pinStore.getRecoveryPass());
                    if (pinMatches) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        this.windowManager.removeView(this.rootView);
                        finish();
                        return;
                    }
                    // This branch loads a fresh shake Animation before starting it and stores it
                    // in the shared field, so later wrong PINs from any key reuse this new object.
                    this.shakeAnimation = AnimationUtils.loadAnimation(this.context, R.anim.shake);
                    this.confirmDot1.startAnimation(this.shakeAnimation);
                    this.confirmDot2.startAnimation(this.shakeAnimation);
                    this.confirmDot3.startAnimation(this.shakeAnimation);
                    this.confirmDot4.startAnimation(this.shakeAnimation);
                    this.decorViewSeven.startAnimation(this.shakeAnimation);
                    this.decorViewEight.startAnimation(this.shakeAnimation);
                    this.decorViewNine.startAnimation(this.shakeAnimation);
                    this.decorViewTwelve.startAnimation(this.shakeAnimation);
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            HomeScreenRecoveryActivity.this.resetWrongPinFourth();
                        }
                    }, 1000L);
                    return;
                }
                return;
            }
            // Two key on the unlocking pad. On a wrong PIN it posts resetWrongPinSecond.
            case R.id.iv_twoConfnumHome: {
                int count = this.enteredCount;
                if (count == 4) {
                    this.enteredCount = 4;
                    return;
                }
                this.enteredCount = count + 1;
                int position = this.enteredCount;
                if (position == 1) {
                    this.confirmDot1.setVisibility(View.VISIBLE);
                    this.confirmDigit1 = "2";
                    return;
                }
                if (position == 2) {
                    this.confirmDot2.setVisibility(View.VISIBLE);
                    this.confirmDigit2 = "2";
                    return;
                }
                if (position == 3) {
                    this.confirmDot3.setVisibility(View.VISIBLE);
                    this.confirmDigit3 = "2";
                    return;
                }
                // Keys 2, 0, 2 then 2 give "2022". As in every digit branch, the comparison
                // happens only here, at the fourth slot.
                if (position == 4) {
                    this.confirmDot4.setVisibility(View.VISIBLE);
                    this.confirmDigit4 = "2";
                    this.confirmPin = this.confirmDigit1 + this.confirmDigit2 + this.confirmDigit3 + this.confirmDigit4;
                    boolean pinMatches = this.confirmPin.equalsIgnoreCase(this.pinStore.getRecoveryPass());
                    if (pinMatches) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        this.windowManager.removeView(this.rootView);
                        finish();
                        return;
                    }
                    this.confirmDot1.startAnimation(this.shakeAnimation);
                    this.confirmDot2.startAnimation(this.shakeAnimation);
                    this.confirmDot3.startAnimation(this.shakeAnimation);
                    this.confirmDot4.startAnimation(this.shakeAnimation);
                    this.decorViewSeven.startAnimation(this.shakeAnimation);
                    this.decorViewEight.startAnimation(this.shakeAnimation);
                    this.decorViewNine.startAnimation(this.shakeAnimation);
                    this.decorViewTwelve.startAnimation(this.shakeAnimation);
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            HomeScreenRecoveryActivity.this.resetWrongPinSecond();
                        }
                    }, 1000L);
                    return;
                }
                return;
            }
            // Zero key on the unlocking pad. On a wrong PIN it posts resetWrongPinThird.
            case R.id.iv_zeroConfnumHome: {
                int count = this.enteredCount;
                if (count == 4) {
                    this.enteredCount = 4;
                    return;
                }
                this.enteredCount = count + 1;
                int position = this.enteredCount;
                if (position == 1) {
                    this.confirmDot1.setVisibility(View.VISIBLE);
                    this.confirmDigit1 = "0";
                    return;
                }
                if (position == 2) {
                    this.confirmDot2.setVisibility(View.VISIBLE);
                    this.confirmDigit2 = "0";
                    return;
                }
                if (position == 3) {
                    this.confirmDot3.setVisibility(View.VISIBLE);
                    this.confirmDigit3 = "0";
                    return;
                }
                // Four zeros give "0000". The match test is the same as in every other key branch.
                if (position == 4) {
                    this.confirmDot4.setVisibility(View.VISIBLE);
                    this.confirmDigit4 = "0";
                    this.confirmPin = this.confirmDigit1 + this.confirmDigit2 + this.confirmDigit3 + this.confirmDigit4;
                    boolean pinMatches = this.confirmPin.equalsIgnoreCase(this.pinStore.getRecoveryPass());
                    if (pinMatches) {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        this.windowManager.removeView(this.rootView);
                        finish();
                        return;
                    }
                    this.confirmDot1.startAnimation(this.shakeAnimation);
                    this.confirmDot2.startAnimation(this.shakeAnimation);
                    this.confirmDot3.startAnimation(this.shakeAnimation);
                    this.confirmDot4.startAnimation(this.shakeAnimation);
                    this.decorViewSeven.startAnimation(this.shakeAnimation);
                    this.decorViewEight.startAnimation(this.shakeAnimation);
                    this.decorViewNine.startAnimation(this.shakeAnimation);
                    this.decorViewTwelve.startAnimation(this.shakeAnimation);
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            HomeScreenRecoveryActivity.this.resetWrongPinThird();
                        }
                    }, 1000L);
                    return;
                }
                return;
            }
            // Checks the typed recovery email in two steps: first its form, then whether it equals
            // the saved address. Only when both pass does the new-PIN panel open, with an empty
            // pad.
            case R.id.mail_done_btn: {
                // Trimming first means surrounding spaces neither break the pattern nor make an
                // otherwise equal address differ.
                String trim = this.recoverMailField.getText().toString().trim();
                boolean matches = trim.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)+");
                if (matches && trim.length() > 0) {
                    boolean equals = trim.equals(this.recoveryEmail);
                    if (equals) {
                        this.pinLayout.setVisibility(View.GONE);
                        this.emailLayout.setVisibility(View.GONE);
                        // The PIN pad and email form are hidden together, so only the new-PIN pad
                        // is visible until a PIN is saved or its back button is pressed.
                        this.newPinLayout.setVisibility(View.VISIBLE);
                        // The new-PIN pad opens empty, also after a PIN was set on it before.
                        this.newPinCount = 0;
                        this.newPinDot1.setVisibility(View.GONE);
                        this.newPinDot2.setVisibility(View.GONE);
                        this.newPinDot3.setVisibility(View.GONE);
                        this.newPinDot4.setVisibility(View.GONE);
                        return;
                    }
                    // The error is shown on the field itself and the panels stay as they are, so
                    // the user can correct the address and press done again.
                    this.recoverMailField.setError("Email Not Match With Recover Email");
                    return;
                }
                // A blank or malformed entry ends here, before the saved address is consulted.
                this.recoverMailField.setError("Enter Valid Email Address");
                return;
            }
        }
    }

    /**
     * Builds the overlay and wires every listener. The order matters: rootView must be inflated
     * and added before its children are looked up, and pinStore and shakeAnimation exist only once
     * this method returns. Clicks are delivered on the same main thread, so none can arrive while
     * it is still running.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // MODE_PRIVATE limits the "Hits" file to this app. Only the "recoveremail" entry is read
        // from it here.
        prefs = getSharedPreferences("Hits", MODE_PRIVATE);
        prefs.edit();
        // Defaults to an empty string when no email was saved, so recoveryEmail is never null when
        // it is compared in onClick.
        recoveryEmail = prefs.getString("recoveremail", "");
        // On a newly created activity these fields always start as null, so this creates the
        // window manager, the inflater and the root view.
        if (windowManager == null) {
            // The application context's window manager is used, so the overlay window does not
            // depend on this activity's own window.
            windowManager = (WindowManager) getBaseContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        if (inflater == null) {
            inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        }
        if (rootView == null) {
            // Inflated with no parent because it becomes a window of its own through addView, not
            // a child of the activity's content.
            rootView = inflater.inflate(R.layout.activity_home_screen_recovery, null);
        }
        // 4195590: full-screen overlay flags that also dismiss the keyguard
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0, overlays drawn above other apps must use TYPE_APPLICATION_OVERLAY.
            // The window fills the screen and is translucent.
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    4195590,
                    PixelFormat.TRANSLUCENT);

        } else {
            // Before Android 8.0, TYPE_PHONE serves the same purpose, with the same size, flags
            // and pixel format.
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    4195590,
                    PixelFormat.TRANSLUCENT);

        }
        // From here the overlay is on screen. Every exit path in this class, and onDestroy as a
        // fallback, removes it again.
        windowManager.addView(this.rootView, layoutParams);
        // All lookups go through rootView because setContentView is never called. The activity's
        // own findViewById would not reach views in the overlay.
        backButton = this.rootView.findViewById(R.id.ivback);
        titleText = this.rootView.findViewById(R.id.tvtitle);
        // The title text comes from string resources, so it can be translated.
        this.titleText.setText(getResources().getString(R.string.Enter_pin));
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        confirmOneKey = this.rootView.findViewById(R.id.iv_oneConfnumHome);
        confirmTwoKey = this.rootView.findViewById(R.id.iv_twoConfnumHome);
        confirmThreeKey = this.rootView.findViewById(R.id.iv_threeConfnumHome);
        confirmFourKey = this.rootView.findViewById(R.id.iv_fourConfnumHome);
        confirmFiveKey = this.rootView.findViewById(R.id.iv_fiveConfnumHome);
        confirmSixKey = this.rootView.findViewById(R.id.iv_sixConfnumHome);
        confirmSevenKey = this.rootView.findViewById(R.id.iv_sevenConfnumHome);
        confirmEightKey = this.rootView.findViewById(R.id.iv_eightConfnumHome);
        confirmNineKey = this.rootView.findViewById(R.id.iv_NineConfnumHome);
        confirmStarKey = this.rootView.findViewById(R.id.iv_starConfnumHome);
        confirmZeroKey = this.rootView.findViewById(R.id.iv_zeroConfnumHome);
        confirmCancelKey = this.rootView.findViewById(R.id.iv_cancelConfnumHome);
        // The four dots that show progress on the unlocking pad. The key handlers and reset
        // methods switch them between VISIBLE and GONE.
        confirmDot1 = this.rootView.findViewById(R.id.iv_setpinfullHome);
        confirmDot2 = this.rootView.findViewById(R.id.iv_setpinfullHome2);
        confirmDot3 = this.rootView.findViewById(R.id.iv_setpinfullHome3);
        confirmDot4 = this.rootView.findViewById(R.id.iv_setpinfullHome4);
        // The four decor images found here are the ones shaken on a wrong PIN.
        decorViewSeven = this.rootView.findViewById(R.id.imageView7);
        decorViewEight = this.rootView.findViewById(R.id.imageView8);
        decorViewTwelve = this.rootView.findViewById(R.id.imageView12);
        decorViewNine = this.rootView.findViewById(R.id.imageView9);
        recoveryPinButton = this.rootView.findViewById(R.id.recoverypinbtn);
        // The three panels share the root view. onClick toggles their visibility instead of
        // replacing any views, so each panel keeps its own state.
        pinLayout = this.rootView.findViewById(R.id.pin_lay);
        emailLayout = this.rootView.findViewById(R.id.email_lay);
        emailBackButton = this.rootView.findViewById(R.id.email_ivback);
        recoverMailField = this.rootView.findViewById(R.id.recovermail);
        mailDoneButton = this.rootView.findViewById(R.id.mail_done_btn);
        newPinLayout = this.rootView.findViewById(R.id.newpin_lay);
        pinBackButton = this.rootView.findViewById(R.id.pin_ivback);
        newPinOneKey = this.rootView.findViewById(R.id.newpin_iv_onenumChan);
        newPinTwoKey = this.rootView.findViewById(R.id.newpin_iv_twonumChan);
        newPinThreeKey = this.rootView.findViewById(R.id.newpin_iv_threenumChan);
        newPinFourKey = this.rootView.findViewById(R.id.newpin_iv_fournumChan);
        newPinFiveKey = this.rootView.findViewById(R.id.newpin_iv_fivenumChan);
        newPinSixKey = this.rootView.findViewById(R.id.newpin_iv_sixnumChan);
        newPinSevenKey = this.rootView.findViewById(R.id.newpin_iv_sevennumChan);
        newPinEightKey = this.rootView.findViewById(R.id.newpin_iv_eightnumChan);
        newPinNineKey = this.rootView.findViewById(R.id.newpin_iv_ninenumChan);
        newPinStarKey = this.rootView.findViewById(R.id.newpin_iv_starnumChan);
        newPinZeroKey = this.rootView.findViewById(R.id.newpin_iv_zeronumChan);
        newPinCancelKey = this.rootView.findViewById(R.id.newpin_iv_cancelnumChan);
        // The four dots of the new-PIN pad. Only the new-PIN key handlers and the email step
        // change their visibility.
        newPinDot1 = this.rootView.findViewById(R.id.newpin_iv_setpinfullChan);
        newPinDot2 = this.rootView.findViewById(R.id.newpin_iv_setpinfullchan2);
        newPinDot3 = this.rootView.findViewById(R.id.newpin_iv_setpinfullchan3);
        newPinDot4 = this.rootView.findViewById(R.id.newpin_iv_setpinfullchan4);
        // This activity listens to every key, so all clicks pass through the single switch in
        // onClick.
        confirmOneKey.setOnClickListener(this);
        confirmTwoKey.setOnClickListener(this);
        confirmThreeKey.setOnClickListener(this);
        confirmFourKey.setOnClickListener(this);
        confirmFiveKey.setOnClickListener(this);
        confirmSixKey.setOnClickListener(this);
        confirmSevenKey.setOnClickListener(this);
        confirmEightKey.setOnClickListener(this);
        confirmNineKey.setOnClickListener(this);
        confirmStarKey.setOnClickListener(this);
        confirmZeroKey.setOnClickListener(this);
        confirmCancelKey.setOnClickListener(this);
        recoveryPinButton.setOnClickListener(this);
        emailBackButton.setOnClickListener(this);
        mailDoneButton.setOnClickListener(this);
        pinBackButton.setOnClickListener(this);
        newPinOneKey.setOnClickListener(this);
        newPinTwoKey.setOnClickListener(this);
        newPinThreeKey.setOnClickListener(this);
        newPinFourKey.setOnClickListener(this);
        newPinFiveKey.setOnClickListener(this);
        newPinSixKey.setOnClickListener(this);
        newPinSevenKey.setOnClickListener(this);
        newPinEightKey.setOnClickListener(this);
        newPinNineKey.setOnClickListener(this);
        newPinStarKey.setOnClickListener(this);
        newPinZeroKey.setOnClickListener(this);
        newPinCancelKey.setOnClickListener(this);
        newPinDot1.setOnClickListener(this);
        newPinDot2.setOnClickListener(this);
        newPinDot3.setOnClickListener(this);
        newPinDot4.setOnClickListener(this);
        // The database helper is bound to this activity's context. The PIN checks and saves in
        // onClick depend on it.
        this.pinStore = new DatabaseHelper(this);
        // Loaded once here and shared by every wrong-PIN branch, except the three key, which loads
        // its own copy.
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        // The top back button leaves the lock: it removes the overlay, opens
        // CustomHomeScreenActivity and finishes, with no PIN required.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The overlay is removed before the next screen starts, so that screen is not
                // hidden behind it.
                HomeScreenRecoveryActivity.this.windowManager.removeView(HomeScreenRecoveryActivity.this.rootView);
                HomeScreenRecoveryActivity.this.startActivity(new Intent(HomeScreenRecoveryActivity.this.getApplicationContext(), CustomHomeScreenActivity.class));
                HomeScreenRecoveryActivity.this.finish();
            }
        });
    }

    /**
     * Clears the unlocking pad after a wrong PIN: shows a toast, hides the filled dots, empties
     * all four slots and sets the count to 0, so the next key fills slot 1. Only the star key
     * posts this method.
     */
    public void showWrongPinAndReset() {
        Toast.makeText(getApplicationContext(), "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (confirmDot1.getVisibility()==View.VISIBLE){
            confirmDot1.setVisibility(View.GONE);
        }
        if (confirmDot2.getVisibility()==View.VISIBLE){
            confirmDot2.setVisibility(View.GONE);
        }
        if (confirmDot3.getVisibility()==View.VISIBLE){
            confirmDot3.setVisibility(View.GONE);
        }
        if (confirmDot4.getVisibility()==View.VISIBLE){
            confirmDot4.setVisibility(View.GONE);
        }
        confirmDigit1 = "";
        confirmDigit2 = "";
        confirmDigit3 = "";
        confirmDigit4 = "";
        // Setting the count to 0 is what reopens the pad; until then, the key handlers ignore
        // input while it is 4.
        enteredCount = 0;
    }

    /**
     * The system back key leaves in the same order as the top back button: overlay first, then
     * CustomHomeScreenActivity, then finish.
     */
    @Override
    public void onBackPressed() {
        windowManager.removeView(rootView);
        Intent i = new Intent(getApplicationContext(), CustomHomeScreenActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onDestroy() {
        // An overlay still on screen (the screen recreated or ended by the system) goes with it.
        if (rootView.getParent() != null) {
            // getParent is non-null only while the view is still attached to the window manager.
            // The check prevents a second removal after an exit path has already removed it.
            windowManager.removeView(rootView);
        }
        // The overlay is removed before the superclass teardown, so the view is detached by the
        // time the activity is destroyed.
        super.onDestroy();
    }

    /**
     * Performs the same reset as showWrongPinAndReset. The one key's wrong-PIN branch posts it one
     * second after the shake.
     */
    public void resetWrongPinFirst() {
        Toast.makeText(getApplicationContext(), "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (confirmDot1.getVisibility()==View.VISIBLE){
            confirmDot1.setVisibility(View.GONE);
        }
        if (confirmDot2.getVisibility()==View.VISIBLE){
            confirmDot2.setVisibility(View.GONE);
        }
        if (confirmDot3.getVisibility()==View.VISIBLE){
            confirmDot3.setVisibility(View.GONE);
        }
        if (confirmDot4.getVisibility()==View.VISIBLE){
            confirmDot4.setVisibility(View.GONE);
        }
        confirmDigit1 = "";
        confirmDigit2 = "";
        confirmDigit3 = "";
        confirmDigit4 = "";
        // The count is set back to 0 last, after the dots and slots are cleared. The next key then
        // fills slot 1 of an empty pad.
        enteredCount = 0;
    }
    /**
     * Same reset, posted by the two key's wrong-PIN branch.
     */
    public void resetWrongPinSecond() {
        Toast.makeText(getApplicationContext(), "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (confirmDot1.getVisibility()==View.VISIBLE){
            confirmDot1.setVisibility(View.GONE);
        }
        if (confirmDot2.getVisibility()==View.VISIBLE){
            confirmDot2.setVisibility(View.GONE);
        }
        if (confirmDot3.getVisibility()==View.VISIBLE){
            confirmDot3.setVisibility(View.GONE);
        }
        if (confirmDot4.getVisibility()==View.VISIBLE){
            confirmDot4.setVisibility(View.GONE);
        }
        confirmDigit1 = "";
        confirmDigit2 = "";
        confirmDigit3 = "";
        confirmDigit4 = "";
        enteredCount = 0;
    }

    /**
     * Same reset, posted by the zero key's wrong-PIN branch.
     */
    public void resetWrongPinThird() {
        Toast.makeText(getApplicationContext(), "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (confirmDot1.getVisibility()==View.VISIBLE){
            confirmDot1.setVisibility(View.GONE);
        }
        if (confirmDot2.getVisibility()==View.VISIBLE){
            confirmDot2.setVisibility(View.GONE);
        }
        if (confirmDot3.getVisibility()==View.VISIBLE){
            confirmDot3.setVisibility(View.GONE);
        }
        if (confirmDot4.getVisibility()==View.VISIBLE){
            confirmDot4.setVisibility(View.GONE);
        }
        confirmDigit1 = "";
        confirmDigit2 = "";
        confirmDigit3 = "";
        confirmDigit4 = "";
        enteredCount = 0;
    }
    /**
     * Same reset, posted by the three key's wrong-PIN branch after it reloads the shake animation.
     */
    public void resetWrongPinFourth() {
        Toast.makeText(getApplicationContext(), "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (confirmDot1.getVisibility()==View.VISIBLE){
            confirmDot1.setVisibility(View.GONE);
        }
        if (confirmDot2.getVisibility()==View.VISIBLE){
            confirmDot2.setVisibility(View.GONE);
        }
        if (confirmDot3.getVisibility()==View.VISIBLE){
            confirmDot3.setVisibility(View.GONE);
        }
        if (confirmDot4.getVisibility()==View.VISIBLE){
            confirmDot4.setVisibility(View.GONE);
        }
        confirmDigit1 = "";
        confirmDigit2 = "";
        confirmDigit3 = "";
        confirmDigit4 = "";
        enteredCount = 0;
    }

    /**
     * Same reset, posted by the four key's wrong-PIN branch.
     */
    public void resetWrongPinFifth() {
        Toast.makeText(getApplicationContext(), "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (confirmDot1.getVisibility()==View.VISIBLE){
            confirmDot1.setVisibility(View.GONE);
        }
        if (confirmDot2.getVisibility()==View.VISIBLE){
            confirmDot2.setVisibility(View.GONE);
        }
        if (confirmDot3.getVisibility()==View.VISIBLE){
            confirmDot3.setVisibility(View.GONE);
        }
        if (confirmDot4.getVisibility()==View.VISIBLE){
            confirmDot4.setVisibility(View.GONE);
        }
        confirmDigit1 = "";
        confirmDigit2 = "";
        confirmDigit3 = "";
        confirmDigit4 = "";
        enteredCount = 0;
    }
    /**
     * Same reset, posted by the five key's wrong-PIN branch.
     */
    public void resetWrongPinSixth() {
        Toast.makeText(getApplicationContext(), "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (confirmDot1.getVisibility()==View.VISIBLE){
            confirmDot1.setVisibility(View.GONE);
        }
        if (confirmDot2.getVisibility()==View.VISIBLE){
            confirmDot2.setVisibility(View.GONE);
        }
        if (confirmDot3.getVisibility()==View.VISIBLE){
            confirmDot3.setVisibility(View.GONE);
        }
        if (confirmDot4.getVisibility()==View.VISIBLE){
            confirmDot4.setVisibility(View.GONE);
        }
        confirmDigit1 = "";
        confirmDigit2 = "";
        confirmDigit3 = "";
        confirmDigit4 = "";
        enteredCount = 0;
    }
    /**
     * Same reset, posted by the six key's wrong-PIN branch.
     */
    public void resetWrongPinSeventh() {
        Toast.makeText(getApplicationContext(), "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (confirmDot1.getVisibility()==View.VISIBLE){
            confirmDot1.setVisibility(View.GONE);
        }
        if (confirmDot2.getVisibility()==View.VISIBLE){
            confirmDot2.setVisibility(View.GONE);
        }
        if (confirmDot3.getVisibility()==View.VISIBLE){
            confirmDot3.setVisibility(View.GONE);
        }
        if (confirmDot4.getVisibility()==View.VISIBLE){
            confirmDot4.setVisibility(View.GONE);
        }
        confirmDigit1 = "";
        confirmDigit2 = "";
        confirmDigit3 = "";
        confirmDigit4 = "";
        enteredCount = 0;
    }
    /**
     * Same reset, posted by the seven key's wrong-PIN branch.
     */
    public void resetWrongPinEighth() {
        Toast.makeText(getApplicationContext(), "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (confirmDot1.getVisibility()==View.VISIBLE){
            confirmDot1.setVisibility(View.GONE);
        }
        if (confirmDot2.getVisibility()==View.VISIBLE){
            confirmDot2.setVisibility(View.GONE);
        }
        if (confirmDot3.getVisibility()==View.VISIBLE){
            confirmDot3.setVisibility(View.GONE);
        }
        if (confirmDot4.getVisibility()==View.VISIBLE){
            confirmDot4.setVisibility(View.GONE);
        }
        confirmDigit1 = "";
        confirmDigit2 = "";
        confirmDigit3 = "";
        confirmDigit4 = "";
        enteredCount = 0;
    }
    /**
     * Same reset, posted by the eight key's wrong-PIN branch.
     */
    public void resetWrongPinNinth() {
        Toast.makeText(getApplicationContext(), "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (confirmDot1.getVisibility()==View.VISIBLE){
            confirmDot1.setVisibility(View.GONE);
        }
        if (confirmDot2.getVisibility()==View.VISIBLE){
            confirmDot2.setVisibility(View.GONE);
        }
        if (confirmDot3.getVisibility()==View.VISIBLE){
            confirmDot3.setVisibility(View.GONE);
        }
        if (confirmDot4.getVisibility()==View.VISIBLE){
            confirmDot4.setVisibility(View.GONE);
        }
        confirmDigit1 = "";
        confirmDigit2 = "";
        confirmDigit3 = "";
        confirmDigit4 = "";
        enteredCount = 0;
    }
    /**
     * Same reset, posted by the nine key's wrong-PIN branch. As in the others, a toast appears
     * first, then the dots, slots and count are cleared.
     */
    public void resetWrongPinTenth() {
        Toast.makeText(getApplicationContext(), "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (confirmDot1.getVisibility()==View.VISIBLE){
            confirmDot1.setVisibility(View.GONE);
        }
        if (confirmDot2.getVisibility()==View.VISIBLE){
            confirmDot2.setVisibility(View.GONE);
        }
        if (confirmDot3.getVisibility()==View.VISIBLE){
            confirmDot3.setVisibility(View.GONE);
        }
        if (confirmDot4.getVisibility()==View.VISIBLE){
            confirmDot4.setVisibility(View.GONE);
        }
        confirmDigit1 = "";
        confirmDigit2 = "";
        confirmDigit3 = "";
        confirmDigit4 = "";
        enteredCount = 0;
    }
}
