/*
 * Runnable for a background thread. It reads all records from the adapter's IntruderStore, then on
 * the UI thread appends them and clears isLoading. It then refreshes the list and the options menu
 * and starts the adapter's IconLoadTask with the same records.
 */
package unnamed;

import java.util.List;

import garbedor.fingureprintlock.IntruderSelfieActivity;

/** Loads the stored intruders off the main thread, then fills the list and starts its icon load. */
public class LoadIntrudersTask implements Runnable {
    public final IntruderSelfieActivity.SnooperAdapter adapter;

    public LoadIntrudersTask(IntruderSelfieActivity.SnooperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        final List<Intruder> intruders = adapter.intruderStore.load();
        adapter.activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                // Records are appended, not replaced, so running this twice shows every row twice.
                adapter.items.addAll(intruders);
                adapter.isLoading = false;
                adapter.notifyDataSetChanged();
                adapter.activity.invalidateOptionsMenu();
                adapter.new IconLoadTask().execute(intruders.toArray(new Intruder[0]));
            }
        });
    }
}
