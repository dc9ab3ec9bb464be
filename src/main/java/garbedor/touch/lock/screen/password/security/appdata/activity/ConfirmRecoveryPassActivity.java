/*
 * Shows a four-slot keypad that asks the user to re-enter the stored recovery PIN before opening
 * ThemeActivity. onCreate binds the keys to one shared onClick and loads every row of the
 * FINALRECOVERYPASS table into recoveryPasswords, keeping each row's second column as text. Each
 * key press fills the next of four digit slots and shows the matching dot. The fourth press joins
 * the slots and compares the result with the first loaded row. A match starts ThemeActivity and
 * finishes this screen; a mismatch posts a wrongPinOn method one second later, which clears the
 * dots, slots and count so entry starts over.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import garbedor.touch.lock.screen.password.security.R;
import unnamed.AccessPrefs;
import unnamed.DatabaseHelper;
import unnamed.LabelHolder;

public class ConfirmRecoveryPassActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Keypad keys, the four dots that show how many keys have been entered, and the back arrow.
     * All are bound in onCreate, so they are null until it runs.
     */
    public ImageView cancelButton,eightButton,fiveButton,fourButton,nineButton,oneButton,pinDot1,pinDot2,pinDot3,pinDot4,sevenButton,sixButton,starButton,threeButton,twoButton,zeroButton,backButton;
    public TextView titleText;
    /**
     * Created in onCreate and used there only to read the stored recovery PIN; nothing in this
     * class writes through it.
     */
    public DatabaseHelper databaseHelper;
    /**
     * Holds one entry per row of FINALRECOVERYPASS, in cursor order. Every PIN check reads only
     * the entry at index 0, so the other rows take no part in the comparison.
     */
    public ArrayList<LabelHolder> recoveryPasswords;
    // number of digits entered so far (0..4)
    public int enteredCount=0;
    /**
     * Built during construction, which for an activity happens on the main thread, so its delayed
     * tasks run on that thread and may change views directly. It carries only the one-second
     * wrong-PIN reset.
     */
    public final Handler handler=new Handler();
    /**
     * Each slot holds one key's single character or an empty string. enteredPin is built from the
     * four slots only when the fourth key lands. The star key supplies "*", so a stored value such
     * as 12*4 can be matched exactly.
     */
    public String enteredPin,firstDigit="",secondDigit="",thirdDigit="",fourthDigit="";
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find nothing.
        setContentView(R.layout.activity_confirm_recovery_pass);
        backButton=(ImageView) findViewById(R.id.ivback);
        titleText=(TextView) findViewById(R.id.tvtitle);
        titleText.setText(getResources().getString(R.string.Confirm_pin));
        // Dots keep the visibility given in the layout at start; the code below only switches them
        // between VISIBLE and GONE.
        pinDot1=(ImageView) findViewById(R.id.iv_setpinfullConf);
        pinDot2=(ImageView) findViewById(R.id.iv_setpinfullConf2);
        pinDot3=(ImageView) findViewById(R.id.iv_setpinfullConf3);
        pinDot4=(ImageView) findViewById(R.id.iv_setpinfullConf4);
        oneButton=(ImageView) findViewById(R.id.iv_oneConfnum);
        twoButton=(ImageView) findViewById(R.id.iv_twoConfnum);
        threeButton=(ImageView) findViewById(R.id.iv_threeConfnum);
        fourButton=(ImageView) findViewById(R.id.iv_fourConfnum);
        fiveButton=(ImageView) findViewById(R.id.iv_fiveConfnum);
        sixButton=(ImageView) findViewById(R.id.iv_sixConfnum);
        sevenButton=(ImageView) findViewById(R.id.iv_sevenConfnum);
        eightButton=(ImageView) findViewById(R.id.iv_eightConfnum);
        nineButton=(ImageView) findViewById(R.id.iv_nineConfnum);
        starButton=(ImageView) findViewById(R.id.iv_starConfnum);
        zeroButton=(ImageView) findViewById(R.id.iv_zeroConfnum);
        cancelButton=(ImageView) findViewById(R.id.iv_cancelConfnum);


        // All twelve keypad keys share this activity's onClick, which dispatches on view id. The
        // back arrow is given its own listener further down.
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        starButton.setOnClickListener(this);
        zeroButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The list is created before the query, so it exists and stays empty when the table has no
        // rows.
        recoveryPasswords=new ArrayList<LabelHolder>();
        databaseHelper=new DatabaseHelper(this);
        SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
        // The query has no ORDER BY, so which row lands at index 0, and is therefore checked,
        // follows SQLite's own scan order.
        Cursor rawQuery = writableDatabase.rawQuery("SELECT * FROM FINALRECOVERYPASS", null);
        // With zero rows the loop is skipped and recoveryPasswords stays empty.
        if (rawQuery.getCount() != 0)
        {
            // The cursor starts before the first row; moveToNext steps onto each row in turn and
            // returns false after the last, ending the loop.
            while (rawQuery.moveToNext())
            {
                LabelHolder labelHolder = new LabelHolder();
                // Index 1 is the second column of SELECT *, so this depends on the table's column
                // order and not on a column name.
                labelHolder.text = rawQuery.getString(1);
                recoveryPasswords.add(labelHolder);
            }
        }
        // The cursor is closed once all rows are copied out; the list keeps the strings, so the
        // cursor is not needed afterwards.
        rawQuery.close();
        // The back arrow has its own listener rather than going through the shared onClick switch,
        // so it never touches the digit state.
        backButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                // The "activitystart" flag picks where the on-screen arrow leads. The hardware
                // back key in onBackPressed reads SelectionState.selectionMode instead, so the two
                // paths can lead to different screens.
                if (AccessPrefs.isEnabled(getApplicationContext(),"activitystart"))
                {
                    // finish runs after startActivity so this screen leaves the back stack instead
                    // of sitting under the next one.
                    startActivity(new Intent(getApplicationContext(), ChangeLockSettingActivity.class));
                    finish();
                }
                else
                {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view)
    {

        // The case order here has no effect because each case ends in break. Each digit case
        // follows the same steps and differs only in the character it stores and the reset method
        // it posts.
        switch (view.getId())
        {
            // Cancel removes the most recent key. With a count of k it hides dot k, empties slot k
            // and sets the count to k-1. Example: after pressing 1, 2 and 3 the count is 3, and
            // cancel hides pinDot3, empties thirdDigit and leaves the count at 2. At a count of 0
            // no branch matches, so nothing changes.
            case R.id.iv_cancelConfnum:
                if(enteredCount==1)
                {
                    // The count drops even when the dot is already hidden; the visibility check
                    // only gates hiding the dot and emptying the slot.
                    if(pinDot1.getVisibility()==View.VISIBLE)
                    {
                        pinDot1.setVisibility(View.GONE);
                        firstDigit="";
                    }
                    enteredCount=0;
                }
                else if(enteredCount==2)
                {
                    if(pinDot2.getVisibility()==View.VISIBLE)
                    {
                        pinDot2.setVisibility(View.GONE);
                        secondDigit="";
                    }
                    enteredCount=1;
                }
                else if(enteredCount==3)
                {
                    if(pinDot3.getVisibility()==View.VISIBLE)
                    {
                        pinDot3.setVisibility(View.GONE);
                        thirdDigit="";
                    }
                    enteredCount=2;
                }
                else if(enteredCount==4)
                {
                    if(pinDot4.getVisibility()==View.VISIBLE)
                    {
                        pinDot4.setVisibility(View.GONE);
                        fourthDigit="";
                    }
                    enteredCount=3;
                }
                break;
            // Eight key. Once four keys are in, further presses change nothing. That includes the
            // second before a wrong-PIN reset, so taps during that pause add no digits.
            case R.id.iv_eightConfnum:

                if(enteredCount==4)
                {
                    // Assigning 4 to itself leaves the count unchanged; this branch exists only so
                    // a fifth press skips the else path.
                    enteredCount=4;
                }
                else
                {
                    // The count is raised first so that it names the slot to fill. From 0 it
                    // becomes 1 and writes firstDigit; from 3 it becomes 4 and triggers the check.
                    enteredCount++;
                    if(enteredCount==1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        firstDigit="8";
                    }
                    else if(enteredCount==2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        secondDigit="8";
                    }
                    else if(enteredCount==3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        thirdDigit="8";
                    }
                    else if(enteredCount==4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        fourthDigit="8";
                        // Example: keys 1, 2, 3 then 8 give "1" + "2" + "3" + "8" = "1238".
                        enteredPin=firstDigit+secondDigit+thirdDigit+fourthDigit;
                        // String.equals is an exact, case-sensitive match against the first loaded
                        // row; a stored value of any length other than four characters can never
                        // match.
                        if(enteredPin.equals(recoveryPasswords.get(0).text))
                        {
                            // Success leaves through ThemeActivity and finishes this screen, so
                            // the slots are not cleared on this path.
                            startActivity(new Intent(this.getApplicationContext(), ThemeActivity.class));
                            finish();

                        }
                        else
                        {
                            // The reset waits 1000 ms so the fourth dot stays visible for a moment
                            // before everything clears. The count stays at 4 until the reset runs.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    ConfirmRecoveryPassActivity.this.wrongPinOnEight();
                                }
                            }, 1000);
                        }
                    }
                }
                break;
            // Five key: the same steps as the eight key, storing "5" and posting wrongPinOnFive on
            // a mismatch.
            case R.id.iv_fiveConfnum:
                if(enteredCount==4)
                {
                    enteredCount=4;
                }
                else
                {
                    enteredCount++;
                    if(enteredCount==1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        firstDigit="5";
                    }
                    else if(enteredCount==2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        secondDigit="5";
                    }
                    else if(enteredCount==3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        thirdDigit="5";
                    }
                    else if(enteredCount==4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        fourthDigit="5";
                        // Example: keys 5, 5, 5, 5 give "5555".
                        enteredPin=firstDigit+secondDigit+thirdDigit+fourthDigit;
                        if(enteredPin.equals(recoveryPasswords.get(0).text))
                        {
                            startActivity(new Intent(this.getApplicationContext(), ThemeActivity.class));
                            finish();

                        }
                        else
                        {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    ConfirmRecoveryPassActivity.this.wrongPinOnFive();
                                }
                            }, 1000);
                        }
                    }
                }
                break;
            // Four key: the same steps, storing "4" and posting wrongPinOnFour on a mismatch.
            case R.id.iv_fourConfnum:
                if(enteredCount==4)
                {
                    enteredCount=4;
                }
                else
                {
                    enteredCount++;
                    if(enteredCount==1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        firstDigit="4";
                    }
                    else if(enteredCount==2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        secondDigit="4";
                    }
                    else if(enteredCount==3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        thirdDigit="4";
                    }
                    else if(enteredCount==4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        fourthDigit="4";
                        enteredPin=firstDigit+secondDigit+thirdDigit+fourthDigit;
                        // The comparison again uses only index 0 of recoveryPasswords, whatever
                        // other rows were loaded.
                        if(enteredPin.equals(recoveryPasswords.get(0).text))
                        {
                            startActivity(new Intent(this.getApplicationContext(), ThemeActivity.class));
                            finish();

                        }
                        else
                        {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    ConfirmRecoveryPassActivity.this.wrongPinOnFour();
                                }
                            }, 1000);
                        }
                    }
                }
                break;
            // Nine key: the same steps, storing "9" and posting wrongPinOnNine on a mismatch.
            case R.id.iv_nineConfnum:
                if(enteredCount==4)
                {
                    enteredCount=4;
                }
                else
                {
                    enteredCount++;
                    if(enteredCount==1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        firstDigit="9";
                    }
                    else if(enteredCount==2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        secondDigit="9";
                    }
                    else if(enteredCount==3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        thirdDigit="9";
                    }
                    else if(enteredCount==4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        fourthDigit="9";
                        // Example: keys 1, 2, 3 then 9 give "1239".
                        enteredPin=firstDigit+secondDigit+thirdDigit+fourthDigit;
                        if(enteredPin.equals(recoveryPasswords.get(0).text))
                        {

                            startActivity(new Intent(this.getApplicationContext(), ThemeActivity.class));
                            finish();

                        }
                        else
                        {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    ConfirmRecoveryPassActivity.this.wrongPinOnNine();
                                }
                            }, 1000);
                        }
                    }
                }
                break;
            // One key: the same steps, storing "1" and posting wrongPinOnOne on a mismatch.
            case R.id.iv_oneConfnum:
                if(enteredCount==4)
                {
                    enteredCount=4;
                }
                else
                {
                    enteredCount++;
                    if(enteredCount==1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        firstDigit="1";
                    }
                    else if(enteredCount==2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        secondDigit="1";
                    }
                    else if(enteredCount==3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        thirdDigit="1";
                    }
                    else if(enteredCount==4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        fourthDigit="1";
                        // Example: keys 1, 1, 1, 1 give "1111".
                        enteredPin=firstDigit+secondDigit+thirdDigit+fourthDigit;
                        if(enteredPin.equals(recoveryPasswords.get(0).text))
                        {

                            startActivity(new Intent(this.getApplicationContext(), ThemeActivity.class));
                            finish();

                        }
                        else
                        {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    ConfirmRecoveryPassActivity.this.wrongPinOnOne();
                                }
                            }, 1000);
                        }
                    }
                }
                break;
            // Seven key: the same steps, storing "7" and posting wrongPinOnSeven on a mismatch.
            case R.id.iv_sevenConfnum:
                if(enteredCount==4)
                {
                    enteredCount=4;
                }
                else
                {
                    enteredCount++;
                    if(enteredCount==1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        firstDigit="7";
                    }
                    else if(enteredCount==2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        secondDigit="7";
                    }
                    else if(enteredCount==3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        thirdDigit="7";
                    }
                    else if(enteredCount==4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        fourthDigit="7";
                        // Example: keys 7, 0, 0 then 7 give "7007".
                        enteredPin=firstDigit+secondDigit+thirdDigit+fourthDigit;
                        if(enteredPin.equals(recoveryPasswords.get(0).text))
                        {

                            startActivity(new Intent(this.getApplicationContext(), ThemeActivity.class));
                            finish();

                        }
                        else
                        {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    ConfirmRecoveryPassActivity.this.wrongPinOnSeven();
                                }
                            }, 1000);
                        }
                    }
                }
                break;
            // Six key: the same steps, storing "6" and posting wrongPinOnSix on a mismatch.
            case R.id.iv_sixConfnum:
                if(enteredCount==4)
                {
                    enteredCount=4;
                }
                else
                {
                    enteredCount++;
                    if(enteredCount==1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        firstDigit="6";
                    }
                    else if(enteredCount==2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        secondDigit="6";
                    }
                    else if(enteredCount==3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        thirdDigit="6";
                    }
                    else if(enteredCount==4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        fourthDigit="6";
                        enteredPin=firstDigit+secondDigit+thirdDigit+fourthDigit;
                        if(enteredPin.equals(recoveryPasswords.get(0).text))
                        {
                            startActivity(new Intent(this.getApplicationContext(), ThemeActivity.class));
                            finish();

                        }
                        else
                        {
                            // Each mismatch posts its own Runnable; the count already sits at 4,
                            // so other digit keys are ignored until the reset runs.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    ConfirmRecoveryPassActivity.this.wrongPinOnSix();
                                }
                            }, 1000);
                        }
                    }
                }
                break;
            // Star key: handled exactly like a digit, storing the character "*", and posting
            // wrongPinOnStar on a mismatch.
            case R.id.iv_starConfnum:
                if(enteredCount==4)
                {
                    enteredCount=4;
                }
                else
                {
                    enteredCount++;
                    if(enteredCount==1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        firstDigit="*";
                    }
                    else if(enteredCount==2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        secondDigit="*";
                    }
                    else if(enteredCount==3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        thirdDigit="*";
                    }
                    else if(enteredCount==4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        fourthDigit="*";
                        // Example: keys 1, 2, star then 4 give "12*4", which matches only a stored
                        // value of exactly that form.
                        enteredPin=firstDigit+secondDigit+thirdDigit+fourthDigit;
                        if(enteredPin.equals(recoveryPasswords.get(0).text))
                        {

                            startActivity(new Intent(this.getApplicationContext(), ThemeActivity.class));
                            finish();

                        }
                        else
                        {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    ConfirmRecoveryPassActivity.this.wrongPinOnStar();
                                }
                            }, 1000);
                        }
                    }
                }
                break;
            // Three key: the same steps, storing "3" and posting wrongPinOnThree on a mismatch.
            case R.id.iv_threeConfnum:
                if(enteredCount==4)
                {
                    enteredCount=4;
                }
                else
                {
                    enteredCount++;
                    if(enteredCount==1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        firstDigit="3";
                    }
                    else if(enteredCount==2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        secondDigit="3";
                    }
                    else if(enteredCount==3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        thirdDigit="3";
                    }
                    else if(enteredCount==4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        fourthDigit="3";
                        // Example: keys 3, 3, 3, 3 give "3333".
                        enteredPin=firstDigit+secondDigit+thirdDigit+fourthDigit;
                        if(enteredPin.equals(recoveryPasswords.get(0).text))
                        {

                            startActivity(new Intent(this.getApplicationContext(), ThemeActivity.class));
                            finish();

                        }
                        else
                        {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    ConfirmRecoveryPassActivity.this.wrongPinOnThree();
                                }
                            }, 1000);
                        }
                    }
                }
                break;
            // Two key: the same steps, storing "2" and posting wrongPinOnTwo on a mismatch.
            case R.id.iv_twoConfnum:
                if(enteredCount==4)
                {
                    enteredCount=4;
                }
                else
                {
                    enteredCount++;
                    if(enteredCount==1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        firstDigit="2";
                    }
                    else if(enteredCount==2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        secondDigit="2";
                    }
                    else if(enteredCount==3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        thirdDigit="2";
                    }
                    else if(enteredCount==4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        fourthDigit="2";
                        // Example: keys 2, 0, 2 then 2 give "2022".
                        enteredPin=firstDigit+secondDigit+thirdDigit+fourthDigit;
                        if(enteredPin.equals(recoveryPasswords.get(0).text))
                        {

                            startActivity(new Intent(this.getApplicationContext(), ThemeActivity.class));
                            finish();

                        }
                        else
                        {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    ConfirmRecoveryPassActivity.this.wrongPinOnTwo();
                                }
                            }, 1000);
                        }
                    }
                }
                break;
            // Zero key: the same steps, storing "0" and posting wrongPinOnZero on a mismatch.
            case R.id.iv_zeroConfnum:
                if(enteredCount==4)
                {
                    enteredCount=4;
                }
                else
                {
                    enteredCount++;
                    if(enteredCount==1)
                    {
                        pinDot1.setVisibility(View.VISIBLE);
                        firstDigit="0";
                    }
                    else if(enteredCount==2)
                    {
                        pinDot2.setVisibility(View.VISIBLE);
                        secondDigit="0";
                    }
                    else if(enteredCount==3)
                    {
                        pinDot3.setVisibility(View.VISIBLE);
                        thirdDigit="0";
                    }
                    else if(enteredCount==4)
                    {
                        pinDot4.setVisibility(View.VISIBLE);
                        fourthDigit="0";
                        // Leading zeros are kept because the slots are strings. Example: keys 0,
                        // 0, 1, 2 give "0012", not a number.
                        enteredPin=firstDigit+secondDigit+thirdDigit+fourthDigit;
                        if(enteredPin.equals(recoveryPasswords.get(0).text))
                        {
                            startActivity(new Intent(this.getApplicationContext(), ThemeActivity.class));
                            finish();

                        }
                        else
                        {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    ConfirmRecoveryPassActivity.this.wrongPinOnZero();
                                }
                            }, 1000);
                        }
                    }
                }
                break;
        }
    }

    /**
     * super is not called, so the system default of closing the screen never happens here. When
     * SelectionState.selectionMode is neither 1 nor 2, pressing back leaves this screen open.
     */
    @Override
    public void onBackPressed()
    {
        // The static mode is read at the moment of the press, so whatever another screen last
        // stored decides the target.
        if(unnamed.SelectionState.selectionMode==1)
        {
            // Mode 1 returns to MainActivity and closes this screen.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        else if(unnamed.SelectionState.selectionMode==2)
        {
            // Mode 2 returns to ChangeLockSettingActivity and closes this screen.
            startActivity(new Intent(getApplicationContext(), ChangeLockSettingActivity.class));
            finish();
        }
    }

    // Wrong PIN: hide all dots and clear the entered digits
    public void wrongPinOnOne()
    {

        // The toast tells the user the attempt failed before the dots vanish.
        Toast.makeText(this,"Wrong Pin",Toast.LENGTH_SHORT).show();
        // Each check only skips hiding a dot that is not visible; either way all four dots end up
        // GONE.
        if(pinDot1.getVisibility()==View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if(pinDot2.getVisibility()==View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if(pinDot3.getVisibility()==View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if(pinDot4.getVisibility()==View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        // All four slots are emptied so they agree with a count of 0 and with the hidden dots.
        firstDigit="";
        secondDigit="";
        thirdDigit="";
        fourthDigit="";
        // The count is reset last, so the next key press raises it to 1 and fills firstDigit
        // again.
        enteredCount=0;
    }

    /**
     * Same full reset as wrongPinOnOne; it runs when the fourth key was the two key.
     */
    public void wrongPinOnTwo()
    {

        // Shows the same "Wrong Pin" toast as every other reset.
        Toast.makeText(this,"Wrong Pin",Toast.LENGTH_SHORT).show();
        if(pinDot1.getVisibility()==View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if(pinDot2.getVisibility()==View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if(pinDot3.getVisibility()==View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if(pinDot4.getVisibility()==View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit="";
        secondDigit="";
        thirdDigit="";
        fourthDigit="";
        // Resetting to 0 lets the keypad accept digits again, because presses are ignored while
        // the count is 4.
        enteredCount=0;
    }

    /**
     * Reset posted after a failed attempt whose fourth key was the star key.
     */
    public void wrongPinOnStar()
    {

        Toast.makeText(this,"Wrong Pin",Toast.LENGTH_SHORT).show();
        if(pinDot1.getVisibility()==View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if(pinDot2.getVisibility()==View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if(pinDot3.getVisibility()==View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if(pinDot4.getVisibility()==View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit="";
        secondDigit="";
        thirdDigit="";
        fourthDigit="";
        // After this the next key starts a fresh four-key attempt.
        enteredCount=0;
    }

    /**
     * Reset posted after a failed attempt whose fourth key was the zero key.
     */
    public void wrongPinOnZero()
    {

        Toast.makeText(this,"Wrong Pin",Toast.LENGTH_SHORT).show();
        if(pinDot1.getVisibility()==View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if(pinDot2.getVisibility()==View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if(pinDot3.getVisibility()==View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if(pinDot4.getVisibility()==View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit="";
        secondDigit="";
        thirdDigit="";
        fourthDigit="";
        // The count returns to 0, so cancel has nothing left to remove until a new key is pressed.
        enteredCount=0;
    }

    /**
     * Reset posted after a failed attempt whose fourth key was the three key.
     */
    public void wrongPinOnThree()
    {

        Toast.makeText(this,"Wrong Pin",Toast.LENGTH_SHORT).show();
        if(pinDot1.getVisibility()==View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if(pinDot2.getVisibility()==View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if(pinDot3.getVisibility()==View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if(pinDot4.getVisibility()==View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit="";
        secondDigit="";
        thirdDigit="";
        fourthDigit="";
        // The count ends at 0, matching the four empty slots.
        enteredCount=0;
    }

    /**
     * Reset posted after a failed attempt whose fourth key was the four key.
     */
    public void wrongPinOnFour()
    {

        Toast.makeText(this,"Wrong Pin",Toast.LENGTH_SHORT).show();
        if(pinDot1.getVisibility()==View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if(pinDot2.getVisibility()==View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if(pinDot3.getVisibility()==View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if(pinDot4.getVisibility()==View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit="";
        secondDigit="";
        thirdDigit="";
        fourthDigit="";
        // The count is cleared so digit keys are accepted again.
        enteredCount=0;
    }

    /**
     * Reset posted after a failed attempt whose fourth key was the five key.
     */
    public void wrongPinOnFive()
    {

        Toast.makeText(this,"Wrong Pin",Toast.LENGTH_SHORT).show();
        if(pinDot1.getVisibility()==View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if(pinDot2.getVisibility()==View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if(pinDot3.getVisibility()==View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if(pinDot4.getVisibility()==View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit="";
        secondDigit="";
        thirdDigit="";
        fourthDigit="";
        // The count goes back to 0 for the next attempt.
        enteredCount=0;
    }

    /**
     * Reset posted after a failed attempt whose fourth key was the six key.
     */
    public void wrongPinOnSix()
    {

        Toast.makeText(this,"Wrong Pin",Toast.LENGTH_SHORT).show();
        if(pinDot1.getVisibility()==View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if(pinDot2.getVisibility()==View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if(pinDot3.getVisibility()==View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if(pinDot4.getVisibility()==View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit="";
        secondDigit="";
        thirdDigit="";
        fourthDigit="";
        // Clearing the count undoes the hold at 4 that blocked keys during the pause.
        enteredCount=0;
    }

    /**
     * Reset posted after a failed attempt whose fourth key was the seven key.
     */
    public void wrongPinOnSeven()
    {

        Toast.makeText(this,"Wrong Pin",Toast.LENGTH_SHORT).show();
        if(pinDot1.getVisibility()==View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if(pinDot2.getVisibility()==View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if(pinDot3.getVisibility()==View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if(pinDot4.getVisibility()==View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit="";
        secondDigit="";
        thirdDigit="";
        fourthDigit="";
        // The next key press after this fills firstDigit.
        enteredCount=0;
    }

    /**
     * Reset posted after a failed attempt whose fourth key was the eight key.
     */
    public void wrongPinOnEight()
    {

        Toast.makeText(this,"Wrong Pin",Toast.LENGTH_SHORT).show();
        if(pinDot1.getVisibility()==View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if(pinDot2.getVisibility()==View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if(pinDot3.getVisibility()==View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if(pinDot4.getVisibility()==View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit="";
        secondDigit="";
        thirdDigit="";
        fourthDigit="";
        // The count is reset last, after the dots and slots, as in the other resets.
        enteredCount=0;
    }

    /**
     * Reset posted after a failed attempt whose fourth key was the nine key; its effect matches
     * the other wrongPinOn methods.
     */
    public void wrongPinOnNine()
    {

        Toast.makeText(this,"Wrong Pin",Toast.LENGTH_SHORT).show();
        if(pinDot1.getVisibility()==View.VISIBLE)
        {
            pinDot1.setVisibility(View.GONE);
        }
        if(pinDot2.getVisibility()==View.VISIBLE)
        {
            pinDot2.setVisibility(View.GONE);
        }
        if(pinDot3.getVisibility()==View.VISIBLE)
        {
            pinDot3.setVisibility(View.GONE);
        }
        if(pinDot4.getVisibility()==View.VISIBLE)
        {
            pinDot4.setVisibility(View.GONE);
        }
        firstDigit="";
        secondDigit="";
        thirdDigit="";
        fourthDigit="";
        // After this the screen is back in its starting state: no dots, empty slots and a count of
        // 0.
        enteredCount=0;
    }
}
