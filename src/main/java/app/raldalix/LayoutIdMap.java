/*
 * Static lookup from layout tag strings to generated layout resource ids, filled once when the
 * class loads. Each key is "layout/" plus the resource name plus "_0". For example, the tag
 * "layout/activity_film_play_0" resolves to R.layout.activity_film_play.
 */
package app.raldalix;

import com.jaldavan.player.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
    /**
     * Raw HashMap with String keys and layout id values. An initial capacity of 21 gives a table
     * of 32 buckets with a resize threshold of 24, so the 21 entries below never trigger a resize.
     */
    public static final HashMap layoutIds = new HashMap<>(21);

    static {
        // Every key ends in _0. Looking up the same layout with any other suffix, such as _1,
        // returns null because no such entry is put.
        layoutIds.put("layout/activity_album_detail_0", R.layout.activity_album_detail);
        layoutIds.put("layout/activity_film_play_0", R.layout.activity_film_play);
        layoutIds.put("layout/activity_listview_detail_0", R.layout.activity_listview_detail);
        layoutIds.put("layout/comment_fragment_layout_0", R.layout.comment_fragment_layout);
        layoutIds.put("layout/creation_as_fragment_layout_0", R.layout.creation_as_fragment_layout);
        layoutIds.put("layout/intro_fragment_layout_0", R.layout.intro_fragment_layout);
        layoutIds.put("layout/play_item_album_horizontal_video_card_0", R.layout.play_item_album_horizontal_video_card);
        layoutIds.put("layout/play_item_album_periods_horizontal_video_card_0", R.layout.play_item_album_periods_horizontal_video_card);
        layoutIds.put("layout/play_item_album_recommend_item_card_0", R.layout.play_item_album_recommend_item_card);
        layoutIds.put("layout/player_activity_video_player_0", R.layout.player_activity_video_player);
        layoutIds.put("layout/player_activity_video_player_new_0", R.layout.player_activity_video_player_new);
        layoutIds.put("layout/player_item_album_detail_view_0", R.layout.player_item_album_detail_view);
        layoutIds.put("layout/player_item_album_recommend_view_0", R.layout.player_item_album_recommend_view);
        layoutIds.put("layout/player_item_collect_horizontal_video_card_0", R.layout.player_item_collect_horizontal_video_card);
        layoutIds.put("layout/player_item_collect_layout_0", R.layout.player_item_collect_layout);
        layoutIds.put("layout/player_item_intro_header_view_0", R.layout.player_item_intro_header_view);
        layoutIds.put("layout/player_item_reply_view_0", R.layout.player_item_reply_view);
        layoutIds.put("layout/player_item_title_white_view_0", R.layout.player_item_title_white_view);
        layoutIds.put("layout/player_item_video_card_white_view_0", R.layout.player_item_video_card_white_view);
        layoutIds.put("layout/player_item_video_header_view_0", R.layout.player_item_video_header_view);
        layoutIds.put("layout/player_view_collect_expand_layout_0", R.layout.player_view_collect_expand_layout);
    }

    public LayoutIdMap() {
    }

}
