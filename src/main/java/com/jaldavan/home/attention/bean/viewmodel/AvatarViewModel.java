package com.jaldavan.home.attention.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/** A followed author in the avatar row of the attention feed. */
public class AvatarViewModel extends BaseCustomViewModel {

    public String userId;
    public String title;
    public String avatarUrl;
    public int is_qy;
    public int is_sm;
}
