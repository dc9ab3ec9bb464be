/*
 * Returns 1 for every position, so each wallpaper fills exactly one column of the grid.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import garbedor.touch.lock.screen.password.security.appdata.activity.WallpaperActivity;

/** Every wallpaper takes one cell. */
public class WallpaperSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final WallpaperActivity activity;

    public WallpaperSpanLookup(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
