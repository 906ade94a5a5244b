package com.jaldavan.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.click.ClickDispatcher;

/**
 * Title bar of the secondary screens: a back button on the left, the title in the middle and an
 * optional action text on the right ("编辑" on the lists that can be edited). Back finishes the
 * screen unless the screen sets a back listener; the right action does what addListener sets.
 */
public class TitleView extends RelativeLayout {

    private final TextView backView;
    private final TextView titleText;
    private final TextView rightText;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        setMinimumHeight(padding * 3);

        backView = new TextView(context);
        backView.setText("返回");
        backView.setGravity(Gravity.CENTER_VERTICAL);
        backView.setPadding(padding, 0, padding, 0);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(backView, backParams);
        // By default back closes the screen that holds the bar.
        backView.setOnClickListener(new ClickDispatcher(22, this));

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setSingleLine();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        rightText = new TextView(context);
        rightText.setGravity(Gravity.CENTER_VERTICAL);
        rightText.setPadding(padding, 0, padding, 0);
        rightText.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightText, rightParams);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /** Shows text as the right action; null or empty hides it. */
    public void setRight(String text) {
        rightText.setText(text);
        rightText.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /** Hands back to listener instead of closing the screen. */
    public void setBackListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    /** Same as setBackListener, under the name some screens call. */
    public void setOnBackListener(View.OnClickListener listener) {
        setBackListener(listener);
    }

    /** Sets what a tap on the right action does. */
    public void addListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }
}
