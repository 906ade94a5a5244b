/*
 * Holds a static HashMap with initial capacity 8 that the static block hands to four AppHelpers.C
 * calls, each also given two numeric ids and two layout path strings.
 */
package ui.binding;

import java.util.HashMap;

/**
 * 布局和其id的映射关系
 */
public abstract class LayoutIdMap {

    /**
     * 布局的id值
     */
    public static final HashMap layoutIds = new HashMap(8);

    /**
     * 添加layoutId
     */
    static {
        androidx.fragment.app.AppHelpers.C(2131558706, layoutIds, "layout/more_fragment_message_0", 2131558707,
                "layout/more_fragment_more_0");
        androidx.fragment.app.AppHelpers.C(2131558708, layoutIds, "layout/more_fragment_themes_0", 2131558709,
                "layout/more_fragment_themes_content_0");
        androidx.fragment.app.AppHelpers.C(2131558710, layoutIds, "layout/more_fragment_topic_0", 2131558712,
                "layout/more_item_message_view_0");
        // 2131558792 is also the id MoreFragment.getLayoutId returns.
        androidx.fragment.app.AppHelpers.C(2131558713, layoutIds, "layout/more_item_themes_view_0", 2131558792,
                "layout/publish_fragment_0");
    }
}
