/*
 * Shows each wallpaper path as a grid cell loaded through Glide, and on tap records the tapped
 * position as the chosen wallpaper in the row with id 1 of the WALLPAPERSELECTION table. It then
 * opens SetPasswordActivity and finishes the picking activity. Every position reports the same
 * view type, so one kind of holder is built. The path list is held by reference, so the item count
 * reads its size at the time of each call. Because an index, not a path, is stored, the meaning of
 * the saved value depends on the list order at the time of the tap.
 */
package garbedor.touch.lock.screen.password.security.appdata.adapter;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.touch.lock.screen.password.security.R;
import garbedor.touch.lock.screen.password.security.appdata.activity.SetPasswordActivity;
import garbedor.touch.lock.screen.password.security.appdata.activity.WallpaperActivity;

import java.util.ArrayList;

import unnamed.DatabaseHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class WallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public WallpaperActivity activity;
    public DatabaseHelper store;
    public ArrayList<String> wallpapers;
    /**
     * getItemViewType returns this value for each position, and onCreateViewHolder only builds a
     * holder when the requested type equals it.
     */
    public int viewType = 1;

    public WallAdapter(WallpaperActivity activity, ArrayList<String> paths, boolean isFace) {
        this.activity = activity;
        wallpapers = paths;
        store = new DatabaseHelper(activity);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if entries are inserted or removed before
        // it.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == this.viewType) {
            return new WallpaperViewHolder(LayoutInflater.from(activity).inflate(R.layout.raw_wallpaper, null));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean recyclable = false;
        // Marking each holder non-recyclable keeps its view from being reused for another position
        // while it is in this state.
        holder.setIsRecyclable(recyclable);

        if(holder instanceof WallpaperViewHolder) {
            WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
            String imagepath = wallpapers.get(position);
            RequestBuilder<Drawable> request = Glide.with(activity).load(imagepath);
            // A 0.5 multiplier asks Glide for a half-size version of the same image to show while
            // the full one loads.
            request.thumbnail(0.5f);
            request.into(viewHolder.imageView);

            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row with id 1 of WALLPAPERSELECTION holds the chosen wallpaper index
                    boolean exists = false;
                    String rowId = String.valueOf(1);
                    // The position is captured at bind time, so tapping the fourth cell stores
                    // "3".
                    String selectedIndex = String.valueOf(position);
                    // The count only decides between update and insert: any matching row means the
                    // WALLPAPER column is overwritten, and none means a new row is added.
                    Cursor rawQuery = store.getWritableDatabase().rawQuery("Select * from WALLPAPERSELECTION where id = " + rowId, null);
                    if (rawQuery.getCount() <= 0) {
                        rawQuery.close();
                    } else {
                        exists = true;
                        rawQuery.close();
                    }
                    if (exists) {
                        SQLiteDatabase writableDatabase = store.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("WALLPAPER", selectedIndex);
                        writableDatabase.update("WALLPAPERSELECTION", values, "id = ?", new String[]{rowId});
                    } else {
                        SQLiteDatabase writableDatabase = store.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("WALLPAPER", selectedIndex);
                        // The inserted row carries only the WALLPAPER value; no id is put in the
                        // values.
                        writableDatabase.insert("WALLPAPERSELECTION", null, values);
                    }
                    // The picker is finished right after starting the password screen, so back
                    // from there does not return to the grid.
                    activity.startActivity(new Intent(activity, SetPasswordActivity.class));
                    activity.finish();

                }
            });
        }

    }


    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public WallpaperViewHolder(View itemview) {
            super(itemview);
            imageView = itemview.findViewById(R.id.iv_wallpaper);
        }
    }

    public static class ThrowingClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            throw null;
        }


    }
}
