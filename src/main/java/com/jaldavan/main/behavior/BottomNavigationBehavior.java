package com.jaldavan.main.behavior;

import listener.AdapterHolder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.snackbar.Snackbar;

/**
 * 底部导航栏行为：根据列表滑动自动隐藏/显示底栏，并适配 Snackbar。
 * <p>
 * 核心逻辑：
 * 1. 监听 RecyclerView/ScrollView 等的滚动方向；
 * 2. 向上与向下滑动分别触发底栏的显示与隐藏动画；
 * 3. 当页面存在 Snackbar 时，同步调整底栏与 Snackbar 的布局避免重叠。
 */
public final class BottomNavigationBehavior<V extends View> extends VerticalScrollingBehavior<V> {
    /**
     * Shared by every instance. Only the translation animator uses it; the alpha animation keeps
     * the default interpolator.
     */
    public static final LinearOutSlowInInterpolator SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();

    // 持有当前 behavior 的辅助对象
    public final AdapterHolder stateHelper = new AdapterHolder(this);

    // 容器的第一个子 view，随底栏显隐做透明度动画
    public View navigationView;
    // 底栏中由 containerId 指定的容器
    public ViewGroup navigationContainer;
    // 底栏的位移动画
    public ViewPropertyAnimatorCompat translationAnimator;

    // container id
    public int containerId;
    // 底栏是否已隐藏
    public boolean hidden = false;

    // Snackbar 的原始高度缓存（用于在展示时与底栏高度合并）
    public int snackbarHeight = -1;
    /**
     * Cleared while a Snackbar is attached, which stops handleScrollDirection from moving the bar
     * until the Snackbar is removed.
     */
    public boolean snackbarTracking = true; // Track Snackbar hidden/shown state.
    public boolean snackbarShown = false;   // Track Snackbar shown state only once.

    public BottomNavigationBehavior() {
        super();
    }

    public BottomNavigationBehavior(final Context context, final AttributeSet attrSet) {
        super(context, attrSet);
        // get container id
        final TypedArray tmp = context.obtainStyledAttributes(attrSet, new int[]{android.R.attr.id});
        // Stays -1 when the layout gives no id, and onLayoutChild then never looks up a container.
        containerId = tmp.getResourceId(0, -1);
        tmp.recycle();
    }

    /**
     * 布局依赖关系：当存在 Snackbar 时，保存其原始高度，并为 Snackbar 追加底栏高度的底部内边距。
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        BottomNavigationBehavior<?> behavior = (BottomNavigationBehavior<?>) stateHelper.owner;
        boolean result = dependency instanceof Snackbar.SnackbarLayout;
        if (result) {
            // The height is captured once, before any padding is added, so padding never stacks.
            // For example, a 48px Snackbar and a 56px bar give a bottom padding of 104 on every
            // call.
            if (behavior.snackbarHeight == -1) {
                behavior.snackbarHeight = dependency.getHeight();
            }

            // add padding to bottom of Snackbar
            int newHeight = behavior.snackbarHeight + child.getMeasuredHeight();
            dependency.setPadding(dependency.getPaddingLeft(), dependency.getPaddingTop(), dependency.getPaddingRight(), newHeight);
        }

        return result;
    }

    /**
     * 首次布局时缓存 BottomNavigationView 的内部容器，后续用作动画目标。
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        boolean result = super.onLayoutChild(parent, child, layoutDirection);

        // A containerId of 0 leaves the container null, so this lookup runs again on every layout
        // pass; -1 skips it entirely.
        if (navigationContainer == null && containerId != -1) {
            navigationContainer = containerId == 0 ? null : (ViewGroup) child.findViewById(containerId);
            if (navigationContainer != null) {
                // This is null when the container has no children, and animateTranslation then
                // skips the alpha animation.
                navigationView = navigationContainer.getChildAt(0);
            }
        }
        return result;
    }

    /**
     * 嵌套滚动方向变化回调：根据方向决定显示/隐藏底栏。
     */
    @Override
    public void onScrollDirectionChanged(View child, int scrollDirection) {
        handleScrollDirection(child, scrollDirection);
    }

