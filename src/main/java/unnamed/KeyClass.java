package unnamed;

import java.util.ArrayList;

public final class KeyClass {
    /** The bundled wallpapers' paths as WallpaperActivity lists them. */
    public static ArrayList<String> imagestemp = new ArrayList<>();

    private KeyClass() {
    }
}
