package com.jaldavan.common.comment.bean;

/**
 * A reply under a top-level comment, possibly to another reply (replyId, replyUserId,
 * replyUsername). position is its parent's index, childPosition its index among the parent's
 * replies.
 */
public class SecondLevelBean extends CommentLevelBean {

    private int isReply;
    private String replyId;
    private String replyUserId;
    private String replyUsername;
    private int childPosition;

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    /** Row type 2: a reply. */
    @Override
    public int getItemType() {
        return 2;
    }
}
