/*
 * Maps this module's layout resources to their data-binding classes for the androidx data binding
 * runtime. The static block turns each R.layout id into a dense local constant, 1 to 28, in
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder looks up that id, checks the root view's tag against
 * "layout/<name>_0" and builds the matching binding; it throws on an absent or mismatched tag and
 * returns null for ids it does not know. Some bindings are built straight from the view, others
 * from a view array filled by mapBindings and then passed through bound. collectDependencies lists
 * the mappers of other modules, so their layouts can be resolved too.
 */
package com.jaldavan.user;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jaldavan.common.views.CountDownTextView;
import com.jaldavan.common.views.ShapeTextView;
import com.jaldavan.common.views.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wynsbin.vciv.VerificationCodeInputView;

import java.util.ArrayList;
import java.util.List;

import user.databinding.AboutBindingImpl;
import user.databinding.CacheCardBinding;
import user.databinding.CheckBoxFormBinding;
import user.databinding.ContentBinding;
import user.databinding.DialogTwoButtonBinding;
import user.databinding.FavoritesCardBinding;
import user.databinding.FeatureGridBindingImpl;
import user.databinding.FeedbackBindingImpl;
import user.databinding.GuideBindingImpl;
import user.databinding.HistoryCardBinding;
import user.databinding.HistoryTitleBinding;
import user.databinding.LoginActivityBinding;
import user.databinding.MainTabBinding;
import user.databinding.NoticeCardBinding;
import user.databinding.NoticeCenterBinding;
import user.databinding.NoticeContentBinding;
import user.databinding.RecyclerTitleBindingImpl;
import user.databinding.RefreshListBinding;
import user.databinding.RefreshListFragmentBinding;
import user.databinding.RefreshRecyclerFragmentBinding;
import user.databinding.SettingBindingImpl;
import user.databinding.UserInfoBinding;
import user.databinding.UserInfoEditBinding;
import user.databinding.VerificationCodeInputBinding;
import user.databinding.VerifyCodeBinding;
import user.databinding.VideoCardBinding;
import user.databinding.VideoManagerCardBinding;
import user.databinding.VideoManagerBindingImpl;

