/*
 * Shows a full-screen lock overlay that is added straight to the WindowManager and opens only
 * after the user taps a stored sequence of screen regions. onCreate picks the layout from the
 * theme name in DatabaseHelper and attaches it. It then fills in the date, battery state,
 * background image and clock, loads every tap region from the CUSTOMSCREENDATA table into entries,
 * and wires the touch listener. Each ACTION_DOWN is checked against the region at currentIndex,
 * but the verdict comes only after the last region, so currentIndex, questionNumber, correctCount
 * and stage carry state between touches. A fully correct round removes the overlay and finishes;
 * failed rounds raise stage, which triggers two ten-second lockouts, and the recovery button opens
 * HomeScreenRecoveryActivity instead.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.LayoutInflater;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.service.BootService;
import garbedor.touch.lock.screen.password.security.appdata.service.LockscreenService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.AccessPrefs;
import unnamed.ClockTicker;
import unnamed.CustomScreenData;
import unnamed.DatabaseHelper;
import com.bumptech.glide.Glide;

public class CustomHomeScreenActivity extends AppCompatActivity {

    public DatabaseHelper dbHelper;
    public LayoutInflater layoutInflater;
    public MediaPlayer mediaPlayer = null;
    public ImageView homeImage;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public View rootView;
    /**
     * One tap region per CUSTOMSCREENDATA row, in cursor order; that order is the order in which
     * the regions must be tapped.
     */
    public ArrayList<CustomScreenData> entries;
    public Cursor dataCursor;
    public TextView dateText, batteryText;
    public Button recoveryButton;
    public Animation shakeAnimation;
    /**
     * currentIndex is the zero-based index into entries of the region expected next, and
     * questionNumber is the same position counted from 1; they advance together and both reset
     * after a failed round, when correctCount is also zeroed.
     */
    public int currentIndex = 0,correctCount = 0,questionNumber = 1,wrongCount = 0;
    public ImageView batteryEmptyIcon, batteryMediumIcon, batteryLargeIcon, batteryExtraLargeIcon;
    public RelativeLayout homeLayout;
    /**
     * Counts failed rounds plus finished lockouts: the fifth failed round makes it 5 and starts
     * the first countdown, whose end makes it 6; one more failed round makes it 7 for the second
     * countdown, which ends at 8.
     */
    public int stage = 0;
    /**
     * clockText is looked up only for the themes First, Second and Third, so it stays null for
     * every other theme.
     */
    public TextView infoText, secondText,firstCountText,secondInfoText,secondCountText,secondSecondText, clockText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before any content is set; the fullscreen flag
        // applies to this activity's own window, not to the overlay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dbHelper = new DatabaseHelper(this);
        if (windowManager == null) {
            windowManager = (WindowManager) getBaseContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if (rootView == null) {
            // Theme names are matched exactly and case-sensitively, so the stored string must be
            // spelled as written here (for example "Six" and "Tweleve"); each of the twenty-five
            // names maps to its own layout.
            String homeLayout = dbHelper.getThemeSelection();
            if (homeLayout != null) {
                if (homeLayout.equals("First")) {
                    // Inflated without a parent, because the overlay gets its size and type from
                    // layoutParams when it is added to the WindowManager.
                    rootView = layoutInflater.inflate(R.layout.layout_one, null);
                } else if (homeLayout.equals("Second")) {
                    rootView = layoutInflater.inflate(R.layout.layout_second, null);
                } else if (homeLayout.equals("Third")) {
                    rootView = layoutInflater.inflate(R.layout.layout_thrid, null);
                } else if (homeLayout.equals("Fourth")) {
                    rootView = layoutInflater.inflate(R.layout.layout_four, null);
                } else if (homeLayout.equals("Fifth")) {
                    rootView = layoutInflater.inflate(R.layout.layout_five, null);
                } else if (homeLayout.equals("Six")) {
                    rootView = layoutInflater.inflate(R.layout.layout_six, null);
                } else if (homeLayout.equals("Seven")) {
                    rootView = layoutInflater.inflate(R.layout.layout_seven, null);
                } else if (homeLayout.equals("Eight")) {
                    rootView = layoutInflater.inflate(R.layout.layout_eight, null);
                } else if (homeLayout.equals("Nine")) {
                    rootView = layoutInflater.inflate(R.layout.layout_nine, null);
                } else if (homeLayout.equals("Ten")) {
                    rootView = layoutInflater.inflate(R.layout.layout_ten, null);
                } else if (homeLayout.equals("Eleven")) {
                    rootView = layoutInflater.inflate(R.layout.layout_eleven, null);
                } else if (homeLayout.equals("Tweleve")) {
                    rootView = layoutInflater.inflate(R.layout.layout_tweleve, null);
                } else if (homeLayout.equals("Thirteen")) {
                    rootView = layoutInflater.inflate(R.layout.layout_thirteen, null);
                } else if (homeLayout.equals("Fourteen")) {
                    rootView = layoutInflater.inflate(R.layout.layout_fourteen, null);
                } else if (homeLayout.equals("Fifteen")) {
                    rootView = layoutInflater.inflate(R.layout.layout_fifteen, null);
                } else if (homeLayout.equals("Sixteen")) {
                    rootView = layoutInflater.inflate(R.layout.layout_sixteen, null);
                } else if (homeLayout.equals("Seventeen")) {
                    rootView = layoutInflater.inflate(R.layout.layout_seventeen, null);
                } else if (homeLayout.equals("Eighteen")) {
                    rootView = layoutInflater.inflate(R.layout.layout_eighteen, null);
                } else if (homeLayout.equals("Nineteen")) {
                    rootView = layoutInflater.inflate(R.layout.layout_nineteen, null);
                } else if (homeLayout.equals("Twenty")) {
                    rootView = layoutInflater.inflate(R.layout.layout_twenty, null);
                } else if (homeLayout.equals("TwentyOne")) {
                    rootView = layoutInflater.inflate(R.layout.layout_twentyone, null);
                } else if (homeLayout.equals("TwentyTwo")) {
                    rootView = layoutInflater.inflate(R.layout.latout_twentytwo, null);
                } else if (homeLayout.equals("TwentyThree")) {
                    rootView = layoutInflater.inflate(R.layout.layout_twentythree, null);
                } else if (homeLayout.equals("TwentyFour")) {
                    rootView = layoutInflater.inflate(R.layout.layout_twentyfour, null);
                } else if (homeLayout.equals("TwentyFive")) {
                    rootView = layoutInflater.inflate(R.layout.layout_twentyfive, null);
                }
            }
        }
        // From API 26 on, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE. Both variants fill the screen and use a translucent pixel format.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 4195590, PixelFormat.TRANSLUCENT);
        } else {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE, 4195590, PixelFormat.TRANSLUCENT);
        }
        // The layout is attached to the WindowManager, not set as content. Every exit path must
        // call removeView before finish, or the overlay stays on screen until onDestroy.
        windowManager.addView(rootView, layoutParams);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so batteryReceiver also receives the
        // current level right after registering, not only on later changes.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Every view is found through rootView, since the activity has no content view of its own.
        homeImage = rootView.findViewById(R.id.IV_SampleHomeScreenImage);
        homeLayout = rootView.findViewById(R.id.Rl_SampleHome);
        dateText = rootView.findViewById(R.id.samplecurrentDate);
        recoveryButton = rootView.findViewById(R.id.recoveryhomebtn);
        batteryText = rootView.findViewById(R.id.sampleremainingPower);

        // Views of the first lockout message and countdown, shown only while stage is 5.
        infoText = rootView.findViewById(R.id.txtinfosample);
        secondText = (TextView) rootView.findViewById(R.id.tv_secondsample);
        firstCountText = (TextView) rootView.findViewById(R.id.tv_countsample);

        // Views of the second lockout message and countdown, shown only while stage is 7.
        secondInfoText = rootView.findViewById(R.id.txtinfosecondsample);
        secondCountText = rootView.findViewById(R.id.tv_count_secondsample);
        secondSecondText = rootView.findViewById(R.id.tv_second_secondsample);


        // batteryReceiver keeps exactly one of these four icons visible, chosen by the battery
        // level.
        batteryEmptyIcon = rootView.findViewById(R.id.iv_beatteryempty);
        batteryMediumIcon = rootView.findViewById(R.id.iv_beatterymedium);
        batteryLargeIcon = rootView.findViewById(R.id.iv_beatterylarge);
        batteryExtraLargeIcon = rootView.findViewById(R.id.iv_beatteryextralarge);

        String extraCondition = dbHelper.getThemeSelection();
        if (extraCondition != null) {
            // Only these three themes get a ClockTicker, first posted one second from now with
            // this activity and the handler.
            if (extraCondition.equals("First") || extraCondition.equals("Second") || extraCondition.equals("Third")) {
                clockText = rootView.findViewById(R.id.textClock1);
                Handler handler = new Handler();
                handler.postDelayed(new ClockTicker(this, handler), 1000);
            }
        }

        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        SharedPreferences loadPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The background image is stored as a Base64 string under image_data; the empty default
        // skips decoding and leaves the layout's own image in place.
        String previousImagePath = loadPreferences.getString("image_data", "");
        if (!previousImagePath.equalsIgnoreCase("")) {
            byte[] decodedString = Base64.decode(previousImagePath, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            Glide.with(CustomHomeScreenActivity.this).asBitmap().load(decodedByte).into(homeImage);
        }
        // Any exception from starting LockscreenService is swallowed, so the overlay keeps running
        // without it.
        try {
            startService(new Intent(CustomHomeScreenActivity.this, LockscreenService.class));
        } catch (Exception e) {
        }
        final Activity activity = CustomHomeScreenActivity.this;
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        entries = new ArrayList<>();
        // The pattern uses two spaces after the month and the default locale; the date is set once
        // here and is not refreshed while the screen stays up.
        SimpleDateFormat thDateFormat = new SimpleDateFormat("MMM  dd, yyyy");
        String currentDate = thDateFormat.format(System.currentTimeMillis());
        dateText.setText(currentDate);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Columns 1 to 6 are read by position as x, left, right, y, top, bottom, skipping column
        // 0; each must parse as a float when the touch listener reaches that row.
        dataCursor = db.rawQuery("SELECT * FROM CUSTOMSCREENDATA", null);
        if (dataCursor.getCount() != 0) {
            while (dataCursor.moveToNext()) {
                CustomScreenData infoData = new CustomScreenData();
                infoData.x = dataCursor.getString(1);
                infoData.left = dataCursor.getString(2);
                infoData.right = dataCursor.getString(3);
                infoData.y = dataCursor.getString(4);
                infoData.top = dataCursor.getString(5);
                infoData.bottom = dataCursor.getString(6);
                entries.add(infoData);
            }
        }
        // The cursor is closed once every row is in entries; from here on the touch listener reads
        // only the list.
        dataCursor.close();

        // Decisions are made on ACTION_DOWN only; ACTION_MOVE is ignored, and ACTION_UP only
        // rebinds the recovery button. Returning false leaves every event unconsumed.
        homeLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // With an empty entries list this test fails at once (1 <= 0), so taps
                        // change nothing and only the recovery button leaves the screen.
                        if(questionNumber <= entries.size()) {
                            // When the sound pref is on, a new MediaPlayer is created for each
                            // tap; releasePlayer frees it once its clip completes.
                            if (AccessPrefs.isEnabled(getApplicationContext(), "sound")) {
                                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.click_sound_2);
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        releasePlayer(mediaPlayer);
                                    }
                                });
                                mediaPlayer.start();
                            }
                            // Coordinates are relative to homeLayout and truncated to whole pixels
                            // before the comparison.
                            int x = (int) event.getX();
                            int y = (int) event.getY();
                            String xText = entries.get(currentIndex).x;
                            String leftText = entries.get(currentIndex).left;
                            String rightText = entries.get(currentIndex).right;
                            String yText = entries.get(currentIndex).y;
                            String topText = entries.get(currentIndex).top;
                            String bottomText = entries.get(currentIndex).bottom;

                            // Stored bounds are rounded to the nearest int. Example: left 100.4,
                            // right 200.6, top 50.2, bottom 120.5 give 100, 201, 50, 121; a tap at
                            // (150, 80) is a hit, while a tap at x = 100 misses because the bounds
                            // are exclusive.
                            int centerX = Math.round(Float.parseFloat(xText));
                            int left = Math.round(Float.parseFloat(leftText));
                            int right = Math.round(Float.parseFloat(rightText));
                            int centerY = Math.round(Float.parseFloat(yText));
                            int top = Math.round(Float.parseFloat(topText));
                            int bottom = Math.round(Float.parseFloat(bottomText));

                            // A touch counts as correct only if it falls strictly inside the stored region
                            if (left < x && x < right) {
                                if (top < y && y < bottom) {
                                    correctCount = correctCount + 1;
                                } else {
                                    wrongCount = wrongCount + 1;
                                }
                            } else {
                                wrongCount = wrongCount + 1;
                            }

                            // A wrong tap still advances, so the user is not told which tap
                            // failed. Example with three regions: taps one and two move
                            // questionNumber to 2 and 3; the third tap is checked and then either
                            // unlocks (correctCount 3) or resets to question 1.
                            if (questionNumber == entries.size()) {
                                if (correctCount == entries.size()) {
                                    windowManager.removeView(rootView);
                                    // A fully correct round stops BootService and ends this
                                    // activity.
                                    stopService(new Intent(getApplicationContext(), BootService.class));
                                    finish();
                                } else {
                                    // On a failed round: a one-second vibration if the pref is on,
                                    // then a shake of the image. The failure is counted in stage,
                                    // and every counter restarts so the next tap is checked
                                    // against the first region.
                                    if (AccessPrefs.isEnabled(getApplicationContext(), "vibration")) {
                                        vibrator.vibrate(1000);
                                    }
                                    homeImage.startAnimation(shakeAnimation);
                                    stage++;
                                    currentIndex = 0;
                                    correctCount = 0;
                                    wrongCount = 0;
                                    questionNumber = 1;
                                }
                            } else {
                                questionNumber = questionNumber + 1;
                                currentIndex++;
                            }

                            // After repeated failed attempts the screen is locked out for a countdown
                            if (stage == 5) {
                                // Android does not call an OnTouchListener on a disabled view, so
                                // disabling the whole tree is what blocks taps for the ten
                                // seconds. onTick uses integer division to show whole seconds
                                // left: for example, 4300 ms shows 4.
                                setTreeEnabled(rootView, false);
                                infoText.setVisibility(View.VISIBLE);
                                firstCountText.setVisibility(View.VISIBLE);
                                secondText.setVisibility(View.VISIBLE);
                                CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        homeLayout.setClickable(false);
                                        firstCountText.setText("" + millisUntilFinished / 1000);
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Ending this lockout moves stage from 5 to 6, so the next
                                        // failed round makes it 7 and starts the second countdown
                                        // instead of repeating this one.
                                        stage++;
                                        setTreeEnabled(rootView, true);
                                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        infoText.setVisibility(View.GONE);
                                        firstCountText.setVisibility(View.GONE);
                                        secondText.setVisibility(View.GONE);
                                    }
                                };
                                countDownTimer.start();
                            } else {
                                // On every tap outside stage 5, the first lockout views are hidden
                                // again.
                                infoText.setVisibility(View.GONE);
                                firstCountText.setVisibility(View.GONE);
                                secondText.setVisibility(View.GONE);
                            }

                            // Reached only after the first countdown has ended and one more round
                            // has failed. This countdown leaves stage at 8, after which stage only
                            // grows and never equals 5 or 7 again, so no further lockout starts.
                            if (stage == 7) {
                                setTreeEnabled(rootView, false);
                                secondInfoText.setVisibility(View.VISIBLE);
                                secondCountText.setVisibility(View.VISIBLE);
                                secondSecondText.setVisibility(View.VISIBLE);
                                CountDownTimer countDownTimer1 = new CountDownTimer(10000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        secondCountText.setText("" + millisUntilFinished / 1000);
                                    }

                                    @Override
                                    public void onFinish() {
                                        stage++;
                                        setTreeEnabled(rootView, true);
                                        secondInfoText.setVisibility(View.GONE);
                                        secondCountText.setVisibility(View.GONE);
                                        secondSecondText.setVisibility(View.GONE);
                                    }
                                };
                                countDownTimer1.start();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        // Each ACTION_UP installs a fresh recovery listener that acts like the one
                        // set at the end of onCreate.
                        recoveryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                windowManager.removeView(rootView);
                                activity.startActivity(new Intent(activity.getApplicationContext(), HomeScreenRecoveryActivity.class));
                                finish();
                            }
                        });
                        break;
                }
                return false;
            }

            // Called from the completion callback with the finished player. reset and release free
            // it, and the shared field is cleared so it no longer points at a released player.
            private void releasePlayer(MediaPlayer mediaPlayer) {
                mediaPlayer.reset();
                mediaPlayer.release();
                CustomHomeScreenActivity.this.mediaPlayer = null;
            }
        });
        // The recovery button is always shown; tapping it removes the overlay, opens
        // HomeScreenRecoveryActivity and finishes this activity.
        recoveryButton.setVisibility(View.VISIBLE);
        recoveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                windowManager.removeView(rootView);
                activity.startActivity(new Intent(getApplicationContext(), HomeScreenRecoveryActivity.class));
                finish();
            }
        });
    }

    /**
     * Recurses depth-first, so every descendant of view, not just its direct children, ends up
     * with the same enabled state.
     */
    public static void setTreeEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTreeEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; the receiver stays active until this point.
        unregisterReceiver(batteryReceiver);
        // An overlay still on screen (the screen recreated or ended by the system) goes with it.
        if (rootView.getParent() != null) {
            windowManager.removeView(rootView);
        }
        super.onDestroy();
    }

    /**
     * Maps the raw EXTRA_LEVEL onto the icons: 0 to 25 empty, 26 to 50 medium, 51 to 99 large,
     * exactly 100 extra large. A missing extra counts as 0. The level is shown as a percentage
     * without dividing by EXTRA_SCALE; for example, 42 shows the medium icon and "42%". A level
     * above 100 matches no branch and leaves the icons unchanged.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            if (level <= 25) {
                batteryEmptyIcon.setVisibility(View.VISIBLE);
                batteryMediumIcon.setVisibility(View.GONE);
                batteryLargeIcon.setVisibility(View.GONE);
                batteryExtraLargeIcon.setVisibility(View.GONE);
            } else if (level > 25 && level <= 50) {
                batteryEmptyIcon.setVisibility(View.GONE);
                batteryMediumIcon.setVisibility(View.VISIBLE);
                batteryLargeIcon.setVisibility(View.GONE);
                batteryExtraLargeIcon.setVisibility(View.GONE);
            } else if (level > 50 && level < 100) {
                batteryEmptyIcon.setVisibility(View.GONE);
                batteryMediumIcon.setVisibility(View.GONE);
                batteryLargeIcon.setVisibility(View.VISIBLE);
                batteryExtraLargeIcon.setVisibility(View.GONE);
            } else if (level == 100) {
                batteryEmptyIcon.setVisibility(View.GONE);
                batteryMediumIcon.setVisibility(View.GONE);
                batteryLargeIcon.setVisibility(View.GONE);
                batteryExtraLargeIcon.setVisibility(View.VISIBLE);

            }
            String newbatlevel1 = level + "%";
            batteryText.setText(newbatlevel1);
        }
    };

    /**
     * Builds a new formatter on each call and returns the current local time in 24-hour HH:mm:ss
     * form, using the default locale.
     */
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date currentLocalTime = new Date();
        String currentTime = sdf.format(currentLocalTime);
        return currentTime;
    }

    /**
     * The empty body makes the back key do nothing, so the overlay cannot be dismissed this way.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Shows the admin_active toast for any request that returns RESULT_OK, since requestCode is
     * not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Toast.makeText(getApplicationContext(), this.getResources().getString(R.string.admin_active), Toast.LENGTH_SHORT).show();
        }
    }
}
