/*
 * Builds a static map for the module's twenty layouts once, at class load: each of the ten calls
 * to AppHelpers.C passes the map with two layout resource ids, each followed by a string made of
 * "layout/", that layout's resource name and "_0".
 */
package community.ui;

import com.jaldavan.community.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
    /**
     * Initial capacity 20 matches the twenty layouts passed below.
     */
    public static final HashMap layoutIds = new HashMap(20);

    static {
        // Argument order is id, map, string, id, string; when a layout is added or renamed, keep
        // its string in the same pattern as its resource name.
        androidx.fragment.app.AppHelpers.C(R.layout.activity_ranklist_layout, layoutIds,
                "layout/activity_ranklist_layout_0", R.layout.channel_block_view,
                "layout/channel_block_view_0");
        androidx.fragment.app.AppHelpers.C(R.layout.channel_filter_fragment_layout, layoutIds,
                "layout/channel_filter_fragment_layout_0", R.layout.channel_fragment_layout,
                "layout/channel_fragment_layout_0");
        androidx.fragment.app.AppHelpers.C(R.layout.channel_more_view, layoutIds,
                "layout/channel_more_view_0", R.layout.channel_silde_view,
                "layout/channel_silde_view_0");
        androidx.fragment.app.AppHelpers.C(R.layout.channel_symbol_view, layoutIds,
                "layout/channel_symbol_view_0", R.layout.community_activity_local_picker,
                "layout/community_activity_local_picker_0");
        androidx.fragment.app.AppHelpers.C(R.layout.community_fragment_attention, layoutIds,
                "layout/community_fragment_attention_0", R.layout.community_fragment_community,
                "layout/community_fragment_community_0");
        androidx.fragment.app.AppHelpers.C(R.layout.community_fragment_recommend, layoutIds,
                "layout/community_fragment_recommend_0", R.layout.community_item_attention_card_view,
                "layout/community_item_attention_card_view_0");
        androidx.fragment.app.AppHelpers.C(R.layout.community_item_community_view, layoutIds,
                "layout/community_item_community_view_0", R.layout.community_item_square_card_view,
                "layout/community_item_square_card_view_0");
        androidx.fragment.app.AppHelpers.C(R.layout.community_item_square_item_card_view, layoutIds,
                "layout/community_item_square_item_card_view_0", R.layout.filter_result_card,
                "layout/filter_result_card_0");
        androidx.fragment.app.AppHelpers.C(R.layout.filter_tab_view, layoutIds,
                "layout/filter_tab_view_0", R.layout.item_channel_block_title,
                "layout/item_channel_block_title_0");
        // The last pair; ten calls of two layouts each make the twenty the map was sized for.
        androidx.fragment.app.AppHelpers.C(R.layout.item_ranklist_card, layoutIds,
                "layout/item_ranklist_card_0", R.layout.ranklist_fragment_layout,
                "layout/ranklist_fragment_layout_0");
    }
}
