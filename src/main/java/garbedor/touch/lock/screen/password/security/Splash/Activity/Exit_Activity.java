/*
 * Shows a three-column grid of other apps, read from JSON kept in AppCache, and on Back opens an
 * exit dialog that requests a native ad. onCreate calls refreshMoreApps, which compares the saved
 * fetch time with now. Within six hours it parses the cached JSON. Otherwise it starts a network
 * fetch on a new thread, and a successful fetch stores the response and the time and then calls
 * refreshMoreApps again. parseAndShowApps fills three parallel static lists and posts a new
 * adapter to the UI thread, and the fetched flag keeps an empty result from starting fetch after
 * fetch. populateNativeAd binds a loaded ad's assets to its view.
 */
package garbedor.touch.lock.screen.password.security.Splash.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.zzaby;
import com.google.android.gms.internal.ads.zzaer;
import com.google.android.gms.internal.ads.zzakz;
import com.google.android.gms.internal.ads.zzayu;
import com.google.android.gms.internal.ads.zzuc;
import com.google.android.gms.internal.ads.zzve;
import com.google.android.gms.internal.ads.zzvn;

import garbedor.touch.lock.screen.password.security.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppListAdapter;
import unnamed.AppCache;
import unnamed.NativeAdLoadedListener;
import unnamed.AdFailureListener;
import unnamed.RemoteFetcher;
import unnamed.StringUtils;
import unnamed.pe;

