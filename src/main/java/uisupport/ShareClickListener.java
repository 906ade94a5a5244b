/*
 * Handles a tap on one of the share card's buttons, choosing the action by the index fixed when
 * the listener was built. Indexes 0 and 1 pass a true or false flag to the activity's share
 * method. Any other index copies a link taken from the activity's fields.
 */
package uisupport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jaldavan.common.ui.ShareCardActivity;

import util.AppUtils;

/**
 * The share card's three buttons: 0 shares to WeChat moments, 1 to a WeChat friend, 2 copies the
 * video's share link.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ShareCardActivity activity;
    public final int index;

    public ShareClickListener(ShareCardActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                activity.shareToWeChat(true);
                return;
            case 1:
                activity.shareToWeChat(false);
                return;
            // Every index other than 0 and 1 lands here, not only 2.
            default: {
                // Without a video id, the fixed page address is copied instead. Otherwise the id
                // is appended to the base, so a base of B and an id of 42 give B42.
                String link = TextUtils.isEmpty(activity.videoId)
                        ? "https://share.example/extend/index_new.html" : activity.shareBaseUrl + activity.videoId;
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // If there is no clipboard service, nothing is copied and no toast is shown.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
                    AppUtils.showToast(activity, "链接已复制");
                }
            }
        }
    }
}
