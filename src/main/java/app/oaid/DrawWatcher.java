/*
 * Forwards every draw pass of a view tree to
 * UserItemNoticeManagerCardViewBinding.onViewTreeChanged for the binding given at construction.
 */
package app.oaid;

import android.view.ViewTreeObserver;

public final class DrawWatcher implements ViewTreeObserver.OnDrawListener {
    public final UserItemNoticeManagerCardViewBinding owner;

    public DrawWatcher(UserItemNoticeManagerCardViewBinding userItemNoticeManagerCardViewBinding) {
        this.owner = userItemNoticeManagerCardViewBinding;
    }

    @Override
    public final void onDraw() {
        UserItemNoticeManagerCardViewBinding.onViewTreeChanged(this.owner);
    }
}
