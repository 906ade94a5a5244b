/*
 * Static lookup from integer binding ids to variable names, filled once when the class loads with
 * the 17 keys 0 to 16, which matches the SparseArray's initial capacity. get(id) returns the name,
 * or null for an id that is not listed.
 */
package app.home;

import android.util.SparseArray;

public abstract class BindingIdKeys
{
    public static final SparseArray<String> keys = new SparseArray<>(17);

    static {

        keys.put(0, "_all");
        keys.put(1, "activity");
        keys.put(2, "avatar");
        keys.put(3, "countText");
        keys.put(4, "order");
        keys.put(5, "orderArrow");
        keys.put(6, "remark");
        keys.put(7, "sex");
        keys.put(8, "signature");
        keys.put(9, "status");
        keys.put(10, "statusArrow");
        keys.put(11, "typeLabel");
        keys.put(12, "userBean");
        keys.put(13, "userInfoBean");
        keys.put(14, "user_nickname");
        keys.put(15, "versionName");
        keys.put(16, "viewModel");
    }
}
