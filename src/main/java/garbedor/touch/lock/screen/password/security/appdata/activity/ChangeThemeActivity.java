/*
 * Sets up a theme-choice screen: it gathers file paths of .jpg images from a wallpaper folder
 * under the app's external cache, builds a list of banner items with fixed captions and a
 * drawable, and gives both lists to a ChangeAdapter on the banner recycler. The image list is
 * filled before the adapter is made, so the adapter starts with whatever files are on disk at that
 * moment. The back arrow shares the system back action.
 */
package garbedor.touch.lock.screen.password.security.appdata.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.adapter.ChangeAdapter;
import garbedor.touch.lock.screen.password.security.appdata.bannerlayoutdata.BannerLayoutDatar;

import java.io.File;
import java.util.ArrayList;

import unnamed.BannerItem;
import unnamed.BannerItemFactory;

public class ChangeThemeActivity extends AppCompatActivity {

    public BannerLayoutDatar bannerRecycler;
    /**
     * Banner entries built in onCreate, each from a number, a caption and a drawable resource.
     */
    public ArrayList<BannerItem> bannerItems = new ArrayList<>();
    public ChangeAdapter changeAdapter;
    public ImageView backButton;
    public TextView titleView;
    /**
     * Paths of the .jpg files found in the wallpaper folder, in the order listFiles returns them,
     * which is not sorted.
     */
    public ArrayList<String>imagePaths=new ArrayList<>();

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_theme);

        imagePaths.clear();
        File file = new File(getExternalCacheDir() + "/Wallpaper/Wallpapers/wallpaper_compress");
        // listFiles returns null when the folder is missing or is not a directory, hence the check
        // below.
        File[] listFile = file.listFiles();
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                // The match is on ".jpg" anywhere in the name and is case-sensitive: "a.jpg.tmp"
                // is taken, but "A.JPG" is not.
                if (listFile[i].getName().contains(".jpg")) {
                    // Parsing and converting back yields the path as a string, e.g.
                    // ".../wallpaper_compress/w1.jpg".
                    imagePaths.add(String.valueOf(Uri.parse(listFile[i].getAbsolutePath())));
                } else if (listFile[i].getName().contains(".jpg")) {
                    imagePaths.add(String.valueOf(Uri.parse(listFile[i].getAbsolutePath())));
                }
            }
        }
        backButton = findViewById(R.id.ivback);
        titleView = findViewById(R.id.tvtitle);
        titleView.setText(getResources().getString(R.string.change_theme));

        bannerRecycler = findViewById(R.id.Chnagerecycler);

        // Captions for the first three items; all later items share sampleText.
        String Text = "Hello. This is the Text-only View Type. Nice to meet you";
        String Image = "Hi. I display a cool image too besides the omnipresent TextView.";
        String Audio = "Hey. Pressing the FAB button will playback an audio file on loop.";

        String sampleText = "Hey. Pressing the FAB button will playback an audio file on loop.";
        int sampleImage = R.drawable.ic_launcher_background;
        // Item 0 is added with resource 0, while every other item uses sampleImage.
        int sampleRes = 0;

        // Twenty-four factory calls numbered 0 to 23, each passing bannerItems as the list to
        // extend.
        BannerItemFactory.addItem(0, Text, sampleRes, bannerItems);
        BannerItemFactory.addItem(1, Image, sampleImage, bannerItems);
        BannerItemFactory.addItem(2, Audio, sampleImage, bannerItems);
        BannerItemFactory.addItem(3, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(4, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(5, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(6, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(7, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(8, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(9, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(10, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(11, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(12, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(13, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(14, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(15, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(16, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(17, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(18, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(19, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(20, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(21, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(22, sampleText, sampleImage, bannerItems);
        BannerItemFactory.addItem(23, sampleText, sampleImage, bannerItems);
        // The last entry, numbered 24, is built and added directly rather than through the
        // factory.
        bannerItems.add(new BannerItem(24, sampleText, sampleImage));

        // The adapter gets this activity, the banner items and the image paths together.
        changeAdapter = new ChangeAdapter(ChangeThemeActivity.this, bannerItems,imagePaths);
        bannerRecycler.setAdapter(changeAdapter);
        // Routes through onBackPressed so the arrow matches the system back action.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
