/*
 * Hosts the gallery screen, a tab bar above a frame that shows one fragment at a time. Setup runs
 * only when GalleryState.hasPermissions allows it; in that case the static instance is published,
 * the tab listener is attached and a first GalleryFragment is shown. Otherwise only the back arrow
 * is wired. Leaving through the arrow or the back key clears the shared GalleryState.items list.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import garbedor.touch.lock.screen.password.security.R;

import unnamed.GalleryState;
import unnamed.GalleryFragment;
import unnamed.GalleryTabListener;

public class GalleryActivity extends AppCompatActivity{

    public Activity activity;
    public ImageView backButton;
    public TextView titleText;
    public TabLayout tabLayout;
    /**
     * Set only when permissions pass and never cleared in this class, so it keeps pointing at the
     * last activity that passed.
     */
    public static GalleryActivity instance;
    public TextView headerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        activity = this;
        backButton = (ImageView) findViewById(R.id.ivback);
        // The other views, the tab listener, the static instance and the first fragment are set up
        // only when GalleryState.hasPermissions returns true.
        if (GalleryState.hasPermissions(activity)) {
            titleText = (TextView) findViewById(R.id.tvtitle);
            titleText.setText("Gallery");
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.simpleFrameLayout);
            tabLayout = (TabLayout) findViewById(R.id.simpleTabLayout);
            instance = this;
            tabLayout.setOnTabSelectedListener(new GalleryTabListener(this));
            showFragment(GalleryFragment.newInstance());
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed so the arrow also clears GalleryState.items.
                onBackPressed();
            }
        });
    }
    /**
     * replace drops whatever fragment the frame held, and the transaction is not added to the back
     * stack, so back leaves the activity instead of returning to an earlier tab.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.simpleFrameLayout, fragment, null);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * finish does not return early, so GalleryState.items is still cleared after it.
     */
    @Override
    public void onBackPressed() {
        // Back callbacks registered with the dispatcher run first; finish is called afterwards
        // whether or not one of them handled the event.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
        GalleryState.items.clear();
    }
}
