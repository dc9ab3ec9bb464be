/*
 * Handles tab selection for the gallery screen's TabLayout. Selecting the first tab sets the
 * activity title and hands a newly created gallery fragment to the activity's showFragment.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import garbedor.touch.lock.screen.password.security.appdata.activity.GalleryActivity;

public class GalleryTabListener implements TabLayout.OnTabSelectedListener {

    public final GalleryActivity activity;

    public GalleryTabListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        GalleryFragment primaryFragment = null;

        // Only position 0 builds a fragment. Any other value passes null to showFragment.
        switch (tab.getPosition()) {
            case 0:
                activity.titleText.setText("Gallery");
                // A new fragment is built each time position 0 is selected. Reselecting the tab
                // that is already selected does nothing, because onTabReselected is empty.
                primaryFragment = GalleryFragment.newInstance();
                break;
        }

        activity.showFragment(primaryFragment);
    }

    /**
     * Unselect and reselect ignore their events.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
