package com.jaldavan.home.nominate.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/** A video of a followed author in the recommend feed. */
public class FollowCardViewModel extends BaseCustomViewModel {

    public String title;
    public String description;
    public String coverUrl;
    public String authorUrl;
    public int videoTime;
}
