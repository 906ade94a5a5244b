package com.jaldavan.common.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;

import listener.FilterConfirmCallback;

/**
 * The player's choice list (such as the speeds) shown against its button: the choices
 * (attachList), the one now in use (checkedIndex, highlighted) and who is told of a pick.
 */
public class CustomAttachListPopupView extends AttachListPopupView {

    public int gravity = android.view.Gravity.CENTER;
    public String[] attachList;
    public int checkedIndex = -1;
    public FilterConfirmCallback selectListener;

    // Counts the rows while the checked one is looked for.
    private int rowIndex;

    public CustomAttachListPopupView(Context context) {
        super(context);
    }

    /** Builds the list's frame ahead of showing. */
    public void init() {
        addInnerContent();
    }

    @Override
    public BasePopupView show() {
        A = gravity;
        B = attachList;
        C = selectListener;
        BasePopupView shown = super.show();
        highlightChecked(this);
        return shown;
    }

    // The rows are the text views inside the list; the one in use is drawn in the accent colour.
    private void highlightChecked(ViewGroup group) {
        rowIndex = 0;
        mark(group);
    }

    private void mark(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                if (rowIndex++ == checkedIndex) {
                    ((TextView) child).setTextColor(Color.parseColor("#FF7B2B"));
                }
            } else if (child instanceof ViewGroup) {
                mark((ViewGroup) child);
            }
        }
    }
}
