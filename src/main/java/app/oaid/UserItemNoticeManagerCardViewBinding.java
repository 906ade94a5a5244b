package app.oaid;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches one view's tree: its draw, focus, scroll and window-focus watchers all report to
 * onViewTreeChanged, which counts the changes and stamps the latest; dispose takes the watchers
 * off the view again.
 */
public final class UserItemNoticeManagerCardViewBinding {
    public View view;
    public DrawWatcher drawWatcher;
    public FocusWatcher focusWatcher;
    public ScrollWatcher scrollWatcher;
    public WindowFocusWatcher windowFocusWatcher;
    public int changeCount;
    public long lastChangeMs;

    public static void onViewTreeChanged(UserItemNoticeManagerCardViewBinding owner) {
        owner.changeCount++;
        owner.lastChangeMs = System.currentTimeMillis();
    }

    /** Removes every watcher that is set from the view's tree observer. */
    public static void dispose(UserItemNoticeManagerCardViewBinding owner) {
        if (owner.view == null) {
            return;
        }
        ViewTreeObserver observer = owner.view.getViewTreeObserver();
        if (!observer.isAlive()) {
            return;
        }
        if (owner.drawWatcher != null) {
            observer.removeOnDrawListener(owner.drawWatcher);
        }
        if (owner.focusWatcher != null) {
            observer.removeOnGlobalFocusChangeListener(owner.focusWatcher);
        }
        if (owner.scrollWatcher != null) {
            observer.removeOnScrollChangedListener(owner.scrollWatcher);
        }
        if (owner.windowFocusWatcher != null) {
            observer.removeOnWindowFocusChangeListener(owner.windowFocusWatcher);
        }
        owner.view = null;
    }
}
