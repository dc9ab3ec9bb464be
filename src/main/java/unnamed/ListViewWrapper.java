/*
 * Hands a ListView to the AndroidX auto-scroll helper and keeps the list in a field.
 */
package unnamed;

import android.widget.ListView;

import androidx.core.widget.ListViewAutoScrollHelper;

public class ListViewWrapper extends ListViewAutoScrollHelper {

	public final ListView listView;

	public ListViewWrapper(ListView listView) {
		super(listView);
		this.listView = listView;
	}
}
