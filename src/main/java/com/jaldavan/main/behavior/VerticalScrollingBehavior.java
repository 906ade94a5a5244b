/*
 * Base behavior that turns a CoordinatorLayout's nested scroll and fling events into a scroll
 * direction of -1, 0 or 1 and hands it to the two abstract callbacks. Only vertical nested scrolls
 * are accepted. Pre-scroll deltas decide the direction, a fling sets it from its velocity, and
 * unconsumed deltas are summed separately.
 */
package com.jaldavan.main.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * 底部垂直滚动行为基类，统一处理嵌套滚动与惯性滚动事件，计算滚动方向与累计位移，
 * 并抽象出滚动方向变化与惯性滚动的回调接口，供子类实现具体的显示/隐藏等行为。
 */
public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Sum of unconsumed dy in the current direction; it resets to 0 when the incoming dy has the
     * opposite sign.
     */
    public int totalDy = 0;        // 累计的未消费竖直滚动距离
    public int preScrollDy = 0;    // 预滚动阶段累计的滚动距离，用于判断方向切换
    /**
     * Stays 0 until the first reversal or fling, because a first pre-scroll that starts from a sum
     * of 0 meets neither reset branch.
     */
    public int scrollDirection = 0; // 当前滚动方向：-1 向上；1 向下；0 初始/未知

    public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollingBehavior() {
    }

    /**
     * 只响应竖直方向的嵌套滚动。
     */
    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // This is a nonzero mask test, so a start that also reports horizontal scrolling is still
        // accepted.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * 惯性滚动回调，封装滚动方向并委托给子类处理。
     */
    @Override
    public final boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child,
                                 View target, float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        // A velocity of exactly 0 counts as upward (-1).
        scrollDirection = velocityY > 0 ? 1 : -1;
        onScrollFlung(child, scrollDirection);
        return true;
    }

    /**
     * 预滚动阶段累计距离，根据累计值切换预滚动方向并通知子类更新方向状态。
     */
    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        // Example: preScrollDy is -30 and dy is 12, so the sum resets to 0, the direction becomes
        // 1, and the sum ends at 12.
        if (dy > 0 && preScrollDy < 0) {
            preScrollDy = 0;
            scrollDirection = 1;
        } else if (dy < 0 && preScrollDy > 0) {
            preScrollDy = 0;
            scrollDirection = -1;
        }

        preScrollDy += dy;
        // Called on every pre-scroll, even when the direction did not change.
        onScrollDirectionChanged(child, scrollDirection);
    }

    /**
     * 累计未消费的竖直滚动距离，方向切换时重置总量。
     */
    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        if (dyUnconsumed > 0 && totalDy < 0) {
            totalDy = 0;
        } else if (dyUnconsumed < 0 && totalDy > 0) {
            totalDy = 0;
        }
        totalDy += dyUnconsumed;
    }

    /**
     * 提供滚动方向变化的通用回调，子类可以根据方向决定动画的执行时机或种类。
     *
     * @param child            当前监听滚动的视图，通常即需要隐藏/显示的底栏
     * @param scrollDirection  方向标识，-1 向上；1 向下；
     */
    public abstract void onScrollDirectionChanged(View child, int scrollDirection);

    /**
     * 惯性滚动时的回调。
     *
     * @param child           当前监听滚动的视图
     * @param scrollDirection 方向标识，-1 向上；1 向下；
     */
    public abstract void onScrollFlung(View child, int scrollDirection);
}
