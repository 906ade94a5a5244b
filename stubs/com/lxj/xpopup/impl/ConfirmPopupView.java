package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup), which no registry serves: only what this
 * app calls. A centred dialog with a title, a message and cancel and confirm buttons. Its fields
 * keep the obfuscated names that the app sets.
 */
public class ConfirmPopupView extends CenterPopupView {
    /** Title; none shows when empty. */
    public CharSequence z;
    /** Message. */
    public CharSequence A;
    /** Cancel button text; null for "取消". */
    public CharSequence B;
    /** Confirm button text; null for "确定". */
    public CharSequence C;
    /** Cancel listener: any object with onCancel(). */
    public Object t;
    /** Confirm listener: any object with onConfirm(). */
    public Object u;

    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onAddInnerContent() {
        Context context = getContext();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(20), dp(20), dp(20), dp(8));
        setCardBackground(card);

        titleView = new TextView(context);
        titleView.setTextColor(0xFF222222);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        card.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextColor(0xFF555555);
        contentView.setTextSize(15);
        contentView.setPadding(0, dp(12), 0, dp(12));
        card.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelView = button(context, 0xFF666666);
        confirmView = button(context, 0xFF1E88E5);
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        card.addView(buttons);
        centerPopupContainer.addView(card);

        cancelView.setOnClickListener(v -> {
            call(t, "onCancel");
            if (option("autoDismiss", true)) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(v -> {
            call(u, "onConfirm");
            if (option("autoDismiss", true)) {
                dismiss();
            }
        });
    }

    /** Puts the texts set since the views were built into them. */
    @Override
    public BasePopupView show() {
        addInnerContent();
        titleView.setText(z);
        titleView.setVisibility(TextUtils.isEmpty(z) ? View.GONE : View.VISIBLE);
        contentView.setText(A);
        cancelView.setText(B != null ? B : "取消");
        confirmView.setText(C != null ? C : "确定");
        return super.show();
    }

    private TextView button(Context context, int color) {
        TextView view = new TextView(context);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }
}
