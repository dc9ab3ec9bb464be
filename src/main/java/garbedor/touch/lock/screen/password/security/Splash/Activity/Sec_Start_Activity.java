/*
 * Runs a start screen whose buttons open the recovery-email screen, the store page, a share sheet
 * and a link taken from cached data, while a horizontal grid lists other apps and, when online,
 * one native ad is requested. The app list comes from JSON cached in AppCache under
 * "splash1_json", with its fetch time under "time_of_get_app_splash". decideSplashSource compares
 * that time with now and either parses the cache or starts fetchSplashData, whose success stores
 * fresh JSON and time and calls decideSplashSource again. parseMoreApps fills three static lists
 * shared by every instance and hands them to AppListAdapter2, and bindContentAd and bindUnifiedAd
 * fill the two ad layouts.
 */
package garbedor.touch.lock.screen.password.security.Splash.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.zzaby;
import com.google.android.gms.internal.ads.zzaeo;
import com.google.android.gms.internal.ads.zzaer;
import com.google.android.gms.internal.ads.zzakz;
import com.google.android.gms.internal.ads.zzayu;
import com.google.android.gms.internal.ads.zzuc;
import com.google.android.gms.internal.ads.zzve;
import com.google.android.gms.internal.ads.zzvn;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.recovrypassactivitys.Recovry_Email_Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdListenerActivityHandler;
import unnamed.AppCache;
import unnamed.AppListAdapter2;
import unnamed.ContentAdLoadActivityHandler;
import unnamed.NativeAdLoadActivityHandler;
import unnamed.PrivacyPolicyUrls;
import unnamed.RemoteFetcher;
import unnamed.StringUtils;
import unnamed.UnifiedAdListenerActivityHandler;
import unnamed.pe;

public class Sec_Start_Activity extends AppCompatActivity {

    public ImageView startBtn, rateUsBtn, shareBtn, moreBtn;
    public LinearLayout bannerLayout;
    public UnifiedNativeAd nativeAd;
    public RecyclerView moreAppsGrid;
    public AppCache prefStore;
    public static ArrayList<String> appEntries = new ArrayList<>();
    /**
     * Parallel lists in which index i of each belongs to the same entry of the JSON "data" array;
     * being static they are shared by all instances, and parseMoreApps clears all three together
     * before refilling them.
     */
    public static ArrayList<String> iconUrls = new ArrayList<>(), appNames = new ArrayList<>(), appLinks = new ArrayList<>();
    /**
     * Whole hours between the saved fetch time and now, truncated toward zero; set to 0 when
     * either time cannot be parsed.
     */
    public int hoursSinceSplash;
    public long elapsedMillis = 0;
    /**
     * Set when a fetch succeeds, so that an empty or missing cache seen afterwards in
     * parseMoreApps does not start another fetch from this instance.
     */
    public boolean splashFetched = false;

