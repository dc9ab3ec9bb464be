/*
 * Shows a theme picker. onCreate scans a wallpaper folder under the app's external cache for file
 * names containing "jpg" and builds a fixed list of BannerItem entries with ids 2 to 24. It then
 * hands both lists to a DataAdapter set on the BannerLayoutDatar view. As on the recovery code
 * screen, the system back key follows SelectionState.selectionMode and the on-screen arrow follows
 * the "activitystart" flag.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.adapter.DataAdapter;
import garbedor.touch.lock.screen.password.security.appdata.bannerlayoutdata.BannerLayoutDatar;

import java.io.File;
import java.util.ArrayList;

import unnamed.BannerItem;
import unnamed.AccessPrefs;
import unnamed.SelectionState;
import unnamed.BannerItemFactory;

public class ThemeActivity extends AppCompatActivity {

    /**
     * Theme entries shown by the adapter. They are filled in onCreate before the adapter is built.
     */
    public ArrayList<BannerItem> themeArrayList = new ArrayList<>();
    /**
     * Absolute paths of wallpaper images found by the folder scan in onCreate, passed to the
     * adapter alongside the themes.
     */
    public ArrayList<String> wallpaperList = new ArrayList<>();
    public BannerLayoutDatar recyclerView;
    public DataAdapter adapter;
    public ImageView iv_back;
    public TextView tv_title;
    /**
     * Set to this activity in onCreate and used by the back arrow to build its intents.
     */
    public Context context;

    /**
     * Same rule as the recovery screen: SelectionState.selectionMode 1 or 2 picks the target. Any other value
     * keeps this screen open, since super is not called.
     */
    @Override
    public void onBackPressed() {
        if (SelectionState.selectionMode == 1) {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();
        } else if (SelectionState.selectionMode == 2) {
            Intent i = new Intent(getApplicationContext(), ChangeLockSettingActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        context = this;
        // Starts the path list empty before the folder scan adds to it.
        wallpaperList.clear();
        String locImage = getExternalCacheDir() + "/Wallpaper/Wallpapers/wallpaper_compress";
        File directory = new File(locImage);
        File[] files = directory.listFiles();
        // File.listFiles returns null when the path is not a readable directory. In that case the
        // loop is skipped and wallpaperList stays empty.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Together the two tests accept any name containing "jpg": "a.jpg" matches the
                // first and "ajpg" the second. Matching is case-sensitive, so "A.JPG" is skipped.
                if (files[i].getName().contains(".jpg")) {
                    // The stored string is the file's absolute path, passed through Uri.parse and
                    // turned back into text.
                    wallpaperList.add(String.valueOf(Uri.parse(files[i].getAbsolutePath())));
                } else if (files[i].getName().contains("jpg")) {
                    wallpaperList.add(String.valueOf(Uri.parse(files[i].getAbsolutePath())));
                }

            }
        }

        iv_back = findViewById(R.id.ivback);
        tv_title = findViewById(R.id.tvtitle);
        tv_title.setText(getResources().getString(R.string.SelectTheme));
        recyclerView = findViewById(R.id.recycler);

        // Entries with ids 2 to 23 go through BannerItemFactory with themeArrayList as the target,
        // and the id 24 entry is built and appended directly below. All of them use the title
        // "Themes" and the same drawable.
        BannerItemFactory.addItem(2, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(3, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(4, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(5, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(6, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(7, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(8, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(9, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(10, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(11, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(12, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(13, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(14, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(15, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(16, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(17, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(18, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(19, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(20, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(21, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(22, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        BannerItemFactory.addItem(23, "Themes", R.drawable.ic_launcher_background, themeArrayList);
        themeArrayList.add(new BannerItem(24, "Themes", R.drawable.ic_launcher_background));


        // Both lists are filled before this point, and the adapter receives references to those
        // two list objects.
        adapter = new DataAdapter(this, themeArrayList, wallpaperList);
        recyclerView.setAdapter(adapter);

        // The back arrow uses the "activitystart" flag, not SelectionState.selectionMode, so it may differ
        // from the system back key.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both intents are built from the activity context saved in onCreate, and finish()
                // closes this screen after either start.
                if (AccessPrefs.isEnabled(getApplicationContext(),"activitystart")) {
                    startActivity(new Intent(context, ChangeLockSettingActivity.class));
                    finish();
                }else {
                    startActivity(new Intent(context, MainActivity.class));
                    finish();                }
            }
        });
    }
}