    /**
     * 惯性滚动（fling）事件；此处与方向变化一致处理。
     */
    @Override
    public void onScrollFlung(View child, int scrollDirection) {
        handleScrollDirection(child, scrollDirection);
    }

    /**
     * 执行底栏位移与透明度动画。
     *
     * @param target 目标 View（底栏或其内容容器）
     * @param offset 位移距离（正值向下，负值向上）
     */
    public void animateTranslation(final View target, final int offset) {
        // The animator is bound to the first target passed in. Later calls reuse it even if a
        // different view is given.
        if (translationAnimator == null) {
            // if not, initial it
            translationAnimator = ViewCompat.animate(target);
            // Translation takes 100 ms; the alpha fade below takes 200 ms.
            translationAnimator.setDuration(100);
            translationAnimator.setInterpolator(SLOW_IN_INTERPOLATOR);
        } else {
            // if animator exist, cancel it
            translationAnimator.cancel();
        }

        // set translation
        translationAnimator.translationY(offset).start();

        if (navigationView != null) {
            // set alpha
            int alpha = (offset > 0) ? 0 : 1;
            // Alpha goes to 0 for any positive offset (hiding). It goes to 1 for zero or negative
            // offsets, including the reset to 0 made while a Snackbar is shown.
            ViewCompat.animate(navigationView).alpha(alpha).setDuration(200).start();
        }
    }

    /**
     * 处理滚动方向变化：
     * 1. 若 Snackbar 处于显示中，则不进行底栏动画；
     * 2. 向上滚动则显示底栏，向下滚动则隐藏底栏；
     */
    public void handleScrollDirection(final View child, final int scrollDirection) {
        // 如果 snackbar 还在，禁止滚动
        if (snackbarTracking) {
            // Only a change of state animates. A repeated direction does nothing, so per-step
            // callbacks don't restart the animation. Direction 0 matches neither branch.
            if (scrollDirection == -1 && hidden) {
                // scroll up
                hidden = false;
                animateTranslation(child, 0);
            } else if (scrollDirection == 1 && !hidden) {
                // scroll down
                hidden = true;
                // The offset equals the bar's height, so a 56px bar slides 56px down and fully off
                // the bottom edge.
                animateTranslation(child, child.getHeight());
            }
        }
    }

    /**
     * Snackbar 出现/消失时调整底栏与 Snackbar 的状态及 UI。
     *
     * @param dependency     Snackbar 的根视图（视为依赖）
     * @param target         底栏视图
     * @param snackbarHidden true 表示 Snackbar 已移除，false 表示 Snackbar 变化
     */
    public void onSnackbarChanged(final View dependency, final View target, final boolean snackbarHidden) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            // This is true only from onDependentViewRemoved. Every onDependentViewChanged sets it
            // false, so scroll animations stay off while the Snackbar is attached.
            snackbarTracking = snackbarHidden;

            // On the first change with a translated bar, it snaps back without animation. If the
            // bar is already at 0, snackbarShown stays false and nothing happens.
            if (!snackbarShown && ViewCompat.getTranslationY(target) != 0) {
                // When Snackbar shows, reset the bottom view's Y translation
                // so that it sits at the bottom.
                ViewCompat.setTranslationY(target, 0);
                hidden = false;
                snackbarShown = true;
            } else if (snackbarShown) {
                // Snackbar already handled once: keep the bottom view at its place
                hidden = false;
                // Keeps the bar at 0 below the padded Snackbar. This also runs on removal once
                // snackbarShown is set, so the bar stays in place after dismissal.
                animateTranslation(target, 0);
            }
        }
    }

    /**
     * Called as a Snackbar moves, because layoutDependsOn accepts only SnackbarLayout as a
     * dependency.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V target, View dependency) {
        onSnackbarChanged(dependency, target, false);
        return super.onDependentViewChanged(parent, target, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        onSnackbarChanged(dependency, child, true);
        super.onDependentViewRemoved(parent, child, dependency);
    }
}
