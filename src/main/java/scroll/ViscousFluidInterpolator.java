/*
 * Supplies a viscous-fluid easing curve as an Interpolator, next to static view helpers for
 * nested-scroll hit testing, measuring, dp conversion and scroll-container checks. The two
 * canNestedScroll methods descend the view tree through isPointInChild, shifting one shared PointF
 * into each child's coordinates before recursing and back afterwards. The static block derives the
 * normalizing constants by calling viscousFluid, whose scale is a compile-time constant and so
 * already set.
 */
package scroll;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.base.R;

import app.audio.StringUtils;

public final class ViscousFluidInterpolator implements Interpolator {
    private static final float VISCOUS_FLUID_SCALE = 8f;
    public static final float VISCOUS_FLUID_NORMALIZE;
    public static final float VISCOUS_FLUID_OFFSET;
    /**
     * Taken once at class load from the system display metrics, not from any Context; dpToPx
     * depends on it.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * A visible view that can still scroll in the positive direction gives false at once. A plain
     * ViewGroup, not a list, scroll view, WebView or nested-scrolling child, hands the decision to
     * the child under offset; otherwise the nestedScrolling flag, or the view's ability to scroll
     * toward negative values, decides.
     */
    public static boolean canNestedScrollDown(View view, PointF offset, boolean nestedScrolling) {
        if (view.canScrollVertically(1)) {
            if (view.getVisibility() == View.VISIBLE) return false;
        }
        if (view instanceof ViewGroup) {
            if (null != offset && !(view instanceof AbsListView) && !(view instanceof ScrollView)
                    && !(view instanceof ScrollingView) && !(view instanceof WebView)
                    && !(view instanceof NestedScrollingChild)) {
                ViewGroup vg = (ViewGroup) view;
                int count = vg.getChildCount();
                PointF tempPoint = new PointF();
                // Children are visited last to first, so the one drawn on top wins; only the first
                // child containing the point is consulted, and if none does the fallback below
                // applies.
                for (int i = count; i > 0; i--) {
                    View child = vg.getChildAt(i - 1);
                    if (!isPointInChild(vg, child, offset.x, offset.y, tempPoint)) continue;
                    // 带有 fixed 标记的子View不参与滚动判断
                    Object tag = child.getTag(R.id.null_view);
                    if ("fixed".equals(tag)) return false;
                    if ("fixed-top".equals(tag)) return false;
                    // offset moves into the child's coordinate space for the recursive call and is
                    // restored afterwards, so the caller's PointF ends unchanged.
                    offset.offset(tempPoint.x, tempPoint.y);
                    boolean result = canNestedScrollDown(child, offset, nestedScrolling);
                    offset.offset(-tempPoint.x, -tempPoint.y);
                    return result;
                }
            }
        }
        if (nestedScrolling) return true;
        return view.canScrollVertically(-1);
    }

    /**
     * Mirrors canNestedScrollDown with direction -1 and the fixed-bottom tag, but descends into
     * any ViewGroup and returns true when offset is null, the view is not a group, or no child
     * contains the point.
     */
    public static boolean canNestedScrollUp(View view, PointF offset) {
        if (view.canScrollVertically(-1)) {
            if (view.getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        if (view instanceof ViewGroup) {
            if (null != offset) {
                ViewGroup vg = (ViewGroup) view;
                int count = vg.getChildCount();
                PointF tempPoint = new PointF();
                for (int i = count; i > 0; i--) {
                    View child = vg.getChildAt(i - 1);
                    if (!isPointInChild(vg, child, offset.x, offset.y, tempPoint)) {
                        continue;
                    }

                    // 带有 fixed 标记的子View不参与滚动判断
                    Object tag = child.getTag(R.id.null_view);
                    if ("fixed".equals(tag)) {
                        return false;
                    }
                    if ("fixed-bottom".equals(tag)) {
                        return false;
                    }
                    offset.offset(tempPoint.x, tempPoint.y);
                    boolean result = canNestedScrollUp(child, offset);
                    offset.offset(-tempPoint.x, -tempPoint.y);
                    return result;
                }
            } else return true;
        } else return true;
        return true;
    }

    static {
        // Dividing by the curve's value at 1 makes getInterpolation(1) land at 1; the offset is 1
        // minus that normalized value and so only absorbs float rounding.
        VISCOUS_FLUID_NORMALIZE = 1.f / viscousFluid(1.f);
        VISCOUS_FLUID_OFFSET = 1.f - viscousFluid(1.f) * VISCOUS_FLUID_NORMALIZE;
    }

    public static float viscousFluid(float x) {
        x *= VISCOUS_FLUID_SCALE;
        // Inputs below 0.125 take this branch; for input 0.0625, x is 0.5 and the result is 0.5 -
        // (1 - e^-0.5), about 0.107.
        if (x < 1.f) {
            x -= 1.f - (float) Math.exp(-x);
        } else {
            float start = 0.36787945f;
            x = StringUtils.interpolate(1.f, (float) Math.exp(1.f - x), 0.63212055f, start);
        }
        return x;
    }

    @Override
    public float getInterpolation(float input) {
        float interpolated = VISCOUS_FLUID_NORMALIZE * viscousFluid(input);
        // The offset is added only to positive values, so input 0 still maps to 0.
        if (interpolated > 0) {
            return interpolated + VISCOUS_FLUID_OFFSET;
        }
        return interpolated;
    }

    /**
     * 按布局参数测量View，返回测量后的高度
     */
    public static int measureHeight(final View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED with size 0, so a fixed lp.width becomes an EXACTLY
        // spec of that width while MATCH_PARENT and WRAP_CONTENT become UNSPECIFIED.
        final int param1 = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        final int param2;
        // Only a positive fixed height is imposed; 0, MATCH_PARENT and WRAP_CONTENT all let the
        // view pick its own height.
        if (lp.height > 0) {
            param2 = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            param2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(param1, param2);
        return view.getMeasuredHeight();
    }


    /**
     * Converts parent coordinates to the child's by adding the parent's scroll and subtracting the
     * child's left and top, without view transforms. Example: x 50, scrollX 0 and left 30 give 20,
     * inside if the width exceeds 20, and offset receives -30. Children that are not VISIBLE never
     * match.
     */
    public static boolean isPointInChild(View parent, View child, float x, float y, PointF offset) {
        if (child.getVisibility() != View.VISIBLE) return false;
        float[] point = {x, y};
        point[0] += ((parent.getScrollX() - child.getLeft()));
        point[1] += (parent.getScrollY() - child.getTop());
        boolean inside = point[0] >= 0 && point[1] >= 0
                && point[0] < child.getWidth()
                && point[1] < child.getHeight();
        if (inside) {
            offset.set(point[0] - x, point[1] - y);
        }
        return inside;
    }


    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds positive results to nearest: 10 dp at density 2.75
        // is 27.5, giving 28.
        return (int) (dp * density + 0.5f);
    }

    public static boolean isScrollableContainer(View view) {
        // Unlike the exclusion list in canNestedScrollDown, this also counts ViewPager and
        // NestedScrollingParent.
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild
                || view instanceof ViewPager
                || view instanceof NestedScrollingParent
                ;
    }
}
