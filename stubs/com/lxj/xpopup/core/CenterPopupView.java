package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's CenterPopupView (com.lxj.xpopup), which no registry serves: only what this
 * app calls. A popup centred on the backdrop; a subclass names its layout in getImplLayoutId and
 * fills it in j(), its onCreate.
 */
public class CenterPopupView extends BasePopupView {
    /** Holds the popup's own views, centred. */
    public final FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                        limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
            }
        };
        // Taps inside the popup don't reach the backdrop.
        centerPopupContainer.setClickable(true);
        addView(centerPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    /** The layout of the popup's views; 0 when a subclass builds them in code. */
    public int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void onAddInnerContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, centerPopupContainer, true);
        }
    }

    /** Largest width; 0 for none. By default eight tenths of the screen's width. */
    public int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    /** Largest height; 0 for none. */
    public int getMaxHeight() {
        return 0;
    }

    /** Fixed width; 0 to wrap the content. */
    public int getPopupWidth() {
        return 0;
    }

    /** Fixed height; 0 to wrap the content. */
    public int getPopupHeight() {
        return 0;
    }

    /** A white card with rounded corners, for the popups that build their views in code. */
    protected void setCardBackground(View view) {
        GradientDrawable card = new GradientDrawable();
        card.setColor(0xFFFFFFFF);
        card.setCornerRadius(dp(12));
        view.setBackground(card);
    }

    private static int limit(int spec, int fixed, int max) {
        if (fixed > 0) {
            return MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY);
        }
        int size = MeasureSpec.getSize(spec);
        if (max > 0 && (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED || size > max)) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return spec;
    }
}
