/*
 * Shows a list of picture file paths as fixed-height, cropped cells, loading each with Glide and
 * recording the load outcome as a tag on the cell: null while pending, then "loaded" or "failed".
 * Each bind installs a CellClickListener that holds the adapter and the position. A tap first
 * hands the path to the ImageSelectionListener, then reads the cell's tag. From the tag it either
 * refreshes the cell and records the selection in GalleryState's static fields, or shows an error
 * dialog. The path list is kept by reference, so changes to it must be followed by a notify call.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import garbedor.touch.lock.screen.password.security.R;

import java.util.ArrayList;
import java.util.List;

/** The pictures of one album in a grid; a tapped cell goes to its listener. */
public class AlbumImagesAdapter extends RecyclerView.Adapter<AlbumImagesAdapter.Holder> {

    /**
     * Receives the file path of a tapped cell.
     */
    public interface ImageSelectionListener {
        void onImageSelected(String path);
    }

    public final Activity activity;
    public final List<String> imagePaths;
    public final ImageSelectionListener listener;

    /**
     * Takes an ImageClickListener, which implements ImageSelectionListener; the given list is
     * stored as is, not copied.
     */
    public AlbumImagesAdapter(Activity activity, ArrayList<String> imagePaths, ImageClickListener listener) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are built in code rather than inflated: a full-width RelativeLayout 300 pixels
        // high, holding one ImageView that fills it.
        RelativeLayout cell = new RelativeLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        ImageView image = new ImageView(parent.getContext());
        // CENTER_CROP fills the whole cell without letterboxing, cutting off whatever overflows.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(cell, image);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final RelativeLayout cell = (RelativeLayout) holder.itemView;
        // Holders are recycled, so the tag is cleared first; otherwise a reused cell would keep
        // the previous picture's "loaded" or "failed" state until the new load finishes.
        cell.setTag(null);
        // Both callbacks return false, so Glide still does its default handling (showing the
        // drawable or the failure) after the tag is written.
        Glide.with(activity).load(imagePaths.get(position)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                cell.setTag("failed");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                cell.setTag("loaded");
                return false;
            }
        }).into(holder.image);
        // A new listener is made on every bind so it captures this position; it reads imagePaths
        // at that index when tapped, so the list must still hold that index then.
        cell.setOnClickListener(new CellClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    /**
     * Keeps the ImageView directly, because the cell is built without view ids to look it up by.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(RelativeLayout cell, ImageView image) {
            super(cell);
            this.image = image;
        }
    }

    /**
     * Click handler for one image cell. The listener is told about the image before the tag is
     * checked, so it is called even when the tag is "failed".
     */
    public static class CellClickListener implements View.OnClickListener {
        public final int position;
        public final AlbumImagesAdapter adapter;

        public CellClickListener(AlbumImagesAdapter adapter,int position) {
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
            String tag;

            // A missing tag is treated the same as an empty one.
            if(checkedLayout.getTag() != null) {
                tag = checkedLayout.getTag().toString();
            }
            else {
                tag = "";
            }

            // An empty tag means the load has not finished: the cell is rebound and only the path
            // is stored, and selectedImageUri keeps its earlier value.
            if(tag.equals("")){
                adapter.notifyItemChanged(position);
                GalleryState.selectedImagePath =adapter.imagePaths.get(position);
            }
            else if(tag.equals("failed")){
                // A failed load shows a dialog titled with the app name and leaves GalleryState
                // unchanged.
                GalleryState.showAlert(adapter.activity,adapter.activity.getString(R.string.app_name),adapter.activity.getString(R.string.image_failed_error));
            }else {
                adapter.notifyItemChanged(position);
                GalleryState.selectedImageUri = Uri.parse("file:///" + adapter.imagePaths.get(position));
                GalleryState.selectedImagePath =adapter.imagePaths.get(position);

            }
        }
    }
}
