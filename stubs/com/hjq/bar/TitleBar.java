package com.hjq.bar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for TitleBar (com.hjq.bar), which no registry serves: only what this app calls. A bar
 * with a left, a centred title and a right text view. Its texts come from the layout's attributes
 * named title, leftTitle and rightTitle (plain text or a string reference), read by name so that
 * no library resources are needed. It listens to its own layout to keep the title centred between
 * the side views whatever their widths.
 */
public class TitleBar extends FrameLayout implements View.OnLayoutChangeListener {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    /** Taps on the bar's left view, title and right view; each is optional. */
    public interface OnTitleBarListener {
        default void onLeftClick(TitleBar titleBar) {
        }

        default void onTitleClick(TitleBar titleBar) {
        }

        default void onRightClick(TitleBar titleBar) {
        }
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        leftView = side(context, Gravity.START | Gravity.CENTER_VERTICAL, padding);
        rightView = side(context, Gravity.END | Gravity.CENTER_VERTICAL, padding);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xFF222222);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setMinimumHeight(Math.round(48 * getResources().getDisplayMetrics().density));
        if (attrs != null) {
            titleView.setText(attribute(context, attrs, "title"));
            leftView.setText(attribute(context, attrs, "leftTitle"));
            rightView.setText(attribute(context, attrs, "rightTitle"));
        }
        addOnLayoutChangeListener(this);
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(this);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this);
            }
        });
    }

    /** Tells listener of taps on the left view, title and right view. */
    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    /** Gives the title equal room on both sides, as wide as the wider side view. */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int margin = Math.max(leftView.getWidth(), rightView.getWidth());
        LayoutParams params = (LayoutParams) titleView.getLayoutParams();
        if (params.leftMargin != margin || params.rightMargin != margin) {
            params.leftMargin = margin;
            params.rightMargin = margin;
            // Not during this layout pass: the next one picks the margins up.
            post(() -> titleView.setLayoutParams(params));
        }
    }

    private TextView side(Context context, int gravity, int padding) {
        TextView view = new TextView(context);
        view.setTextSize(15);
        view.setTextColor(0xFF444444);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /** The text of the attribute with this name in any namespace, or null. */
    private static CharSequence attribute(Context context, AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, 0);
                return resId != 0 ? context.getText(resId) : attrs.getAttributeValue(i);
            }
        }
        return null;
    }
}
