/*
 * Supplies a static String-to-Integer map named layoutIds for the user module's layouts. It is set
 * up in the static block, which runs once when the class is first used. That block makes fourteen
 * AppHelpers.C calls, and each call is given the map together with two R.layout ids and their
 * string keys.
 */
package com.jaldavan.user;

import java.util.HashMap;

// 布局标签到布局 ID 的映射，每次调用登记两项
public abstract class LayoutIdMap {

  /**
   * Capacity 28 matches fourteen calls times two key and id pairs.
   */
  public static final HashMap<String, Integer> layoutIds = new HashMap<>(28);
  static {
    // The argument order is first layout id, the map, first key, second id, second key. Each key
    // is "layout/" plus the R.layout field name plus "_0", so R.layout.activity_feedback goes with
    // "layout/activity_feedback_0".
    androidx.fragment.app.AppHelpers.C(R.layout.activity_feedback, layoutIds, "layout/activity_feedback_0",
        R.layout.notice_fav_comment, "layout/notice_fav_comment_0");
    androidx.fragment.app.AppHelpers.C(R.layout.user_about_layout, layoutIds, "layout/user_about_layout_0",
        R.layout.user_account_security_layout, "layout/user_account_security_layout_0");
    androidx.fragment.app.AppHelpers.C(R.layout.user_activity_guide, layoutIds, "layout/user_activity_guide_0",
        R.layout.user_activity_login, "layout/user_activity_login_0");
    androidx.fragment.app.AppHelpers.C(R.layout.user_adolescent_mode_password, layoutIds, "layout/user_adolescent_mode_password_0",
        R.layout.user_apply_remove_count, "layout/user_apply_remove_count_0");
    androidx.fragment.app.AppHelpers.C(R.layout.user_auth, layoutIds, "layout/user_auth_0",
        R.layout.user_cache, "layout/user_cache_0");
    androidx.fragment.app.AppHelpers.C(R.layout.user_draft_manager, layoutIds, "layout/user_draft_manager_0",
        R.layout.user_favlist_fragment_layout, "layout/user_favlist_fragment_layout_0");
    androidx.fragment.app.AppHelpers.C(R.layout.user_favorites, layoutIds, "layout/user_favorites_0",
        R.layout.user_fragment_layout, "layout/user_fragment_layout_0");
    androidx.fragment.app.AppHelpers.C(R.layout.user_history, layoutIds, "layout/user_history_0",
        R.layout.user_info_edit_layout, "layout/user_info_edit_layout_0");
    androidx.fragment.app.AppHelpers.C(R.layout.user_item_cache_card_view, layoutIds, "layout/user_item_cache_card_view_0",
        R.layout.user_item_draft_manager_card_view, "layout/user_item_draft_manager_card_view_0");
    androidx.fragment.app.AppHelpers.C(R.layout.user_item_favorites_card_view, layoutIds, "layout/user_item_favorites_card_view_0",
        R.layout.user_item_history_card_view, "layout/user_item_history_card_view_0");
    androidx.fragment.app.AppHelpers.C(R.layout.user_item_history_card_view_list, layoutIds, "layout/user_item_history_card_view_list_0",
        R.layout.user_item_notice_fav_comment, "layout/user_item_notice_fav_comment_0");
    androidx.fragment.app.AppHelpers.C(R.layout.user_item_notice_manager_card_view, layoutIds, "layout/user_item_notice_manager_card_view_0",
        R.layout.user_item_video_manager_card_view, "layout/user_item_video_manager_card_view_0");
    // A key must spell its layout's resource name exactly, because the key and the id are passed
    // as separate arguments and nothing here checks that they agree.
    androidx.fragment.app.AppHelpers.C(R.layout.user_notice_center_layout, layoutIds, "layout/user_notice_center_layout_0",
        R.layout.user_remove_account_phone_vertify, "layout/user_remove_account_phone_vertify_0");
    // Layouts are listed in alphabetical order of resource name, two to a call.
    androidx.fragment.app.AppHelpers.C(R.layout.user_setting_layout, layoutIds, "layout/user_setting_layout_0",
        R.layout.user_video_manager, "layout/user_video_manager_0");
  }
}
