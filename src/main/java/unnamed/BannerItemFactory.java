/*
 * Builds a BannerItem from the three values and appends it to the caller's list, changing that
 * list in place.
 */
package unnamed;

import java.util.ArrayList;

public final class BannerItemFactory {
    private BannerItemFactory() {
    }

    public static void addItem(int type, String text, int imageRes, ArrayList<BannerItem> items) {
        items.add(new BannerItem(type, text, imageRes));
    }
}
