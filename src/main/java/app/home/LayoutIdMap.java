/*
 * Static table from data-binding layout keys to layout resource ids, filled once when the class
 * loads. Each key has the form "layout/<name>_0", and all 37 keys are distinct, so no put
 * overwrites another. Lookups go through HashMap.get, so an unlisted key yields null rather than
 * an id.
 */
package app.home;

import java.util.HashMap;

public abstract class LayoutIdMap
{
    /**
     * Capacity 37 rounds up to 64 buckets with a resize threshold of 48 at the default load
     * factor, so all 37 entries fit without a resize.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(37);

    static {
        layoutIds.put("layout/activity_my_attention_0", 2131558464);
        layoutIds.put("layout/activity_my_fans_0", 2131558465);
        layoutIds.put("layout/attention_item_avatar_view_0", 2131558494);
        layoutIds.put("layout/dialog_select_video_speed_0", 2131558555);
        layoutIds.put("layout/dialog_video_player_menu_0", 2131558558);
        layoutIds.put("layout/home_activity_author_0", 2131558585);
        layoutIds.put("layout/home_fragment_attention_0", 2131558586);
        layoutIds.put("layout/home_fragment_author_0", 2131558587);
        layoutIds.put("layout/home_fragment_authorvideos_0", 2131558588);
        layoutIds.put("layout/home_fragment_daily_0", 2131558589);
        layoutIds.put("layout/home_fragment_featured_0", 2131558590);
        layoutIds.put("layout/home_fragment_featured_collect_0", 2131558591);
        layoutIds.put("layout/home_fragment_featured_play_0", 2131558592);
        layoutIds.put("layout/home_fragment_find_more_0", 2131558593);
        // Same value that HomeFragment.getLayoutId returns for the home screen.
        layoutIds.put("layout/home_fragment_home_0", 2131558594);
        layoutIds.put("layout/home_fragment_information_0", 2131558595);
        layoutIds.put("layout/home_fragment_nominate_0", 2131558596);
        layoutIds.put("layout/home_fragment_ellatia_0", 2131558597);
        layoutIds.put("layout/home_fragment_recommend_0", 2131558598);
        layoutIds.put("layout/home_item_advert_free_view_0", 2131558599);
        layoutIds.put("layout/home_item_author_video_card_0", 2131558600);
        layoutIds.put("layout/home_item_banner_view_0", 2131558602);
        layoutIds.put("layout/home_item_brief_card_view_0", 2131558603);
        layoutIds.put("layout/home_item_category_card_view_0", 2131558604);
        layoutIds.put("layout/home_item_category_item_card_view_0", 2131558605);
        layoutIds.put("layout/home_item_category_item_subject_card_view_0", 2131558606);
        layoutIds.put("layout/home_item_content_banner_view_0", 2131558607);
        layoutIds.put("layout/home_item_follow_card_view_0", 2131558608);
        layoutIds.put("layout/home_item_single_title_view_0", 2131558610);
        layoutIds.put("layout/home_item_subject_card_view_0", 2131558611);
        layoutIds.put("layout/home_item_title_left_right_view_0", 2131558612);
        layoutIds.put("layout/home_item_top_banner_view_0", 2131558613);
        layoutIds.put("layout/home_item_vertical_card_view_0", 2131558614);
        layoutIds.put("layout/home_item_video_card_view_0", 2131558615);
        layoutIds.put("layout/home_rec_attention_item_view_0", 2131558616);
        layoutIds.put("layout/home_rec_fans_item_view_0", 2131558617);
        layoutIds.put("layout/home_rec_follows_item_view_0", 2131558618);
    }
}
