/*
 * A smooth scroller whose mode picks where the target view ends up: mode 1 centers it in the box,
 * mode 0 snaps it to the start vertically, and any other mode keeps the default placement for
 * both.
 */
package app.collect.detail;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSmoothScroller extends LinearSmoothScroller {
    public final int mode;

    public CenterSmoothScroller(Context context, int i) {
        super(context);
        this.mode = i;
    }

    @Override
    public final int calculateDtToFit(int i, int i2, int i3, int i4, int i5) {
        switch (this.mode) {
            case 1:
                // moves the view's center onto the box's center
                int horizontalMidpoint = (i4 - i3) / 2 + i3;
                // Worked case: view edges 100 and 300 (center 200) in a box from 0 to 1000 (center
                // 500) give 500 - 200 = 300, a scroll of 300 pixels.
                return horizontalMidpoint - ((i2 - i) / 2 + i);
            default:
                return super.calculateDtToFit(i, i2, i3, i4, i5);
        }
    }

    @Override
    public final int getVerticalSnapPreference() {
        switch (this.mode) {
            case 0:
                // -1 is LinearSmoothScroller.SNAP_TO_START, which lines the child's top up with
                // the parent's top.
                return -1;
            default:
                return super.getVerticalSnapPreference();
        }
    }
}