public class Exit_Activity extends AppCompatActivity {
    /**
     * Obtained in onCreate. It holds the app-list JSON under "exit_json" and the last fetch time
     * under "time_of_get_app_EXIT".
     */
    public AppCache cache;
    /**
     * These lists are static, so they outlive the activity and are shared by every instance. The
     * three lists are filled together, so index i in each refers to the same app.
     */
    public static ArrayList<String> imageUrls = new ArrayList<String>();
    public static ArrayList<String> appNames = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();
    public RecyclerView moreAppsView;
    /**
     * Set when a fetch succeeds in this instance. parseAndShowApps checks it so that a response
     * with no entries does not start another fetch.
     */
    public boolean fetched = false;
    /**
     * Whole hours since the last saved fetch, truncated toward zero. It is 0 when the saved time
     * cannot be parsed.
     */
    public int hoursSinceFetch;
    public UnifiedNativeAd nativeAd;
    public Dialog exitDialog;
    /**
     * Each asset view from the layout is registered with the ad view first, so that
     * getHeadlineView and the other getters below return those views. setNativeAd is called only
     * after every asset has been filled in.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // When an asset is missing, its view is made INVISIBLE, so the layout keeps its space and
        // the other views do not shift.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // The icon uses GONE instead, so a missing icon takes up no space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController mVideoController = nativeAd.getVideoController();

        // The lifecycle callback is registered only when the ad carries video.
        if (mVideoController.hasVideoContent()) {
            mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // Every Back press builds a fresh dialog and sends a fresh ad request.
        // setCancelable(false) stops Back and outside taps from closing the dialog, so only its
        // two buttons can close it.
        exitDialog = new Dialog(Exit_Activity.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.app_exit_dialog);
        exitDialog.setCancelable(false);
        String adUnitID = getResources().getString(R.string.Ad_mob_native_advance);

        // Build the native ad loader and request an ad
        pe.a(Exit_Activity.this, "context cannot be null");
        // The builder receives, in order, the loaded-ad listener, the ad options and the failure
        // listener. If one step throws RemoteException, it is logged and the following steps still
        // run.
        zzvn builder = zzve.zzov().zzb(Exit_Activity.this, adUnitID, new zzakz());
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(Exit_Activity.this);
        try {
            builder.zza(new zzaer(loadedListener));
        } catch (RemoteException e) {
            zzayu.zzd("Failed to add google native ad listener", e);
        }
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            builder.zza(new zzaby(adOptions));
        } catch (RemoteException e) {
            zzayu.zzd("Failed to specify native ad options", e);
        }
        AdFailureListener failureListener = new AdFailureListener(Exit_Activity.this);
        try {
            builder.zzb(new zzuc(failureListener));
        } catch (RemoteException e) {
            zzayu.zzd("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building the loader fails, adLoader stays null and no request is sent, but the
            // dialog is still shown, without an ad.
            adLoader = new AdLoader(Exit_Activity.this, builder.zzpd());
        } catch (RemoteException e) {
            zzayu.zzc("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        // A transparent window background leaves only the dialog layout's own drawing visible.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exitDialog.findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home returns to Sec_Start_Activity and finishes this activity so that it does
                // not stay in the back stack.
                exitDialog.dismiss();
                startActivity(new Intent(Exit_Activity.this,Sec_Start_Activity.class));
                finish();
            }
        });
        exitDialog.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity, which closes the app's screens.
                finishAffinity();
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_exit);

        // FLAG_FULLSCREEN hides the status bar. FLAG_SECURE keeps the window out of screenshots
        // and away from non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        cache = AppCache.getInstance(this);

        moreAppsView = (RecyclerView) findViewById(R.id.grid_More_Apps);

        int numberOfColumns = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, numberOfColumns, GridLayoutManager.VERTICAL, false);
        moreAppsView.setLayoutManager(gridLayoutManager);

        // This runs on every creation. Whether it shows cached data or fetches depends on the age
        // of the saved fetch time.
        refreshMoreApps();

    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public final void fetchRemoteApps() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // onFailure is empty, so a failed fetch leaves the cache, the saved time and the
                // grid unchanged.
                RemoteFetcher.get("", StringUtils.builder("exit_27/").append(1541).toString(), false, new RemoteFetcher.Callback() {
                    @Override
                    public void onSuccess(int code, String content) {
                        // Order matters here. The content and the fetch time are stored before
                        // refreshMoreApps runs, so it finds an age of 0 hours and parses the new
                        // JSON instead of fetching again.
                        fetched = true;
                        System.out.println("Response-" + content);
                        System.out.println("Code-" + code);
                        cache.put("exit_json", content);
                        saveFetchTime();
                        refreshMoreApps();
                    }

                    @Override
                    public void onFailure(int code, String content) {
                    }
                });
            }
        }).start();
    }

    /**
     * Returns true when an active network is connected or connecting. It does not show whether the
     * server is reachable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

    }

    // Get data from cache and check time difference and fetch data
    public final void refreshMoreApps() {
        Calendar currentTime = Calendar.getInstance();
        // Now is formatted and then parsed back with the same pattern as the saved value, which
        // drops the milliseconds, so both times are compared to the second.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDateandTime = formatter.format(currentTime.getTime());
        String savedDateandTime = cache.get("time_of_get_app_EXIT");

        // count time after last fetch
        try {
            java.util.Date d1 = formatter.parse(currentDateandTime);
            java.util.Date d2 = formatter.parse(savedDateandTime);
            // Integer division truncates the result. A save 7 h 59 min ago gives 28,740,000 /
            // 3,600,000 = 7, which is stale. A save 5 h 59 min ago gives 5, which stays cached. A
            // saved time less than an hour in the future also gives 0.
            hoursSinceFetch = (int) ((d1.getTime() - d2.getTime()) / (1000 * 60 * 60));
        } catch (Exception e) {
            e.printStackTrace();
            // An unparsable saved time counts as 0 hours, so the cache path runs. If nothing is
            // cached, parseAndShowApps then starts the fetch.
            hoursSinceFetch = 0;
        }
        // fetch every 6 hours only
        if ((hoursSinceFetch >= 0 && hoursSinceFetch < 6)) {
            parseAndShowApps();
        } else {
            // This branch is also reached when the saved time is an hour or more in the future (a
            // negative age). When offline, stale cached data is still shown rather than nothing.
            if (isNetworkAvailable()) {
                fetchRemoteApps();
            } else {
                parseAndShowApps();
            }
        }
    }

    // Save the fetch time to the cache
    public void saveFetchTime() {
        // Uses the same pattern that refreshMoreApps parses with. If the two patterns differ,
        // every age computation falls back to 0.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        cache.put("time_of_get_app_EXIT", formattedDate);
    }

    public final void parseAndShowApps() {
        // The JSON must hold a "data" array of objects with application_name, application_link and
        // icon. A missing key throws a JSONException that is caught below, and if that happens
        // inside the loop the lists stay cleared or partly filled and no new adapter is set.
        String cached = cache.get("exit_json");
        // An empty cache triggers a fetch, unless this instance has already fetched.
        if (!TextUtils.isEmpty(cached)) {
            try {
                JSONObject root = new JSONObject(cached);

                JSONArray jsonArray = root.getJSONArray("data");

                // The lists are cleared only when the array has entries, so an empty array keeps
                // the previous contents.
                if (jsonArray.length() > 0) {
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
                        // The icon value is a file name, appended to a fixed image base URL.
                        imageUrls.add("http://moreapps.example/images/" + iconFile);
                        appNames.add(appName);
                        appLinks.add(appLink);
                    }
                    final AppListAdapter adapter = new AppListAdapter(this, appLinks, imageUrls, appNames);

                    // runOnUiThread lets this method run either from onCreate or from the fetch
                    // callback started on the worker thread. When already on the UI thread, it
                    // runs at once.
                    Exit_Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            moreAppsView.setAdapter(adapter);
                        }
                    });

                } else {
                    // An empty array starts one fetch. After a fetch has succeeded in this
                    // instance it does not, which ends the fetch-then-parse cycle.
                    if (!fetched) {
                        fetchRemoteApps();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (!fetched) {
            fetchRemoteApps();
        }

    }
}
