/*
 * Runs as a blank full-screen activity that passes a Reprint AuthenticationListener to pe.a and
 * turns each result into a broadcast limited to this app's package. Receivers get ACTION_SHOW on
 * creation, ACTION_AUTHENTICATED_PRE and then ACTION_AUTHENTICATED a second later on success,
 * ACTION_ERROR and ACTION_RESET on failure, and ACTION_DESTROY on teardown. The activity finishes
 * as soon as it stops, so each launch creates a new instance.
 */
package garbedor.fingureprintlock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;

import unnamed.pe;
import unnamed.wp;

public class FingerPrintActivity extends Activity {

    @SuppressLint({"StaticFieldLeak"})
    public static Activity activityInstance;
    public wp authenticator;

    /**
     * The back key is ignored; the activity closes only through finish, as called in onStop.
     */
    @Override
    public void onBackPressed() {
    }

    @SuppressLint({"WrongConstant"})
    public static void launch(Context context) {
        Intent intent = new Intent(context, FingerPrintActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when starting from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activityInstance = this;
        setContentView(new FrameLayout(this));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The object passed to a(this, null) is kept in authenticator so onDestroy hands that same
        // instance back to pe.a.
        wp manager = wp.d;
        manager.a(this, null);
        this.authenticator = manager;
        pe.a(this.authenticator, new AuthenticationListener() {
            @Override
            public void onSuccess(int moduleTag) {
                // setPackage limits delivery to receivers inside this app's own package.
                sendBroadcast(new Intent("applock.finger.ACTION_AUTHENTICATED_PRE").setPackage(getPackageName()));
                // ACTION_AUTHENTICATED follows 1000 ms after ACTION_AUTHENTICATED_PRE; nothing
                // removes the posted runnable, so it is sent even if the activity has finished in
                // the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendBroadcast(new Intent("applock.finger.ACTION_AUTHENTICATED").setPackage(getPackageName()));
                    }
                }, 1000);
            }

            @Override
            public void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
                // The error message is broadcast only when fatal is false. A plain
                // AUTHENTICATION_FAILED also schedules ACTION_RESET 1500 ms later.
                if (!fatal) {
                    sendBroadcast(new Intent("applock.finger.ACTION_ERROR").putExtra("error_msg", errorMessage).setPackage(getPackageName()));
                }
                if (failureReason == AuthenticationFailureReason.AUTHENTICATION_FAILED) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendBroadcast(new Intent("applock.finger.ACTION_RESET").setPackage(getPackageName()));
                        }
                    }, 1500);
                }
            }
        });
        // Sent after the listener has been passed to pe.a.
        sendBroadcast(new Intent("applock.finger.ACTION_SHOW").setPackage(getPackageName()));
    }

    @Override
    public void onDestroy() {
        // Sent through the application context and before super.onDestroy, ahead of the pe.a call.
        getApplicationContext().sendBroadcast(new Intent("applock.finger.ACTION_DESTROY").setPackage(getPackageName()));
        pe.a(this.authenticator);
        super.onDestroy();
        activityInstance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any way of leaving the screen that stops it, such as pressing Home, ends the activity,
        // so onDestroy and its ACTION_DESTROY broadcast follow.
        finish();
    }
}
