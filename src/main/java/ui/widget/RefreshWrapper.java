package ui.widget;

import refresh.FooterComponent;
import refresh.HeaderComponent;
import refresh.RefreshComponent;
import refresh.RefreshKernel;

import style.SpinnerStyle;

import params.RefreshLayoutParams;

import app.media.handler.MultiTypeHandler;
import app.refresh.StateChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Wraps a view. If that view is itself a RefreshComponent, refresh callbacks are forwarded to it.
 */
public abstract class RefreshWrapper extends RelativeLayout implements RefreshComponent {
    public View contentView;
    public RefreshComponent delegate;
    public SpinnerStyle spinnerStyleOverride;

    public RefreshWrapper(View view) {
        super(view.getContext(), null, 0);
        RefreshComponent refreshComponent = view instanceof RefreshComponent ? (RefreshComponent) view : null;
        this.contentView = view;
        this.delegate = refreshComponent;
        SpinnerStyle spinnerStyle = SpinnerStyle.MATCH_LAYOUT;
        // A header used as a footer, or a footer used as a header, is mirrored vertically when it
        // fills the layout.
        if ((this instanceof FooterComponent) && (this.delegate instanceof HeaderComponent)) {
            if (this.delegate.getSpinnerStyle() == spinnerStyle) {
                this.delegate.getView().setScaleY(-1.0f);
            }
        } else if ((this instanceof HeaderComponent) && (this.delegate instanceof FooterComponent)) {
            if (this.delegate.getSpinnerStyle() == spinnerStyle) {
                this.delegate.getView().setScaleY(-1.0f);
            }
        }
    }

    public final boolean hasDelegateChain() {
        RefreshComponent refreshComponent = this.delegate;
        return refreshComponent != null && refreshComponent != this && ((RefreshWrapper) refreshComponent).hasDelegateChain();
    }

    @Override
    public final boolean equals(Object object) {
        return super.equals(object) || ((object instanceof RefreshComponent) && getView() == ((RefreshComponent) object).getView());
    }

    @Override
    public void onStartAnimator(SmartRefreshLayout smartRefreshLayout, int i, int i2) {
        RefreshComponent refreshComponent = this.delegate;
        // The check against this stops a wrapper that is its own delegate from recursing forever.
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.onStartAnimator(smartRefreshLayout, i, i2);
        }
    }

    @Override
    public void onInitialized(RefreshKernel refreshKernel, int i, int i2) {
        RefreshComponent refreshComponent = this.delegate;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.onInitialized(refreshKernel, i, i2);
        }
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // The first resolved style is cached in spinnerStyleOverride. Later layout-param changes
        // are not seen once a style is cached.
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
            if (layoutParams instanceof RefreshLayoutParams) {
                this.spinnerStyleOverride = ((RefreshLayoutParams) layoutParams).spinnerStyle;
                SpinnerStyle spinnerStyle2 = this.spinnerStyleOverride;
                if (spinnerStyle2 != null) {
                    return spinnerStyle2;
                }
            }
            if (layoutParams != null) {
                // a zero or match-parent height takes the first stretching style
                int i = layoutParams.height;
                if (i == 0 || i == -1) {
                    SpinnerStyle[] spinnerStyleArr = SpinnerStyle.VALUES;
                    // Only the first five entries of VALUES are scanned for a stretching style.
                    for (int i2 = 0; i2 < 5; i2++) {
                        SpinnerStyle spinnerStyle3 = spinnerStyleArr[i2];
                        if (spinnerStyle3.stretches) {
                            this.spinnerStyleOverride = spinnerStyle3;
                            return spinnerStyle3;
                        }
                    }
                }
            }
        }
        // With no delegate, params or matching height, DEFAULT is used and cached.
        SpinnerStyle spinnerStyle4 = SpinnerStyle.DEFAULT;
        this.spinnerStyleOverride = spinnerStyle4;
        return spinnerStyle4;
    }

    @Override
    @NonNull
    public View getView() {
        View view = this.contentView;
        // Falls back to the wrapper itself when it was built without a content view, as the XML
        // constructor does.
        return view == null ? this : view;
    }

    public final void propagatePercent(float f, int i, int i2) {
        RefreshComponent refreshComponent = this.delegate;
        if (refreshComponent != null && refreshComponent != this) {
            ((RefreshWrapper) refreshComponent).propagatePercent(f, i, i2);
        }
    }

    public final void propagateMoving(boolean z, float f, int i, int i2, int i3) {
        RefreshComponent refreshComponent = this.delegate;
        if (refreshComponent != null && refreshComponent != this) {
            ((RefreshWrapper) refreshComponent).propagateMoving(z, f, i, i2, i3);
        }
    }

    public boolean supportsHorizontalDrag(boolean z) {
        RefreshComponent refreshComponent = this.delegate;
        // Returns false unless the delegate is a footer.
        return (refreshComponent instanceof FooterComponent) && ((FooterComponent) refreshComponent).supportsHorizontalDrag(z);
    }

    @Override
    public int onFinish(RefreshKernel refreshKernel, boolean z) {
        RefreshComponent refreshComponent = this.delegate;
        // With no real delegate, 0 is returned.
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
    public void onReleased(MultiTypeHandler multiTypeHandler, int i, int i2) {
        ViewGroup.LayoutParams layoutParams;
        RefreshComponent refreshComponent = this.delegate;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.onReleased(multiTypeHandler, i, i2);
            return;
        }
        // With no delegate, the spinner offset comes from RefreshLayoutParams when the content
        // view carries them.
        View view = this.contentView;
        if (view != null && (layoutParams = view.getLayoutParams()) instanceof RefreshLayoutParams) {
            multiTypeHandler.setSpinnerOffset(this, ((RefreshLayoutParams) layoutParams).offset);
        }
    }

    @Override
    public void onStateChanged(SmartRefreshLayout smartRefreshLayout, RefreshState refreshState, RefreshState refreshState2) {
        StateChangeListener stateChangeListener = this.delegate;
        if (stateChangeListener != null && stateChangeListener != this) {
            // States are converted so a mirrored delegate sees its own kind. A header acting as a
            // footer gets header states.
            if ((this instanceof FooterComponent) && (stateChangeListener instanceof HeaderComponent)) {
                if (refreshState.isFooter) {
                    refreshState = refreshState.toHeader();
                }
                if (refreshState2.isFooter) {
                    refreshState2 = refreshState2.toHeader();
                }
            } else if ((this instanceof HeaderComponent) && (stateChangeListener instanceof FooterComponent)) {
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
     * contentView and delegate stay null here, so calls that forward to a delegate do nothing.
     */
    public RefreshWrapper(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
