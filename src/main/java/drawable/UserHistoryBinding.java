package drawable;

import android.graphics.drawable.AnimatedImageDrawable;

/** An animated image (GIF or animated WebP) decoded by the system, as an image resource. */
public final class UserHistoryBinding {
    public final int kind;
    public final AnimatedImageDrawable drawable;

    public UserHistoryBinding(int kind, AnimatedImageDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    public AnimatedImageDrawable get() {
        return drawable;
    }

    /** Bytes the animation holds: one frame of its size, four bytes a pixel, twice for double buffering. */
    public int getSize() {
        return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4 * 2;
    }

    public void recycle() {
        drawable.stop();
        drawable.clearAnimationCallbacks();
    }
}
