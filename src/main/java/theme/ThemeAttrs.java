package theme;

import android.content.Context;
import android.util.TypedValue;

/** Reads attributes of the current theme. */
public final class ThemeAttrs {

    private ThemeAttrs() {
    }

    /** The theme's value for attrResId, or null when the theme doesn't set it. */
    public static TypedValue resolve(Context context, int attrResId) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attrResId, value, true) ? value : null;
    }
}
