/*
 * Lists every image in one album folder as a three-column grid and passes a cropped pick on to the
 * next screen. onCreate takes the parent folder of the file named by the PhotoUrl extra, empties
 * the shared static list GalleryState.imagePaths, refills it through scanImages and gives that
 * same list to AlbumImagesAdapter. A finished crop returns through onActivityResult, which decodes
 * it into AccessPrefs.selectedBitmap and opens SetPasswordActivity.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garbedor.touch.lock.screen.password.security.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AccessPrefs;
import unnamed.AlbumImagesAdapter;
import unnamed.GalleryState;
import unnamed.GridSpacingDecoration;
import unnamed.ImageClickListener;

public class AlbumImagesActivity extends Activity {

    public Intent intent;

    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public AlbumImagesAdapter adapter;
    public GridLayoutManager layoutManager;

    public long lastClickTime = 0L;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albumimages);
		/* Get Intent Here */
        intent = getIntent();
        /**This backButton kill this activity to old activity*/
        backButton = (ImageView) findViewById(R.id.ivback);
        // Without the permissions only the back button is wired; no grid or title is set up.
        if (GalleryState.hasPermissions(AlbumImagesActivity.this)) {
            this.titleView = (TextView) findViewById(R.id.tvtitle);
            this.recyclerView = (RecyclerView) findViewById(R.id.rcv_album_images);
            this.layoutManager = new GridLayoutManager(this, 3);
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.recyclerView.addItemDecoration(new GridSpacingDecoration(3, 10, true));
            String PhotoUrl;
            try {
                PhotoUrl = intent.getStringExtra("PhotoUrl");
                // The album is the photo's folder, e.g. /sdcard/DCIM/Camera/a.jpg gives
                // /sdcard/DCIM/Camera; a missing extra throws here and the catch only logs it,
                // leaving an empty screen.
                String photoUrl = new File(PhotoUrl).getParent();
                // The shared list is emptied first, or paths from an earlier album would still be
                // shown.
                GalleryState.imagePaths.clear();
                scanImages(new File(photoUrl));
                ArrayList<String> imageList = GalleryState.imagePaths;
                this.adapter = new AlbumImagesAdapter(this, imageList, new ImageClickListener(this));
                this.recyclerView.setAdapter(this.adapter);
                this.titleView.setText(getIntent().getExtras().getString("album_name"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps less than 1000 ms after the last accepted one are dropped, e.g. taps at
                // 5000 and 5600 ms run onBackPressed once.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            }
        });
    }

    /**
     * Walks the folder tree depth first and appends the absolute path of each file ending in .png,
     * .jpg, .jpeg, .bmp or .webp, case-sensitively, so a.JPG is skipped. Paths already listed are
     * not added again, and a folder that listFiles cannot read (null) adds nothing.
     */
    public void scanImages(File file) {
        File[] listFile = file.listFiles();
        if (listFile != null) {
            for (File fs : listFile) {
                if (fs.isDirectory()) {
                    if (!fs.getName().startsWith(".")) {// skip hidden directories (names starting with a dot)
                        scanImages(fs);
                    }
                } else {
                    if ((fs.getName().endsWith(".png") || fs.getName().endsWith(".jpg") || fs.getName().endsWith(".jpeg")
                            || fs.getName().endsWith(".bmp") || fs.getName().endsWith(".webp"))) {
                        if (!GalleryState.imagePaths.contains(fs.getAbsolutePath())) {
                            GalleryState.imagePaths.add(fs.getAbsolutePath());
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 69 with the uCrop output URI extra marks a finished crop; the file at that
        // URI's path is decoded into the shared bitmap before SetPasswordActivity opens.
        if (resultCode == RESULT_OK && requestCode == 69) {
            final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (resultUri != null) {
                AccessPrefs.selectedBitmap = BitmapFactory.decodeFile(resultUri.getPath());
                Intent intent = new Intent(getApplicationContext(), SetPasswordActivity.class);
                startActivity(intent);
            }
        }
        if (resultCode == 96) {
            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            if (cropError != null) {
                Toast.makeText(AlbumImagesActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }
}
