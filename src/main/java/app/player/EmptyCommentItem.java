/*
 * Row of view type 4, shown alone when there are no comments.
 */
package app.player;

import app.entity.MultiItem;

public final class EmptyCommentItem implements MultiItem {
    @Override
    public final int getItemType() {
        return 4;
    }
}
