/*
 * Maps the search activity's single layout key to its resource id.
 */
package app.search;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public final static HashMap<String, Integer> layoutIds = new HashMap<>(1);

    static {
        layoutIds.put("layout/search_activity_layout_0", R.layout.search_activity_layout);
    }
}
