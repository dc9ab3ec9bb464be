package garbedor.touch.lock.screen.password.security.appdata.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import garbedor.touch.lock.screen.password.security.R;

import unnamed.AlbumImagesAdapter;
import unnamed.DebugTags;
import unnamed.ImageClickListener;

/**
 * Click handler for one image cell. The listener is told about the image before the tag is
 * checked, so it is called even when the tag is "failed".
 */
public class PhoneAlbumImagesAdapter$2 implements View.OnClickListener {
    public final int position;
    public final AlbumImagesAdapter adapter;

    public PhoneAlbumImagesAdapter$2(AlbumImagesAdapter adapter,int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        AlbumImagesAdapter.ImageSelectionListener listener = adapter.listener;
        String imagepath = adapter.imagePaths.get(position);
        ((ImageClickListener) listener).onImageSelected(imagepath);

        // The clicked view must be a RelativeLayout, or this cast throws.
        RelativeLayout checkedLayout = (RelativeLayout)v;
        String Tag;

        // A missing tag is treated the same as an empty one.
        if(checkedLayout.getTag() != null) {
            Tag = checkedLayout.getTag().toString();
        }
        else {
            Tag = "";
        }

        if(Tag.equals("")){
            adapter.notifyItemChanged(position);
            DebugTags.selectedImagePath =adapter.imagePaths.get(position);
        }
        else if(Tag.equals("failed")){
            DebugTags.showAlert(adapter.activity,adapter.activity.getString(R.string.app_name),adapter.activity.getString(R.string.image_failed_error));
        }else {
            adapter.notifyItemChanged(position);
            DebugTags.selectedImageUri = Uri.parse("file:///" + adapter.imagePaths.get(position));
            DebugTags.selectedImagePath =adapter.imagePaths.get(position);

        }
    }
}
