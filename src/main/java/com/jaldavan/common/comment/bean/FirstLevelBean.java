package com.jaldavan.common.comment.bean;

import java.util.List;

import adapter.MultiItem;

/**
 * A top-level comment with its replies (list). position is its index among the comments and
 * positionCount the running count of rows up to it; both are set when the rows are built.
 */
public class FirstLevelBean implements MultiItem {

    private String id;
    private String content;
    private long createTime;
    private String headImg;
    private String userName;
    private int isLike;
    private long likeCount;
    private int is_qy;
    private int is_sm;
    private long totalCount;
    private List<SecondLevelBean> list;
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

    public List<SecondLevelBean> getList() {
        return list;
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

    /** Row type 1: a top-level comment (2 is a reply, 3 the "more replies" row). */
    @Override
    public int getItemType() {
        return 1;
    }
}
