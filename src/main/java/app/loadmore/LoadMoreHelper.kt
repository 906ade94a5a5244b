/*
 * Tracks load-more state for a quick adapter. checkLoadMore fires the listener when binding
 * reaches the last preloadCount items, and sets the status to Loading so that it does not fire
 * again until the status is reset. refreshLoadMoreState enables loading and inserts a footer row
 * when canLoadMore turns true.
 */
package app.loadmore

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.runner.TaskRunner
import app.util3.MediaHelper
import callbacks.Task
import com.chad.library.adapter.base.loadmore.LoadMoreStatus

class LoadMoreHelper(@JvmField val adapter: BaseQuickAdapter<*, *>) {
    @JvmField var listener: Task? = null
    var isLoadEnabled: Boolean = false
    @JvmField var loadMoreStatus: LoadMoreStatus = LoadMoreStatus.Complete
    var isAutoLoadMore: Boolean = true
    val isScrollCheckEnabled: Boolean = true
    val loadMoreBinder: MediaHelper = LoadMoreBinder.defaultInstance
    val isLoadMoreEnabled: Boolean = true

    val preloadCount: Int = 1 // Default preload count is 1

    fun checkLoadMore(position: Int) {
        if (!isLoadMoreEnabled || !canLoadMore()) return

        val totalItems = adapter.itemCount
        // With 20 items and preloadCount 1, binding any position from 19 up triggers a load.
        if (position >= totalItems - preloadCount) {
            if (loadMoreStatus == LoadMoreStatus.Complete &&
                loadMoreStatus != LoadMoreStatus.Loading &&
                isAutoLoadMore) {
                loadMoreStatus = LoadMoreStatus.Loading
                // When a RecyclerView is attached, the load is posted to run on a later
                // main-thread turn instead of during binding; without one, the listener runs at
                // once.
                adapter.recyclerView?.post(TaskRunner(4, this))
                    ?: run {
                        listener?.execute2()
                    }
            }
        }
    }

    fun checkNotFullScreen() {
        if (!isScrollCheckEnabled) {
            isAutoLoadMore = false
            val recyclerView = adapter.recyclerView ?: return
            val layoutManager = recyclerView.layoutManager ?: return

            when (layoutManager) {
                is LinearLayoutManager -> {
                    recyclerView.postDelayed(
                        LayoutCheckRunnable(this, layoutManager, 0), 50
                    )
                }
                is StaggeredGridLayoutManager -> {
                    recyclerView.postDelayed(
                        LayoutCheckRunnable(this, layoutManager, 1), 50
                    )
                }
            }
        }
    }

    /**
     * Footer position: it comes after the header and the data rows, and is −1 while an empty view
     * is shown. With a header and 10 data rows it is 11.
     */
    fun getLoadMoreItemCount(): Int {
        return when {
            adapter.hasEmptyView() -> -1
            adapter.hasHeaderLayout() -> adapter.data.size + 1
            else -> adapter.data.size
        }
    }

    fun canLoadMore(): Boolean {
        // Only allow load more when:
        // 1. There's a listener
        // 2. Has valid items
        // 3. Is enabled
        return listener != null &&
               isLoadEnabled &&
               adapter.data.isNotEmpty()
    }

    fun refreshLoadMoreState() {
        // The footer is inserted only when canLoadMore turns from false to true, and the status is
        // reset to Complete so the next scroll can trigger a load.
        val hadPreviousState = canLoadMore()
        isLoadEnabled = true
        val hasNewState = canLoadMore()

        if (hadPreviousState) {
            if (!hasNewState) {
                adapter.notifyItemRemoved(getLoadMoreItemCount())
            }
        } else if (hasNewState) {
            loadMoreStatus = LoadMoreStatus.Complete
            adapter.notifyItemInserted(getLoadMoreItemCount())
        }
    }
}
