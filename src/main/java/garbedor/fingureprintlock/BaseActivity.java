/*
 * Base for the app's screens: on create it initialises LockPreferences, opens the "myrandom"
 * shared preferences, and registers a receiver that finishes the activity and ends the process
 * when the "applock.watcher.KILL_MAIN_PROCESS" broadcast arrives; onDestroy unregisters it.
 * setupToolbar looks up views in the layout, so subclasses call it after setContentView.
 * startActivity sends most intents through startActivityForResult.
 */
package garbedor.fingureprintlock;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import garbedor.touch.lock.screen.password.security.R;

import unnamed.LockPreferences;
import unnamed.ViewIds;

@SuppressLint("NewApi")
public abstract class BaseActivity extends AppCompatActivity {
    public TextView titleView;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Finishes the activity first, then kills this process only when its pid is above 1000; any
     * exception is swallowed.
     */
    public BroadcastReceiver killReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                BaseActivity.this.finish();
                int myPid = Process.myPid();
                if (myPid > 1000) {
                    Process.killProcess(myPid);
                }
            } catch (Exception e) {
            }
        }
    };

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LockPreferences.instance.init(getApplicationContext());
        this.prefs = getSharedPreferences("myrandom", MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        // A null window background means the window paints none of its own.
        this.getWindow().setBackgroundDrawable(null);
        try {
            // Registered as not exported, so broadcasts from other apps don't reach it; a
            // registration failure is ignored, as is a failing unregister in onDestroy.
            ContextCompat.registerReceiver(this, this.killReceiver, new IntentFilter("applock.watcher.KILL_MAIN_PROCESS"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }
    }

    
    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, str, context, attributeSet);
    }

    public void onDestroy() {
        try {
            unregisterReceiver(this.killReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    @SuppressLint("NewApi")
    public void setupStatusBar() {
        // On API 19 and 20 the status bar is made translucent; from API 21 that flag is cleared
        // and the bar is painted with colorPrimaryDark while content is laid out beneath it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            Window window= getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int flag=View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(flag);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        }
    }

    
    public void setupToolbar() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The bar's own title is blanked since titleView carries the text; titleView is
            // assigned only when the layout has a toolbar.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            titleView = findViewById(ViewIds.tv_title);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    BaseActivity.this.finish();
                }
            });
        }
    }

    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    @SuppressLint("WrongConstant")
    public void startActivity(Intent intent) {
        // Exact equality: only intents whose flags are exactly FLAG_ACTIVITY_NEW_TASK use plain
        // startActivity; any other flags, including NEW_TASK with others, go through
        // startActivityForResult with request code 1090, whose result onActivityResult just passes
        // to super.
        if (intent.getFlags() == Intent.FLAG_ACTIVITY_NEW_TASK) {
            super.startActivity(intent);
        } else {
            startActivityForResult(intent, 1090);
        }
    }

    
    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(str, context, attributeSet);
    }

}
