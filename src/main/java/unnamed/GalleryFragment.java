/*
 * Queries MediaStore for every image's file path, newest first, groups them with
 * AlbumAdapter.group and shows the result in a vertical RecyclerView. The albums are written into
 * the static GalleryState.items, and that same list is given to the adapter, so other screens see
 * exactly what is shown.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** GalleryActivity's album list: the phone's pictures (MediaStore) grouped by folder. */
public class GalleryFragment extends Fragment {

    public static GalleryFragment newInstance() {
        return new GalleryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        ArrayList<String> paths = new ArrayList<>();
        // Only the DATA column is requested, so getString(0) is the path; a null cursor leaves the
        // list empty and no albums are shown.
        Cursor cursor = inflater.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        // Clearing first makes each new view replace the albums instead of adding duplicates.
        GalleryState.items.clear();
        GalleryState.items.addAll(AlbumAdapter.group(paths));
        list.setAdapter(new AlbumAdapter(getActivity(), GalleryState.items));
        return list;
    }
}
