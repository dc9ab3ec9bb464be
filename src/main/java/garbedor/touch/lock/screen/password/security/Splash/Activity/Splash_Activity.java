/*
 * Runs a splash screen with a typewriter caption and timed animations, requests two interstitial
 * ads at once, and asks for agreement to the terms, stored as a boolean in the private "termspre"
 * preferences. A user who agreed earlier leaves automatically after 7 s, through the main
 * interstitial when it has loaded or else straight to Permissions_Activity. A new user sees the
 * terms panel at 4.5 s and leaves only by ticking the box and pressing agree. The backup
 * interstitial is static so other screens can show it through showBackupInterstitial, as
 * Sec_Start_Activity does on back press.
 */
package garbedor.touch.lock.screen.password.security.Splash.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.Splash.TokanData.Typewriter;

import unnamed.BackupInterstitialListener;
import unnamed.MainInterstitialListener;

public class Splash_Activity extends AppCompatActivity {

    public Typewriter typewriterText;
    public Button agreeBtn;
    public ImageView appLogo, sideBg;
    public CheckBox termsCheckBox;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public TextView preText, termsText;
    public LinearLayout privacyLayout;
    public Context appContext;
    public InterstitialAd mainInterstitial;
    /**
     * Replaced on every onCreate; the null check in showBackupInterstitial covers calls made
     * before any splash has created it.
     */
    public static InterstitialAd backupInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_activity_splash);
        AdSettings.addTestDevice(getResources().getString(R.string.device_id));

        // Both interstitials use the same ad unit and are requested at once, giving the main one
        // until the 7 s timer or the agree press to finish loading.
        mainInterstitial = new InterstitialAd(this);
        mainInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        mainInterstitial.setAdListener(new MainInterstitialListener(this));
        loadMainInterstitial(this);

        backupInterstitial = new InterstitialAd(this);
        backupInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        backupInterstitial.setAdListener(new BackupInterstitialListener(this));
        requestBackupInterstitial(this);

        appContext = this;
        // The file is private to this app. The "yes" key records that the terms were
        // accepted.
        prefs = appContext.getSharedPreferences("termspre", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        typewriterText = (Typewriter) findViewById(R.id.typewriter);
        // Each character appears 150 ms after the previous one.
        typewriterText.setCharacterDelay(150);
        typewriterText.animateText("Finance & Credit Score App");
        appLogo = (ImageView) findViewById(R.id.applogo);
        sideBg = (ImageView) findViewById(R.id.sidebg);
        preText = (TextView) findViewById(R.id.pre_text);
        termsText = (TextView) findViewById(R.id.text_tearms);
        privacyLayout = (LinearLayout) findViewById(R.id.privacy_lay);
        agreeBtn = (Button) findViewById(R.id.agree_btn);
        termsCheckBox = (CheckBox) findViewById(R.id.agree_check);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        appLogo.startAnimation(animation);
        final Animation pushRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_right);
        final Animation pushLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_left);
        sideBg.startAnimation(pushRight);

        // 4000 ms and then 4500 ms stagger the caption and the terms panel; the panel stays hidden
        // for users who already agreed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                preText.setVisibility(View.VISIBLE);
                preText.startAnimation(pushRight);
            }

        }, 4000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (prefs.getBoolean("yes", false)) {
                    privacyLayout.setVisibility(View.INVISIBLE);
                } else {
                    privacyLayout.setVisibility(View.VISIBLE);
                    privacyLayout.startAnimation(pushLeft);
                }
            }

        }, 4500);

        // Only users who agreed earlier advance on their own, at 7 s, unless they have left the
        // splash by then. New users advance only through the agree button.
        if (prefs.getBoolean("yes", false)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A finishing activity gets neither the ad nor a second Permissions_Activity
                    // launch.
                    if (isFinishing()) {
                        return;
                    }
                    if (mainInterstitial.isLoaded()) {
                        showMainInterstitial();
                    } else {
                        startActivity(new Intent(Splash_Activity.this, Permissions_Activity.class));
                        finish();
                    }
                }
            }, 7000);
        }

        SpannableString ss = new SpannableString("Check hear to indicate that you have read and agree to the terms and condition of this app");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Splash_Activity.this, WebActivity.class));
            }
        };
        // Offsets 59 to 78, end exclusive, cover the words "terms and condition" in the sentence
        // above; changing that sentence means recounting them.
        ss.setSpan(clickableSpan, 59, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setText(ss);
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!termsCheckBox.isChecked()) {
                    Toast.makeText(Splash_Activity.this, "Please Check Tearms & Condition", Toast.LENGTH_LONG).show();
                } else {
                    // apply queues the write and commit then writes it synchronously, so the flag
                    // is stored before the screen is left and the next launch takes the automatic
                    // path.
                    prefsEditor = prefsEditor.putBoolean("yes", true);
                    prefsEditor.apply();
                    prefsEditor.commit();

                    // When mainInterstitial.isLoaded() is true the ad is shown, and this method neither
                    // opens Permissions_Activity nor finishes.
                    if (mainInterstitial.isLoaded()) {
                        showMainInterstitial();
                    } else {
                        startActivity(new Intent(Splash_Activity.this, Permissions_Activity.class));
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Static helper that loads the given activity's main interstitial; mainInterstitial must
     * already be set.
     */
    public static void loadMainInterstitial(Splash_Activity activity) {
        activity.mainInterstitial.loadAd(new AdRequest.Builder().build());
    }

    public void showMainInterstitial() {
        // The check is repeated so that a direct call does nothing when the ad is null or isLoaded() is
        // false.
        if (mainInterstitial != null && mainInterstitial.isLoaded()) {
            mainInterstitial.show();
        }
    }

    public static void requestBackupInterstitial(Splash_Activity activity) {
        activity.loadBackupInterstitial();
    }

    /**
     * Uses the static field, so it loads whichever backup ad the latest onCreate created.
     */
    public final void loadBackupInterstitial() {
        backupInterstitial.loadAd(new AdRequest.Builder().build());
    }

    public static void showBackupInterstitial() {
        if (backupInterstitial != null && backupInterstitial.isLoaded()) {
            backupInterstitial.show();
        }
    }
}
