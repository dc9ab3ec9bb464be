/*
 * Collects a four-character code from an on-screen keypad and saves it before moving on to
 * ConfirmRecoveryPassActivity. onCreate binds the layout, creates a DatabaseHelper and sends every
 * keypad key to the single onClick. onClick keeps a fill counter i and four slot strings. On the
 * fourth key it joins the slots into pass, writes it through DatabaseHelper (update when
 * existsInFinalRecoveryPass("1") is true, otherwise insert), opens the confirm screen and
 * finishes. The system back key picks its target from SelectionState.selectionMode, while the
 * on-screen arrow uses the "activitystart" preference flag.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.touch.lock.screen.password.security.R;

import unnamed.AccessPrefs;
import unnamed.SelectionState;
import unnamed.DatabaseHelper;

/**
 * Implements View.OnClickListener so that all twelve keypad views share the onClick below. The
 * back arrow gets its own anonymous listener instead.
 */
public class SetRecovryPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView tv_title;
    public ImageView iv_back, iv1, iv2, iv3, iv4;
    public ImageView iv_one, iv_two, iv_three, iv_four, iv_five, iv_six, iv_seven, iv_eight, iv_nine, iv_star, iv_zero, iv_cancel;
    /**
     * One slot per entered position, holding the pressed key's character. An empty string means
     * that position is blank. They are joined only when the fourth position fills.
     */
    public String code1 = "", code2 = "", code3 = "", code4="";
    /**
     * Joined four-character code, for example "12*0". It is set only at the moment the fourth slot
     * fills.
     */
    public String pass;
    /**
     * Number of filled positions, kept between 0 and 4. A keypad key raises it by one up to 4, and
     * the cancel key lowers it by one down to 0.
     */
    public int i=0;
    /**
     * Created in onCreate. It is used only when a fourth key press saves the code, so it must
     * exist before any key can reach that point.
     */
    public DatabaseHelper db;

    /**
     * The target depends on SelectionState.selectionMode: 1 goes to MainActivity, 2 to
     * ChangeLockSettingActivity. Any other value does nothing, because super.onBackPressed() is
     * not called, so the screen stays open.
     */
    @Override
    public void onBackPressed() {

        if (SelectionState.selectionMode == 1) {

            Intent i = new Intent(getApplicationContext(), MainActivity.class);

            startActivity(i);

            // finish() removes this screen after starting the target, so pressing back from the
            // target does not return here.
            finish();
        } else if (SelectionState.selectionMode == 2) {

            Intent i = new Intent(getApplicationContext(), ChangeLockSettingActivity.class);

            startActivity(i);

            finish();
        }
    }


    /**
     * Binds the layout, creates the database helper, looks up the keypad keys and the four
     * position indicators, and attaches listeners. The indicators are shown or hidden later by
     * onClick as slots fill and clear.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_recovry_password);
        db = new DatabaseHelper(this);
        iv_back = findViewById(R.id.ivback);
        tv_title = findViewById(R.id.tvtitle);
        // The title text is set here from the set_pin string resource.
        tv_title.setText(getResources().getString(R.string.set_pin));
        iv_one = findViewById(R.id.iv_onenum);
        iv_two = findViewById(R.id.iv_twonum);
        iv_three = findViewById(R.id.iv_threenum);
        iv_four = findViewById(R.id.iv_fournum);
        iv_five = findViewById(R.id.iv_fivenum);
        iv_six = findViewById(R.id.iv_sixnum);
        iv_seven = findViewById(R.id.iv_sevennum);
        iv_eight = findViewById(R.id.iv_eightnum);
        iv_nine = findViewById(R.id.iv_ninenum);
        iv_star = findViewById(R.id.iv_starnum);
        iv_zero = findViewById(R.id.iv_zeronum);
        iv_cancel = findViewById(R.id.iv_cancelnum);
        // iv1 to iv4 mark positions 1 to 4. onClick makes the matching one VISIBLE when its slot
        // fills, and the cancel key sets it to GONE.
        iv1 = findViewById(R.id.iv_setpinfull);
        iv2 = findViewById(R.id.iv_setpinfull2);
        iv3 = findViewById(R.id.iv_setpinfull3);
        iv4 = findViewById(R.id.iv_setpinfull4);
        // Each keypad view, including star and cancel, is routed to this activity's onClick, which
        // tells the keys apart by view id.
        iv_one.setOnClickListener(this);
        iv_two.setOnClickListener(this);
        iv_three.setOnClickListener(this);
        iv_four.setOnClickListener(this);
        iv_five.setOnClickListener(this);
        iv_six.setOnClickListener(this);
        iv_seven.setOnClickListener(this);
        iv_eight.setOnClickListener(this);
        iv_nine.setOnClickListener(this);
        iv_star.setOnClickListener(this);
        iv_zero.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
        // The on-screen back arrow picks its target from the "activitystart" flag, not from
        // SelectionState.selectionMode. So it can lead somewhere other than the system back key.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AccessPrefs.isEnabled(getApplicationContext(),"activitystart")){
                    startActivity(new Intent(getApplicationContext(), ChangeLockSettingActivity.class));
                    finish();
                }else{
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            }
        });
    }
    /**
     * Every character key follows the same steps. It is ignored when i is already 4. Otherwise it
     * raises i, writes its character into the slot with that number and shows the matching
     * indicator. At slot 4 it also joins the slots, saves the code and opens the confirm screen.
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the pressed view's id. Any id not listed falls to default and changes
        // nothing.
        switch (v.getId()) {
            case R.id.iv_onenum:
                // With four positions filled, a further key press leaves i at 4 and touches no
                // slot, so pass is not rebuilt and nothing is saved again.
                if(i==4){
                    i=4;
                }else{
                // The counter is raised before the slot is chosen, so its new value names the slot
                // to fill. From i=0 the press fills slot 1, and from i=3 it fills slot 4 and
                // triggers the save.
                i++;
                    if(i==1){
                        iv1.setVisibility(View.VISIBLE);
                        code1 = "1";
                    }else if(i==2){
                        iv2.setVisibility(View.VISIBLE);
                        code2 = "1";
                    }else if(i==3){
                        iv3.setVisibility(View.VISIBLE);
                        code3 = "1";

                    }else if(i==4){
                        iv4.setVisibility(View.VISIBLE);
                        code4 = "1";
                        // Worked example: pressing 1, 2, 3 and then 1 leaves code1 to code4 as
                        // "1", "2", "3", "1", so pass becomes "1231".
                        pass=code1+code2+code3+code4;
                        // The lookup and the update both pass the fixed key "1". When the lookup
                        // returns true the new pass goes through the update, otherwise through the
                        // insert.
                        if(db.existsInFinalRecoveryPass(String.valueOf(1))){
                            // This path moves on to the confirm screen whatever the update call
                            // returns.
                            db.updateFinalRecoveryPass(String.valueOf(1),pass);
                            // The confirm screen is started before finish() closes this one, so
                            // pressing back from there does not come back to this entry screen.
                            startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                        else{
                            // This path opens the confirm screen only when insertFinalRecoveryPass
                            // returns true. On false the screen stays open with i at 4, so further
                            // keys are ignored until cancel clears position 4.
                            if(db.insertFinalRecoveryPass(pass)){
                                startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                                finish();
                            }
                        }
                    }
                }
                break;
            // Same steps as the 1 key, with "2" as the slot character.
            case R.id.iv_twonum:
                if(i==4){
                    i=4;
                }else{
                    i++;
                    if(i==1){
                        iv1.setVisibility(View.VISIBLE);
                        code1 = "2";
                    }else if(i==2){
                        iv2.setVisibility(View.VISIBLE);
                        code2 = "2";
                    }else if(i==3){
                        iv3.setVisibility(View.VISIBLE);
                        code3 = "2";

                    }else if(i==4){
                        iv4.setVisibility(View.VISIBLE);
                        code4 = "2";
                        pass=code1+code2+code3+code4;
                        if(db.existsInFinalRecoveryPass(String.valueOf(1))){
                            db.updateFinalRecoveryPass(String.valueOf(1),pass);
                            startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                        else{
                            if(db.insertFinalRecoveryPass(pass)){
                                startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                                finish();
                            }
                        }
                    }
                }
                break;
            // Same steps with "3". Each case carries its own copy of the save-and-navigate logic,
            // so a change to that logic has to be made in all eleven character cases.
            case R.id.iv_threenum:
                if(i==4){
                    i=4;
                }else{
                    i++;

                    if(i==1){
                        iv1.setVisibility(View.VISIBLE);
                        code1 = "3";
                    }else if(i==2){
                        iv2.setVisibility(View.VISIBLE);
                        code2 = "3";
                    }else if(i==3){
                        iv3.setVisibility(View.VISIBLE);
                        code3 = "3";

                    }else if(i==4){
                        iv4.setVisibility(View.VISIBLE);
                        code4 = "3";
                        pass=code1+code2+code3+code4;
                        if(db.existsInFinalRecoveryPass(String.valueOf(1))){
                            db.updateFinalRecoveryPass(String.valueOf(1),pass);
                            startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                        else{
                            if(db.insertFinalRecoveryPass(pass)){
                                startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                                finish();
                            }
                        }
                    }
                }
                break;
            // Same steps with "4" as the slot character.
            case R.id.iv_fournum:
                if(i==4){
                    i=4;
                }else {
                    i++;
                    if(i==1){
                        iv1.setVisibility(View.VISIBLE);
                        code1 = "4";
                    }else if(i==2){
                        iv2.setVisibility(View.VISIBLE);
                        code2 = "4";
                    }else if(i==3){
                        iv3.setVisibility(View.VISIBLE);
                        code3 = "4";
                    }else if(i==4){
                        iv4.setVisibility(View.VISIBLE);
                        code4 = "4";
                        pass=code1+code2+code3+code4;
                        if(db.existsInFinalRecoveryPass(String.valueOf(1))){
                            db.updateFinalRecoveryPass(String.valueOf(1),pass);
                            startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                        else{
                            if(db.insertFinalRecoveryPass(pass)){
                                startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                                finish();
                            }
                        }
                    }
                }
                break;
            case R.id.iv_fivenum:
                if(i==4){
                    i=4;
                }else{
                    i++;
                    if(i==1){
                        iv1.setVisibility(View.VISIBLE);
                        code1 = "5";
                    }else if(i==2){
                        iv2.setVisibility(View.VISIBLE);
                        code2 = "5";
                    }else if(i==3){
                        iv3.setVisibility(View.VISIBLE);
                        code3 = "5";

                    }else if(i==4){
                        iv4.setVisibility(View.VISIBLE);
                        code4 = "5";
                        pass=code1+code2+code3+code4;
                        if(db.existsInFinalRecoveryPass(String.valueOf(1))){
                            db.updateFinalRecoveryPass(String.valueOf(1),pass);
                            startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                        else{
                            if(db.insertFinalRecoveryPass(pass)){
                                startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                                finish();
                            }
                        }
                    }
                }
                break;
            // Same steps with "6". Like every case, pass is rebuilt only from the four slot
            // strings, so a slot cleared by cancel and then refilled contributes its new
            // character.
            case R.id.iv_sixnum:
                if(i==4){
                    i=4;
                }else {
                    i++;
                    if(i==1){
                        iv1.setVisibility(View.VISIBLE);
                        code1 = "6";
                    }else if(i==2){
                        iv2.setVisibility(View.VISIBLE);
                        code2 = "6";
                    }else if(i==3){
                        iv3.setVisibility(View.VISIBLE);
                        code3 = "6";

                    }else if(i==4){
                        iv4.setVisibility(View.VISIBLE);
                        code4 = "6";
                        pass=code1+code2+code3+code4;
                        if(db.existsInFinalRecoveryPass(String.valueOf(1))){
                            db.updateFinalRecoveryPass(String.valueOf(1),pass);
                            startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                        else{
                            if(db.insertFinalRecoveryPass(pass)){
                                startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                                finish();
                            }
                        }
                    }
                }
                break;
            case R.id.iv_sevennum:
                if(i==4){
                    i=4;
                }else {
                    i++;
                    if(i==1){
                        iv1.setVisibility(View.VISIBLE);
                        code1 = "7";
                    }else if(i==2){
                        iv2.setVisibility(View.VISIBLE);
                        code2 = "7";
                    }else if(i==3){
                        iv3.setVisibility(View.VISIBLE);
                        code3 = "7";

                    }else if(i==4){
                        iv4.setVisibility(View.VISIBLE);
                        code4 = "7";
                        pass=code1+code2+code3+code4;
                        if(db.existsInFinalRecoveryPass(String.valueOf(1))){
                            db.updateFinalRecoveryPass(String.valueOf(1),pass);
                            startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                        else{
                            if(db.insertFinalRecoveryPass(pass)){
                                startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                                finish();
                            }
                        }
                    }
                }
                break;
            case R.id.iv_eightnum:
                if(i==4){
                    i=4;
                }else {
                    i++;
                    if(i==1){
                        iv1.setVisibility(View.VISIBLE);
                        code1 = "8";
                    }else if(i==2){
                        iv2.setVisibility(View.VISIBLE);
                        code2 = "8";
                    }else if(i==3){
                        iv3.setVisibility(View.VISIBLE);
                        code3 = "8";

                    }else if(i==4){
                        iv4.setVisibility(View.VISIBLE);
                        code4 = "8";
                        pass=code1+code2+code3+code4;
                        if(db.existsInFinalRecoveryPass(String.valueOf(1))){
                            db.updateFinalRecoveryPass(String.valueOf(1),pass);
                            startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                        else{
                            if(db.insertFinalRecoveryPass(pass)){
                                startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                                finish();
                            }
                        }
                    }
                }
                break;
            case R.id.iv_ninenum:
                if(i==4){
                    i=4;
                }else {
                    i++;
                    if(i==1){
                        iv1.setVisibility(View.VISIBLE);
                        code1 = "9";
                    }else if(i==2){
                        iv2.setVisibility(View.VISIBLE);
                        code2 = "9";
                    }else if(i==3){
                        iv3.setVisibility(View.VISIBLE);
                        code3 = "9";

                    }else if(i==4){
                        iv4.setVisibility(View.VISIBLE);
                        code4 = "9";
                        pass=code1+code2+code3+code4;
                        if(db.existsInFinalRecoveryPass(String.valueOf(1))){
                            db.updateFinalRecoveryPass(String.valueOf(1),pass);
                            startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                        else{
                            if(db.insertFinalRecoveryPass(pass)){
                                startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                                finish();
                            }
                        }
                    }
                }
                break;
            // The star key is treated like a digit and stores "*", so a saved code can contain it,
            // for example "12*0".
            case R.id.iv_starnum:
                if(i==4){
                    i=4;
                }else {
                    i++;
                    if(i==1){
                        iv1.setVisibility(View.VISIBLE);
                        code1 = "*";
                    }else if(i==2){
                        iv2.setVisibility(View.VISIBLE);
                        code2 = "*";
                    }else if(i==3){
                        iv3.setVisibility(View.VISIBLE);
                        code3 = "*";

                    }else if(i==4){
                        iv4.setVisibility(View.VISIBLE);
                        code4 = "*";
                        pass=code1+code2+code3+code4;
                        if(db.existsInFinalRecoveryPass(String.valueOf(1))){
                            db.updateFinalRecoveryPass(String.valueOf(1),pass);
                            startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                        else{
                            if(db.insertFinalRecoveryPass(pass)){
                                startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                                finish();
                            }
                        }
                    }
                }
                break;
            // Zero is stored as the string "0", so leading zeros survive: keys 0, 0, 1, 2 give
            // pass "0012".
            case R.id.iv_zeronum:
                if(i==4){
                    i=4;
                }else {
                    i++;
                    if(i==1){
                        iv1.setVisibility(View.VISIBLE);
                        code1 = "0";
                    }else if(i==2){
                        iv2.setVisibility(View.VISIBLE);
                        code2 = "0";
                    }else if(i==3){
                        iv3.setVisibility(View.VISIBLE);
                        code3 = "0";

                    }else if(i==4){
                        iv4.setVisibility(View.VISIBLE);
                        code4 = "0";
                        pass=code1+code2+code3+code4;
                        if(db.existsInFinalRecoveryPass(String.valueOf(1))){
                            db.updateFinalRecoveryPass(String.valueOf(1),pass);
                            startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                            finish();
                        }
                        else{
                            if(db.insertFinalRecoveryPass(pass)){
                                startActivity(new Intent(getApplicationContext(),ConfirmRecoveryPassActivity.class));
                                finish();
                            }
                        }
                    }
                }
                break;
            // Clears the slot numbered i and then lowers i by one. After three keys, for example,
            // i=3: code3 becomes "", iv3 is hidden, i drops to 2, and the next key refills slot 3.
            // With i at 0 no branch matches and nothing changes.
            case R.id.iv_cancelnum:
                // removes the last entered digit
                if(i==1){
                    // The visibility test guards only the clearing of the slot and its indicator.
                    // i is lowered whether or not the indicator was visible.
                    if(iv1.getVisibility()==View.VISIBLE){
                        iv1.setVisibility(View.GONE);
                        code1="";
                    }
                    i=0;
                }else if(i==2){
                    if(iv2.getVisibility()==View.VISIBLE){
                        iv2.setVisibility(View.GONE);
                        code2="";
                    }
                    i=1;
                }else if(i==3){
                    if(iv3.getVisibility()==View.VISIBLE){
                        iv3.setVisibility(View.GONE);
                        code3="";
                    }
                    i=2;
                }else if(i==4){
                    if(iv4.getVisibility()==View.VISIBLE){
                        iv4.setVisibility(View.GONE);
                        code4="";
                    }
                    i=3;
                }
                break;
            default:
                break;
        }
    }}
