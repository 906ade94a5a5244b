package identifier;

import android.content.Context;

/** The vendor's id provider, reached through the content resolver of this context. */
public final class IdentifierDatabase {
    public final Context context;

    public IdentifierDatabase(Context context) {
        this.context = context;
    }
}
