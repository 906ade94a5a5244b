/*
 * Plain holder of three long counters that takes part in MultiItem lists under a fixed item type.
 */
package com.jaldavan.common.comment.bean;

import adapter.MultiItem;

public class CommentMoreBean implements MultiItem {

    private long position;
    private long positionCount;
    private long totalCount;

    public long getPosition() {
        return position;
    }

    public long getPositionCount() {
        return positionCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setPositionCount(long positionCount) {
        this.positionCount = positionCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int getItemType() {
        // Every instance returns the same value whatever its counters hold, so changing it changes
        // how MultiItem consumers classify every such item.
        return 3;
    }
}
