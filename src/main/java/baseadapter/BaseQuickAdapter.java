package baseadapter;

import java.util.List;

/** The list adapter base under the name the load-more helper reads; the same as {@link adapter.BaseQuickAdapter}. */
public abstract class BaseQuickAdapter extends adapter.BaseQuickAdapter {
    public BaseQuickAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
