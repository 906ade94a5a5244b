/*
 * Maps data-binding ids 0 to 16 to the names of their bindable properties, filled once when the
 * class loads, with id 0 standing for "_all".
 */
package app.search;

import android.util.SparseArray;

public abstract class BindingNames {
    /**
     * The initial capacity of 17 matches the seventeen entries put below.
     */
    public final static SparseArray<String> names = new SparseArray<>(17);

    static {
        names.put( 0, "_all");
        names.put( 1, "activity");
        names.put( 2, "avatar");
        names.put( 3, "countText");
        names.put( 4, "order");
        names.put( 5, "orderArrow");
        names.put( 6, "remark");
        names.put( 7, "sex");
        names.put( 8, "signature");
        names.put( 9, "status");
        names.put(10, "statusArrow");
        names.put(11, "typeLabel");
        names.put(12, "userBean");
        names.put(13, "userInfoBean");
        names.put(14, "user_nickname");
        names.put(15, "versionName");
        names.put(16, "viewModel");
    }
}
