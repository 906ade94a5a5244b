/*
 * Holds the state shared by both comment row kinds, while each subclass supplies getItemType for
 * MultiItem. The getters and setters store and return values without any checks.
 */
package com.jaldavan.common.comment.bean;

import adapter.MultiItem;

/**
 * What a top-level comment (FirstLevelBean) and a reply (SecondLevelBean) both hold: the comment,
 * its author, likes and reply count, and its place among the rows (position, positionCount).
 */
public abstract class CommentLevelBean implements MultiItem {

    private String id;
    private String content;
    private long createTime;
    private String headImg;
    private String userName;
    /**
     * An int flag, not a boolean; nothing here limits it to 0 or 1.
     */
    private int isLike;
    private long likeCount;
    /**
     * is_qy and is_sm have getters but no setters, so they stay 0 unless something sets the fields
     * directly.
     */
    private int is_qy;
    private int is_sm;
    private long totalCount;
    /**
     * The meaning of position depends on the subclass. For a top-level comment it is the comment's
     * own index; for a reply it is the parent's index. Two rows with the same position can
     * therefore be a comment and one of its replies.
     */
    private int position;
    private int positionCount;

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

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Both placement values stay 0 until the rows are built, so reading them earlier gives 0, not
     * a real index.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }
}
