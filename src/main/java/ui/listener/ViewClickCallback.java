package ui.listener;

import android.view.View;

/**
 * view的点击监听回调
 */
public interface ViewClickCallback {

    /**
     * 点击View的实现
     *
     * @param view 被点击的view
     */
    void onViewClicked(View view);

}
