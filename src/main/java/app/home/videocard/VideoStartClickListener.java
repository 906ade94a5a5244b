/*
 * Runs when the card player's start control is pressed. It records the holder's adapter position
 * as the list's playing index, then reports a click trace and a video_play event through the
 * provider for this card. The position is read at click time, so it follows the holder's current
 * binding rather than the one at construction.
 */
package app.home.videocard;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.utils.MobRecAgent$BHV_EVT_TYPE;

import app.browser.BrowserUtils;

public final class VideoStartClickListener implements JzvdCustom.ClickUi {
    public final VideoCardProvider adapter;
    public final VideoCardViewModel model;
    public final BaseViewHolder viewHolder;

    public VideoStartClickListener(VideoCardProvider videoCardProvider, BaseViewHolder baseViewHolder, VideoCardViewModel videoCardViewModel) {
        this.adapter = videoCardProvider;
        this.viewHolder = baseViewHolder;
        this.model = videoCardViewModel;
    }

    @Override // com.jaldavan.common.bean.JzvdCustom.ClickUi
    public final void onClickStart() {
        RecyclerView.ViewHolder videoViewHolder = this.viewHolder;
        // Stored in BrowserUtils.playingIndex, which the list reads. Becomes -1 if the holder is
        // no longer bound to an adapter position.
        BrowserUtils.playingIndex = videoViewHolder.getAdapterPosition();
        // Reads the adapter position again on the same click, so it matches the index just stored
        // in playingIndex.
        this.adapter.reportTrace(this.model, videoViewHolder.getAdapterPosition(), MobRecAgent$BHV_EVT_TYPE.click);
        this.adapter.trackEvent(this.model, "video_play");
    }
}
