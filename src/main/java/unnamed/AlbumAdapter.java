/*
 * Turns a flat list of picture paths into albums with `group`, then shows each album as a
 * code-built row with its folder name and picture count. Tapping a row opens AlbumImagesActivity
 * with the album's name and one picture path from it, and the "activity" extra is passed on
 * according to GalleryActivity's own intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.touch.lock.screen.password.security.appdata.activity.AlbumImagesActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.GalleryActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The phone's albums, one row each; a tapped row opens AlbumImagesActivity. */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Holder> {

    /** One album: its folder name, a picture inside it, and how many pictures it holds. */
    public static class Album {
        public String folder;
        public String parentFile;
        public int count;
    }

    public final Context context;
    public final List<Album> albums;

    public AlbumAdapter(Context context, List<Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    /** Groups picture paths by their folder, in first-seen order. */
    public static ArrayList<Album> group(List<String> paths) {
        // LinkedHashMap keeps the folders in the order first met in the path list.
        Map<String, Album> byFolder = new LinkedHashMap<>();
        for (String path : paths) {
            java.io.File file = new java.io.File(path);
            // Albums are keyed by the full parent path, so same-named folders in different places
            // stay separate. For example, `/a/x/1.jpg`, `/b/x/2.jpg` and `/a/x/3.jpg` give two
            // albums both named "x", with counts 2 and 1.
            String dir = file.getParent();
            Album album = byFolder.get(dir);
            if (album == null) {
                album = new Album();
                album.folder = file.getParentFile().getName();
                // The first picture path met in a folder becomes that album's sample picture.
                album.parentFile = path;
                byFolder.put(dir, album);
            }
            album.count++;
        }
        // Returns a new list that the caller may change without touching the map.
        return new ArrayList<>(byFolder.values());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        // The row spans the full width and wraps its height, with 24-pixel padding on every side.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(24, 24, 24, 24);
        TextView name = new TextView(parent.getContext());
        row.addView(name);
        return new Holder(row, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Album album = albums.get(position);
        // Shows the folder name and count, for example "Camera (12)".
        holder.name.setText(album.folder + " (" + album.count + ")");
        // A new listener per bind captures the position the row is bound to at that moment.
        holder.itemView.setOnClickListener(new AlbumClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(LinearLayout row, TextView name) {
            super(row);
            this.name = name;
        }
    }

    /**
     * Click handler for a single album row. It opens AlbumImagesActivity for the album at the position
     * captured at construction.
     */
    public static class AlbumClickListener implements View.OnClickListener {
        public final AlbumAdapter adapter;
        public final int position;

        public AlbumClickListener(AlbumAdapter adapter,int position) {
            this.adapter=adapter;
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            // The activity is started from the adapter's context, with the album name and its
            // sample path as extras.
            Intent i = new Intent(adapter.context, AlbumImagesActivity.class);
            i.putExtra("album_name", adapter.albums.get(position).folder);
            i.putExtra("PhotoUrl", adapter.albums.get(position).parentFile);

            // The "activity" extra is passed on only when GalleryActivity's launching intent had one.
            // GalleryActivity.instance must be set when this runs.
            if(GalleryActivity.instance.getIntent().hasExtra("activity")){
                i.putExtra("activity","PhotoAlbum");
            }

            adapter.context.startActivity(i);
        }

    }
}
