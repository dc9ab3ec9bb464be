/*
 * A RecyclerView preset to lay items out horizontally and to snap, so a fling settles with a
 * single item centred as one page.
 */
package garbedor.touch.lock.screen.password.security.appdata.bannerlayoutdata;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Horizontal carousel of theme cards, one card per page. */
public class BannerLayoutDatar extends RecyclerView {

    public BannerLayoutDatar(Context context) {
        this(context, null);
    }

    public BannerLayoutDatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With reverse layout off, the first card sits at the left.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper hooks into this view's fling and scroll handling to stop on one item.
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
