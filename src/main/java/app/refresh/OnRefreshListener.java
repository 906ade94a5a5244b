package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Callback with no arguments, run when the list asks for its next page. It is handed to
 * SmartRefreshLayout as that layout's load-more listener.
 */
public interface OnRefreshListener extends OnLoadMoreListener {
    public void onLoadMore();

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore();
    }
}
