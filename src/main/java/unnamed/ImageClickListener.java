/*
 * Starts UCropActivity for a picked path, with the file as input and a fixed cropped_album.jpg in
 * the cache directory as output. Each crop overwrites the previous output file.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import garbedor.touch.lock.screen.password.security.appdata.activity.AlbumImagesActivity;

/** Sends the tapped album picture to the crop screen (request 69); AlbumImagesActivity takes the result. */
public class ImageClickListener implements AlbumImagesAdapter.ImageSelectionListener {
    public final AlbumImagesActivity activity;

    public ImageClickListener(AlbumImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(String path) {
        Intent intent = new Intent(activity, UCropActivity.class);
        // The extras use their literal key strings; UCropActivity reads its input and output URIs
        // from these keys.
        intent.putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(new File(path)));
        intent.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(activity.getCacheDir(), "cropped_album.jpg")));
        activity.startActivityForResult(intent, 69);
    }
}
