/*
 * Sets each grid cell's offsets from its column: span count and span index come from a grid or
 * staggered grid layout manager, and any other manager, or layout params of another kind, counts
 * as one column at index 0.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps of a grid list: horizontal between columns (half on each side of a cell), vertical below
 * each cell, and an edge margin on the outer sides of the first and last column.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontal;
    public final int vertical;
    public final int edge;

    public SpacingItemDecoration(int horizontal, int vertical, int edge) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With one column the only index, 0, is both first and last, so both sides get the edge
        // margin; top is left untouched.
        int spanCount = 1;
        int spanIndex = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            }
        } else if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
                spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            }
        }
        // For 3 columns, horizontal 16 and edge 24: column 0 gets 24 left and 8 right, column 1
        // gets 8 and 8, column 2 gets 8 and 24; an odd horizontal of 15 gives 7 per side.
        outRect.left = spanIndex == 0 ? edge : horizontal / 2;
        outRect.right = spanIndex == spanCount - 1 ? edge : horizontal / 2;
        outRect.bottom = vertical;
    }
}
