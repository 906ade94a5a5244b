/*
 * Fills a static map, once at class load, from layout tag names such as
 * "layout/downloading_item_0" to layout resource ids for download screens; all but the last entry
 * are passed to AppHelpers.C along with the map.
 */
package app.databinding2;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIds = new HashMap(7);

    static {
        androidx.fragment.app.AppHelpers.C(2131558450, layoutIds, "layout/activity_download_main_layout_0", 2131558451,
                "layout/activity_downloaded_list_0");
        androidx.fragment.app.AppHelpers.C(2131558474, layoutIds, "layout/addmore_view_download_expand_layout_0", 2131558561,
                "layout/download_play_item_album_horizontal_video_card_0");
        androidx.fragment.app.AppHelpers.C(2131558562, layoutIds, "layout/downloaded_item_0", 2131558563,
                "layout/downloaded_sub_item_0");
        layoutIds.put("layout/downloading_item_0", 2131558564);
    }
}
