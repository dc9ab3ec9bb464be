/*
 * Full-screen preview of the lock screen in the chosen theme. It inflates one of the theme
 * layouts, shows battery level, the date, a clock for some themes and a stored background image,
 * and tests taps against touch areas read from the CUSTOMSCREENDATA table. onCreate loads those
 * areas into touchPoints and attaches ScreenTouchListener, built with this activity and the
 * vibrator, to the root layout. handleTouch takes one tap at a time: touchIndex selects the
 * expected area, matchCount counts hits, and each tap is written to the final-touch table. A round
 * where every tap lands inside its area sets the service and activitystart flags. Otherwise the
 * round restarts and failedAttempts grows, and at five and seven failures touches are blocked
 * while a timer runs.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import garbedor.touch.lock.screen.password.security.R;

import unnamed.AccessPrefs;
import unnamed.ClockTicker;
import unnamed.CustomScreenData;
import unnamed.DatabaseHelper;
import unnamed.FirstRoundTimer;
import com.bumptech.glide.Glide;
import unnamed.PlayerCompletionListener;
import unnamed.ScreenTouchListener;
import unnamed.SecondRoundTimer;

public class SampleHomeScreenActivity extends AppCompatActivity {
    public ImageView backgroundImage;
    public RelativeLayout rootLayout;
    public DatabaseHelper databaseHelper;
    public ImageView batteryEmptyIcon;
    public ImageView batteryFullIcon;
    public ImageView batteryHighIcon;
    public ImageView batteryMediumIcon;
    /**
     * touchLeft, touchRight, touchTop and touchBottom hold the box saved for the latest tap: 35 px
     * to each side of it and 60 px above and below. Example: a tap at (200, 400) stores left 165,
     * right 235, top 340, bottom 460.
     */
    public int touchLeft;
    public int touchTop;
    public MediaPlayer mediaPlayer;
    public int touchRight;
    public int touchBottom;
    public TextView currentDateText;
    public TextView batteryLevelText;
    public Animation shakeAnimation;
    public TextView clockText;
    public TextView secondCountText;
    public TextView firstCountText;
    public TextView secondSecondsText;
    public TextView firstSecondsText;
    public TextView firstInfoText;
    public TextView secondInfoText;
    public Context context;
    /**
     * Target areas in the order the cursor returned them. The list size is the number of taps in
     * one round.
     */
    public ArrayList<CustomScreenData> touchPoints;
    /**
     * Index of the next expected tap. It is reset to 0 after a failed round but not after a
     * successful one, so after a success handleTouch ignores further taps until the activity is
     * created again.
     */
    public int touchIndex = 0;
    /**
     * Taps in the current round that landed inside their area. Success needs it to equal the
     * touchPoints size.
     */
    public int matchCount = 0;
    public int missCount = 0;
    public String selectedTheme;

    /**
     * Failed rounds since this activity was created. This class never resets it, and the lockouts
     * fire only when it equals exactly 5 or exactly 7.
     */
    public int failedAttempts = 0;
    /**
     * Maps the "level" extra (0 if absent) to one of four icons: up to 25 shows empty, 26–50
     * medium, 51–99 high, and exactly 100 full. Example: level 50 shows medium and 51 shows high.
     * A value above 100 updates the text but leaves the icons as they were.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            SampleHomeScreenActivity.this.batteryLevelText.setText(level + "%");
            if (level <= 25) {
                SampleHomeScreenActivity.this.batteryEmptyIcon.setVisibility(View.VISIBLE);
                SampleHomeScreenActivity.this.batteryMediumIcon.setVisibility(View.GONE);
                SampleHomeScreenActivity.this.batteryHighIcon.setVisibility(View.GONE);
                SampleHomeScreenActivity.this.batteryFullIcon.setVisibility(View.GONE);
            } else if (level <= 50) {
                SampleHomeScreenActivity.this.batteryEmptyIcon.setVisibility(View.GONE);
                SampleHomeScreenActivity.this.batteryMediumIcon.setVisibility(View.VISIBLE);
                SampleHomeScreenActivity.this.batteryHighIcon.setVisibility(View.GONE);
                SampleHomeScreenActivity.this.batteryFullIcon.setVisibility(View.GONE);
            } else if (level < 100) {
                SampleHomeScreenActivity.this.batteryEmptyIcon.setVisibility(View.GONE);
                SampleHomeScreenActivity.this.batteryMediumIcon.setVisibility(View.GONE);
                SampleHomeScreenActivity.this.batteryHighIcon.setVisibility(View.VISIBLE);
                SampleHomeScreenActivity.this.batteryFullIcon.setVisibility(View.GONE);
            } else if (level == 100) {
                SampleHomeScreenActivity.this.batteryEmptyIcon.setVisibility(View.GONE);
                SampleHomeScreenActivity.this.batteryMediumIcon.setVisibility(View.GONE);
                SampleHomeScreenActivity.this.batteryHighIcon.setVisibility(View.GONE);
                SampleHomeScreenActivity.this.batteryFullIcon.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both window requests come before setContentView, because requestWindowFeature throws
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.context = this;
        this.databaseHelper = new DatabaseHelper(this);
        // The stored theme name picks the layout. A name matching none of these cases leaves no
        // layout set, so the view lookups below find nothing.
        this.selectedTheme = this.databaseHelper.getThemeSelection();
        if (this.selectedTheme.equals("First")) {
            setContentView(R.layout.layout_one);
        } else if (this.selectedTheme.equals("Second")) {
            setContentView(R.layout.layout_second);
        } else if (this.selectedTheme.equals("Third")) {
            setContentView(R.layout.layout_thrid);
        } else if (this.selectedTheme.equals("Fourth")) {
            setContentView(R.layout.layout_four);
        } else if (this.selectedTheme.equals("Fifth")) {
            setContentView(R.layout.layout_five);
        } else if (this.selectedTheme.equals("Six")) {
            setContentView(R.layout.layout_six);
        } else if (this.selectedTheme.equals("Seven")) {
            setContentView(R.layout.layout_seven);
        } else if (this.selectedTheme.equals("Eight")) {
            setContentView(R.layout.layout_eight);
        } else if (this.selectedTheme.equals("Nine")) {
            setContentView(R.layout.layout_nine);
        } else if (this.selectedTheme.equals("Ten")) {
            setContentView(R.layout.layout_ten);
        } else if (this.selectedTheme.equals("Eleven")) {
            setContentView(R.layout.layout_eleven);
        } else if (this.selectedTheme.equals("Tweleve")) {
            setContentView(R.layout.layout_tweleve);
        } else if (this.selectedTheme.equals("Thirteen")) {
            setContentView(R.layout.layout_thirteen);
        } else if (this.selectedTheme.equals("Fourteen")) {
            setContentView(R.layout.layout_fourteen);
        } else if (this.selectedTheme.equals("Fifteen")) {
            setContentView(R.layout.layout_fifteen);
        }else if(this.selectedTheme.equals("Sixteen")){
            setContentView(R.layout.layout_sixteen);
        }else if(this.selectedTheme.equals("Seventeen")){
            setContentView(R.layout.layout_seventeen);
        }else if(this.selectedTheme.equals("Eighteen")){
            setContentView(R.layout.layout_eighteen);
        }else if(this.selectedTheme.equals("Nineteen")){
            setContentView(R.layout.layout_nineteen);
        }
        else if(this.selectedTheme.equals("Twenty")){
            setContentView(R.layout.layout_twenty);
        }
        else if(this.selectedTheme.equals("TwentyOne")){
            setContentView(R.layout.layout_twentyone);
        }
        else if(this.selectedTheme.equals("TwentyTwo")){
            setContentView(R.layout.latout_twentytwo);
        }
        else if(this.selectedTheme.equals("TwentyThree")){
            setContentView(R.layout.layout_twentythree);
        }else if(this.selectedTheme.equals("TwentyFour")){
            setContentView(R.layout.layout_twentyfour);
        }else if(this.selectedTheme.equals("TwentyFive")){
            setContentView(R.layout.layout_twentyfive);
        }

        // currentDateText and rootLayout are used later in onCreate whatever the theme, so every
        // theme layout must contain them.
        this.backgroundImage = (ImageView) findViewById(R.id.IV_SampleHomeScreenImage);
        try {
            // Registered before the battery views are looked up. This works because onReceive runs
            // on the main thread after onCreate returns. BATTERY_CHANGED is sticky, so the current
            // level arrives as soon as the receiver is registered.
            registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } catch (Exception ignored) {
        }
        this.batteryLevelText = (TextView) findViewById(R.id.sampleremainingPower);
        this.currentDateText = (TextView) findViewById(R.id.samplecurrentDate);
        this.rootLayout = (RelativeLayout) findViewById(R.id.Rl_SampleHome);
        this.firstInfoText = (TextView) findViewById(R.id.txtinfosample);
        this.firstCountText = (TextView) findViewById(R.id.tv_countsample);
        this.firstSecondsText = (TextView) findViewById(R.id.tv_secondsample);
        this.secondInfoText = (TextView) findViewById(R.id.txtinfosecondsample);
        this.secondCountText = (TextView) findViewById(R.id.tv_count_secondsample);
        this.secondSecondsText = (TextView) findViewById(R.id.tv_second_secondsample);

        this.batteryEmptyIcon = (ImageView) findViewById(R.id.iv_beatteryempty);
        this.batteryMediumIcon = (ImageView) findViewById(R.id.iv_beatterymedium);
        this.batteryHighIcon = (ImageView) findViewById(R.id.iv_beatterylarge);
        this.batteryFullIcon = (ImageView) findViewById(R.id.iv_beatteryextralarge);
        String themeSelection = this.databaseHelper.getThemeSelection();
        // Only the first three themes have a clock view. clockText stays null for the others, so
        // ClockTicker is posted only for these.
        if (themeSelection.equals("First") || themeSelection.equals("Second") || themeSelection.equals("Third")) {
            this.clockText = (TextView) findViewById(R.id.textClock1);
            Handler handler = new Handler();
            // The first clock tick is scheduled one second after creation.
            handler.postDelayed(new ClockTicker(this, handler), 1000);
        }
        this.shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        // The pattern gives a short month name, two spaces, a two-digit day, a comma and a
        // four-digit year. The date is set once and does not update while the screen stays open.
        // DateFormat.format accepts the Long milliseconds as a Number.
        this.currentDateText.setText(new SimpleDateFormat("MMM  dd, yyyy").format(Long.valueOf(System.currentTimeMillis())));
        this.databaseHelper.getActivity();
        // The background is a Base64 string stored under "image_data" in the default shared
        // preferences. An empty or missing value leaves the layout's own image in place.
        String string = PreferenceManager.getDefaultSharedPreferences(this).getString("image_data", "");
        if (!string.equalsIgnoreCase("")) {
            // Flag 0 is Base64.DEFAULT. If the bytes are not a decodable image, decodeByteArray
            // returns null and Glide gets no bitmap to show.
            byte[] imageBytes = Base64.decode(string, 0);
            Glide.with(this).asBitmap().load(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length)).into(this.backgroundImage);
        }
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        this.touchPoints = new ArrayList<>();
        // Columns 1 to 6 are read as the x, left, right, y, top and bottom strings, and column 0
        // is not read. Row order from this unordered query sets the order in which taps are
        // expected.
        Cursor cursor = this.databaseHelper.getWritableDatabase().rawQuery("SELECT * FROM CUSTOMSCREENDATA", null);
        if (cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                CustomScreenData customScreenData = new CustomScreenData();
                customScreenData.x = cursor.getString(1);
                customScreenData.left = cursor.getString(2);
                customScreenData.right = cursor.getString(3);
                customScreenData.y = cursor.getString(4);
                customScreenData.top = cursor.getString(5);
                customScreenData.bottom = cursor.getString(6);
                this.touchPoints.add(customScreenData);
            }
        }
        cursor.close();
        // The touch listener is given this activity and the vibrator fetched above.
        this.rootLayout.setOnTouchListener(new ScreenTouchListener(this, vibrator));
    }

    public String getCurrentTime() {
        // Returns the current time as 24-hour HH:mm:ss in the default locale, for example
        // 14:05:09.
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    // Records the touch and checks it against the stored area of the current point.
    public boolean handleTouch(Vibrator vibrator,MotionEvent motionEvent) {
        // With no stored points, or once a round has succeeded, touchIndex is not below the size
        // and the tap is ignored.
        if (this.touchIndex < this.touchPoints.size()) {
            if (AccessPrefs.isEnabled(getApplicationContext(), "sound")) {
                // A new player is created on each tap while sound is on, and it replaces the one
                // held in mediaPlayer.
                this.mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.click_sound_2);
                this.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
                this.mediaPlayer.start();
            }
            // Tap coordinates are truncated toward zero when cast to int.
            int touchX = (int) motionEvent.getX();
            int touchY = (int) motionEvent.getY();
            String xText = this.touchPoints.get(this.touchIndex).x;
            String leftText = this.touchPoints.get(this.touchIndex).left;
            String rightText = this.touchPoints.get(this.touchIndex).right;
            String yText = this.touchPoints.get(this.touchIndex).y;
            String topText = this.touchPoints.get(this.touchIndex).top;
            String bottomText = this.touchPoints.get(this.touchIndex).bottom;
            Math.round(Float.parseFloat(xText));
            // Stored bounds are decimal strings rounded to the nearest int. A value that is not a
            // number makes Float.parseFloat throw NumberFormatException.
            int areaLeft = Math.round(Float.parseFloat(leftText));
            int areaRight = Math.round(Float.parseFloat(rightText));
            Math.round(Float.parseFloat(yText));
            int areaTop = Math.round(Float.parseFloat(topText));
            int areaBottom = Math.round(Float.parseFloat(bottomText));
            // One-based number of this tap in the round. It keys this tap's row in the final-touch
            // table, which is updated if the row exists and inserted if not.
            int touchNumber = this.touchIndex + 1;
            this.touchLeft = touchX - 35;
            this.touchRight = touchX + 35;
            this.touchTop = touchY - 60;
            this.touchBottom = touchY + 60;
            if (this.databaseHelper.existsInFinalTouch(String.valueOf(touchNumber))) {
                this.databaseHelper.updateFinalTouch(String.valueOf(touchNumber), String.valueOf(touchX), String.valueOf(this.touchLeft), String.valueOf(this.touchRight), String.valueOf(touchY), String.valueOf(this.touchTop), String.valueOf(this.touchBottom));
            } else {
                this.databaseHelper.insertFinalTouch(String.valueOf(touchNumber), String.valueOf(touchX), String.valueOf(this.touchLeft), String.valueOf(this.touchRight), String.valueOf(touchY), String.valueOf(this.touchTop), String.valueOf(this.touchBottom));
            }
            // A hit needs the tap strictly inside the area on both axes, so the edges count as
            // misses. Example: with left 100, right 200, top 300 and bottom 400, a tap at (150,
            // 350) matches, while (100, 350) and (150, 400) miss.
            if (areaLeft >= touchX || touchX >= areaRight) {
                this.missCount++;
            } else if (areaTop < touchY && touchY < areaBottom) {
                this.matchCount++;
            } else {
                this.missCount++;
            }
            this.touchIndex++;
            // The verdict comes only after as many taps as there are stored points, so a wrong
            // early tap is not signalled until the round ends.
            if (this.touchIndex == this.touchPoints.size()) {
                if (this.matchCount == this.touchPoints.size()) {
                    // After a two-tap round, rows 3 and 4 of the final-touch table are deleted,
                    // but only when both exist, so the table holds just the two rows written in
                    // this round.
                    if (this.touchIndex == 2 && this.databaseHelper.existsInFinalTouch(String.valueOf(3)) && this.databaseHelper.existsInFinalTouch(String.valueOf(4))) {
                        this.databaseHelper.deleteFinalTouch(String.valueOf(3));
                        this.databaseHelper.deleteFinalTouch(String.valueOf(4));
                    }
                    // On success the service flag is turned on and activitystart is set. The
                    // activity stays open, and touchIndex stays at the end of the list.
                    AccessPrefs.set(this.context, "service", true);
                    AccessPrefs.set(this.context, "activitystart", true);
                } else {
                    // The vibrator runs for 1000 ms only when the vibration flag is on. The shake
                    // animation plays regardless.
                    if (AccessPrefs.isEnabled(getApplicationContext(), "vibration")) {
                        vibrator.vibrate(1000);
                    }
                    this.backgroundImage.startAnimation(this.shakeAnimation);
                    // A failure counts one attempt and resets all round counters, so the next tap
                    // is checked against the first point.
                    this.failedAttempts++;
                    this.touchIndex = 0;
                    this.matchCount = 0;
                    this.missCount = 0;
                }
            }
            // Checked after every tap, not only at round end. At exactly five failures the whole
            // window stops taking touches, the first countdown views appear, and FirstRoundTimer
            // starts with 10000 and 1000. At any other count those views are hidden.
            if (this.failedAttempts == 5) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                this.firstInfoText.setVisibility(View.VISIBLE);
                this.firstCountText.setVisibility(View.VISIBLE);
                this.firstSecondsText.setVisibility(View.VISIBLE);
                new FirstRoundTimer(this, 10000, 1000).start();
            } else {
                this.firstInfoText.setVisibility(View.GONE);
                this.firstCountText.setVisibility(View.GONE);
                this.firstSecondsText.setVisibility(View.GONE);
            }
            // At exactly seven failures touches are blocked again and the second countdown views
            // appear. This method never hides the second set of views.
            if (this.failedAttempts == 7) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                this.secondInfoText.setVisibility(View.VISIBLE);
                this.secondCountText.setVisibility(View.VISIBLE);
                this.secondSecondsText.setVisibility(View.VISIBLE);
                new SecondRoundTimer(this, 10000, 1000).start();
            }
        }
        // The result is false on every path, whether the tap was counted or ignored.
        return false;
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate so the receiver is not kept after the activity
        // is destroyed.
        unregisterReceiver(this.batteryReceiver);
        super.onDestroy();
    }

    public void releasePlayer(MediaPlayer player) {
        // Resets and then releases the given player. mediaPlayer is cleared whichever player was
        // passed in, even if it is not the one the field holds.
        player.reset();
        player.release();
        this.mediaPlayer = null;
    }
}
