/*
 * A clickable text span tied to UserCenterFragment: a tap opens WebViewActivity with a fixed title
 * and address, and drawing replaces the default link look with plain text in one fixed color.
 */
package com.jaldavan.user;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jaldavan.common.ui.WebViewActivity;

public final class BeianSpan extends ClickableSpan {
    public final UserCenterFragment fragment;

    public BeianSpan(UserCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The context is fetched from the fragment at tap time, not when the span is built.
        WebViewActivity.startWithTitle(fragment.getContext(), "备案查询", "https://beian.miit.gov.cn");
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // super.updateDrawState is not called, so the default ClickableSpan underline and link
        // color never apply.
        paint.setUnderlineText(false);
        paint.setColor(Color.parseColor("#008577"));
    }
}
