/*
 * A static map of layout names, filled once at class load by a helper that takes two
 * number-and-name pairs.
 */
package app.binding;

import java.util.HashMap;

public abstract class LayoutKeys {

    public static final HashMap names = new HashMap(2);

    static {
        androidx.fragment.app.AppHelpers.C(2131558629, names, "layout/item_common_horizontal_rec_card_0", 2131558658,
                "layout/item_search_result_tab_0");
    }
}
