/*
 * Runs a four-key code entry screen on a custom keypad of image buttons, showing one filled dot
 * per key entered and keeping each key as a one-character string in its own slot. Every keypad tap
 * goes through onClick, which advances enteredCount and writes the key into the slot that the new
 * count names; the cancel key clears the newest slot and steps the count back. When the fourth key
 * lands, the slots are joined into the static passcode, ConfChangePassActivity is started and this
 * screen finishes. The count, the four digit slots and the dot visibility must stay in step.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.touch.lock.screen.password.security.R;

import unnamed.DatabaseHelper;

public class ChangePasscodeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Twelve keypad images (ten digits, star and cancel) plus the back arrow; every keypad image
     * uses this activity as its click listener, and the back arrow has its own.
     */
    public ImageView oneNumButton, twoNumButton, threeNumButton, fourNumButton, fiveNumButton, sixNumButton, sevenNumButton, eightNumButton, nineNumButton, starNumButton, zeroNumButton, cancelNumButton,backButton;
    /**
     * Static, so the joined code stays reachable after this activity has finished and the next
     * screen has started.
     */
    public static String passcode;
    /**
     * Cursor over the four slots, from 0 to 4: it counts the filled slots, so the next key goes
     * into slot enteredCount + 1.
     */
    public int enteredCount = 0;
    /**
     * One character per slot; an empty string marks an unfilled slot, and the slots are joined in
     * order 1 to 4.
     */
    public String digit1 = "", digit2 = "", digit3 = "", digit4 = "";
    /**
     * Dot k is shown when slot k is filled and hidden again when cancel clears that slot.
     */
    public ImageView pinDot1, pinDot2, pinDot3, pinDot4;
    public DatabaseHelper databaseHelper;
    public TextView titleView;

    @Override
    public void onBackPressed() {
        // Hands the press to the dispatcher; the back arrow below calls this method, so it behaves
        // the same as the system back action.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold every id looked up below, or the listener calls that follow would
        // fail on a null view.
        setContentView(R.layout.activity_change_passcode_activitvy);
        backButton = findViewById(R.id.ivback);
        titleView = findViewById(R.id.tvtitle);
        titleView.setText(getResources().getString(R.string.chnage_pin));
        // Built with this activity as its context before the recovery lookup further down uses it.
        databaseHelper = new DatabaseHelper(ChangePasscodeActivity.this);

        oneNumButton = (ImageView) findViewById(R.id.iv_onenumChan);
        twoNumButton = (ImageView) findViewById(R.id.iv_twonumChan);
        threeNumButton = (ImageView) findViewById(R.id.iv_threenumChan);
        fourNumButton = (ImageView) findViewById(R.id.iv_fournumChan);
        fiveNumButton = (ImageView) findViewById(R.id.iv_fivenumChan);
        sixNumButton = (ImageView) findViewById(R.id.iv_sixnumChan);
        sevenNumButton = (ImageView) findViewById(R.id.iv_sevennumChan);
        eightNumButton = (ImageView) findViewById(R.id.iv_eightnumChan);
        nineNumButton = (ImageView) findViewById(R.id.iv_ninenumChan);
        starNumButton = (ImageView) findViewById(R.id.iv_starnumChan);
        zeroNumButton = (ImageView) findViewById(R.id.iv_zeronumChan);
        cancelNumButton = (ImageView) findViewById(R.id.iv_cancelnumChan);
        pinDot1 = findViewById(R.id.iv_setpinfullChan);
        pinDot2 = findViewById(R.id.iv_setpinfullchan2);
        pinDot3 = findViewById(R.id.iv_setpinfullchan3);
        pinDot4 = findViewById(R.id.iv_setpinfullchan4);

        // All keypad keys share the single onClick below, which tells them apart by view id.
        oneNumButton.setOnClickListener(this);
        twoNumButton.setOnClickListener(this);
        threeNumButton.setOnClickListener(this);
        fourNumButton.setOnClickListener(this);
        fiveNumButton.setOnClickListener(this);
        sixNumButton.setOnClickListener(this);
        sevenNumButton.setOnClickListener(this);
        eightNumButton.setOnClickListener(this);
        nineNumButton.setOnClickListener(this);
        starNumButton.setOnClickListener(this);
        zeroNumButton.setOnClickListener(this);
        cancelNumButton.setOnClickListener(this);
        // The dots are registered too, but onClick has no case for their ids, so tapping a dot
        // changes nothing.
        pinDot1.setOnClickListener(this);
        pinDot2.setOnClickListener(this);
        pinDot3.setOnClickListener(this);
        pinDot4.setOnClickListener(this);
        databaseHelper.getRecoveryPass();
        // Routes through onBackPressed so the arrow and the system back action take the same path.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onClick(View view) {

        // Each key has its own case; any id without a case, such as a dot, falls out of the switch
        // untouched.
        switch (view.getId()) {

            case R.id.iv_onenumChan:
                // Once four keys are in, further key taps are ignored and the count is held at 4,
                // so there is never a fifth slot.
                if (enteredCount == 4) {
                    enteredCount = 4;
                } else {
                    // Counting up before the checks makes the new count name the slot to fill:
                    // from 0, the first tap gives 1 and fills digit1.
                    enteredCount++;  // Increment first

                    if (enteredCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "1";
                    } else if (enteredCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "1";
                    } else if (enteredCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "1";
                    } else if (enteredCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "1";
                        // By the time the count reaches 4, slots 1 to 3 are already filled, so the
                        // code is always four characters, e.g. taps 5, 2, *, 1 give "52*1".
                        passcode = digit1 + digit2 + digit3 + digit4;
                        // The confirmation screen starts right after passcode is set; finish()
                        // then closes this screen.
                        startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();

                    }
                }
                break;

            // Same steps as the 1 key, writing "2" into whichever slot the count names.
            case R.id.iv_twonumChan:
                if (enteredCount == 4) {
                    enteredCount = 4;
                } else {
                    enteredCount++;  // Increment first

                    if (enteredCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "2";
                    } else if (enteredCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "2";
                    } else if (enteredCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "2";
                    } else if (enteredCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "2";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();

                    }
                }
                break;

            // Same steps again with "3"; each remaining digit key differs only in the character it
            // stores.
            case R.id.iv_threenumChan:
                if (enteredCount == 4) {
                    enteredCount = 4;
                } else {
                    enteredCount++;  // Increment first
                    if (enteredCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "3";
                    } else if (enteredCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "3";
                    } else if (enteredCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "3";
                    } else if (enteredCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "3";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();

                    }
                }
                break;

            case R.id.iv_fournumChan:
                if (enteredCount == 4) {
                    enteredCount = 4;
                } else {
                    enteredCount++;  // Increment first
                    if (enteredCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "4";
                    } else if (enteredCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "4";
                    } else if (enteredCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "4";
                    } else if (enteredCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "4";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();

                    }
                }
                break;

            // For example, with two keys already in, tapping 5 makes the count 3, shows the third
            // dot and stores "5" in digit3.
            case R.id.iv_fivenumChan:
                if (enteredCount == 4) {
                    enteredCount = 4;
                } else {
                    enteredCount++;  // Increment first
                    if (enteredCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "5";
                    } else if (enteredCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "5";
                    } else if (enteredCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "5";
                    } else if (enteredCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "5";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();

                    }
                }
                break;

            case R.id.iv_sixnumChan:
                if (enteredCount == 4) {
                    enteredCount = 4;
                } else {
                    enteredCount++;  // Increment first
                    if (enteredCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "6";
                    } else if (enteredCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "6";
                    } else if (enteredCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "6";
                    } else if (enteredCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "6";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();

                    }
                }
                break;

            // A 7 tapped as the fourth key finishes the entry on the spot; no separate confirm key
            // is needed.
            case R.id.iv_sevennumChan:
                if (enteredCount == 4) {
                    enteredCount = 4;
                } else {
                    enteredCount++;  // Increment first
                    if (enteredCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "7";
                    } else if (enteredCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "7";
                    } else if (enteredCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "7";
                    } else if (enteredCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "7";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();

                    }
                }
                break;

            case R.id.iv_eightnumChan:
                if (enteredCount == 4) {
                    enteredCount = 4;
                } else {
                    enteredCount++;  // Increment first
                    if (enteredCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "8";
                    } else if (enteredCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "8";
                    } else if (enteredCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "8";
                    } else if (enteredCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "8";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();

                    }
                }
                break;

            case R.id.iv_ninenumChan:
                if (enteredCount == 4) {
                    enteredCount = 4;
                } else {
                    enteredCount++;  // Increment first
                    if (enteredCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "9";
                    } else if (enteredCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "9";
                    } else if (enteredCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "9";
                    } else if (enteredCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "9";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();

                    }
                }
                break;

            // Star is stored as the "*" character, so the joined code is not limited to digits.
            case R.id.iv_starnumChan:
                if (enteredCount == 4) {
                    enteredCount = 4;
                } else {
                    enteredCount++;  // Increment first
                    if (enteredCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "*";
                    } else if (enteredCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "*";
                    } else if (enteredCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "*";
                    } else if (enteredCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "*";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();

                    }
                }
                break;

            // "0" is a real stored character, distinct from the empty string that marks an
            // unfilled slot.
            case R.id.iv_zeronumChan:
                if (enteredCount == 4) {
                    enteredCount = 4;
                } else {
                    enteredCount++;  // Increment first
                    if (enteredCount == 1) {
                        pinDot1.setVisibility(View.VISIBLE);
                        digit1 = "0";
                    } else if (enteredCount == 2) {
                        pinDot2.setVisibility(View.VISIBLE);
                        digit2 = "0";
                    } else if (enteredCount == 3) {
                        pinDot3.setVisibility(View.VISIBLE);
                        digit3 = "0";
                    } else if (enteredCount == 4) {
                        pinDot4.setVisibility(View.VISIBLE);
                        digit4 = "0";
                        passcode = digit1 + digit2 + digit3 + digit4;
                        startActivity(new Intent(getApplicationContext(), ConfChangePassActivity.class));
                        finish();

                    }
                }
                break;

            // Cancel removes only the newest slot; with the count at 0, no branch matches and
            // nothing happens.
            case R.id.iv_cancelnumChan:
                if (enteredCount == 1) {
                    // The slot is cleared only while its dot shows, but the count steps back
                    // either way.
                    if (pinDot1.getVisibility() == View.VISIBLE) {
                        pinDot1.setVisibility(View.GONE);
                        digit1 = "";
                    }
                    // After 1 → 0, the next key fills digit1 again.
                    enteredCount = 0;
                } else if (enteredCount == 2) {
                    if (pinDot2.getVisibility() == View.VISIBLE) {
                        pinDot2.setVisibility(View.GONE);
                        digit2 = "";
                    }
                    // The count falls from 2 to 1, so the next key rewrites digit2.
                    enteredCount = 1;
                } else if (enteredCount == 3) {
                    if (pinDot3.getVisibility() == View.VISIBLE) {
                        pinDot3.setVisibility(View.GONE);
                        digit3 = "";
                    }
                    enteredCount = 2;
                } else if (enteredCount == 4) {
                    if (pinDot4.getVisibility() == View.VISIBLE) {
                        pinDot4.setVisibility(View.GONE);
                        digit4 = "";
                    }
                    enteredCount = 3;
                }
                break;
        }
    }
}
