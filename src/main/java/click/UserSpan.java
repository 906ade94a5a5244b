/*
 * A tap on the name routes through ARouter to the author page, passing userId as "user_id". The
 * span also draws the name in a fixed link colour with no underline.
 */
package click;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import adapter.BaseQuickAdapter;

/** The replied-to user's name inside a reply: shown in a link colour, a tap opens that user's page. */
public final class UserSpan extends ClickableSpan {
    public final BaseQuickAdapter adapter;
    public final String userName;
    public final String userId;

    public UserSpan(BaseQuickAdapter adapter, String userName, String userId) {
        this.adapter = adapter;
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    public void onClick(View widget) {
        // A null or empty userId makes the tap do nothing.
        if (!TextUtils.isEmpty(userId)) {
            ARouter.getInstance().build("/home/Author").withString("user_id", userId).navigation();
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(Color.parseColor("#5B8FCC"));
        // The underline is turned off, so the name shows only as coloured text.
        paint.setUnderlineText(false);
    }
}
