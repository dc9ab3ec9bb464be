/*
 * Copies each bundled image in the "imgwall" asset folder into a cache directory, then lists the
 * .jpg and .png files found there and shows them in a two-column grid. The copy runs on every
 * onCreate, before the listing, so the grid reflects what reached disk. The path list is shared by
 * reference with WallpaperList.paths and with WallAdapter, which handles the tap that picks a
 * wallpaper. The back arrow and the system back action both go through the back-pressed
 * dispatcher.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.adapter.WallAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.GridSpacingDecoration;
import unnamed.WallpaperList;
import unnamed.WallpaperSpanLookup;

public class WallpaperActivity extends AppCompatActivity {
    public ImageView backButton;
    public ArrayList<String> wallpaperPaths;
    public RecyclerView recyclerView;
    /**
     * wallpaperDir is only set in onCreate; combined with subFolder, the images end up in
     * <external cache>/Wallpaper/Wallpapers/wallpaper_compress.
     */
    public String wallpaperDir, subFolder ="Wallpapers/";
    public TextView titleView;


    @Override
    public void onBackPressed() {
        // The dispatcher runs any enabled back callbacks, or else the default back action for this
        // activity.
        getOnBackPressedDispatcher().onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);

        backButton = findViewById(R.id.ivback);
        titleView = findViewById(R.id.tvtitle);
        titleView.setText(getResources().getString(R.string.select_wallpaper));

        recyclerView = findViewById(R.id.rv_images);
        // Concatenating the File uses its path string, so the trailing slash here is what
        // separates it from subFolder.
        wallpaperDir = getExternalCacheDir() + "/Wallpaper/";
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        wallpaperPaths = new ArrayList<>();
        File file = new File(getBaseContext().getCacheDir().getPath());
        File myDir = new File(wallpaperDir + subFolder + "wallpaper_compress");
        // mkdirs also creates the missing Wallpaper and Wallpapers parents, which must exist
        // before the FileOutputStream below can open files inside them.
        if (!myDir.exists()){
            myDir.mkdirs();
        }

        //copy wallpaper assets folder to internal
        try {
            String[] as = getAssets().list("imgwall");
            for (String as1 : as) {
                // An IOException on any entry jumps to the catch and ends the loop, while files
                // already written stay on disk and are still listed below.
                InputStream in = getAssets().open("imgwall" + "/" + as1);
                String outFileName = wallpaperDir + subFolder + "wallpaper_compress";
                // Without the append flag, FileOutputStream truncates an existing file, so a later
                // launch replaces each copy rather than growing it.
                FileOutputStream out = new FileOutputStream(new File(outFileName, as1));
                byte[] buffer = new byte[1024];
                int read;
                // read returns -1 at the end of the asset, and only the counted bytes are written
                // because the last chunk is usually partial: a 2500-byte image goes out as 1024,
                // 1024 and 452.
                while((read = in.read(buffer)) != -1){
                    out.write(buffer, 0, read);
                }
                in.close();
                out.flush();
                out.close();
            }
        }
        catch(IOException e) {

        }
        // Returns false when the "show_btn" key is absent from the "img_ideas" preferences; the
        // value is passed to the adapter.
        boolean showFaceDetectionBtn = getSharedPreferences("img_ideas", MODE_PRIVATE).getBoolean("show_btn", false);

        wallpaperPaths.clear();
        File directory;
        File f = new File(getBaseContext().getCacheDir().getPath());
        directory = new File(wallpaperDir + subFolder + "wallpaper_compress");
        // listFiles returns null if the path is not a readable directory, hence the check, and it
        // gives no ordering guarantee, so grid order may differ between devices.
        File[] allfiles = directory.listFiles();

        if (allfiles != null) {
            for (int i = 0; i < allfiles.length; i++) {
                // The match is on contains and is case-sensitive, so "a.jpg.bak" is listed but
                // "A.JPG" is not.
                if (allfiles[i].getName().contains(".jpg") || allfiles[i].getName().contains(".png")) {
                    wallpaperPaths.add(allfiles[i].getAbsolutePath());
                }
            }
        }

        // WallpaperList.paths refers to the same list object as wallpaperPaths, so later changes
        // to one show in the other.
        WallpaperList.paths = wallpaperPaths;

        // The span count of 2 matches the first argument given to GridSpacingDecoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, 5, true));
        gridLayoutManager.setSpanSizeLookup(new WallpaperSpanLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new WallAdapter(this, wallpaperPaths, showFaceDetectionBtn));

    }

}
