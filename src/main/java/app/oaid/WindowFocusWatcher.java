/*
 * Forwards window focus changes to UserItemNoticeManagerCardViewBinding.onViewTreeChanged for its
 * owner, whether focus was gained or lost.
 */
package app.oaid;

import android.view.ViewTreeObserver;

public final class WindowFocusWatcher implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final UserItemNoticeManagerCardViewBinding owner;

    public WindowFocusWatcher(UserItemNoticeManagerCardViewBinding userItemNoticeManagerCardViewBinding) {
        this.owner = userItemNoticeManagerCardViewBinding;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        UserItemNoticeManagerCardViewBinding.onViewTreeChanged(this.owner);
    }
}
