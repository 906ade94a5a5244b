package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.widget.SmartDragLayout;

/**
 * Stand-in for XPopup's BottomListPopupView (com.lxj.xpopup), which no registry serves: only what
 * this app calls. A sheet at the bottom with a title and one row for each choice; a tap on a row
 * tells the select listener its position and text. Callers set its fields under their obfuscated
 * names (r, A, x, y, z) or their plain ones (bottomPopupContainer, checkedPosition, title, data,
 * selectListener), so both are kept and whichever is set counts.
 */
public class BottomListPopupView extends BasePopupView {
    /** The sheet's id, the app's R.id.bottomPopupContainer, by which the app looks it up. */
    public static final int CONTAINER_ID = 2131362063;

    public SmartDragLayout r;
    public SmartDragLayout bottomPopupContainer;
    /** Position of the checked row, -1 for none. */
    public int A = -1;
    public int checkedPosition = -1;
    public CharSequence x;
    public CharSequence title;
    public String[] y;
    public String[] data;
    /** Select listener: any object with onSelect(int position, String text). */
    public Object z;
    public Object selectListener;

    private final SmartDragLayout sheet;
    private final LinearLayout rows;
    private final TextView titleView;

    public BottomListPopupView(Context context) {
        super(context);
        sheet = new SmartDragLayout(context);
        sheet.setId(CONTAINER_ID);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        float radius = dp(12);
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        sheet.setBackground(background);
        addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        r = sheet;
        bottomPopupContainer = sheet;

        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(0, dp(8), 0, dp(8));
        titleView = new TextView(context);
        titleView.setTextColor(0xFF222222);
        titleView.setTextSize(16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, dp(12), 0, dp(12));
    }

    @Override
    protected void onAddInnerContent() {
        sheet.addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Builds the rows from the title, choices and checked position set so far. */
    @Override
    public BasePopupView show() {
        addInnerContent();
        rows.removeAllViews();
        CharSequence heading = x != null ? x : title;
        if (!TextUtils.isEmpty(heading)) {
            titleView.setText(heading);
            rows.addView(titleView);
        }
        String[] items = y != null ? y : data;
        int checked = A >= 0 ? A : checkedPosition;
        Object listener = z != null ? z : selectListener;
        for (int i = 0; items != null && i < items.length; i++) {
            final int position = i;
            final String text = items[i];
            TextView row = new TextView(getContext());
            row.setText(text);
            row.setTextSize(15);
            row.setTextColor(i == checked ? 0xFF1E88E5 : 0xFF333333);
            row.setGravity(Gravity.CENTER);
            row.setMinHeight(dp(48));
            row.setOnClickListener(v -> {
                call(listener, "onSelect", position, text);
                if (option("autoDismiss", true)) {
                    dismiss();
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return super.show();
    }
}
