/*
 * Collects a four-key entry on a custom keypad and compares it with a PIN read from
 * ChangePasscodeActivity.passcode. On a match it writes the entry through DatabaseHelper and opens
 * ChangeLockSettingActivity. Each key click goes through onClick, which raises digitCount, shows
 * the next of four dot views and records the key's character in digit1 to digit4, while the cancel
 * key steps that state back by one. The fourth key joins the characters and either stores them or
 * schedules one of the resetWrongPin methods a second later on the Handler. onCreate must bind
 * every view before any click arrives, since onClick and the resets use the dot fields directly.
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
 * The activity is its own click listener for the twelve keypad views, so one onClick handles every
 * key and tells them apart by view id. The back arrow is the only view given a separate listener.
 */
public class ConfChangePassActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Keypad views bound in onCreate. Digit keys, the star key and the cancel key all route to
     * onClick, and backButton routes to onBackPressed.
     */
    public ImageView buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven, buttonEight, buttonNine, buttonStar, buttonZero, buttonCancel, backButton;
    /**
     * Four indicator dots, one per entered position. A dot is VISIBLE exactly when its position
     * holds a character, and the cancel branch and the reset methods rely on that to decide what
     * to hide.
     */
    public ImageView pinDot1, pinDot2, pinDot3, pinDot4;
    public TextView titleText;

    /**
     * enteredPin is rebuilt from the four digit strings only when the fourth key lands. savedPin
     * is the value the entry must equal before anything is written to storage.
     */
    public String enteredPin, savedPin;
    /**
     * Number of positions filled, kept in the range 0 to 4 by onClick. A digit key increments it
     * only below 4, and cancel decrements it only above 0. Its value after the increment picks
     * which dot and which digit field the key fills.
     */
    public int digitCount = 0;
    /**
     * Created with the no-argument constructor during activity construction, so it posts to the
     * main thread's Looper. The delayed reset can therefore touch views and fields without extra
     * synchronisation.
     */
    public final Handler handler = new Handler();

    /**
     * Each digit field holds the single character typed at its position, or "" when that position
     * is empty. Concatenating all four gives a four-character string only once every position has
     * been filled.
     */
    public String digit1 = "";
    public String digit2 = "";
    public String digit3 = "";
    public String digit4 = "";

    /**
     * Storage helper created in onCreate with this activity as its context. It is used only on a
     * matching entry, to check for, update or insert the stored value.
     */
    public DatabaseHelper pinStore;

    /**
     * Hands the press to the OnBackPressedDispatcher, so any registered callback runs before the
     * default handling. The back arrow reaches the same path by calling this method.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below. Otherwise every lookup
        // returns null and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_conf_change_pass);

        // Created before any click can be handled, because every matching branch in onClick
        // dereferences pinStore without a null check.
        pinStore = new DatabaseHelper(this);
        // savedPin is copied once here from ChangePasscodeActivity.passcode, so a later assignment
        // to that field is not seen by this screen. If it is null, String.equals returns false, so
        // every four-key entry is handled as a wrong PIN and nothing is stored.
        savedPin = ChangePasscodeActivity.passcode;

        backButton = (ImageView) findViewById(R.id.ivback);
        titleText = (TextView) findViewById(R.id.tvtitle);
        // The title comes from a string resource rather than the layout, so this screen shows its
        // own heading even if the layout's text view is shared.
        titleText.setText(getResources().getString(R.string.chnage_pin));

        // Each id here must exist in activity_conf_change_pass. A missing one leaves the field
        // null and makes the setOnClickListener call below throw during onCreate.
        buttonOne = (ImageView) findViewById(R.id.iv_onenumChanConf);
        buttonTwo = (ImageView) findViewById(R.id.iv_twonumChanConf);
        buttonThree = (ImageView) findViewById(R.id.iv_threenumChanConf);
        buttonFour = (ImageView) findViewById(R.id.iv_fournumChanConf);
        buttonFive = (ImageView) findViewById(R.id.iv_fivenumChanConf);
        buttonSix = (ImageView) findViewById(R.id.iv_sixnumChanConf);
        buttonSeven = (ImageView) findViewById(R.id.iv_sevennumChanConf);
        buttonEight = (ImageView) findViewById(R.id.iv_eightnumChanConf);
        buttonNine = (ImageView) findViewById(R.id.iv_ninenumChanConf);
        buttonStar = (ImageView) findViewById(R.id.iv_starnumChanConf);
        buttonZero = (ImageView) findViewById(R.id.iv_zeronumChanConf);
        buttonCancel = (ImageView) findViewById(R.id.iv_cancelnumChanConf);
        // The dots start in whatever visibility the layout gives them. The logic assumes they
        // begin hidden, because the first key press only ever makes dot one visible.
        pinDot1 = (ImageView) findViewById(R.id.iv_setpinfullChanConf);
        pinDot2 = (ImageView) findViewById(R.id.iv_setpinfullchan2Conf);
        pinDot3 = (ImageView) findViewById(R.id.iv_setpinfullchan3Conf);
        pinDot4 = (ImageView) findViewById(R.id.iv_setpinfullchan4Conf);
        // Registering the activity itself means every key below dispatches into the single switch
        // in onClick.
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
        // The back arrow goes through onBackPressed rather than calling finish directly, so it
        // behaves the same as the system back gesture.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. Cancel removes the last character; every digit or star
     * key appends one and, on the fourth, checks and acts on the whole entry.
     */
    @Override
    public void onClick(View view) {
        // The case labels are R.id constants, so every id matched here must also be registered as
        // a click target in onCreate.
        switch (view.getId())
        {
        // Backspace: clears only the most recent position. For example, after keys 1, 2, 3
        // digitCount is 3, so dot three is hidden, digit3 becomes "" and digitCount drops to 2.
        // The next key then fills position three again.
        case garbedor.touch.lock.screen.password.security.R.id.iv_cancelnumChanConf:
                // With digitCount at 0 none of the branches match, so cancel on an empty entry
                // does nothing.
                if (digitCount == 1)
                {
                    // A visibility of 0 is View.VISIBLE. The digit is cleared only when its dot is
                    // showing, but the count below is lowered in either case.
                    if (pinDot1.getVisibility() == 0)
                    {
                        pinDot1.setVisibility(View.GONE);
                        digit1 = "";
                    }
                    // Lowering the count here is what makes the next digit key reuse this
                    // position, since the key branches pick the slot from the incremented count.
                    digitCount = 0;

                }
                else  if (digitCount == 2)
                {
                    if (pinDot2.getVisibility() == 0)
                    {
                        pinDot2.setVisibility(View.GONE);
                        digit2 = "";
                    }
                    digitCount = 1;
                }  else  if (digitCount == 3)
                {
                    if (pinDot3.getVisibility() == 0)
                    {
                        pinDot3.setVisibility(View.GONE);
                        digit3 = "";
                    }
                    digitCount = 2;

                }  else  if (digitCount == 4)
                {
                    if (pinDot4.getVisibility() == 0)
                    {
                        pinDot4.setVisibility(View.GONE);
                        digit4 = "";
                    }
                    digitCount = 3;
                }

              break;
        // Key "1". The pattern repeated by every digit key is to ignore the press when four
        // positions are full. Otherwise it increments digitCount, shows the matching dot and
        // stores the key's character in the matching digit field.
        case R.id.iv_onenumChanConf:
                // A full entry ignores further keys. That includes the one-second wait after a
                // wrong entry, because digitCount stays at 4 until the reset runs.
                if (digitCount == 4) {
                    digitCount = 4;
                }else {
                    // Incrementing first means the branch below sees the new position. From 0 the
                    // press fills position one, and from 3 it fills position four and triggers the
                    // check.
                    ++digitCount;
                    if (digitCount == 1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "1";
                    } else if (digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "1";
                    } else if (digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "1";
                    } else if (digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "1";
                        // Only the fourth press assembles the PIN. For keys 1, 2, 3 and 1 the
                        // fields hold "1", "2", "3", "1", giving "1231".
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        // The check is an exact string comparison. An entry of "1231" matches only
                        // a savedPin of "1231", and a null savedPin never matches.
                        if (enteredPin.equals(savedPin)) {
                            // Picks update or insert for the stored value. The key "1" passed here
                            // is the same key later passed to updateRecoveryPass.
                            if (pinStore.existsInRecoveryPass(String.valueOf(1))) {
                                // Update pin
                                pinStore.updateRecoveryPass(String.valueOf(1), enteredPin);
                                // Navigation follows the write in both branches, so the next
                                // screen opens only after the storage call has returned.
                                navigateToLockSettings();
                            } else {
                                // Insert pin
                                pinStore.insertRecoveryPass(enteredPin);
                                navigateToLockSettings();
                            }
                        } else {

                            // The reset is delayed by 1000 ms, so the fourth dot stays visible for
                            // a second before the toast appears and the entry is wiped. digitCount
                            // stays at 4 in the meantime, which blocks further keys.
                            handler.postDelayed(new Runnable() {
                                public final void run() {
                                    resetWrongPin3();
                                }
                            }, 1000L);

                        }

                    }
                }
              break;

            // Key "2". Same flow as key "1", with the character "2" and resetWrongPin4 as the
            // wrong-entry reset.
            case R.id.iv_twonumChanConf:
                if (digitCount == 4) {
                    digitCount = 4;
                }else {
                    ++digitCount;
                    if (digitCount == 1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "2";
                    } else  if (digitCount == 2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "2";
                    }  else  if (digitCount == 3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "2";
                    }  else  if (digitCount == 4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "2";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        // Example: with savedPin "4682", pressing 4, 6, 8 and then 2 builds "4682"
                        // here and takes the storing branch.
                        if (enteredPin.equals(savedPin)) {
                            if (pinStore.existsInRecoveryPass(String.valueOf(1))) {
                                // Update pin
                                pinStore.updateRecoveryPass(String.valueOf(1), enteredPin);
                                navigateToLockSettings();
                            } else {
                                // Insert pin
                                pinStore.insertRecoveryPass(enteredPin);
                                navigateToLockSettings();
                            }
                        } else {

                            handler.postDelayed(new Runnable() {
                                public final void run() {
                                    resetWrongPin4();
                                }
                            }, 1000L);

                        }

                    }
                }
              break;
            // Key "3". Same flow, with the character "3" and resetWrongPin6 as the wrong-entry
            // reset.
            case R.id.iv_threenumChanConf:
                if (digitCount == 4) {
                    digitCount = 4;
                }else {
                    ++digitCount;
                    if (digitCount == 1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "3";

                    } else  if (digitCount == 2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "3";
                    }  else  if (digitCount == 3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "3";
                    }  else  if (digitCount == 4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "3";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (enteredPin.equals(savedPin)) {
                            if (pinStore.existsInRecoveryPass(String.valueOf(1))) {
                                // Update pin
                                pinStore.updateRecoveryPass(String.valueOf(1), enteredPin);
                                navigateToLockSettings();
                            } else {
                                // Insert pin
                                pinStore.insertRecoveryPass(enteredPin);
                                navigateToLockSettings();
                            }
                        } else {

                            handler.postDelayed(new Runnable() {
                                public final void run() {
                                    resetWrongPin6();
                                }
                            }, 1000L);
                        }

                    }
                }
              break;
            // Key "4". Same flow, with the character "4" and resetWrongPin7 as the wrong-entry
            // reset.
            case R.id.iv_fournumChanConf:
                if (digitCount == 4) {
                    digitCount = 4;
                }else {
                    ++digitCount;
                    if (digitCount == 1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "4";

                    } else  if (digitCount == 2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "4";
                    }  else  if (digitCount == 3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "4";
                    }  else  if (digitCount == 4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "4";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (enteredPin.equals(savedPin)) {
                            if (pinStore.existsInRecoveryPass(String.valueOf(1))) {
                                // Update pin
                                pinStore.updateRecoveryPass(String.valueOf(1), enteredPin);
                                navigateToLockSettings();
                            } else {
                                // Insert pin
                                pinStore.insertRecoveryPass(enteredPin);
                                navigateToLockSettings();
                            }
                        } else {
                            handler.postDelayed(new Runnable() {
                                public final void run() {
                                    resetWrongPin7();
                                }
                            }, 1000L);
                        }

                    }
                }
              break;
            // Key "5". Same flow, with the character "5" and resetWrongPin8 as the wrong-entry
            // reset.
            case R.id.iv_fivenumChanConf:
                if (digitCount == 4) {
                    digitCount = 4;
                }else {
                    ++digitCount;
                    if (digitCount == 1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);

                        digit1 = "5";
                    } else  if (digitCount == 2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "5";
                    }  else  if (digitCount == 3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "5";
                    }  else  if (digitCount == 4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "5";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (enteredPin.equals(savedPin)) {
                            if (pinStore.existsInRecoveryPass(String.valueOf(1))) {
                                // Update pin
                                pinStore.updateRecoveryPass(String.valueOf(1), enteredPin);
                                navigateToLockSettings();
                            } else {
                                // Insert pin
                                pinStore.insertRecoveryPass(enteredPin);
                                navigateToLockSettings();
                            }
                        } else {
                            handler.postDelayed(new Runnable() {
                                public final void run() {
                                    resetWrongPin8();
                                }
                            }, 1000L);
                        }

                    }
                }
              break;

            // Key "6". Same flow, with the character "6" and resetWrongPin9 as the wrong-entry
            // reset.
            case R.id.iv_sixnumChanConf:
                if (digitCount == 4) {
                    digitCount = 4;
                }else {
                    ++digitCount;
                    if (digitCount == 1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "6";
                    } else  if (digitCount == 2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "6";
                    }  else  if (digitCount == 3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "6";
                    }  else  if (digitCount == 4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "6";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (enteredPin.equals(savedPin)) {
                            if (pinStore.existsInRecoveryPass(String.valueOf(1))) {
                                // Update pin
                                pinStore.updateRecoveryPass(String.valueOf(1), enteredPin);
                                navigateToLockSettings();
                            } else {
                                // Insert pin
                                pinStore.insertRecoveryPass(enteredPin);
                                navigateToLockSettings();
                            }
                        } else {
                            handler.postDelayed(new Runnable() {
                                public final void run() {
                                    resetWrongPin9();
                                }
                            }, 1000L);
                        }
                    }
                }
              break;
            // Key "7". Same flow, with the character "7" and resetWrongPin10 as the wrong-entry
            // reset.
            case R.id.iv_sevennumChanConf:
                if (digitCount == 4) {
                    digitCount = 4;
                }else {
                    ++digitCount;
                    if (digitCount == 1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "7";

                    } else  if (digitCount == 2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "7";
                    }  else  if (digitCount == 3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "7";
                    }  else  if (digitCount == 4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "7";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (enteredPin.equals(savedPin)) {
                            if (pinStore.existsInRecoveryPass(String.valueOf(1))) {
                                // Update pin
                                pinStore.updateRecoveryPass(String.valueOf(1), enteredPin);
                                navigateToLockSettings();
                            } else {
                                // Insert pin
                                pinStore.insertRecoveryPass(enteredPin);
                                navigateToLockSettings();
                            }
                        } else {
                            handler.postDelayed(new Runnable() {
                                public final void run() {
                                    resetWrongPin10();
                                }
                            }, 1000L);
                        }
                    }
                }
              break;
            // Key "8". Same flow, with the character "8" and resetWrongPin11 as the wrong-entry
            // reset.
            case R.id.iv_eightnumChanConf:
                if (digitCount == 4) {
                    digitCount = 4;
                }else {
                    ++digitCount;
                    if (digitCount == 1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "8";
                    } else  if (digitCount == 2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "8";
                    }  else  if (digitCount == 3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "8";
                    }  else  if (digitCount == 4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "8";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (enteredPin.equals(savedPin)) {
                            if (pinStore.existsInRecoveryPass(String.valueOf(1))) {
                                // Update pin
                                pinStore.updateRecoveryPass(String.valueOf(1), enteredPin);
                                navigateToLockSettings();
                            } else {
                                // Insert pin
                                pinStore.insertRecoveryPass(enteredPin);
                                navigateToLockSettings();
                            }
                        } else {
                            handler.postDelayed(new Runnable() {
                                public final void run() {
                                    resetWrongPin11();
                                }
                            }, 1000L);
                        }
                    }
                }

              break;
            // Key "9". Same flow, with the character "9" and resetWrongPin1 as the wrong-entry
            // reset.
            case R.id.iv_ninenumChanConf:
                if (digitCount == 4) {
                    digitCount = 4;
                }else {
                    ++digitCount;
                    if (digitCount == 1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "9";
                    } else  if (digitCount == 2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "9";
                    }  else  if (digitCount == 3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "9";
                    }  else  if (digitCount == 4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "9";
                        enteredPin = digit1 + digit2 + digit3 + digit4;
                        if (enteredPin.equals(savedPin)) {
                            if (pinStore.existsInRecoveryPass(String.valueOf(1))) {
                                // Update pin
                                pinStore.updateRecoveryPass(String.valueOf(1), enteredPin);
                                navigateToLockSettings();
                            } else {
                                // Insert pin
                                pinStore.insertRecoveryPass(enteredPin);
                                navigateToLockSettings();
                            }
                        } else {
                            handler.postDelayed(new Runnable() {
                                public final void run() {
                                    resetWrongPin1();
                                }
                            }, 1000L);
                        }
                    }
                }
               break;
            // The star key fills a position exactly like a digit, storing "*". An entry such as
            // "12*4" is therefore compared and, on a match, stored with the asterisk included.
            case R.id.iv_starnumChanConf:
                if (digitCount == 4) {
                    digitCount = 4;
                }else {
                    ++digitCount;
                    if (digitCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "*";
                    } else if (digitCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "*";
                    } else if (digitCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "*";
                    } else if (digitCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "*";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (enteredPin.equals(savedPin)) {
                            if (pinStore.existsInRecoveryPass(String.valueOf(1))) {
                                // Update pin
                                pinStore.updateRecoveryPass(String.valueOf(1), enteredPin);
                                navigateToLockSettings();
                            } else {
                                // Insert pin
                                pinStore.insertRecoveryPass(enteredPin);
                                navigateToLockSettings();
                            }
                        } else {

                            // A wrong entry ending in star is cleared by resetWrongPin2, whose
                            // body is the same as the other resets.
                            handler.postDelayed(new Runnable() {
                                public final void run() {
                                    resetWrongPin2();
                                }
                            }, 1000L);

                        }
                    }
                }
              break;
            // Key "0". It is stored as the character "0", so an entry such as "0007" keeps its
            // leading zeros in the compared and stored string.
            case R.id.iv_zeronumChanConf:
                if (digitCount == 4) {
                    digitCount = 4;
                }else {
                    ++digitCount;
                    if (digitCount == 1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "0";
                    } else  if (digitCount == 2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "0";
                    }  else  if (digitCount == 3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "0";
                    }  else  if (digitCount == 4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "0";
                        enteredPin = digit1 + digit2 + digit3 + digit4;

                        if (enteredPin.equals(savedPin)) {
                            if (pinStore.existsInRecoveryPass(String.valueOf(1))) {
                                // Update pin
                                pinStore.updateRecoveryPass(String.valueOf(1), enteredPin);
                                navigateToLockSettings();
                            } else {
                                // Insert pin
                                pinStore.insertRecoveryPass(enteredPin);
                                navigateToLockSettings();
                            }
                        } else {

                            // A wrong entry ending in zero is cleared by resetWrongPin5.
                            handler.postDelayed(new Runnable() {
                                public final void run() {
                                    resetWrongPin5();
                                }
                            }, 1000L);

                        }
                    }
                }
              break;
              // No other id is registered with this listener, so this branch only guards against
              // unexpected views and changes nothing.
              default:
                  break;
        }
    }

    /**
     * Opens ChangeLockSettingActivity and then finishes this screen, so back from the next screen
     * does not return to this keypad. startActivity is called on the activity, so the
     * application-context Intent needs no extra flags.
     */
    public final void navigateToLockSettings() {
        Intent next = new Intent(getApplicationContext(), ChangeLockSettingActivity.class);
        startActivity(next);
        finish();
    }

    /**
     * Clears a wrong entry after the one-second delay. It shows a short "Wrong Pin" toast, hides
     * any visible dot, empties all four digit fields and sets digitCount back to 0 so the next key
     * starts at position one. Used by key "9".
     */
    public void resetWrongPin1() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        // Hiding only visible dots reaches the same end state as hiding all four unconditionally.
        // After a full entry all four are visible, so all four are hidden here.
        if (pinDot1.getVisibility() == View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        // Resetting the count last completes the return to the empty state that onClick expects
        // before the first key of a new attempt.
        digitCount = 0;

    }

    /**
     * Same reset as resetWrongPin1, scheduled by the star key. The toast, the hidden dots and the
     * zeroed count leave the screen ready for a fresh four-key entry.
     */
    public void resetWrongPin2() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        digitCount = 0;

    }

    /**
     * Same reset, scheduled by key "1". After it runs, digitCount is 0 and the digit keys are
     * accepted again.
     */
    public void resetWrongPin3() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        // All four fields are emptied even though a new entry overwrites them in order, so no
        // stale character can remain if the screen state is read before the next full entry.
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        digitCount = 0;

    }

    /**
     * Same reset, scheduled by key "2". It runs on the main thread through the Handler, so the
     * view changes here are made on the UI thread.
     */
    public void resetWrongPin4() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        digitCount = 0;

    }

    /**
     * Same reset, scheduled by key "0". Its toast text is the fixed literal "Wrong Pin" rather
     * than a string resource.
     */
    public void resetWrongPin5() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        digitCount = 0;

    }

    /**
     * Same reset, scheduled by key "3". It leaves the title and keypad untouched and clears only
     * the dots and entry state.
     */
    public void resetWrongPin6() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        digitCount = 0;

    }

    /**
     * Same reset, scheduled by key "4". Because digitCount is 4 until this runs, keys pressed
     * during the one-second wait are ignored rather than starting a new entry.
     */
    public void resetWrongPin7() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        digitCount = 0;

    }

    /**
     * Same reset, scheduled by key "5".
     */
    public void resetWrongPin8() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        digitCount = 0;

    }

    /**
     * Same reset, scheduled by key "6".
     */
    public void resetWrongPin9() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        digitCount = 0;

    }

    /**
     * Same reset, scheduled by key "7".
     */
    public void resetWrongPin10() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        digitCount = 0;
    }

    /**
     * Same reset, scheduled by key "8". Like the others it restores dots, digit fields and count
     * together, keeping the rule that a dot is visible exactly when its position is filled.
     */
    public void resetWrongPin11() {
        Toast.makeText(this, "Wrong Pin", Toast.LENGTH_SHORT).show();
        if (pinDot1.getVisibility() == View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if (pinDot2.getVisibility() == View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if (pinDot3.getVisibility() == View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if (pinDot4.getVisibility() == View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        digit1 = "";
        digit2 = "";
        digit3 = "";
        digit4 = "";
        // With the count at 0, the next digit key increments it to 1 and fills position one again.
        digitCount = 0;
    }

}
