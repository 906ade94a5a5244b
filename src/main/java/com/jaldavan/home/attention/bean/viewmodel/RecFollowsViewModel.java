package com.jaldavan.home.attention.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/** An author recommended for following, with counts and whether the user follows them. */
public class RecFollowsViewModel extends BaseCustomViewModel {

    public String uid;
    public String title;
    public String avatarUrl;
    public int fansCount;
    public int videoCount;
    public boolean isFollow;
}
