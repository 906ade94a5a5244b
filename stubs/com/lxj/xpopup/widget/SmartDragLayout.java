package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's SmartDragLayout (com.lxj.xpopup), which no registry serves: only what this
 * app calls. The sheet at the bottom of a bottom popup that holds its views; taps inside it don't
 * reach the backdrop.
 */
public class SmartDragLayout extends FrameLayout {

    public SmartDragLayout(Context context) {
        this(context, null);
    }

    public SmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
