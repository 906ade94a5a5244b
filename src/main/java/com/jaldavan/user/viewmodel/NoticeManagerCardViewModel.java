package com.jaldavan.user.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.bean.NoticeFavCommentCardBean;
import com.jaldavan.user.bean.NoticeManagerCardBean;

import util.AppUtils;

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

    /** The card of a message centre notice as the API sends it. */
    public static NoticeManagerCardViewModel of(NoticeManagerCardBean bean) {
        NoticeManagerCardViewModel card = new NoticeManagerCardViewModel();
        card.id = bean.getId();
        card.msg_type = bean.getMsg_type();
        card.content = bean.getContent();
        card.create_time = AppUtils.formatTimeAgo(bean.getCreate_time() * 1000L);
        card.status = bean.getStatus();
        card.from_id = bean.getFrom_id();
        card.fromUserName = bean.getFrom_user_nickname();
        card.fromUserAvatar = bean.getFrom_avatar();
        card.is_qy = bean.getIs_qy();
        card.is_sm = bean.getIs_sm();
        card.isAttention = bean.getFans_flag() == 1;
        card.video_id = String.valueOf(bean.getVideo_id());
        return card;
    }

    /** The card of a comment, like or favourite notice as the API sends it, the video's cover as its thumb. */
    public static NoticeManagerCardViewModel of(NoticeFavCommentCardBean bean) {
        NoticeManagerCardViewModel card = new NoticeManagerCardViewModel();
        card.id = bean.getId();
        card.msg_type = bean.getMsg_type();
        card.level = bean.getLevel();
        card.content = bean.getContent();
        card.thumb = bean.getVideo() == null ? null : bean.getVideo().getFm();
        card.create_time = AppUtils.formatTimeAgo(bean.getCreate_time() * 1000L);
        card.status = bean.getStatus();
        card.from_id = bean.getFrom_id();
        card.fromUserName = bean.getFrom_user_nickname();
        card.fromUserAvatar = bean.getFrom_avatar();
        card.is_qy = bean.getIs_qy();
        card.is_sm = bean.getIs_sm();
        card.video_id = String.valueOf(bean.getVideo_id());
        return card;
    }
}
