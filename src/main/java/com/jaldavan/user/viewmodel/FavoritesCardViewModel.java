package com.jaldavan.user.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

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
}
