package mapping;

import com.jaldavan.main.R;

import java.util.HashMap;

/**
 * The main module's layouts by their root tag ("layout/" + name + "_0"), for
 * com.jaldavan.main.DataBinderMapperImpl.getLayoutId.
 */
public abstract class LayoutIdMap {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(3);

    static {
        sKeys.put("layout/main_activity_featured_collect_0", R.layout.main_activity_featured_collect);
        sKeys.put("layout/main_activity_guide_0", R.layout.main_activity_guide);
        sKeys.put("layout/main_activity_main_0", R.layout.main_activity_main);
    }
}
