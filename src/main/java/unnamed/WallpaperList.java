/*
 * The path list is shared across the process and stays empty until something fills it.
 */
package unnamed;

import java.util.ArrayList;

public final class WallpaperList {
    /** The bundled wallpapers' paths as WallpaperActivity lists them. */
    public static ArrayList<String> paths = new ArrayList<>();

    private WallpaperList() {
    }
}
