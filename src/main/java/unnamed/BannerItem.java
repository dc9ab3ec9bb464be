/*
 * Plain mutable holder of a card's type code, caption text and image resource id.
 */
package unnamed;

/** One theme card of the theme carousels. */
public class BannerItem {
    public int type;
    public String text;
    public int imageRes;

    public BannerItem(int type, String text, int imageRes) {
        this.type = type;
        this.text = text;
        this.imageRes = imageRes;
    }
}
