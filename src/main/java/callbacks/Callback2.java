/*
 * Callback that reports an event for one item position of a BaseQuickAdapter.
 */
package callbacks;

import adapter.BaseQuickAdapter;

public interface Callback2 {
    void onEvent(BaseQuickAdapter adapter, int position);
}
