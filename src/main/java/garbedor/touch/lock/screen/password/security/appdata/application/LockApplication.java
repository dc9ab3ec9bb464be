/*
 * On process start, this sets the shared more-apps base URL and the privacy link derived from it,
 * installs a VM policy from an empty builder, and starts LockscreenService. The service is started
 * as a foreground service on Android O and later, and as a plain service below that.
 */
package garbedor.touch.lock.screen.password.security.appdata.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.service.LockscreenService;

import unnamed.PrivacyPolicyUrls;
import unnamed.RemoteFetcher;

public class LockApplication extends Application {

    public Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        RemoteFetcher.baseUrl = getString(R.string.more_apps_base_url);
        // The privacy link is built from the value assigned just above, so the two lines must keep
        // this order, and "privacy" is appended with no separator added.
        PrivacyPolicyUrls.privacyLink = RemoteFetcher.baseUrl + "privacy";

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // From Android O on, the started service is expected to call startForeground soon
            // after starting.
            context.startForegroundService(new Intent(context, LockscreenService.class));
        }
        else {
            context.startService(new Intent(context, LockscreenService.class));
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
