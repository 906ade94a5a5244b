package adapter;

import java.util.List;

/** The list adapter base under the name the favourites click listener reads; the same as {@link BaseQuickAdapter}. */
public abstract class QuickListAdapter extends BaseQuickAdapter {
    public QuickListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
