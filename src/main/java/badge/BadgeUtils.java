package badge;

import android.widget.ImageView;

import login.LoginUtils;

/** The certification badge beside an author's name on video cards. */
public final class BadgeUtils {
    private BadgeUtils() {
    }

    /** is_qy == 1 shows the enterprise badge, is_sm == 1 the real-name one, else none. */
    public static void setVipBadge(ImageView badge, int isQy, int isSm) {
        LoginUtils.showBadge(badge, isQy, isSm);
    }
}
