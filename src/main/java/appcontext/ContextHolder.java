package appcontext;

import android.content.Context;

/** Keeps the context a handler was made for. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
