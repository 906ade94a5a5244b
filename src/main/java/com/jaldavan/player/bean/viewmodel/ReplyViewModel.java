/*
 * Plain holder of one reply's display data: author, text, time and likes.
 */
package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class ReplyViewModel extends BaseCustomViewModel {
    public String avatar;//用户头像
    public String nickName;//用户昵称
    public String replyMessage;//回复内容
    public long releaseTime;//发布时间
    public int likeCount;//点赞数量
}