/**
 * A subclass of the runtime's DataBinderMapper. It answers by layout id, by tag string and by
 * variable id, and nothing else here keeps per-call state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants are dense and start at 1, so 0, which SparseIntArray returns for an absent key,
   * means this class does not handle the layout.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_NOTICEFAVCOMMENT = 2;

  private static final int LAYOUT_USERABOUTLAYOUT = 3;

  private static final int LAYOUT_USERACCOUNTSECURITYLAYOUT = 4;

  private static final int LAYOUT_USERACTIVITYGUIDE = 5;

  private static final int LAYOUT_USERACTIVITYLOGIN = 6;

  private static final int LAYOUT_USERADOLESCENTMODEPASSWORD = 7;

  private static final int LAYOUT_USERAPPLYREMOVECOUNT = 8;

  private static final int LAYOUT_USERAUTH = 9;

  private static final int LAYOUT_USERCACHE = 10;

  private static final int LAYOUT_USERDRAFTMANAGER = 11;

  private static final int LAYOUT_USERFAVLISTFRAGMENTLAYOUT = 12;

  private static final int LAYOUT_USERFAVORITES = 13;

  private static final int LAYOUT_USERFRAGMENTLAYOUT = 14;

  private static final int LAYOUT_USERHISTORY = 15;

  private static final int LAYOUT_USERINFOEDITLAYOUT = 16;

  private static final int LAYOUT_USERITEMCACHECARDVIEW = 17;

  private static final int LAYOUT_USERITEMDRAFTMANAGERCARDVIEW = 18;

  private static final int LAYOUT_USERITEMFAVORITESCARDVIEW = 19;

  private static final int LAYOUT_USERITEMHISTORYCARDVIEW = 20;

  private static final int LAYOUT_USERITEMHISTORYCARDVIEWLIST = 21;

  private static final int LAYOUT_USERITEMNOTICEFAVCOMMENT = 22;

  private static final int LAYOUT_USERITEMNOTICEMANAGERCARDVIEW = 23;

  private static final int LAYOUT_USERITEMVIDEOMANAGERCARDVIEW = 24;

  private static final int LAYOUT_USERNOTICECENTERLAYOUT = 25;

  private static final int LAYOUT_USERREMOVEACCOUNTPHONEVERTIFY = 26;

  private static final int LAYOUT_USERSETTINGLAYOUT = 27;

  private static final int LAYOUT_USERVIDEOMANAGER = 28;

  /**
   * Sized for the 28 constants. It is public and static, so the block below fills it once when the
   * class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Keys are resource ids from com.jaldavan.user.R, values the local constants above. A layout id put
    // twice keeps only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.notice_fav_comment, LAYOUT_NOTICEFAVCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_about_layout, LAYOUT_USERABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_account_security_layout, LAYOUT_USERACCOUNTSECURITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_activity_guide, LAYOUT_USERACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_activity_login, LAYOUT_USERACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_adolescent_mode_password, LAYOUT_USERADOLESCENTMODEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_apply_remove_count, LAYOUT_USERAPPLYREMOVECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_auth, LAYOUT_USERAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_cache, LAYOUT_USERCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_draft_manager, LAYOUT_USERDRAFTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_favlist_fragment_layout, LAYOUT_USERFAVLISTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_favorites, LAYOUT_USERFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_fragment_layout, LAYOUT_USERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_history, LAYOUT_USERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_info_edit_layout, LAYOUT_USERINFOEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_item_cache_card_view, LAYOUT_USERITEMCACHECARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_item_draft_manager_card_view, LAYOUT_USERITEMDRAFTMANAGERCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_item_favorites_card_view, LAYOUT_USERITEMFAVORITESCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_item_history_card_view, LAYOUT_USERITEMHISTORYCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_item_history_card_view_list, LAYOUT_USERITEMHISTORYCARDVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_item_notice_fav_comment, LAYOUT_USERITEMNOTICEFAVCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_item_notice_manager_card_view, LAYOUT_USERITEMNOTICEMANAGERCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_item_video_manager_card_view, LAYOUT_USERITEMVIDEOMANAGERCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_notice_center_layout, LAYOUT_USERNOTICECENTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_remove_account_phone_vertify, LAYOUT_USERREMOVEACCOUNTPHONEVERTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_setting_layout, LAYOUT_USERSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jaldavan.user.R.layout.user_video_manager, LAYOUT_USERVIDEOMANAGER);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here. For example, an id not put in the static block skips the
    // whole switch and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, because only these layouts are
      // expected to carry it. Its expected value is "layout/" + layout name + "_0".
      final Object tag = view.getTag();
      if(tag == null) {
        // An absent tag throws instead of returning null, so a layout this class claims never
        // yields a null binding silently.
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds a binding only when the tag matches its string exactly. Any other tag
      // throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACK: {
          // Cases whose binding is built from (view, component) alone return it as is. Only cases
          // that map views into an array here go through bound.
          if ("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTICEFAVCOMMENT: {
          if ("layout/notice_fav_comment_0".equals(tag)) {
            // mapBindings fills an array of 4 slots, placing views by the ids in
            // RecyclerTitleBindingImpl.viewIdIndex. Slot 0 is not passed on; slots 3, 2 and 1 are
            // cast to RecyclerView, SmartRefreshLayout and TitleView in that order.
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, null, RecyclerTitleBindingImpl.viewIdIndex);
            return bound(new RecyclerTitleBindingImpl(component, view, (RecyclerView) b[3], (SmartRefreshLayout) b[2], (TitleView) b[1]), view);
          }
          throw new IllegalArgumentException("The tag for notice_fav_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERABOUTLAYOUT: {
          if ("layout/user_about_layout_0".equals(tag)) {
            return new AboutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for user_about_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACCOUNTSECURITYLAYOUT: {
          if ("layout/user_account_security_layout_0".equals(tag)) {
            // Twelve slots are mapped, but only slots 5, 10, 9, 11 and 2 reach the constructor, in
            // that order. Each cast must match the view type at that slot or a ClassCastException
            // is thrown.
            Object[] b = ViewDataBinding.mapBindings(component, view, 12, null, FeatureGridBindingImpl.viewIdIndex);
            return bound(new FeatureGridBindingImpl(component, view, (RelativeLayout) b[5], (TextView) b[10], (TextView) b[9], (RelativeLayout) b[11], (RelativeLayout) b[2]), view);
          }
          throw new IllegalArgumentException("The tag for user_account_security_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYGUIDE: {
          if ("layout/user_activity_guide_0".equals(tag)) {
            return new GuideBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for user_activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLOGIN: {
          if ("layout/user_activity_login_0".equals(tag)) {
            return new LoginActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERADOLESCENTMODEPASSWORD: {
          if ("layout/user_adolescent_mode_password_0".equals(tag)) {
            // Nine slots are mapped, and slots 1 to 8 are passed in the order 1, 5, 6, 7, 2, 8, 4,
            // 3. So slot 5, the LinearLayout, comes second and slot 3, the
            // VerificationCodeInputView, comes last.
            Object[] b = ViewDataBinding.mapBindings(component, view, 9, null, VerificationCodeInputBinding.sViewsWithIds);
            return bound(new VerificationCodeInputBinding(component, view, (ImageView) b[1], (LinearLayout) b[5], (TextView) b[6], (TextView) b[7], (TextView) b[2], (TextView) b[8], (TextView) b[4], (VerificationCodeInputView) b[3]), view);
          }
          throw new IllegalArgumentException("The tag for user_adolescent_mode_password is invalid. Received: " + tag);
        }
        case  LAYOUT_USERAPPLYREMOVECOUNT: {
          if ("layout/user_apply_remove_count_0".equals(tag)) {
            // Five slots are mapped. Slots 2 and 3 are cast to Button and slot 4 to TextView;
            // slots 0 and 1 are not passed.
            Object[] b = ViewDataBinding.mapBindings(component, view, 5, null, DialogTwoButtonBinding.sViewsWithIds);
            return bound(new DialogTwoButtonBinding(component, view, (Button) b[2], (Button) b[3], (TextView) b[4]), view);
          }
          throw new IllegalArgumentException("The tag for user_apply_remove_count is invalid. Received: " + tag);
        }
        case  LAYOUT_USERAUTH: {
          if ("layout/user_auth_0".equals(tag)) {
            // Slots are passed in the order 1, 2, 8, 6, 7, 5, with slot 8 the CheckBox and slots 6
            // and 7 the EditTexts. Slots 3 and 4 are mapped but not passed.
            Object[] b = ViewDataBinding.mapBindings(component, view, 9, null, CheckBoxFormBinding.sViewsWithIds);
            return bound(new CheckBoxFormBinding(component, view, (ImageView) b[1], (Button) b[2], (CheckBox) b[8], (EditText) b[6], (EditText) b[7], (TextView) b[5]), view);
          }
          throw new IllegalArgumentException("The tag for user_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCACHE: {
          if ("layout/user_cache_0".equals(tag)) {
            // ContentBinding takes no mapped views, and the trailing 0 goes to its constructor as
            // is. It still passes through bound, so its root is tagged and invalidated like the
            // mapped cases.
            return bound(new ContentBinding(component, view, 0), view);
          }
          throw new IllegalArgumentException("The tag for user_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDRAFTMANAGER: {
          if ("layout/user_draft_manager_0".equals(tag)) {
            // This case and the user_favlist_fragment_layout case take the view before the
            // component, unlike the other mapped constructors. In both, slot 2 is the RecyclerView
            // and slot 1 the SmartRefreshLayout, passed in that order.
            Object[] b = ViewDataBinding.mapBindings(component, view, 3, null, RefreshListFragmentBinding.sViewsWithIds);
            return bound(new RefreshListFragmentBinding(view, component, (RecyclerView) b[2], (SmartRefreshLayout) b[1]), view);
          }
          throw new IllegalArgumentException("The tag for user_draft_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFAVLISTFRAGMENTLAYOUT: {
          if ("layout/user_favlist_fragment_layout_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 3, null, RefreshRecyclerFragmentBinding.sViewsWithIds);
            return bound(new RefreshRecyclerFragmentBinding(view, component, (RecyclerView) b[2], (SmartRefreshLayout) b[1]), view);
          }
          throw new IllegalArgumentException("The tag for user_favlist_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFAVORITES: {
          if ("layout/user_favorites_0".equals(tag)) {
            // Eight slots are mapped, and slots 1 to 7 are all passed, in the order 2, 4, 3, 5, 6,
            // 1, 7. Slot 4 goes in as a plain View, slot 6 as TabLayout and slot 7 as ViewPager2.
            Object[] b = ViewDataBinding.mapBindings(component, view, 8, null, MainTabBinding.sViewsWithIds);
            return bound(new MainTabBinding(component, view, (TextView) b[2], (View) b[4], (LinearLayout) b[3], (TextView) b[5], (TabLayout) b[6], (TitleView) b[1], (ViewPager2) b[7]), view);
          }
          throw new IllegalArgumentException("The tag for user_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTLAYOUT: {
          if ("layout/user_fragment_layout_0".equals(tag)) {
            return new UserInfoBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for user_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERHISTORY: {
          if ("layout/user_history_0".equals(tag)) {
            // This uses the same 8-slot shape as user_favorites, but in a different class. Its
            // order is 4, 5, 6, 7, 3, 2, 1, with a RecyclerView at slot 3 and a SmartRefreshLayout
            // at slot 2.
            Object[] b = ViewDataBinding.mapBindings(component, view, 8, null, RefreshListBinding.sViewsWithIds);
            return bound(new RefreshListBinding(component, view, (TextView) b[4], (View) b[5], (LinearLayout) b[6], (TextView) b[7], (RecyclerView) b[3], (SmartRefreshLayout) b[2], (TitleView) b[1]), view);
          }
          throw new IllegalArgumentException("The tag for user_history is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOEDITLAYOUT: {
          if ("layout/user_info_edit_layout_0".equals(tag)) {
            return new UserInfoEditBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for user_info_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMCACHECARDVIEW: {
          if ("layout/user_item_cache_card_view_0".equals(tag)) {
            return new CacheCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for user_item_cache_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMDRAFTMANAGERCARDVIEW: {
          if ("layout/user_item_draft_manager_card_view_0".equals(tag)) {
            // user_item_draft_manager_card_view builds VideoManagerCardBinding, while
            // user_video_manager below builds VideoManagerBindingImpl; these are two distinct
            // classes.
            return new VideoManagerCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for user_item_draft_manager_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMFAVORITESCARDVIEW: {
          if ("layout/user_item_favorites_card_view_0".equals(tag)) {
            return new FavoritesCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for user_item_favorites_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMHISTORYCARDVIEW: {
          if ("layout/user_item_history_card_view_0".equals(tag)) {
            // user_item_history_card_view builds HistoryTitleBinding, while
            // user_item_history_card_view_list below builds HistoryCardBinding.
            return new HistoryTitleBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for user_item_history_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMHISTORYCARDVIEWLIST: {
          if ("layout/user_item_history_card_view_list_0".equals(tag)) {
            return new HistoryCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for user_item_history_card_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMNOTICEFAVCOMMENT: {
          if ("layout/user_item_notice_fav_comment_0".equals(tag)) {
            // The view ids come from NoticeCardBinding.viewIdMap. Of nine slots, the constructor
            // takes them in the order 1, 3, 2, 4, 5, 6; slots 7 and 8 are mapped but not passed.
            Object[] b = ViewDataBinding.mapBindings(component, view, 9, null, NoticeCardBinding.viewIdMap);
            return bound(new NoticeCardBinding(component, view, (TextView) b[1], (ImageView) b[3], (TextView) b[2], (ImageView) b[4], (TextView) b[5], (ImageView) b[6]), view);
          }
          throw new IllegalArgumentException("The tag for user_item_notice_fav_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMNOTICEMANAGERCARDVIEW: {
          if ("layout/user_item_notice_manager_card_view_0".equals(tag)) {
            return new NoticeContentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for user_item_notice_manager_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMVIDEOMANAGERCARDVIEW: {
          if ("layout/user_item_video_manager_card_view_0".equals(tag)) {
            return new VideoCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for user_item_video_manager_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERNOTICECENTERLAYOUT: {
          if ("layout/user_notice_center_layout_0".equals(tag)) {
            return new NoticeCenterBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for user_notice_center_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERREMOVEACCOUNTPHONEVERTIFY: {
          if ("layout/user_remove_account_phone_vertify_0".equals(tag)) {
            // Six slots are mapped. Slots 1 to 4 are passed in index order, and slot 5 is mapped
            // but not passed.
            Object[] b = ViewDataBinding.mapBindings(component, view, 6, null, VerifyCodeBinding.viewIdMap);
            return bound(new VerifyCodeBinding(component, view, (TextView) b[1], (ShapeTextView) b[2], (EditText) b[3], (CountDownTextView) b[4]), view);
          }
          throw new IllegalArgumentException("The tag for user_remove_account_phone_vertify is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSETTINGLAYOUT: {
          if ("layout/user_setting_layout_0".equals(tag)) {
            return new SettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for user_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVIDEOMANAGER: {
          if ("layout/user_video_manager_0".equals(tag)) {
            return new VideoManagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for user_video_manager is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Null tells the caller that this mapper has no binding
    // for the id.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. No case builds a binding from several roots, so a
    // known layout whose first view is tagged still returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same value that an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // The whole tag string is the key. A lookup miss gives null, which is turned into 0 rather
    // than unboxed, since unboxing null would throw NullPointerException.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The value from BindingVariableNames.variableNames is returned unchanged, with no default for
    // an unknown id.
    String tmpVal = BindingVariableNames.variableNames.get(localId);
    return tmpVal;
  }

  /** Keeps a binding built from its views on its root and asks for its first pass. */
  private static ViewDataBinding bound(ViewDataBinding binding, View view) {
    // The root view is tagged with this binding first. invalidateAll then marks every binding
    // expression dirty, so the first rebind covers all of them.
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity 9 matches the nine mappers added below. The returned list keeps the order in
    // which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.arplayer.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    result.add(new com.jaldavan.download.DataBinderMapperImpl());
    result.add(new com.jaldavan.libDownload.DataBinderMapperImpl());
    result.add(new com.jaldavan.main.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    return result;
  }
}
