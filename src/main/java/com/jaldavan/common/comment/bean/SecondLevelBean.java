package com.jaldavan.common.comment.bean;

import adapter.MultiItem;

/**
 * A reply under a top-level comment, possibly to another reply (replyId, replyUserId,
 * replyUsername). position is its parent's index, childPosition its index among the parent's
 * replies.
 */
public class SecondLevelBean implements MultiItem {

    private String id;
    private String content;
    private long createTime;
    private String headImg;
    private String userName;
    private int isLike;
    private long likeCount;
    private int is_qy;
    private int is_sm;
    private int isReply;
    private String replyId;
    private String replyUserId;
    private String replyUsername;
    private long totalCount;
    private int position;
    private int positionCount;
    private int childPosition;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public int getIs_qy() {
        return is_qy;
    }

    public int getIs_sm() {
        return is_sm;
    }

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

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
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
