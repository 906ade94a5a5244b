/*
 * Comparator for TimelineItem with three orderings chosen by the constructor value. 0 sorts by
 * start time, then state, then hash code, with null first. 1 sorts by top edge ascending, and any
 * other value sorts by top edge descending.
 */
package app.path;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public final int order;

    public ItemComparator(int i) {
        this.order = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                TimelineItem textItem = (TimelineItem) obj;
                TimelineItem textItem2 = (TimelineItem) obj2;
                if (textItem == textItem2) {
                    return 0;
                }
                if (textItem == null) {
                    return -1;
                }
                if (textItem2 == null) {
                    return 1;
                }
                // Only the sign of the start-time difference is used; equal starts fall through to
                // the state comparison.
                long j = textItem.startTime - textItem2.startTime;
                if (j > 0) {
                    return 1;
                }
                if (j >= 0) {
                    int i = textItem.state - textItem2.state;
                    if (i == 0) {
                        // With equal start and state the hash codes decide, so two distinct items
                        // compare as equal only when their hash codes match.
                        return Integer.compare(textItem.hashCode(), textItem2.hashCode());
                    }
                    if (i >= 0) {
                        return 1;
                    }
                    return -1;
                }
                return -1;
            case 1:
                return Float.compare(((TimelineItem) obj).getTop(), ((TimelineItem) obj2).getTop());
            default:
                return Float.compare(((TimelineItem) obj2).getTop(), ((TimelineItem) obj).getTop());
        }
    }
}
