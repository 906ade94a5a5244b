package com.jaldavan.common.contract;

import com.jaldavan.common.bean.HomeVideoListBean;

/**
 * A short video shown upright in the grids and the swipe feed; curPage is the feed page it came
 * from, so the feed opens at the same page.
 */
public class VerticalVideoCardViewModel extends BaseCustomViewModel {

    public String id;
    public String workId;
    public String title;
    public String coverUrl;
    public String playerUrl;
    public String authorId;
    public String authorUrl;
    public String nickName;
    public int is_qy;
    public int is_sm;
    public boolean isFollow;
    public long playCount;
    public int videoTime;
    public String publishTime;
    public int curPage;

    /** The card of a short video as the API sends it in a page of videos. */
    public static VerticalVideoCardViewModel of(HomeVideoListBean.DataBean.HomeCardBean card) {
        VerticalVideoCardViewModel item = new VerticalVideoCardViewModel();
        item.id = String.valueOf(card.getId());
        item.workId = card.getVideo_id();
        item.title = card.getTitle();
        item.coverUrl = card.getFm();
        item.playerUrl = card.getSrc();
        item.authorId = card.getUser_id();
        if (card.getUserinfo() != null) {
            item.authorUrl = card.getUserinfo().getAvatar();
            item.nickName = card.getUserinfo().getUser_nickname();
            item.is_qy = card.getUserinfo().getIs_qy();
        }
        item.is_sm = card.getIs_sm();
        item.isFollow = card.getIs_follow() == 1;
        item.playCount = card.getPlayCount();
        item.videoTime = card.getTime_long();
        item.publishTime = card.getPublish_time();
        return item;
    }
}
