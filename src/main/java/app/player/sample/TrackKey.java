/*
 * Value key pairing a format index with a forced flag, with equality and hashing both based on
 * those two fields.
 */
package app.player.sample;

/**
 * 轨道key
 */
public final class TrackKey {
    public final int formatIndex;
    public final boolean forced;

    public TrackKey(int formatIndex, boolean forced) {
        this.formatIndex = formatIndex;
        this.forced = forced;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj != null) {
            Class<?> cls = obj.getClass();
            // Compares exact classes, so only another TrackKey can be equal.
            if (TrackKey.class == cls) {
                TrackKey trackKey = (TrackKey) obj;
                if (this.formatIndex == trackKey.formatIndex && this.forced == trackKey.forced) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // For example, index 2 forced gives 63, and index 2 not forced gives 62.
        return (this.formatIndex * 31) + (this.forced ? 1 : 0);
    }
}
