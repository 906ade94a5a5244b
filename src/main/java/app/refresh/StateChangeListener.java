/*
 * Callback that receives a SmartRefreshLayout together with the previous and next RefreshState of
 * a transition.
 */
package app.refresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface StateChangeListener {
    public void onStateChanged(SmartRefreshLayout layout, RefreshState prev, RefreshState next);
}
