/*
 * Base view for SmartRefreshLayout headers and footers that wraps another view and forwards each
 * component callback to it when that view itself implements RefreshComponent. With no such
 * delegate it falls back on defaults: a background colour and spinner style read from the view's
 * SmartRefreshLayout.LayoutParams, a height rule, and finally Translate. When a header is wrapped
 * as a footer or the reverse, the delegate's view is flipped vertically and refresh states are
 * converted to the delegate's own kind before forwarding.
 */
package ui.widget;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

// The library's own types stand under their own names: RefreshHeader/RefreshFooter (were
// HeaderComponent/FooterComponent), SmartRefreshLayout.LayoutParams (was RefreshLayoutParams,
// its backgroundColor was read as offset), OnStateChangedListener (was app.refresh.StateChangeListener).

public abstract class RefreshWrapper extends RelativeLayout implements RefreshComponent {
    /**
     * Returned by getView; null only after the inflating constructor, in which case getView
     * returns this wrapper.
     */
    public View contentView;
    /**
     * The wrapped view when it is a RefreshComponent, else null; each forward checks it is neither
     * null nor this, so a self-wrapping instance never calls back into itself.
     */
    public RefreshComponent delegate;
    /**
     * Caches the resolved style, so the layout-params and height checks run at most until a style
     * is stored.
     */
    public SpinnerStyle spinnerStyleOverride;

