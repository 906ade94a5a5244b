package com.jaldavan.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view that the cards' layouts use for titles, durations and labels. The bindings and
 * card providers only set its text, colours and background, so it is a plain text view.
 */
public class CommonCustomTextView extends AppCompatTextView {

    public CommonCustomTextView(Context context) {
        super(context);
    }

    public CommonCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
