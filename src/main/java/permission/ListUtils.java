package permission;

import java.util.List;

/** Checks on permission lists. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Whether the list holds the permission; a null list holds nothing. */
    public static boolean contains(String permission, List<String> list) {
        return list != null && list.contains(permission);
    }
}
