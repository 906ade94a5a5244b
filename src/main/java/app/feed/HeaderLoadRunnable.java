/*
 * Posted to the main thread by LoadMoreWrapperAdapter when its header row binds; run only
 * dereferences the owner's presenter.
 */
package app.feed;

public final class HeaderLoadRunnable implements Runnable {
    public final LoadMoreWrapperAdapter owner;

    public HeaderLoadRunnable(LoadMoreWrapperAdapter loadMoreWrapperAdapter) {
        this.owner = loadMoreWrapperAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.presenter.getClass();
    }
}
