package com.jaldavan.common.comment.bean;

import java.util.List;

/**
 * A top-level comment with its replies (list). position is its index among the comments and
 * positionCount the running count of rows up to it; both are set when the rows are built.
 */
public class FirstLevelBean extends CommentLevelBean {

    private List<SecondLevelBean> list;

    public List<SecondLevelBean> getList() {
        return list;
    }

    /** Row type 1: a top-level comment (2 is a reply, 3 the "more replies" row). */
    @Override
    public int getItemType() {
        return 1;
    }
}
