/*
 * Confirms a touch-point password by checking taps on the layout against the pin regions stored in
 * the Touch table, over a background image chosen by the static SelectionState.selectionType. Each
 * tap in handlePinTouch also writes its own bounds into the final-touch table, places a numbered
 * marker, and counts a hit or a miss. After as many taps as there are stored pins, a full match
 * locks further taps and a miss resets the attempt. The Next button then checks correctCount when
 * its jump animation ends and moves on to the recovery or theme screen depending on the "firstpin"
 * preference.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.Splash.Activity.Splash_Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccessPrefs;
import unnamed.DatabaseHelper;
import unnamed.ScreenHelpers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import unnamed.CustomScreenData;
import unnamed.PinTouchListener;
import unnamed.SelectionState;

@SuppressWarnings("ALL")
public class ConfirmPasswordActivity extends AppCompatActivity {

    public ImageView confirmImage;
    public RelativeLayout touchLayout;
    public Button nextButton;
    public MediaPlayer mediaPlayer;
    public ArrayList<Integer> pinDrawables = new ArrayList<>();

    /**
     * One-based tap counter checked against pinPoints.size(); set to 7 after a full match, which
     * exceeds the pin count for up to six pins, so later taps fall to the "Please Click on Next
     * Button" toast.
     */
    public int step = 1;
    public Animation jumpAnimation,shakeAnimation;
    /**
     * Static, so the last tap position and its derived bounds are shared by every instance of this
     * activity.
     */
    public static int touchX,touchY,left,right,top,bottom;
    public DatabaseHelper dbHelper;
    public List<CustomScreenData> pinPoints;
    public ArrayList<View> pinViews = new ArrayList<>();
    /**
     * Zero-based index into pinPoints and pinDrawables; it moves in step with step (always step -
     * 1) until a full match sets step to 7.
     */
    public int pinIndex = 0;
    /**
     * pinNumber is pinIndex + 1 and is the one-based key under which the tap is saved in the
     * final-touch table.
     */
    public int correctCount = 0,pinNumber;
    public int wrongCount = 0;
    public Context context;
    public ArrayList<String> wallpaperPaths;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_confirm_password);

        context = ConfirmPasswordActivity.this;
        dbHelper = new DatabaseHelper(this);
        jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);

        wallpaperPaths = new ArrayList<>();
        wallpaperPaths.clear();
        // listFiles returns null when this folder is missing or is not a directory, which is why
        // the loop below is guarded.
        File Root = new File( getExternalCacheDir() + "/Wallpaper/Wallpapers/wallpaper_compress");
        @SuppressWarnings("ConstantConditions")
        File[] files = Root.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Matches ".jpg" anywhere in the name, not only as the suffix; the absolute path
                // goes through Uri.parse and back to a String.
                if (files[i].getName().contains(".jpg")) {

                    wallpaperPaths.add(String.valueOf(Uri.parse(files[i].getAbsolutePath())));

                } else if (files[i].getName().contains(".jpg")) {
                    wallpaperPaths.add(String.valueOf(Uri.parse(files[i].getAbsolutePath())));
                }
            }
        }

        Drawable drawable = ImagePickerActivity.croppedDrawable;

        // One marker drawable per pin position, looked up by pinIndex, so there are four markers
        // for up to four stored pins.
        pinDrawables.add(R.drawable.ic_one);
        pinDrawables.add(R.drawable.ic_two);
        pinDrawables.add(R.drawable.ic_three);
        pinDrawables.add(R.drawable.ic_four);



        confirmImage = findViewById(R.id.cinfirmpassimage);

        touchLayout = findViewById(R.id.constraintconfirm);
        nextButton = findViewById(R.id.button2);

        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextButton.startAnimation(jumpAnimation);

                // Each click installs a fresh listener on the shared jump animation, replacing the
                // previous one, so the check below runs once per animation end.
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Passes only when every tap of the attempt fell inside its stored bounds;
                        // a failed final tap resets correctCount to 0. With an empty Touch table
                        // both sides are 0, so this also passes.
                        if (correctCount==pinPoints.size()) {
                            // For a two-pin password, entries 3 and 4 are deleted from the
                            // final-touch table, but only when both are present.
                            if(correctCount==2)
                            {
                                if(dbHelper.existsInFinalTouch(String.valueOf(3))&&dbHelper.existsInFinalTouch(String.valueOf(4)))
                                {
                                    dbHelper.deleteFinalTouch(String.valueOf(3));
                                    dbHelper.deleteFinalTouch(String.valueOf(4));
                                }
                            }



                            final SharedPreferences sharedpref= PreferenceManager.getDefaultSharedPreferences(ConfirmPasswordActivity.this);

                            // "firstpin" defaults to "0": the first confirmation stores "1" with a
                            // synchronous commit and opens recovery setup, and every later
                            // confirmation goes to ThemeActivity.
                            if (sharedpref.getString("firstpin", "0").equals("1")) {

                                startActivity(new Intent(getApplicationContext(), ThemeActivity.class));
                                finish();
                            } else {

                                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ConfirmPasswordActivity.this).edit();
                                editor.putString("firstpin", "1");
                                editor.commit();

                                startActivity(new Intent(getApplicationContext(), SetRecovryPasswordActivity.class));
                                finish();
                            }

                        } else {

                            Toast.makeText(ConfirmPasswordActivity.this, "Please try Again", Toast.LENGTH_SHORT).show();

                        }







                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


            }
        });



        final Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        pinPoints = new ArrayList<>();
        pinPoints.clear();

    // Both branches pick the image source by selectionType and differ only in sizing: 500x500 for
    // both bitmap types here, versus no override for "Second", 800x800 for "Selection" and a size
    // multiplier for "Wallpaper" below. An unmatched type loads no image.
    if(AccessPrefs.isEnabled(getApplicationContext(),"activitystart")) {

            if (SelectionState.selectionType.equals("Wallpaper")) {

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                // The path saved under "imagelocation" and the path Glide loads come from two
                // separate pickPath calls.
                editor.putString("imagelocation", ScreenHelpers.pickPath(dbHelper, wallpaperPaths));
                editor.apply();
                Glide
                        .with(ConfirmPasswordActivity.this)
                        .load(ScreenHelpers.pickPath(dbHelper, wallpaperPaths))
                        .into(confirmImage);

            }

            else if (SelectionState.selectionType.equals("Second")) {
                Glide
                        .with(ConfirmPasswordActivity.this).asBitmap()
                        .load(AccessPrefs.selectedBitmap)

                        .override(500, 500)
                        .into(confirmImage);

            }


            else if (SelectionState.selectionType.equals("Selection")) {
                Glide
                        .with(ConfirmPasswordActivity.this).asBitmap()
                        .load(AccessPrefs.selectedBitmap)

                        .override(500, 500)
                        .into(confirmImage);
            }

            else if (SelectionState.selectionType.equals("Default")) {

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putString("imagelocation", ScreenHelpers.pickPath(dbHelper, wallpaperPaths));
                editor.apply();
                Glide
                        .with(ConfirmPasswordActivity.this)
                        .load(ScreenHelpers.pickPath(dbHelper, wallpaperPaths))
                        .into(confirmImage);

            }
        }

        else {

            if (SelectionState.selectionType.equals("Wallpaper")) {

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putString("imagelocation", ScreenHelpers.pickPath(dbHelper, wallpaperPaths));
                editor.apply();
                RequestBuilder<Drawable> builder = Glide
                        .with(ConfirmPasswordActivity.this)
                        .load(ScreenHelpers.pickPath(dbHelper, wallpaperPaths));
                builder.sizeMultiplier(0.5f);
                builder.into(confirmImage);

            }

            else if (SelectionState.selectionType.equals("Default")) {

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putString("imagelocation", ScreenHelpers.pickPath(dbHelper, wallpaperPaths));
                editor.apply();
                Glide
                        .with(ConfirmPasswordActivity.this)
                        .load(ScreenHelpers.pickPath(dbHelper, wallpaperPaths))
                        .into(confirmImage);

            }

            else if (SelectionState.selectionType.equals("Second")) {
                Glide
                        .with(ConfirmPasswordActivity.this).asBitmap()
                        .load(AccessPrefs.selectedBitmap)
                        .into(confirmImage);

            }

            else if (SelectionState.selectionType.equals("Selection")) {
                Glide
                        .with(ConfirmPasswordActivity.this).asBitmap()
                        .load(AccessPrefs.selectedBitmap)
                        .override(800, 800)
                        .into(confirmImage);
            }
        }
        // Columns 1 to 6 are read as x, left, right, y, top, bottom, so the Touch table's column
        // order must match; column 0 is skipped. Cursor row order fixes which stored region each
        // tap position is checked against.
        Cursor setData = dbHelper.getWritableDatabase().rawQuery("SELECT * FROM Touch", null);

        if (setData.getCount() != 0) {
            while (setData.moveToNext()) {
                CustomScreenData pin = new CustomScreenData();
                pin.x = setData.getString(1);
                pin.left= setData.getString(2);
                pin.right= setData.getString(3);
                pin.y= setData.getString(4);
                pin.top= setData.getString(5);
                pin.bottom= setData.getString(6);


                pinPoints.add(pin);
            }
        }
        setData.close();

        // The listener gets this activity and the vibrator that handlePinTouch uses for feedback.
        touchLayout.setOnTouchListener(new PinTouchListener(ConfirmPasswordActivity.this,vib));
    }

    @Override
    public void onBackPressed() {

        // The interstitial call is made on every back press before the routing below.
        Splash_Activity.showBackupInterstitial();

        // Mode 1 returns to MainActivity and mode 2 to ChangeLockSettingActivity; for any other
        // value nothing more happens and, since super.onBackPressed is not called, the activity
        // stays open.
        if (SelectionState.selectionMode==1) {

            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        else if (SelectionState.selectionMode==2) {

            startActivity(new Intent(getApplicationContext(), ChangeLockSettingActivity.class));
            finish();

        }

    }

    /**
     * Handles one tap: plays the click, labels the button, saves this tap's bounds, draws a
     * marker, scores the tap against the stored region for pinIndex, then advances or resets; it
     * always returns false.
     */
    public boolean handlePinTouch(Vibrator vibrator , View v, MotionEvent event) {

        if(step<= pinPoints.size())
        {
            if(AccessPrefs.isEnabled(getApplicationContext(),"sound"))
            {
                // A new player is created for each tap; its completion callback releases it
                // through releaseMediaPlayer.
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.click_sound_2);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        releaseMediaPlayer(mp);
                    }
                });
                mediaPlayer.start();
            }
            // The last tap (index 1 of two pins, 3 of four) switches the button label to OK.
            if (pinIndex==pinPoints.size()-1){
                nextButton.setText("OK");

            }else {
                nextButton.setText("Re - Enter");

            }
            // A 90x90 marker offset by 40 sits almost centred on the tap: for a tap at (300, 500)
            // the margins are (260, 460), so it spans 260 to 350 horizontally with its centre at
            // (305, 505).
            RelativeLayout.LayoutParams prms = new RelativeLayout.LayoutParams(90, 90);
            ImageView imgView1 = new ImageView(getApplicationContext());
            imgView1.setLayoutParams(prms);

            int X = (int) event.getX();
            int Y = (int) event.getY();

            pinNumber = pinIndex + 1;
            touchX=X;
            touchY=Y;
            // The saved box is 70 wide and 130 tall around the tap: for (300, 500) it gives left
            // 265, right 335, top 435, bottom 565.
            left=touchX -35;
            right=touchX +35;
            top=touchY -65;
            bottom=touchY +65;



            // Updates the existing row for this pin number or inserts one, so each number keeps a
            // single final-touch entry.
            if(dbHelper.existsInFinalTouch(String.valueOf(pinNumber)))
            {
                dbHelper.updateFinalTouch(String.valueOf(pinNumber),String.valueOf(touchX),String.valueOf(left),String.valueOf(right),String.valueOf(touchY),String.valueOf(top),String.valueOf(bottom));

            }
            else{

                dbHelper.insertFinalTouch(String.valueOf(pinNumber),String.valueOf(touchX),String.valueOf(left),String.valueOf(right),String.valueOf(touchY),String.valueOf(top),String.valueOf(bottom));

            }
            imgView1.setImageDrawable(getResources().getDrawable(pinDrawables.get(pinIndex)));

            // Margins go on the same params object already set on the marker, so they take effect
            // when it is added to the touched view.
            prms.setMargins(X - 40, Y - 40, 0, 0);
            ((ViewGroup) v).addView(imgView1);

            pinViews.add(imgView1);

            String xText=pinPoints.get(pinIndex).x;
            String leftText=pinPoints.get(pinIndex).left;
            String rightText=pinPoints.get(pinIndex).right;
            String yText=pinPoints.get(pinIndex).y;
            String topText=pinPoints.get(pinIndex).top;
            String bottomText=pinPoints.get(pinIndex).bottom;

            // Stored values are parsed as floats and rounded; a non-numeric string makes
            // parseFloat throw NumberFormatException. These locals shadow the static left, right,
            // top and bottom for the rest of the method.
            int centerX=Math.round(Float.parseFloat(xText));
            int left=Math.round(Float.parseFloat(leftText));
            int right=Math.round(Float.parseFloat(rightText));
            int centerY=Math.round(Float.parseFloat(yText));
            int top=Math.round(Float.parseFloat(topText));
            int bottom=Math.round(Float.parseFloat(bottomText));


            // a touch counts when it falls inside the stored bounds of this pin
            if(left<X&&X<right&&top<Y&&Y<bottom)
            {
                correctCount = correctCount + 1;
            }
            else
            {
                wrongCount = wrongCount + 1;

            }



            // Scoring is decided only on the last tap. Misses are counted one by one, but only the
            // total of hits decides the result.
            if (step == pinPoints.size()) {
                if (correctCount == pinPoints.size() ) {

                    // Moves step past the pin count so further taps are refused until Next is
                    // used.
                    step=7;
                } else {

                    // Vibrates for 1000 ms only when the "vibration" setting is on; the shake
                    // always plays.
                    if(AccessPrefs.isEnabled(getApplicationContext(),"vibration"))
                        vibrator.vibrate(1000);
                    confirmImage.startAnimation(shakeAnimation);



                    // Resets the attempt completely: counters back to their start and every marker
                    // removed from the touched view, so entry restarts at the first pin.
                    pinIndex=0;
                    correctCount=0;
                    wrongCount=0;
                    step=1;
                    for (int i = 0; i < pinViews.size(); i++) {
                        ((ViewGroup) v).removeView(pinViews.get(i));
                    }
                    pinViews.clear();
                    nextButton.setText("Re - Enter");
                }
            }
            else
            {
                // Not the last tap yet, so step and pinIndex advance together to the next stored
                // region.
                step = step + 1;
                pinIndex++;
            }



        }
        else {

            // Reached after a full match (step is 7) or when the Touch table held no pins.
            Toast.makeText(this, "Please Click on Next Button", Toast.LENGTH_SHORT).show();

        }
        return false;
    }

    /**
     * Reset comes before release, and the field is cleared whichever player finished.
     */
    public void releaseMediaPlayer(MediaPlayer mediaPlayer) {
        mediaPlayer.reset();
        mediaPlayer.release();
        this.mediaPlayer = null;
    }
}
