package unnamed;

import com.google.android.material.tabs.TabLayout;

import garbedor.touch.lock.screen.password.security.appdata.activity.GalleryActivity;

public class GalleryTabListener implements TabLayout.d {

    public final GalleryActivity activity;

    public GalleryTabListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    @Override
    public void c(TabLayout.g tab) {
        GalleryFragment primaryFragment = null;

        // Only tab.d equal to 0 builds a fragment. Any other value passes null to showFragment.
        switch (tab.d) {
            case 0:
                activity.headerText.setText("Gallery");
                primaryFragment = GalleryFragment.newInstance();
                break;
        }

        activity.showFragment(primaryFragment);
    }

    /**
     * a and b ignore their events.
     */
    @Override
    public void a(TabLayout.g tabLayout) {

    }

    @Override
    public void b(TabLayout.g tabLayout) {

    }


}
