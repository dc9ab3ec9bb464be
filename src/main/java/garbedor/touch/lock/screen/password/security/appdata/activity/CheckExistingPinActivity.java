/*
 * Runs a four-key PIN pad that compares what is typed with the value returned by the
 * DatabaseHelper's getRecoveryPass and, on a match, opens ChangePasscodeActivity and closes
 * itself. Every key press goes through onClick, where digitCount acts as a cursor: it picks which
 * of four digit strings to fill and which of four dots to show. On the fourth key the strings are
 * joined and compared, and a mismatch posts a reset to the shared Handler one second later; the
 * reset shows a toast, hides the dots and clears all input state. The cancel key moves the cursor
 * back by one. onCreate must run first, because it binds the views, the store and the listeners
 * that onClick relies on.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.touch.lock.screen.password.security.R;
import unnamed.DatabaseHelper;

/**
 * The activity is its own click listener, so one onClick serves all twelve keypad views and the
 * four dots, and it tells them apart by view id.
 */
public class CheckExistingPinActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;
    public TextView titleView;
    public ImageView buttonZero;
    public ImageView buttonOne;
    public ImageView buttonTwo;
    public ImageView buttonThree;
    public ImageView buttonFour;
    public ImageView buttonFive;
    public ImageView buttonSix;
    public ImageView buttonSeven;
    public ImageView buttonEight;
    public ImageView buttonNine;
    public ImageView buttonCancel;
    public ImageView buttonStar;
    /**
     * The four dots mirror the input: dot n is visible exactly while slot n holds a key, so they
     * are shown and hidden in step with digitCount.
     */
    public ImageView pinDot1;
    public ImageView pinDot2;
    public ImageView pinDot3;
    public ImageView pinDot4;
    /**
     * Set only when the fourth key arrives, as the join of the four slots; it keeps its last value
     * after a reset until the next full entry overwrites it.
     */
    public String enteredPin;
    /**
     * Created in onCreate with this activity as context; every comparison asks it again for the
     * stored value, so a change to the stored value takes effect at the next full entry.
     */
    public DatabaseHelper pinStore;
    /**
     * Number of slots filled, from 0 to 4. A key press raises it by one and fills the slot it then
     * names; cancel lowers it by one; a wrong-PIN reset sets it back to 0.
     */
    public int digitCount = 0;
    /**
     * One slot per position, each holding one key as a string ("0" to "9" or "*"), or "" when
     * empty, so joining them yields the typed code.
     */
    public String firstDigit = "";
    public String secondDigit = "";
    public String thirdDigit = "";
    public String fourthDigit = "";

    /**
     * Handles every click on the pad. The digit and star branches share one shape and differ only
     * in the character they store and the reset method they post; cancel moves input back one
     * step.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Key 1. With the pad full the press does nothing; otherwise the count grows by one
            // and the new count chooses the slot and dot.
            case R.id.iv_onenumExis:
                // For number 1
                if (this.digitCount == 4) {
                    // At four the pad is full, so the press is dropped and the count stays at 4
                    // until a cancel or the delayed reset changes it.
                    this.digitCount = 4;
                    return;
                } else {
                    // The count is raised before the slot is chosen, so from 0 the first press
                    // fills slot 1, and from 3 the press fills slot 4 and triggers the check.
                    this.digitCount++;

                    // Slots fill strictly in order 1 to 4, so a dot only turns on after every dot
                    // before it.
                    if (this.digitCount == 1) {
                        this.pinDot1.setVisibility(View.VISIBLE);
                        this.firstDigit = "1";
                    } else if (this.digitCount == 2) {
                        this.pinDot2.setVisibility(View.VISIBLE);
                        this.secondDigit = "1";
                    } else if (this.digitCount == 3) {
                        this.pinDot3.setVisibility(View.VISIBLE);
                        this.thirdDigit = "1";
                    } else if (this.digitCount == 4) {
                        this.pinDot4.setVisibility(View.VISIBLE);
                        this.fourthDigit = "1";
                        // Builds the code in press order; for example keys 1, 9, 0 and then this 1
                        // give "1" + "9" + "0" + "1" = "1901".
                        this.enteredPin = this.firstDigit + this.secondDigit + this.thirdDigit + this.fourthDigit;
                        // Keys are digits or "*", which have no case, so the ignore-case match
                        // works as an exact match here; String.equalsIgnoreCase returns false for
                        // a null argument, so a missing stored value counts as a wrong PIN.
                        if (enteredPin.equalsIgnoreCase(pinStore.getRecoveryPass())){
                            // Pin matches: open the passcode change screen.
                            startActivity(new Intent(getApplicationContext(), ChangePasscodeActivity.class));
                            // Closing this screen after starting the next means Back from the
                            // passcode change screen does not land on this pad again.
                            finish();
                            // Leaves onClick at once; the count stays at 4 as the activity
                            // finishes.
                            return;
                        } else {
                            // resetting values if entered code is wrong
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Runs one second after the fourth press, on the handler's
                                    // thread. Until it fires, digitCount stays at 4, so digit keys
                                    // are ignored and the fourth dot stays visible long enough to
                                    // be seen. A cancel before it fires removes it.
                                    CheckExistingPinActivity.this.resetAfterWrongPinOne();
                                }
                            }, 1000L);
                        }
                    }
                }
                // Reached after filling slots 1 to 3, or after posting the wrong-PIN reset.
                break;
            // Key 2, handled exactly like key 1 but storing "2" and posting resetAfterWrongPinTwo
            // on a mismatch.
            case R.id.iv_twonumExis:
                // For number 2
                if (this.digitCount == 4) {
                    // Full pad: the key is ignored, as for key 1.
                    this.digitCount = 4;
                    return;
                } else {
                    // From a count of 1, this press makes it 2, so "2" goes into the second slot
                    // and dot 2 appears.
                    this.digitCount++;

                    if (this.digitCount == 1) {
                        this.pinDot1.setVisibility(View.VISIBLE);
                        this.firstDigit = "2";
                    } else if (this.digitCount == 2) {
                        this.pinDot2.setVisibility(View.VISIBLE);
                        this.secondDigit = "2";
                    } else if (this.digitCount == 3) {
                        this.pinDot3.setVisibility(View.VISIBLE);
                        this.thirdDigit = "2";
                    } else if (this.digitCount == 4) {
                        this.pinDot4.setVisibility(View.VISIBLE);
                        this.fourthDigit = "2";
                        // For example 2, 2, 2, 2 gives "2222", which is then compared with the
                        // stored value.
                        this.enteredPin = this.firstDigit + this.secondDigit + this.thirdDigit + this.fourthDigit;
                        // A match here ends input the same way as under key 1.
                        if (enteredPin.equalsIgnoreCase(pinStore.getRecoveryPass())){
                            // Pin matches: open the passcode change screen.
                            startActivity(new Intent(getApplicationContext(),
                                    ChangePasscodeActivity.class));
                            // Finishing removes this pad from the back stack.
                            finish();
                            return;
                        } else {
                            // resetting values if entered code is wrong
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Fires one second later unless a cancel at count 4 has
                                    // removed it; it clears every slot and dot, not just the last
                                    // one.
                                    CheckExistingPinActivity.this.resetAfterWrongPinTwo();
                                }
                            }, 1000L);
                        }
                    }
                }
                // Ends the key 2 branch.
                break;
            // Key 3, storing "3"; for example with two slots filled, the press raises the count to
            // 3 and fills the third slot.
            case R.id.iv_threenumExis:
                // For number 3
                if (this.digitCount == 4) {
                    // No fifth slot exists, so a fifth key is dropped here.
                    this.digitCount = 4;
                    return;
                } else {
                    // The new count is the index of the slot this press fills.
                    this.digitCount++;

                    if (this.digitCount == 1) {
                        this.pinDot1.setVisibility(View.VISIBLE);
                        this.firstDigit = "3";
                    } else if (this.digitCount == 2) {
                        this.pinDot2.setVisibility(View.VISIBLE);
                        this.secondDigit = "3";
                    } else if (this.digitCount == 3) {
                        this.pinDot3.setVisibility(View.VISIBLE);
                        this.thirdDigit = "3";
                    } else if (this.digitCount == 4) {
                        this.pinDot4.setVisibility(View.VISIBLE);
                        this.fourthDigit = "3";
                        // For example 3, 1, 3, 1 gives "3131".
                        this.enteredPin = this.firstDigit + this.secondDigit + this.thirdDigit + this.fourthDigit;
                        // Stored value fetched again for this comparison.
                        if (enteredPin.equalsIgnoreCase(pinStore.getRecoveryPass())){
                            // Pin matches: open the passcode change screen.
                            startActivity(new Intent(getApplicationContext(), ChangePasscodeActivity.class));
                            // Closes the pad after opening the change screen.
                            finish();
                            return;
                        } else {
                            // resetting views if the entered code is wrong
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Reset tied to key 3; all reset methods do the same work, so
                                    // which one runs only depends on the last key.
                                    CheckExistingPinActivity.this.resetAfterWrongPinThree();
                                }
                            }, 1000L);
                        }
                    }
                }
                // Ends the key 3 branch.
                break;
            // Key 4, storing "4"; otherwise the same steps as key 1.
            case R.id.iv_fournumExis:
                // For number 4
                if (this.digitCount == 4) {
                    // Pad already full; the key changes nothing.
                    this.digitCount = 4;
                    return;
                } else {
                    // Count goes up by one before the slot is picked.
                    this.digitCount++;

                    if (this.digitCount == 1) {
                        this.pinDot1.setVisibility(View.VISIBLE);
                        this.firstDigit = "4";
                    } else if (this.digitCount == 2) {
                        this.pinDot2.setVisibility(View.VISIBLE);
                        this.secondDigit = "4";
                    } else if (this.digitCount == 3) {
                        this.pinDot3.setVisibility(View.VISIBLE);
                        this.thirdDigit = "4";
                    } else if (this.digitCount == 4) {
                        this.pinDot4.setVisibility(View.VISIBLE);
                        this.fourthDigit = "4";
                        // For example 4, 3, 2, 1 gives "4321".
                        this.enteredPin = this.firstDigit + this.secondDigit + this.thirdDigit + this.fourthDigit;
                        // Compared with the stored value as typed, with no trimming or padding.
                        if (enteredPin.equalsIgnoreCase(pinStore.getRecoveryPass())){
                            // Pin matches: open the passcode change screen.
                            startActivity(new Intent(getApplicationContext(),
                                    ChangePasscodeActivity.class));
                            // Closes the pad once the change screen is started.
                            finish();
                            return;
                        } else {
                            // resetting views if the entered code is wrong
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Runs after the one-second delay on the Handler's thread.
                                    CheckExistingPinActivity.this.resetAfterWrongPinFour();
                                }
                            }, 1000L);
                        }
                    }
                }
                // Ends the key 4 branch.
                break;
            // Key 5, storing "5".
            case R.id.iv_fivenumExis:
                // For number 5
                if (this.digitCount == 4) {
                    // Dropped while four slots are filled.
                    this.digitCount = 4;
                    return;
                } else {
                    // The incremented count selects the slot below.
                    this.digitCount++;

                    if (this.digitCount == 1) {
                        this.pinDot1.setVisibility(View.VISIBLE);
                        this.firstDigit = "5";
                    } else if (this.digitCount == 2) {
                        this.pinDot2.setVisibility(View.VISIBLE);
                        this.secondDigit = "5";
                    } else if (this.digitCount == 3) {
                        this.pinDot3.setVisibility(View.VISIBLE);
                        this.thirdDigit = "5";
                    } else if (this.digitCount == 4) {
                        this.pinDot4.setVisibility(View.VISIBLE);
                        this.fourthDigit = "5";
                        // For example 5, 5, 0, 0 gives "5500".
                        this.enteredPin = this.firstDigit + this.secondDigit + this.thirdDigit + this.fourthDigit;
                        // Match test against the stored value.
                        if (enteredPin.equalsIgnoreCase(pinStore.getRecoveryPass())){
                            // Pin matches: open the passcode change screen.
                            startActivity(new Intent(getApplicationContext(), ChangePasscodeActivity.class));
                            // Closes the pad after opening the change screen.
                            finish();
                            return;
                        } else {
                            // resetting views if the entered code is wrong
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Reset tied to key 5; clears all four slots and the count.
                                    CheckExistingPinActivity.this.resetAfterWrongPinFive();
                                }
                            }, 1000L);
                        }
                    }
                }
                // Ends the key 5 branch.
                break;
            // Key 6, storing "6"; the dots are referenced without this, but they are the same
            // fields.
            case R.id.iv_sixnumExis:
                // For number 6
                if (this.digitCount == 4) {
                    // Full pad: the press is ignored.
                    this.digitCount = 4;
                    return;
                } else {
                    // Count raised before the slot is picked.
                    this.digitCount++;

                    if (this.digitCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        this.firstDigit = "6";
                    } else if (this.digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        this.secondDigit = "6";
                    } else if (this.digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        this.thirdDigit = "6";
                    } else if (this.digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        this.fourthDigit = "6";
                        // For example 6, 0, 6, 0 gives "6060".
                        this.enteredPin = this.firstDigit + this.secondDigit + this.thirdDigit + this.fourthDigit;
                        // Compared with the stored value.
                        if (enteredPin.equalsIgnoreCase(pinStore.getRecoveryPass())){
                            // Pin matches: open the passcode change screen.
                            startActivity(new Intent(getApplicationContext(), ChangePasscodeActivity.class));
                            // Closes the pad after the change screen starts.
                            finish();
                            return;
                        } else {
                            // resetting views if the entered code is wrong
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Reset tied to key 6.
                                    CheckExistingPinActivity.this.resetAfterWrongPinSix();
                                }
                            }, 1000L);
                        }
                    }
                }
                // Ends the key 6 branch.
                break;
            // Key 7, storing "7".
            case R.id.iv_sevennumExis:
                // For number 7
                if (this.digitCount == 4) {
                    // Ignored while the pad is full.
                    this.digitCount = 4;
                    return;
                } else {
                    // The new count picks the slot.
                    this.digitCount++;

                    if (this.digitCount == 1) {
                        this.pinDot1.setVisibility(View.VISIBLE);
                        this.firstDigit = "7";
                    } else if (this.digitCount == 2) {
                        this.pinDot2.setVisibility(View.VISIBLE);
                        this.secondDigit = "7";
                    } else if (this.digitCount == 3) {
                        this.pinDot3.setVisibility(View.VISIBLE);
                        this.thirdDigit = "7";
                    } else if (this.digitCount == 4) {
                        this.pinDot4.setVisibility(View.VISIBLE);
                        this.fourthDigit = "7";
                        // For example 7, 8, 9, 7 gives "7897".
                        this.enteredPin = this.firstDigit + this.secondDigit + this.thirdDigit + this.fourthDigit;
                        // Compared with the stored value.
                        if (enteredPin.equalsIgnoreCase(pinStore.getRecoveryPass())){
                            // Pin matches: open the passcode change screen.
                            startActivity(new Intent(getApplicationContext(), ChangePasscodeActivity.class));
                            // Closes the pad.
                            finish();
                            return;
                        } else {
                            // resetting views if the entered code is wrong
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Reset tied to key 7.
                                    CheckExistingPinActivity.this.resetAfterWrongPinSeven();
                                }
                            }, 1000L);
                        }
                    }
                }
                // Ends the key 7 branch.
                break;
            // Key 8, storing "8".
            case R.id.iv_eightnumExis:
                // For number 8
                if (this.digitCount == 4) {
                    // Ignored while the pad is full.
                    this.digitCount = 4;
                    return;
                } else {
                    // The new count picks the slot.
                    this.digitCount++;

                    if (this.digitCount == 1) {
                        this.pinDot1.setVisibility(View.VISIBLE);
                        this.firstDigit = "8";
                    } else if (this.digitCount == 2) {
                        this.pinDot2.setVisibility(View.VISIBLE);
                        this.secondDigit = "8";
                    } else if (this.digitCount == 3) {
                        this.pinDot3.setVisibility(View.VISIBLE);
                        this.thirdDigit = "8";
                    } else if (this.digitCount == 4) {
                        this.pinDot4.setVisibility(View.VISIBLE);
                        this.fourthDigit = "8";
                        // For example 8, 0, 0, 8 gives "8008".
                        this.enteredPin = this.firstDigit + this.secondDigit + this.thirdDigit + this.fourthDigit;
                        // Compared with the stored value.
                        if (enteredPin.equalsIgnoreCase(pinStore.getRecoveryPass())){
                            // Pin matches: open the passcode change screen.
                            startActivity(new Intent(getApplicationContext(), ChangePasscodeActivity.class));
                            // Closes the pad.
                            finish();
                            return;
                        } else {
                            // resetting views if the entered code is wrong
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Reset tied to key 8.
                                    CheckExistingPinActivity.this.resetAfterWrongPinEight();
                                }
                            }, 1000L);
                        }
                    }
                }
                // Ends the key 8 branch.
                break;
            // Key 9, storing "9".
            case R.id.iv_ninenumExis:
                // For number 9
                if (this.digitCount == 4) {
                    // Ignored while the pad is full.
                    this.digitCount = 4;
                    return;
                } else {
                    // The new count picks the slot.
                    this.digitCount++;

                    if (this.digitCount == 1) {
                        this.pinDot1.setVisibility(View.VISIBLE);
                        this.firstDigit = "9";
                    } else if (this.digitCount == 2) {
                        this.pinDot2.setVisibility(View.VISIBLE);
                        this.secondDigit = "9";
                    } else if (this.digitCount == 3) {
                        this.pinDot3.setVisibility(View.VISIBLE);
                        this.thirdDigit = "9";
                    } else if (this.digitCount == 4) {
                        this.pinDot4.setVisibility(View.VISIBLE);
                        this.fourthDigit = "9";
                        // For example 9, 9, 1, 1 gives "9911".
                        this.enteredPin = this.firstDigit + this.secondDigit + this.thirdDigit + this.fourthDigit;
                        // Compared with the stored value.
                        if (enteredPin.equalsIgnoreCase(pinStore.getRecoveryPass())){
                            // Pin matches: open the passcode change screen.
                            startActivity(new Intent(getApplicationContext(), ChangePasscodeActivity.class));
                            // Closes the pad.
                            finish();
                            return;
                        } else {
                            // resetting views if the entered code is wrong
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Reset tied to key 9.
                                    CheckExistingPinActivity.this.resetAfterWrongPinNine();
                                }
                            }, 1000L);
                        }
                    }
                }
                // Ends the key 9 branch.
                break;
            // Key 0, storing "0"; it is a one-character string, not "", so a zero fills its slot
            // like any other key.
            case R.id.iv_zeronumExis:
                // For number 0
                if (this.digitCount == 4) {
                    // Ignored while the pad is full.
                    this.digitCount = 4;
                    return;
                } else {
                    // The new count picks the slot.
                    this.digitCount++;

                    if (this.digitCount == 1) {
                        this.pinDot1.setVisibility(View.VISIBLE);
                        this.firstDigit = "0";
                    } else if (this.digitCount == 2) {
                        this.pinDot2.setVisibility(View.VISIBLE);
                        this.secondDigit = "0";
                    } else if (this.digitCount == 3) {
                        this.pinDot3.setVisibility(View.VISIBLE);
                        this.thirdDigit = "0";
                    } else if (this.digitCount == 4) {
                        this.pinDot4.setVisibility(View.VISIBLE);
                        this.fourthDigit = "0";
                        // For example 0, 0, 0, 0 gives "0000", four characters long like every
                        // full entry.
                        this.enteredPin = this.firstDigit + this.secondDigit + this.thirdDigit + this.fourthDigit;
                        // Compared with the stored value.
                        if (enteredPin.equalsIgnoreCase(pinStore.getRecoveryPass())){
                            // Pin matches: open the passcode change screen.
                            startActivity(new Intent(getApplicationContext(),
                                    ChangePasscodeActivity.class));
                            // Closes the pad.
                            finish();
                            return;
                        } else {
                            // resetting views if the entered code is wrong
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Reset tied to key 0.
                                    CheckExistingPinActivity.this.resetAfterWrongPinZero();
                                }
                            }, 1000L);
                        }
                    }
                }
                // Ends the key 0 branch.
                break;
            // Star key, storing the character "*", so a code containing stars only matches a
            // stored value with stars in the same places.
            case R.id.iv_starnumExis:
                // For star
                if (this.digitCount == 4) {
                    // Ignored while the pad is full.
                    this.digitCount = 4;
                    return;
                } else {
                    // The new count picks the slot, as for the digit keys.
                    this.digitCount++;

                    if (this.digitCount == 1) {
                        this.pinDot1.setVisibility(View.VISIBLE);
                        this.firstDigit = "*";
                    } else if (this.digitCount == 2) {
                        this.pinDot2.setVisibility(View.VISIBLE);
                        this.secondDigit = "*";
                    } else if (this.digitCount == 3) {
                        this.pinDot3.setVisibility(View.VISIBLE);
                        this.thirdDigit = "*";
                    } else if (this.digitCount == 4) {
                        this.pinDot4.setVisibility(View.VISIBLE);
                        this.fourthDigit = "*";
                        // For example 1, *, 2, * gives "1*2*".
                        this.enteredPin = this.firstDigit + this.secondDigit + this.thirdDigit + this.fourthDigit;
                        // Compared with the stored value.
                        if (enteredPin.equalsIgnoreCase(pinStore.getRecoveryPass())){
                            // Pin matches: open the passcode change screen.
                            startActivity(new Intent(getApplicationContext(),
                                    ChangePasscodeActivity.class));
                            // Closes the pad.
                            finish();
                            return;
                        } else {
                            // resetting views if the entered code is wrong
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Reset tied to the star key.
                                    CheckExistingPinActivity.this.resetAfterWrongPinStar();
                                }
                            }, 1000L);
                        }
                    }
                }
                // Ends the star branch.
                break;
            // Cancel removes only the latest entry: it hides the dot for the current count,
            // empties that slot and lowers the count by one. For example at count 3 it hides dot
            // 3, clears the third slot and leaves count 2, so the next key refills slot 3.
            case R.id.iv_cancelnumExis:
                // For cancel
                if (this.digitCount == 1) {
                    // 0 is View.VISIBLE, so the dot is hidden and the slot cleared only while that
                    // dot is showing.
                    if (pinDot1.getVisibility() == 0) {
                        pinDot1.setVisibility(View.GONE);
                        this.firstDigit = "";
                    }
                    // Back to an empty pad, so the next key fills slot 1.
                    this.digitCount = 0;
                    return;
                } else if (this.digitCount == 2) {
                    if (pinDot2.getVisibility() == 0) {
                        pinDot2.setVisibility(View.GONE);
                        this.secondDigit = "";
                    }
                    // Next key refills slot 2.
                    this.digitCount = 1;
                    return;
                } else if (this.digitCount == 3) {
                    if (pinDot3.getVisibility() == 0) {
                        pinDot3.setVisibility(View.GONE);
                        this.thirdDigit = "";
                    }
                    // Next key refills slot 3.
                    this.digitCount = 2;
                    return;
                } else if (this.digitCount == 4) {
                    // A wrong PIN's reset still waiting is dropped, so it cannot wipe what is typed next.
                    this.handler.removeCallbacksAndMessages(null);
                    // Within the one-second window this undoes only the fourth entry, leaving
                    // three slots for the user to finish.
                    if (pinDot4.getVisibility() == 0) {
                        pinDot4.setVisibility(View.GONE);
                        this.fourthDigit = "";
                    }
                    // With three slots filled, the next key fills slot 4 and runs the comparison
                    // again.
                    this.digitCount = 3;
                    return;
                } else {
                    // With nothing entered, cancel has no effect.
                    return;
                }
            // The four dot views also send clicks here; their ids match no case, so tapping a dot
            // changes nothing.
            default:
                break;
        }
    }
    /**
     * Made when the activity object is built, so it is bound to the looper of that thread; both
     * the delayed resets and the cancel-time removal use this one instance.
     */
    public final Handler handler = new Handler();

    /**
     * Static helper used by the back arrow; it sends the press through the given activity's back
     * dispatcher, the same path as the system Back key.
     */
    public static void goBack(CheckExistingPinActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Hands the press to the dispatcher, which runs any enabled back callbacks and otherwise falls
     * back to the default back handling.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }




    /**
     * Sets up the screen: the layout has to be inflated before any findViewById, and every view
     * field must be bound before its listener is attached below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_existing_pin);

        // Created once per activity instance and kept for every comparison in onClick.
        pinStore = new DatabaseHelper(this);

        backButton = findViewById(R.id.ivback);
        titleView = findViewById(R.id.tvtitle);
        // Title text comes from string resources.
        titleView.setText(getResources().getString(R.string.chnage_pin));
        // The dots are bound in slot order; onClick and the reset methods assume pinDot1 to
        // pinDot4 match slots 1 to 4.
        pinDot1 = findViewById(R.id.iv_setpinfullExist);
        pinDot2 = findViewById(R.id.iv_setpinfullExist2);
        pinDot3 = findViewById(R.id.iv_setpinfullExist3);
        pinDot4 = findViewById(R.id.iv_setpinfullExsit4);
        buttonOne = findViewById(R.id.iv_onenumExis);
        buttonTwo = findViewById(R.id.iv_twonumExis);
        buttonThree = findViewById(R.id.iv_threenumExis);
        buttonFour = findViewById(R.id.iv_fournumExis);
        buttonFive = findViewById(R.id.iv_fivenumExis);
        buttonSix = findViewById(R.id.iv_sixnumExis);
        buttonSeven = findViewById(R.id.iv_sevennumExis);
        buttonEight = findViewById(R.id.iv_eightnumExis);
        buttonNine = findViewById(R.id.iv_ninenumExis);
        buttonStar = findViewById(R.id.iv_starnumExis);
        buttonZero = findViewById(R.id.iv_zeronumExis);
        buttonCancel = findViewById(R.id.iv_cancelnumExis);

        // All keys share this activity as listener, so every tap goes to onClick and is sorted by
        // id.
        buttonOne.setOnClickListener(this);
        buttonTwo.setOnClickListener(this);
        buttonThree.setOnClickListener(this);
        buttonFour.setOnClickListener(this);
        buttonFive.setOnClickListener(this);
        buttonSix.setOnClickListener(this);
        buttonSeven.setOnClickListener(this);
        buttonEight.setOnClickListener(this);
        buttonNine.setOnClickListener(this);
        buttonStar.setOnClickListener(this);
        buttonZero.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        // The dots get the same listener, but onClick's default branch ignores them.
        pinDot1.setOnClickListener(this);
        pinDot2.setOnClickListener(this);
        pinDot3.setOnClickListener(this);
        pinDot4.setOnClickListener(this);


        // The back arrow in the title bar acts like the system Back key by going through goBack.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack(CheckExistingPinActivity.this);
            }
        });
    }

    /**
     * Reset posted after a wrong code ending in key 1: shows a short "Wrong Pin" toast, hides
     * every visible dot, empties all four slots and sets the count to 0, so the next key starts a
     * new code in slot 1.
     */
    public void resetAfterWrongPinOne() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        // Each dot is checked on its own; only a visible dot is changed to GONE.
        if (pinDot1.getVisibility() == View.VISIBLE) {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE) {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE) {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE) {
            pinDot4.setVisibility(View.GONE);
        }
        // Clearing the slots means a later entry cannot pick up leftover characters.
        firstDigit = "";
        secondDigit = "";
        thirdDigit = "";
        fourthDigit = "";
        // Setting the count to 0 last lets digit keys work again after the delay.
        digitCount = 0;
    }

    /**
     * Same steps as resetAfterWrongPinOne, posted when the fourth key was 2.
     */
    public void resetAfterWrongPinTwo() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE) {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE) {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE) {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE) {
            pinDot4.setVisibility(View.GONE);
        }
        // Slots emptied so the next entry starts fresh.
        firstDigit = "";
        secondDigit = "";
        thirdDigit = "";
        fourthDigit = "";
        digitCount = 0;
    }

    /**
     * Same steps as resetAfterWrongPinOne, posted when the fourth key was 3.
     */
    public void resetAfterWrongPinThree() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE) {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE) {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE) {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE) {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit = "";
        secondDigit = "";
        thirdDigit = "";
        fourthDigit = "";
        // Count back to 0, which re-enables input.
        digitCount = 0;
    }

    /**
     * Same steps as resetAfterWrongPinOne, posted when the fourth key was 4.
     */
    public void resetAfterWrongPinFour() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE) {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE) {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE) {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE) {
            pinDot4.setVisibility(View.GONE);
        }
        // All four slots cleared.
        firstDigit = "";
        secondDigit = "";
        thirdDigit = "";
        fourthDigit = "";
        digitCount = 0;
    }

    /**
     * Same steps as resetAfterWrongPinOne, posted when the fourth key was 5.
     */
    public void resetAfterWrongPinFive() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE) {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE) {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE) {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE) {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit = "";
        secondDigit = "";
        thirdDigit = "";
        fourthDigit = "";
        // Count back to 0.
        digitCount = 0;
    }

    /**
     * Same steps as resetAfterWrongPinOne, posted when the fourth key was 6.
     */
    public void resetAfterWrongPinSix() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE) {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE) {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE) {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE) {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit = "";
        secondDigit = "";
        thirdDigit = "";
        fourthDigit = "";
        // Count back to 0.
        digitCount = 0;
    }

    /**
     * Same steps as resetAfterWrongPinOne, posted when the fourth key was 7.
     */
    public void resetAfterWrongPinSeven() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE) {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE) {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE) {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE) {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit = "";
        secondDigit = "";
        thirdDigit = "";
        fourthDigit = "";
        // Count back to 0.
        digitCount = 0;
    }

    /**
     * Same steps as resetAfterWrongPinOne, posted when the fourth key was 8.
     */
    public void resetAfterWrongPinEight() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE) {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE) {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE) {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE) {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit = "";
        secondDigit = "";
        thirdDigit = "";
        fourthDigit = "";
        // Count back to 0.
        digitCount = 0;
    }

    /**
     * Same steps as resetAfterWrongPinOne, posted when the fourth key was 9.
     */
    public void resetAfterWrongPinNine() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE) {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE) {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE) {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE) {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit = "";
        secondDigit = "";
        thirdDigit = "";
        fourthDigit = "";
        // Count back to 0.
        digitCount = 0;
    }

    /**
     * Same steps as resetAfterWrongPinOne, posted when the fourth key was 0.
     */
    public void resetAfterWrongPinZero() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE) {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE) {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE) {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE) {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit = "";
        secondDigit = "";
        thirdDigit = "";
        fourthDigit = "";
        // Count back to 0.
        digitCount = 0;
    }

    /**
     * Same steps as resetAfterWrongPinOne, posted when the fourth key was the star.
     */
    public void resetAfterWrongPinStar() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE) {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE) {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE) {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE) {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit = "";
        secondDigit = "";
        thirdDigit = "";
        fourthDigit = "";
        // Count back to 0, so the pad accepts a new four-key entry.
        digitCount = 0;
    }

}