    @Override
    public void onBackPressed() {
        // The backup interstitial is shown only if it has loaded; Exit_Activity is opened and this
        // screen finishes in either case.
        Splash_Activity.showBackupInterstitial();
        startActivity(new Intent(Sec_Start_Activity.this, Exit_Activity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_sec__start);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        startBtn = (ImageView) findViewById(R.id.start_btn);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Sec_Start_Activity.this, Recovry_Email_Activity.class);
                startActivity(intent);
            }
        });

        rateUsBtn = (ImageView) findViewById(R.id.rate_us_btn);
        rateUsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp();
            }
        });

        shareBtn = (ImageView) findViewById(R.id.share_btn);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });

        moreBtn = (ImageView) findViewById(R.id.more_btn);
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    openWebLink();
                } else
                    Toast.makeText(Sec_Start_Activity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
            }
        });

        // appEntries is static, so it is emptied on each creation rather than with the instance.
        appEntries.clear();
        // prefStore must be set before decideSplashSource, which reads it and, through the fetch
        // path, writes it.
        prefStore = AppCache.getInstance(this);

        moreAppsGrid = (RecyclerView) findViewById(R.id.grid_More_Apps);
        // Span count 1 with horizontal orientation gives one row that scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        moreAppsGrid.setLayoutManager(layoutManager);
        // Either parses the cache now or starts a background fetch; the ad code below runs without
        // waiting for it.
        decideSplashSource();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // For example a 720 by 1280 portrait screen has heightPixels 1280 and takes the content-ad
        // branch, while 1080 by 1920 takes the unified branch.
        int screenHeight = dm.heightPixels;
        bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);

        if (isNetworkAvailable()) {
            // Online, the banner area starts invisible and an ad request is made; offline no
            // request is made and the banner area is shown instead.
            bannerLayout.setVisibility(View.INVISIBLE);
            // Smaller screens load a content ad, larger ones a unified native ad.
            if (screenHeight <= 1280) {

                String applications = getString(R.string.Ad_mob_native_advance);
                pe.a(this, "context cannot be null");
                // Each configuration step below has its own try, so a RemoteException in one is
                // logged and the remaining steps still run.
                zzvn builder = zzve.zzov().zzb(this, applications, new zzakz());

                ContentAdLoadActivityHandler adListener = new ContentAdLoadActivityHandler(this);
                try {
                    builder.zza(new zzaeo(adListener));
                } catch (RemoteException e) {
                    zzayu.zzd("Failed to add content ad listener", e);
                }

                // Default video options, passed to the loader inside the native ad options.
                VideoOptions videoOptions = new VideoOptions.Builder().build();
                NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
                adOptionsBuilder.setVideoOptions(videoOptions);
                NativeAdOptions adOptions = adOptionsBuilder.build();
                try {
                    builder.zza(new zzaby(adOptions));
                } catch (RemoteException e) {
                    zzayu.zzd("Failed to specify native ad options", e);
                }

                AdListenerActivityHandler handler = new AdListenerActivityHandler(this);
                try {
                    builder.zzb(new zzuc(handler));
                } catch (RemoteException e) {
                    zzayu.zzd("Failed to set AdListener.", e);
                }

                AdLoader loaders;
                try {
                    // If building the loader fails, loaders stays null and no ad request is sent.
                    loaders = new AdLoader(this, builder.zzpd());
                } catch (RemoteException e) {
                    zzayu.zzc("Failed to build AdLoader.", e);
                    loaders = null;
                }
                if (loaders != null) {
                    loaders.loadAd(new AdRequest.Builder().build());
                }
            } else {

                String applications = getResources().getString(R.string.Ad_mob_native_advance);
                pe.a(this, "context cannot be null");
                zzvn builder = zzve.zzov().zzb(this, applications, new zzakz());

                // Same sequence as the content branch, but the listener is wrapped in zzaer and
                // UnifiedAdListenerActivityHandler receives the load events.
                NativeAdLoadActivityHandler adListener = new NativeAdLoadActivityHandler(this);
                try {
                    builder.zza(new zzaer(adListener));
                } catch (RemoteException e) {
                    zzayu.zzd("Failed to add google native ad listener", e);
                }

                VideoOptions videoOptions = new VideoOptions.Builder().build();
                NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
                adOptionsBuilder.setVideoOptions(videoOptions);
                NativeAdOptions adOptions = adOptionsBuilder.build();
                try {
                    builder.zza(new zzaby(adOptions));
                } catch (RemoteException e) {
                    zzayu.zzd("Failed to specify native ad options", e);
                }

                UnifiedAdListenerActivityHandler handler = new UnifiedAdListenerActivityHandler(this);
                try {
                    builder.zzb(new zzuc(handler));
                } catch (RemoteException e) {
                    zzayu.zzd("Failed to set AdListener.", e);
                }

                AdLoader loaders;
                try {
                    loaders = new AdLoader(this, builder.zzpd());
                } catch (RemoteException e) {
                    zzayu.zzc("Failed to build AdLoader.", e);
                    loaders = null;
                }
                if (loaders != null) {
                    loaders.loadAd(new AdRequest.Builder().build());
                }
            }

        } else {
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // nativeAd is destroyed only when something has assigned it.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public final void fetchSplashData() {
        // Runs on a new thread, so the caller returns at once and results arrive only through the
        // callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = StringUtils.builder("splash_27/").append(1541).toString();
                RemoteFetcher.get("", url, false, new RemoteFetcher.Callback() {
                    @Override
                    public void onSuccess(int statusCode, String responseBody) {
                        // Order matters: splashFetched is set first so an empty result cannot loop
                        // back into another fetch, and the JSON and time are stored before
                        // decideSplashSource runs, so it finds 0 elapsed hours and parses the new
                        // data instead of fetching again.
                        splashFetched = true;
                        System.out.println("Response-" + responseBody);
                        System.out.println("Code-" + statusCode);
                        prefStore.put("splash1_json", responseBody);
                        saveSplashTime();
                        decideSplashSource();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
            }
        }).start();
    }

    public void rateApp() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=garbedor.touch.lock.screen.password.security");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // If no app can handle the store link, the catch shows a toast instead of letting the
        // exception escape.
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as available; with no active network
        // getActiveNetworkInfo gives null and the result is false.
        return (info != null && info.isConnectedOrConnecting());
    }

    public final void openWebLink() {
        // acLink may have been replaced by parseMoreApps from the cached JSON, but only by a
        // non-empty ac_link value.
        Uri uri = Uri.parse(PrivacyPolicyUrls.acLink);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public final void decideSplashSource() {
        Calendar calendarSec = Calendar.getInstance();
        // Must match the pattern in saveSplashTime, or the saved time fails to parse and
        // hoursSinceSplash falls back to 0; seconds survive the round trip, milliseconds do not.
        SimpleDateFormat formatSec = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentTimeSec = formatSec.format(calendarSec.getTime());
        String savedTime = prefStore.get("time_of_get_app_splash");
        try {
            // The current time is formatted and parsed again so both dates have whole-second
            // precision.
            Date date1 = formatSec.parse(currentTimeSec);
            // When the saved time is absent or cannot be parsed, the catch sets 0 and the cached
            // branch runs, and parseMoreApps then fetches if the cache is also empty.
            Date date2 = formatSec.parse(savedTime);
            elapsedMillis = date1.getTime() - date2.getTime();
            // Integer division truncates: saved at 10:00:00 and now 15:59:59 the same day gives
            // 21,599,000 ms, which is 5 hours, so the cache is used; at 16:00:00 it is 6 and a
            // fetch is tried.
            long elapsedHours = elapsedMillis / (60 * 60 * 1000);
            hoursSinceSplash = (int) elapsedHours;
        } catch (Exception e) {
            e.printStackTrace();
            hoursSinceSplash = 0;
        }

        // Cached data is reused for six hours before it is fetched again.
        if (hoursSinceSplash >= 0 && hoursSinceSplash < 6) {
            parseMoreApps();
        } else {
            // A negative count, as when the clock has moved back past the saved time, also lands
            // here; offline the stale cache is parsed so the grid is not left empty.
            if (isNetworkAvailable()) {
                fetchSplashData();
            } else {
                parseMoreApps();
            }
        }
    }

    public void saveSplashTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String timeLast = simpleDateFormat.format(calendar.getTime());
        // Read back by decideSplashSource, which parses it with the same pattern.
        prefStore.put("time_of_get_app_splash", timeLast);
    }

    public final void shareImage() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        String shareBody = "Touch Lock Screen - Touch Photo Position Password" + " Created By :" + "https://play.google.com/store/apps/details?id=garbedor.touch.lock.screen.password.security";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.banner);
        // insertImage writes the banner bitmap into the shared image store and returns its address
        // as a string, which is parsed into the URI sent as EXTRA_STREAM.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, null, null);
        Uri imageUri = Uri.parse(path);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(shareIntent, "share Image using"));
    }

    public final void parseMoreApps() {
        // Only the cache is read here; the network is reached only by starting fetchSplashData
        // when nothing usable is cached and no fetch has succeeded yet.
        String jsonData = prefStore.get("splash1_json");
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);

                // optString gives an empty string for a missing key, so only a non-empty value
                // replaces the current link.
                if (jsonObject.optString("ac_link") != null) {
                    if (!TextUtils.isEmpty(jsonObject.optString("ac_link"))) {
                        PrivacyPolicyUrls.acLink = jsonObject.optString("ac_link");
                    }
                }

                if (jsonObject.optString("privacy_link") != null) {
                    if (!TextUtils.isEmpty(jsonObject.optString("privacy_link"))) {
                        PrivacyPolicyUrls.privacyLink = jsonObject.optString("privacy_link");
                    }
                }

                // A missing "data" array throws JSONException, which is caught below, leaving the
                // lists and grid as they were.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() == 0) {
                    // An empty array is handled like an empty cache, and the previous lists are
                    // kept.
                    if (!splashFetched) {
                        fetchSplashData();
                    }
                } else {
                    // Cleared only once the array has entries, so an empty response never wipes
                    // the current list.
                    iconUrls.clear();
                    appNames.clear();
                    appLinks.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject appObject = jsonArray.getJSONObject(i);
                        // getString throws if an entry lacks one of the three keys; the loop then
                        // stops with the lists partly filled and no new adapter is set.
                        String appName = appObject.getString("application_name");
                        String appLink = appObject.getString("application_link");
                        String iconFile = appObject.getString("icon");

                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + iconFile);

                        // The JSON holds only the icon's file name; the full address is the fixed
                        // image base followed by that name.
                        iconUrls.add("http://appcatalog.example/images/" + iconFile);
                        appNames.add(appName);
                        appLinks.add(appLink);
                    }
                    // Built here but attached on the UI thread, since parseMoreApps can be reached
                    // from the fetch callback started on a worker thread.
                    final AppListAdapter2 adapter2 = new AppListAdapter2(this, appLinks, iconUrls, appNames);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            moreAppsGrid.setAdapter(adapter2);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!splashFetched) {
            // An empty cache starts one fetch, unless this parse already follows a fetch.
            fetchSplashData();
        }
    }

    /**
     * Static entry point that only forwards to bindContentAd on the given activity.
     */
    public static void showContentAd(Sec_Start_Activity activity, NativeContentAd nativeContentAd, NativeContentAdView nativeContentAdView) {
        activity.bindContentAd(nativeContentAd, nativeContentAdView);
    }

    public final void bindContentAd(NativeContentAd nativeContentAd, NativeContentAdView nativeContentAdView) {
        // Each asset view is registered before its getter is read below; the casts that follow
        // expect these ids to be TextViews and ImageViews in the layout.
        nativeContentAdView.setHeadlineView(nativeContentAdView.findViewById(R.id.contentad_headline));
        nativeContentAdView.setImageView(nativeContentAdView.findViewById(R.id.contentad_image));
        nativeContentAdView.setBodyView(nativeContentAdView.findViewById(R.id.contentad_body));
        nativeContentAdView.setCallToActionView(nativeContentAdView.findViewById(R.id.contentad_call_to_action));
        nativeContentAdView.setLogoView(nativeContentAdView.findViewById(R.id.contentad_logo));
        nativeContentAdView.setAdvertiserView(nativeContentAdView.findViewById(R.id.contentad_advertiser));

        ((TextView) nativeContentAdView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) nativeContentAdView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) nativeContentAdView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) nativeContentAdView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        // Only the first image is shown; with an empty list the image view keeps whatever it held.
        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) nativeContentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // The logo may be missing and is checked before use.
        NativeAd.Image logoImage = nativeContentAd.getLogo();

        if (logoImage == null) {
            // INVISIBLE keeps the logo's space in the layout, so the other assets do not shift.
            nativeContentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeContentAdView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            nativeContentAdView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        nativeContentAdView.setNativeAd(nativeContentAd);
    }

    public final void bindUnifiedAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // The media view is registered first so the ad can place its main image or video there.
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The remaining assets may be missing, so each is checked before it is shown.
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
            // Only the icon uses GONE, so its space collapses, while every other missing asset
            // keeps its space with INVISIBLE.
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

        // The video callback is attached only when vc.hasVideoContent() is true. Its onVideoEnd only calls the
        // base method.
        VideoController vc = nativeAd.getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }
}
