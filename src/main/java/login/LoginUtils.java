package login;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import account.TokenStore;

/**
 * Sign-in state and the certification badge beside a user's name: is_qy == 1 marks an enterprise
 * account, is_sm == 1 a real-name one; other users get no badge.
 */
public final class LoginUtils {
    private static final int ENTERPRISE_COLOR = 0xFFB7965E;
    private static final int REAL_NAME_COLOR = 0xFF3D8BFF;

    private LoginUtils() {
    }

    /** Signed in while the saved sso token is not empty. */
    public static boolean isLoggedIn() {
        String token = TokenStore.getToken();
        return token != null && !token.isEmpty();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /** Shows the badge for the account's certification, or hides the view for none. */
    public static void showBadge(ImageView badge, int isQy, int isSm) {
        if (badge == null) return;
        Drawable drawable = badgeDrawable(badge, isQy, isSm);
        if (drawable == null) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setImageDrawable(drawable);
            badge.setVisibility(View.VISIBLE);
        }
    }

    public static void showBadges(ImageView badge, int isQy, int isSm) {
        showBadge(badge, isQy, isSm);
    }

    /** Puts the badge at the end of the name, or clears it for no certification. */
    public static void setAuthBadge(TextView name, int isQy, int isSm) {
        if (name == null) return;
        name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, badgeDrawable(name, isQy, isSm), null);
    }

    private static Drawable badgeDrawable(View view, int isQy, int isSm) {
        if (isQy != 1 && isSm != 1) return null;
        int size = Math.round(14 * view.getResources().getDisplayMetrics().density);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(isQy == 1 ? ENTERPRISE_COLOR : REAL_NAME_COLOR);
        drawable.setSize(size, size);
        return drawable;
    }
}
