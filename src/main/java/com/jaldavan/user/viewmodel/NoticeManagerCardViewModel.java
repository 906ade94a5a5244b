package com.jaldavan.user.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * A notice of the message centre: a comment, reply, like, favourite or follow (msg_type), who sent
 * it and whether it has been read (status 1) or the sender is followed.
 */
public class NoticeManagerCardViewModel extends BaseCustomViewModel {

    public long id;
    public int msg_type;
    public String level;
    public String content;
    public String thumb;
    public String create_time;
    public int status;
    public long from_id;
    public String fromUserName;
    public String fromUserAvatar;
    public int is_qy;
    public int is_sm;
    public boolean isAttention;
    public String video_id;
}
