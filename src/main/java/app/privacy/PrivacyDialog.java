/*
 * A dialog that carries the splash activity and callback used by the click listeners and spans,
 * plus a helper that makes one phrase of the dialog text a coloured clickable link.
 */
package app.privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import app.adapter2.TypedHolder;

import com.jaldavan.main.ui.SplashActivity;

/**
 * 隐私政策弹窗
 */

public final class PrivacyDialog extends Dialog {
    /**
     * Applies span and a fixed foreground colour to the first occurrence of target. spanStr must
     * hold the same text as source so the indices line up. For example, target "abc" at index 4
     * covers [4, 7). If target is absent, nothing is set.
     */
    public static void applyLink(SpannableString spanStr, String source, String target, ClickableSpan span) {
        int startIndex = source.indexOf(target);
        if (startIndex < 0) return;

        int endIndex = startIndex + target.length();
        // 设置点击事件
        spanStr.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文字颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#008577"));
        spanStr.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * i is passed to Dialog as the theme resource id.
     */
    public PrivacyDialog(Context context, int i) {
        super(context, i);
    }


    /**
     * Read by the listeners and spans. When callback stays null, agree and disagree only close the
     * dialog.
     */
    public SplashActivity activity;
    public TypedHolder callback;

}
