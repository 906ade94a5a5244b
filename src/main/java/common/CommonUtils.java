package common;

import android.os.Build;

import java.util.List;

/** Small helpers of the subtitle and media code. */
public final class CommonUtils {
    /** The running system's API level. */
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private CommonUtils() {
    }

    /**
     * The index of the last element at or before value in an ascending list; where several equal
     * value, the last of them. With none, -1, or 0 when stayInBounds is set.
     */
    public static <T extends Comparable<? super T>> int binarySearchFloor(List<? extends T> list, T value, boolean stayInBounds) {
        int low = 0;
        int high = list.size() - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (list.get(mid).compareTo(value) <= 0) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return found == -1 && stayInBounds ? 0 : found;
    }
}
