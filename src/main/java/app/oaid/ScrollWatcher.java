/*
 * Forwards each scroll change in a view tree to
 * UserItemNoticeManagerCardViewBinding.onViewTreeChanged for the binding given at construction.
 */
package app.oaid;

import android.view.ViewTreeObserver;

public final class ScrollWatcher implements ViewTreeObserver.OnScrollChangedListener {
    public final UserItemNoticeManagerCardViewBinding owner;

    public ScrollWatcher(UserItemNoticeManagerCardViewBinding userItemNoticeManagerCardViewBinding) {
        this.owner = userItemNoticeManagerCardViewBinding;
    }

    @Override
    public final void onScrollChanged() {
        UserItemNoticeManagerCardViewBinding.onViewTreeChanged(this.owner);
    }
}
