/*
 * Menu handler for one intruder row. For item 1 at a valid position, it removes the entry from the
 * adapter's list and deletes its photo and database row. It then refreshes the list and the
 * options menu. Other items are not handled and return false.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import garbedor.fingureprintlock.IntruderSelfieActivity;

/** The row menu's Delete (item 1): removes that intruder's photo and record. */
public class IntruderMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final IntruderSelfieActivity.SnooperAdapter adapter;
    public final int position;

    public IntruderMenuListener(IntruderSelfieActivity.SnooperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The bounds check covers a position captured before an earlier deletion shrank the list.
        if (item.getItemId() != 1 || position < 0 || position >= adapter.items.size()) {
            return false;
        }
        adapter.intruderStore.delete(adapter.items.remove(position));
        adapter.notifyDataSetChanged();
        adapter.activity.invalidateOptionsMenu();
        return true;
    }
}
