package com.jaldavan.user.viewmodel;

import android.text.TextUtils;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.bean.HistoryManagerCardBean;
import com.jaldavan.user.bean.VideoBean;

import format.CursorUtils;
import util.AppUtils;

/**
 * A watched video or album episode of the history list, where it was left (progress in ms) and
 * whether it is selected for deletion.
 */
public class HistoryManagerCardViewModel extends BaseCustomViewModel {

    public String video_id;
    public String album_id;
    public String album_vid;
    public String collect_id;
    public String title;
    public String fm;
    public String user_nickname;
    public String create_time;
    public long progress;
    public String progress_text;
    public boolean isSelect;

    /**
     * The card of a history entry as the API sends it, in the form HistoryActivity gives local
     * records: a film episode keeps its album id and "albumId_episode" as album_vid, a video its
     * collection (from the video when the entry names none).
     */
    public static HistoryManagerCardViewModel of(HistoryManagerCardBean bean) {
        HistoryManagerCardViewModel card = new HistoryManagerCardViewModel();
        card.video_id = bean.getVideo_id();
        card.collect_id = bean.getCollect_id();
        AlbumDetailDataBean film = bean.getFilm();
        VideoBean video = bean.getVideo();
        if (film != null) {
            card.album_id = film.getVod_id();
            if (!TextUtils.isEmpty(bean.getEpisode())) {
                card.album_vid = card.album_id + "_" + bean.getEpisode();
            }
            card.title = film.getVideoTitleForHistory();
            card.fm = film.getCoverUrl();
        } else if (video != null) {
            card.title = video.getTitle();
            card.fm = video.getFm();
            if (TextUtils.isEmpty(card.collect_id)) {
                card.collect_id = String.valueOf(video.getCollect_id());
            }
        }
        card.create_time = AppUtils.formatTimeAgo(bean.getCreate_time() * 1000L);
        try {
            card.progress = Long.parseLong(bean.getProgress());
        } catch (NumberFormatException e) {
            // No progress sent: the card shows the start.
        }
        card.progress_text = CursorUtils.formatTime((int) card.progress);
        return card;
    }
}
