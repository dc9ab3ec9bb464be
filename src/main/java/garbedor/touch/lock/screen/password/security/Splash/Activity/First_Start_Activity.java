/*
 * Start screen. It preloads an interstitial ad, shows a three-column grid of other apps from
 * cached JSON, and its start button opens Sec_Start_Activity. The list follows a refresh cycle
 * keyed on "splash1_json" and "time_of_get_app_splash". refreshSplash checks how old the last
 * fetch is. parseAndShowApps shows the cached apps and may update the links in PrivacyPolicyUrls.
 * fetchRemoteSplash stores a new response and then calls refreshSplash again. onCreate also starts
 * a GmTask at most once per install, tracked by a "gm" preference that goes from empty to "0" to
 * "1".
 */
package garbedor.touch.lock.screen.password.security.Splash.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.touch.lock.screen.password.security.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppListAdapter;
import unnamed.AppCache;
import unnamed.GmTask;
import unnamed.InterstitialListener;
import unnamed.PrivacyPolicyUrls;
import unnamed.RemoteFetcher;
import unnamed.StringUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class First_Start_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created and loaded in onCreate. onClick shows it only once loading has finished, and
     * loadInterstitialAd reloads it.
     */
    public InterstitialAd interstitialAd;
    public AppCache cache;
    public static ArrayList<String> imageUrls = new ArrayList<String>();
    public static ArrayList<String> appNames = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();
    public static ArrayList<String> unusedNames = new ArrayList<String>();
    public RecyclerView moreAppsView;
    public ImageView startButton;
    public boolean fetched = false;
    public int hoursSinceFetch;

    /**
     * Copy of the stored "gm" preference: empty before the first run, "0" until GmTask has been
     * started, then "1".
     */
    public String gmFlag;
    public SharedPreferences prefs;

    public static SharedPreferences.Editor prefsEditor;
    public int launchCount = 0;
    public long elapsedMillis = 0;

    /**
     * Requests another interstitial into the activity's existing ad instead of creating a new
     * one.
     */
    public static void loadInterstitialAd(final First_Start_Activity activity) {

        // Requires onCreate to have run, because it reuses the instance created there along with
        // its listener.
        InterstitialAd interstitialAd = activity.interstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.app_first_start_btn){
            // An ad that has not loaded is skipped, so the button never waits on the ad. finish
            // then removes the start screen from the back stack.
            startActivity(new Intent(First_Start_Activity.this, Sec_Start_Activity.class));
            if(interstitialAd != null){
                if(interstitialAd.isLoaded())
                    interstitialAd.show();
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is consumed and does nothing on this screen.
        return;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_first__start);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        interstitialAd = new InterstitialAd(this);
        String unitID = getString(R.string.interstitial_full_screen);
        interstitialAd.setAdUnitId(unitID);
        interstitialAd.setAdListener(new InterstitialListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts at creation so that the ad may be ready by the time the start button is
        // pressed.
        interstitialAd.loadAd(adRequest);
        startButton = (ImageView) findViewById(R.id.app_first_start_btn);

        startButton.setOnClickListener(this);

        // Grid view to more apps
        moreAppsView = (RecyclerView) findViewById(R.id.grid_More_Apps);

        int numberOfColumns = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, numberOfColumns, GridLayoutManager.VERTICAL, false);
        moreAppsView.setLayoutManager(gridLayoutManager);

        unusedNames.clear();
        cache = AppCache.getInstance(this);
        // The app name is the argument passed to GmTask below.
        String app_name = getResources().getString(R.string.app_name);
        prefs = getSharedPreferences(
                getPackageName(), MODE_PRIVATE);

        gmFlag = prefs.getString("gm", "");

        // On the first run the empty flag becomes "0" with a synchronous commit and is then read
        // back.
        if (launchCount == 0 && gmFlag.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            gmFlag = prefs.getString("gm", "");
        }

        if (isNetworkAvailable()) {
            try {
                // GmTask starts only when online and the flag is "0". The flag becomes "1" right
                // afterwards, so the task runs once. When offline the flag stays "0" and a later
                // launch tries again. If execute throws, the write is skipped and the error is
                // ignored, so a later launch also retries.
                if (gmFlag.equals("0")) {
                    GmTask gmTask = new GmTask(getApplicationContext());
                    gmTask.execute(new String[]{app_name});

                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception e) {

            }
        }
        refreshSplash();
    }

    public final void fetchRemoteSplash() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                RemoteFetcher.get("", StringUtils.builder("splash_27/").append(1541).toString(), false, new RemoteFetcher.Callback() {
                    @Override
                    public void onSuccess(int code, String content) {
                        // The content and the time are stored before refreshSplash runs, so it
                        // parses the new JSON rather than fetching again. fetched stops an empty
                        // list from causing repeated fetches.
                        fetched = true;
                        System.out.println("Response-" + content);
                        System.out.println("Code-" + code);

                        cache.put("splash1_json", content);
                        saveFetchTime();
                        refreshSplash();

                    }

                    @Override
                    public void onFailure(int code, String content) {
                    }
                });
            }
        }).start();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

    }
    // Get data from cache and check time difference and fetch data
    public final void refreshSplash() {
        Calendar currentTime = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDateandTime = formatter.format(currentTime.getTime());
        String savedDateandTime = cache.get("time_of_get_app_splash");

        // count time after last fetch
        try {
            java.util.Date d1 = formatter.parse(currentDateandTime);
            java.util.Date d2 = formatter.parse(savedDateandTime);
            elapsedMillis = d1.getTime() - d2.getTime();
            // Hours truncate. 21,600,000 ms is exactly 6 and triggers a fetch when online.
            // 21,599,000 ms gives 5, so the cache is used.
            hoursSinceFetch = (int) ((d1.getTime() - d2.getTime()) / (1000 * 60 * 60));

        } catch (Exception e) {
            e.printStackTrace();
            // An unparsable saved time counts as 0 hours, so the cached path runs, and it fetches
            // only if nothing is cached.
            hoursSinceFetch = 0;
        }
        // fetch every 6 hours only
        if ((hoursSinceFetch >= 0 && hoursSinceFetch < 6)) {
            parseAndShowApps();
        } else {
            if (isNetworkAvailable()) {
                fetchRemoteSplash();
            } else {
                parseAndShowApps();
            }
        }
    }
    // Save the fetch time to the cache
    public void saveFetchTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        // Must use the same pattern that refreshSplash parses with, or every age falls back to 0.
        cache.put("time_of_get_app_splash", formattedDate);
    }

    // Parse json and show more apps
    public final void parseAndShowApps() {
        String cached = cache.get("splash1_json");
        if (!TextUtils.isEmpty(cached)) {
            try {
                JSONObject root = new JSONObject(cached);
                // optString returns "" for a missing key, so these links change only when the JSON
                // supplies non-empty values. They are applied before "data" is read, so they still
                // update when that array is missing or empty.
                if (root.optString("ac_link") != null && !TextUtils.isEmpty(root.optString("ac_link"))) {
                    PrivacyPolicyUrls.acLink = root.optString("ac_link");
                }
                if (root.optString("privacy_link") != null && !TextUtils.isEmpty(root.optString("privacy_link"))) {
                    PrivacyPolicyUrls.privacyLink = root.optString("privacy_link");
                }
                JSONArray jsonArray = root.getJSONArray("data");

                // The lists are cleared only when new entries exist, so an empty array keeps the
                // previous lists.
                if (jsonArray.length() != 0) {

                    imageUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String appName = jsonObject.getString("application_name");
                        String appLink = jsonObject.getString("application_link");
                        String iconFile = jsonObject.getString("icon");

                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + iconFile);

                        imageUrls.add("http://moreapps.example/images/" + iconFile);
                        appNames.add(appName);
                        appLinks.add(appLink);
                    }
                    final AppListAdapter adapter = new AppListAdapter(this, appLinks, imageUrls, appNames);

                    // runOnUiThread allows this method to be reached from onCreate or from the
                    // callback started on the fetch thread.
                    First_Start_Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            moreAppsView.setAdapter(adapter);
                        }
                    });

                } else {
                    // An empty list fetches once, and only while no fetch has yet succeeded in
                    // this instance.
                    if (!fetched) {
                        fetchRemoteSplash();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (!fetched) {
            fetchRemoteSplash();
        }
    }
}
