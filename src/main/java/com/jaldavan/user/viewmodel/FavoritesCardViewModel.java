package com.jaldavan.user.viewmodel;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.bean.VideoBean;

/**
 * A favourite of the user: a video (workId), an album (vod_id) or a collection (collect_id), and
 * whether it is selected for removal.
 */
public class FavoritesCardViewModel extends BaseCustomViewModel {

    public String workId;
    public String vod_id;
    public String collect_id;
    public String title;
    public String authorName;
    public String thumbnail;
    public boolean isSelect;

    /** The card of a favourite video or collection as the API sends it, the video's cover as its thumbnail. */
    public static FavoritesCardViewModel of(VideoBean bean) {
        FavoritesCardViewModel card = new FavoritesCardViewModel();
        card.workId = String.valueOf(bean.getId());
        card.collect_id = String.valueOf(bean.getCollect_id());
        card.title = bean.getTitle();
        card.authorName = bean.getUser_nickname();
        card.thumbnail = bean.getFm();
        return card;
    }

    /** The card of a favourite album as the API sends it, its poster as the thumbnail. */
    public static FavoritesCardViewModel of(AlbumDetailDataBean bean) {
        FavoritesCardViewModel card = new FavoritesCardViewModel();
        card.vod_id = bean.getVod_id();
        card.title = bean.getVod_name();
        card.thumbnail = bean.getVod_pic();
        return card;
    }
}
