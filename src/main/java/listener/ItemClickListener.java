package listener;

import adapter.QuickListAdapter;

/** Told which row of a list adapter was tapped. */
public interface ItemClickListener {
    void onItemClick(QuickListAdapter adapter, int position);
}
