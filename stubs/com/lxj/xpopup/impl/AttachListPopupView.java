package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's AttachListPopupView (com.lxj.xpopup), which no registry serves: only what
 * this app calls. A small list placed under the view that its options name (atView, anchorView or
 * anchor), or above it when there is no room below, or centred when there is none; a tap on a row
 * tells the select listener its position and text.
 */
public class AttachListPopupView extends BasePopupView {
    /** Gravity of each row's text. */
    public int A = Gravity.CENTER;
    /** The choices. */
    public String[] B;
    /** Select listener: any object with onSelect(int position, String text). */
    public Object C;

    private final LinearLayout rows;

    public AttachListPopupView(Context context) {
        super(context);
        setBackgroundColor(0x33000000);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setClickable(true);
        GradientDrawable card = new GradientDrawable();
        card.setColor(0xFFFFFFFF);
        card.setCornerRadius(dp(8));
        rows.setBackground(card);
        rows.setPadding(0, dp(4), 0, dp(4));
    }

    @Override
    protected void onAddInnerContent() {
        addView(rows, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Callers end the list's set-up with clear(), where other popups call m(): it shows the list. */
    public BasePopupView clear() {
        return show();
    }

    @Override
    public BasePopupView show() {
        addInnerContent();
        rows.removeAllViews();
        for (int i = 0; B != null && i < B.length; i++) {
            final int position = i;
            final String text = B[i];
            TextView row = new TextView(getContext());
            row.setText(text);
            row.setTextSize(15);
            row.setTextColor(0xFF333333);
            row.setGravity(A);
            row.setMinWidth(dp(120));
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            row.setOnClickListener(v -> {
                call(C, "onSelect", position, text);
                if (option("autoDismiss", true)) {
                    dismiss();
                }
            });
            rows.addView(row);
        }
        BasePopupView shown = super.show();
        placeUnderAnchor();
        return shown;
    }

    private void placeUnderAnchor() {
        Object anchor = optionValue("atView", "anchorView", "anchor");
        if (!(anchor instanceof View) || !(getParent() instanceof View)) {
            return;
        }
        View anchorView = (View) anchor;
        int[] anchorAt = new int[2];
        int[] hostAt = new int[2];
        anchorView.getLocationInWindow(anchorAt);
        ((View) getParent()).getLocationInWindow(hostAt);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
        params.leftMargin = anchorAt[0] - hostAt[0];
        int top = anchorAt[1] - hostAt[1];
        rows.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // The list opens under its view, or above it when there is no room below.
        boolean below = top + anchorView.getHeight() + rows.getMeasuredHeight() <= ((View) getParent()).getHeight();
        params.topMargin = below ? top + anchorView.getHeight() : Math.max(0, top - rows.getMeasuredHeight());
        rows.setLayoutParams(params);
    }
}
