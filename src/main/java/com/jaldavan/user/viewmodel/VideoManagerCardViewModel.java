package com.jaldavan.user.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.bean.VideoManagerCardBean;

import util.AppUtils;

/**
 * One of the user's uploaded videos in the manager list; status is its review state (1 listed,
 * 0 waiting, 2 draft, -1 refused, -2 taken down).
 */
public class VideoManagerCardViewModel extends BaseCustomViewModel {

    public long id;
    public String title;
    public String fm;
    public String create_time;
    public String playCount;
    public String comment;
    public int status;

    /** The card of an own video as the API sends it. */
    public static VideoManagerCardViewModel of(VideoManagerCardBean bean) {
        VideoManagerCardViewModel card = new VideoManagerCardViewModel();
        card.id = bean.getId();
        card.title = bean.getTitle();
        card.fm = bean.getFm();
        card.create_time = AppUtils.formatTimeAgo(bean.getCreate_time() * 1000L);
        card.playCount = String.valueOf(bean.getPlayCount());
        card.comment = String.valueOf(bean.getComment());
        card.status = bean.getStatus();
        return card;
    }
}