    public RefreshWrapper(View view) {
        super(view.getContext(), null, 0);
        RefreshComponent refreshComponent = view instanceof RefreshComponent ? (RefreshComponent) view : null;
        this.contentView = view;
        this.delegate = refreshComponent;
        SpinnerStyle spinnerStyle = SpinnerStyle.MatchLayout;
        // A MatchLayout header used as a footer, or footer used as a header, gets scaleY -1 so it
        // is mirrored to face the other edge.
        if ((this instanceof RefreshFooter) && (this.delegate instanceof RefreshHeader)) {
            if (this.delegate.getSpinnerStyle() == spinnerStyle) {
                this.delegate.getView().setScaleY(-1.0f);
            }
        } else if ((this instanceof RefreshHeader) && (this.delegate instanceof RefreshFooter)) {
            if (this.delegate.getSpinnerStyle() == spinnerStyle) {
                this.delegate.getView().setScaleY(-1.0f);
            }
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        RefreshComponent refreshComponent = this.delegate;
        return refreshComponent != null && refreshComponent != this && refreshComponent.isSupportHorizontalDrag();
    }

    @Override
    public final boolean equals(Object object) {
        // Two components count as equal when they share the same view, so the wrapper equals the
        // component it wraps.
        return super.equals(object) || ((object instanceof RefreshComponent) && getView() == ((RefreshComponent) object).getView());
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout smartRefreshLayout, int i, int i2) {
        RefreshComponent refreshComponent = this.delegate;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.onStartAnimator(smartRefreshLayout, i, i2);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int i, int i2) {
        RefreshComponent refreshComponent = this.delegate;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.onInitialized(refreshKernel, i, i2);
            return;
        }
        // With no delegate, the background colour comes from the layout params when the content
        // view carries them (the kernel is the one handed in here, not at release).
        View view = this.contentView;
        ViewGroup.LayoutParams layoutParams;
        if (view != null && (layoutParams = view.getLayoutParams()) instanceof SmartRefreshLayout.LayoutParams) {
            refreshKernel.requestDrawBackgroundFor(this, ((SmartRefreshLayout.LayoutParams) layoutParams).backgroundColor);
        }
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Resolution order: cached value, delegate's style, params spinnerStyle, height rule, then
        // Translate; the delegate's answer is not cached and is asked again on each call.
        SpinnerStyle spinnerStyle = this.spinnerStyleOverride;
        if (spinnerStyle != null) {
            return spinnerStyle;
        }
        RefreshComponent refreshComponent = this.delegate;
        if (refreshComponent != null && refreshComponent != this) {
            return refreshComponent.getSpinnerStyle();
        }
        View view = this.contentView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof SmartRefreshLayout.LayoutParams) {
                // A null spinnerStyle in the params is stored too, but the null check below lets
                // resolution continue to the height rule.
                this.spinnerStyleOverride = ((SmartRefreshLayout.LayoutParams) layoutParams).spinnerStyle;
                SpinnerStyle spinnerStyle2 = this.spinnerStyleOverride;
                if (spinnerStyle2 != null) {
                    return spinnerStyle2;
                }
            }
            if (layoutParams != null) {
                // a zero or match-parent height takes the first stretching style
                int i = layoutParams.height;
                if (i == 0 || i == -1) {
                    SpinnerStyle[] spinnerStyleArr = SpinnerStyle.values;
                    // Only the first five entries of SpinnerStyle.values are checked in array
                    // order; for a height of -1 (match parent) the first with scale set wins, and
                    // if none has it resolution falls through to Translate.
                    for (int i2 = 0; i2 < 5; i2++) {
                        SpinnerStyle spinnerStyle3 = spinnerStyleArr[i2];
                        if (spinnerStyle3.scale) {
                            this.spinnerStyleOverride = spinnerStyle3;
                            return spinnerStyle3;
                        }
                    }
                }
            }
        }
        // With no delegate, params or matching height, Translate is used and cached.
        SpinnerStyle spinnerStyle4 = SpinnerStyle.Translate;
        this.spinnerStyleOverride = spinnerStyle4;
        return spinnerStyle4;
    }

    @Override
    @NonNull
    public View getView() {
        View view = this.contentView;
        return view == null ? this : view;
    }

    @Override
    public void onHorizontalDrag(float f, int i, int i2) {
        RefreshComponent refreshComponent = this.delegate;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.onHorizontalDrag(f, i, i2);
        }
    }

    @Override
    public void onMoving(boolean z, float f, int i, int i2, int i3) {
        RefreshComponent refreshComponent = this.delegate;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.onMoving(z, f, i, i2, i3);
        }
    }

    /**
     * Only a footer delegate can take the no-more-data state; any other delegate, or none, gives
     * false.
     */
    public boolean setNoMoreData(boolean z) {
        RefreshComponent refreshComponent = this.delegate;
        return (refreshComponent instanceof RefreshFooter) && ((RefreshFooter) refreshComponent).setNoMoreData(z);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshKernel, boolean z) {
        RefreshComponent refreshComponent = this.delegate;
        // The delegate's returned value is passed through; with no delegate the finish reports 0.
        return (refreshComponent == null || refreshComponent == this) ? 0 : refreshComponent.onFinish(refreshKernel, z);
    }

    @Override
    public void setPrimaryColors(@ColorInt int... iArr) {
        RefreshComponent refreshComponent = this.delegate;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.setPrimaryColors(iArr);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int i, int i2) {
        RefreshComponent refreshComponent = this.delegate;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.onReleased(refreshLayout, i, i2);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout smartRefreshLayout, @NonNull RefreshState refreshState, @NonNull RefreshState refreshState2) {
        // States are translated so the delegate only sees states of its own kind: a header wrapped
        // as a footer gets each footer state mapped by toHeader, and a footer wrapped as a header
        // gets each header state mapped by toFooter; states already of the right kind pass
        // unchanged.
        OnStateChangedListener stateChangeListener = this.delegate;
        if (stateChangeListener != null && stateChangeListener != this) {
            if ((this instanceof RefreshFooter) && (stateChangeListener instanceof RefreshHeader)) {
                if (refreshState.isFooter) {
                    refreshState = refreshState.toHeader();
                }
                if (refreshState2.isFooter) {
                    refreshState2 = refreshState2.toHeader();
                }
            } else if ((this instanceof RefreshHeader) && (stateChangeListener instanceof RefreshFooter)) {
                if (refreshState.isHeader) {
                    refreshState = refreshState.toFooter();
                }
                if (refreshState2.isHeader) {
                    refreshState2 = refreshState2.toFooter();
                }
            }
            stateChangeListener.onStateChanged(smartRefreshLayout, refreshState, refreshState2);
        }
    }

    /**
     * Leaves contentView and delegate null, so getView returns this and every forwarding method
     * does nothing.
     */
    public RefreshWrapper(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
