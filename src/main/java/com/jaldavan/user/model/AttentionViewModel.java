package com.jaldavan.user.model;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * All fields are public. Unset ones read as null, 0 or false.
 */
public class AttentionViewModel extends BaseCustomViewModel {

    public String nickName;
    public String uid;
    public int fansCount;
    public boolean isAttention;

    public int is_sm;
    public int is_qy;
    public int videoCount;
    public boolean isFollow;
    public String avatar;

}
