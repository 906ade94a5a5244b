/*
 * Flat card for one user in a follow or fan list, filled by of from the API bean.
 */
package com.jaldavan.user.model;

import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.bean.AttentionListBean;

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

    /** The card of a followed user or fan as the API sends it: the other user is in tuserinfo. */
    public static AttentionViewModel of(AttentionListBean.DataBean bean) {
        AttentionViewModel card = new AttentionViewModel();
        AttentionListBean.DataBean.TuserinfoDTO user = bean.getTuserinfo();
        // Without tuserinfo the card keeps defaults: uid, nickName and avatar null, counts zero,
        // flags false.
        if (user != null) {
            card.uid = String.valueOf(user.getId());
            card.nickName = user.getUser_nickname();
            card.avatar = user.getAvatar();
            card.fansCount = user.getFanscount();
            card.videoCount = user.getVideocount();
            // Only is_follow equal to 1 gives true; 0, 2 or any other value gives false.
            // isAttention is never set here.
            card.isFollow = user.getIs_follow() == 1;
            card.is_qy = user.getIs_qy();
            card.is_sm = user.getIs_sm();
        }
        return card;
    }
}
