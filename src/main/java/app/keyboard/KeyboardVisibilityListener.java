/*
 * Global-layout listener that branches on kind. Kind 0 uses a LayoutChangeTracker as a
 * soft-keyboard detector: it compares the root view's visible window height with the tracker's
 * lastHeight. When the height grows by more than 200 pixels, it closes the comment fragment's
 * reply dialog. Any other kind disposes the UserItemNoticeManagerCardViewBinding held as target.
 * The tracker's lastHeight is shared state that changes only on the first layout or on a change
 * beyond 200 pixels, so small shifts are measured against the same baseline on later layouts.
 */
package app.keyboard;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.player.CommentFragment;
import app.oaid.UserItemNoticeManagerCardViewBinding;

import comment.CommentHeader;

import app.layout.LayoutChangeTracker;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Selects the branch in onGlobalLayout: 0 means keyboard tracking, and any other value means
     * dispose.
     */
    public final int kind;
    /**
     * A LayoutChangeTracker when kind is 0, otherwise a UserItemNoticeManagerCardViewBinding; the
     * cast must match kind.
     */
    public final Object target;

    public KeyboardVisibilityListener(int k, Object t) {
        super();
        kind = k;
        target = t;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 0:
                LayoutChangeTracker t = (LayoutChangeTracker) target;
                View viewRoot = ((View) t.rootView);
                //判断根视图是否为null
                if (viewRoot == null) {
                    return;
                }
                Rect r = new Rect();
                ((View) t.rootView).getWindowVisibleDisplayFrame(r);
                int heightDiff = r.height();//当前可见区域的高度
                //当键盘状态发生改变时，rootViewHeight才会重新赋值，所以会出现heightDiff不同，rootViewHeight相同的数据
                int rootViewHeight = t.lastHeight;//上次记录的可见高度
                if (rootViewHeight == 0) {
                    //首次赋值
                    t.lastHeight = heightDiff;
                } else {
                    if (rootViewHeight != heightDiff) {
                        //跟布局有变化了 说明进出事件发生
                        // 弹出键盘高度
                        int h = rootViewHeight - heightDiff;//弹出键盘高度 负数 收起键盘
                        // Example: last 2000, now 1200 gives h 800, so the keyboard opened; only
                        // the baseline moves and the dialog is left alone.
                        if (h > 200) {
                            //弹出键盘
                            t.lastHeight = heightDiff;//记录高度
                        } else {
                            // Takes the difference the other way: last 1200, now 2000 gives 800,
                            // so the keyboard closed. Shifts of 200 or less in either direction
                            // change nothing.
                            h = heightDiff - rootViewHeight;
                            if (h > 200) {
                                //收起键盘，关闭弹窗
                                CommentHeader header = (CommentHeader) t.callback;
                                // A tracker with no callback still updates its baseline but closes
                                // nothing.
                                if (header != null) {
                                    CommentFragment fragment = (CommentFragment) header.target;
                                    Dialog dialog = fragment.replyDialog;
                                    if (dialog != null) {
                                        if (dialog.isShowing()) {
                                            fragment.replyDialog.dismiss();
                                        }
                                        // cancel runs even when the dialog was not showing, and
                                        // clearing the field makes later closings skip this block.
                                        fragment.replyDialog.cancel();
                                        fragment.replyDialog = null;
                                    }
                                }
                                t.lastHeight = heightDiff;//记录高度
                            }
                        }
                    }
                }
                return;

            default:
                UserItemNoticeManagerCardViewBinding.dispose(((UserItemNoticeManagerCardViewBinding) target));
        }
    }

}
