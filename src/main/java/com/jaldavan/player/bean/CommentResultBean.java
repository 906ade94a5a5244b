package com.jaldavan.player.bean;

import com.jaldavan.base.bean.BaseBean;

/**
 * The answer to a posted comment (code 1 when the server took it); its presence in a load result
 * marks that load as the comment's echo rather than a page of comments.
 */
public class CommentResultBean extends BaseBean {

    /** The comment as the user just wrote it, kept to show before the server lists it. */
    public static class LocalCommentInfo {
        private String msg;
        private String userName;
        private String avatar;
        private int finalPos;
        private boolean reply;
        private String replyId;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFinalPos(int finalPos) {
            this.finalPos = finalPos;
        }

        public void setReply(boolean reply) {
            this.reply = reply;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }
    }
}
