/*
 * Acts as the main menu: five entries open the FAQ, app lock, settings, themes and intruder selfie
 * screens, each then showing the interstitial ad if one has loaded. onCreate creates that ad,
 * keeps it in a static field and requests runtime permissions. onPostCreate shows PromptDialog
 * when PermissionUtils reports a permission missing, and onResume updates the intruder badge and,
 * while that dialog is up, either refreshes it or starts PrivacyService and dismisses it.
 * refreshAd and loadAd send a fresh ad request.
 */
package garbedor.fingureprintlock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import garbedor.fingureprintlock.provider.MultiProcessPreferences;
import garbedor.fingureprintlock.service.GuideOverlayService;
import garbedor.fingureprintlock.service.PrivacyService;
import garbedor.touch.lock.screen.password.security.R;

import unnamed.InterstitialAdListener;
import unnamed.LockPreferences;
import unnamed.PermissionUtils;
import unnamed.PromptDialog;
import unnamed.StringResources;
import unnamed.ViewIds;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint({"NewApi"})
public class HomeActivity extends BaseActivity {
    // Static so the static showAd can reach it from any listener; each onCreate replaces it with a
    // new ad.
    public static InterstitialAd interstitialAd;
    // Set only when onPostCreate finds a missing permission, so it stays null otherwise.
    public PromptDialog promptDialog;
    public TextView intruderCountBadge;

    class HelpClickListener implements View.OnClickListener {
        HelpClickListener() {
        }

        @Override
        public void onClick(View view) {
            startActivity(new Intent(HomeActivity.this, FaqActivity.class));
            // showAd does nothing unless an ad has finished loading, so navigation never waits for
            // one.
            HomeActivity.showAd();
        }
    }

    class AppLockClickListener implements View.OnClickListener {
        AppLockClickListener() {
        }

        @Override
        public void onClick(View view) {
            startActivity(new Intent(HomeActivity.this, AppLockActivity.class));
            HomeActivity.showAd();
        }
    }

    class SettingsClickListener implements View.OnClickListener {
        SettingsClickListener() {
        }

        @Override
        public void onClick(View view) {
            startActivity(new Intent(HomeActivity.this, SettingsActivity.class));
            HomeActivity.showAd();
        }
    }

    class ThemesClickListener implements View.OnClickListener {
        ThemesClickListener() {
        }

        @Override
        public void onClick(View view) {
            startActivity(new Intent(HomeActivity.this, ThemesActivity.class));
            HomeActivity.showAd();
        }
    }

    class IntrudersClickListener implements View.OnClickListener {
        IntrudersClickListener() {
        }

        @Override
        public void onClick(View view) {
            startActivity(new Intent(HomeActivity.this, IntruderSelfieActivity.class));
            HomeActivity.showAd();
        }
    }

    // Static hook that makes the given activity request a new ad.
    public static void refreshAd(HomeActivity homeActivity) {
        homeActivity.loadAd();
    }

    public static void showAd() {
        // Covers both an ad not yet created and one still loading.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(str, context, attributeSet);
    }

    @Override
    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, str, context, attributeSet);
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupStatusBar();
        setContentView(R.layout.activity_home);
        InterstitialAd interstitialAdHelper = new InterstitialAd(this);
        interstitialAdHelper.setAdUnitId(getString(StringResources.interstitial_full_screen));
        // The listener is given this activity.
        interstitialAdHelper.setAdListener(new InterstitialAdListener(this));
        // The ad is stored in the static field before loading starts, so showAd and loadAd see
        // this instance.
        interstitialAd = interstitialAdHelper;
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // On API 23 and above, asks for all five permissions whenever any single permission check
        // returns nonzero. The request code is 10.
        if (Build.VERSION.SDK_INT >= 23 && (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_WIFI_STATE") != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE"}, 10);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(ViewIds.iv_help).setOnClickListener(new HelpClickListener());
        this.intruderCountBadge = findViewById(ViewIds.iv_count_flag);
        findViewById(ViewIds.ll_applock).setOnClickListener(new AppLockClickListener());
        findViewById(ViewIds.ll_setting).setOnClickListener(new SettingsClickListener());
        findViewById(ViewIds.ll_theme).setOnClickListener(new ThemesClickListener());
        findViewById(ViewIds.fl_intruders).setOnClickListener(new IntrudersClickListener());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Runs after onCreate, once per creation; the dialog is kept so onResume can check on it.
        if (PermissionUtils.isPermissionMissing(this)) {
            this.promptDialog = new PromptDialog(this);
            this.promptDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MultiProcessPreferences.Preferences prefs = LockPreferences.instance.prefs;
        // A missing preferences object counts as zero pending selfies.
        int count = prefs == null ? 0 : prefs.getInt("intruder_selfie_pending_count", 0);
        if (count > 0) {
            this.intruderCountBadge.setVisibility(View.VISIBLE);
            // Shows the number itself, for example "3".
            this.intruderCountBadge.setText(String.valueOf(count));
        } else {
            // INVISIBLE, so the badge keeps its space in the layout.
            this.intruderCountBadge.setVisibility(View.INVISIBLE);
        }
        // Runs only while the prompt is on screen, typically on return from another screen.
        if (this.promptDialog != null && this.promptDialog.isShowing()) {
            // Stopped before the permissions are checked again.
            GuideOverlayService.stop(getApplicationContext());
            if (PermissionUtils.isPermissionMissing(this)) {
                // Still missing: the dialog stays open and is refreshed, and the service is not
                // started.
                this.promptDialog.refresh();
                return;
            }
            // All permissions present: the service starts and the prompt closes, so later resumes
            // skip this block.
            PrivacyService.start(getApplicationContext());
            this.promptDialog.dismiss();
        }
    }

    // Builds a new request on each call and uses the static ad created in onCreate, so it must not
    // run before onCreate.
    public final void loadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
