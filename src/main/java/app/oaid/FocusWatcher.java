/*
 * Forwards each global focus change in a view tree to
 * UserItemNoticeManagerCardViewBinding.onViewTreeChanged for its owner. Which views lost or gained
 * focus is ignored.
 */
package app.oaid;

import android.view.View;
import android.view.ViewTreeObserver;

public final class FocusWatcher implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final UserItemNoticeManagerCardViewBinding owner;

    public FocusWatcher(UserItemNoticeManagerCardViewBinding userItemNoticeManagerCardViewBinding) {
        this.owner = userItemNoticeManagerCardViewBinding;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        UserItemNoticeManagerCardViewBinding.onViewTreeChanged(this.owner);
    }
}
