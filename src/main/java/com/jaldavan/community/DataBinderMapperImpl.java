/*
 * Routes Android data binding requests for this module's layouts to their concrete binding
 * classes. A static table turns each layout resource id into a small local number. getDataBinder
 * switches on that number and checks the root view's tag string. It then lets
 * ViewDataBinding.mapBindings gather the bound views into an array, builds the binding, clears the
 * consumed tags, attaches the binding to the root and schedules a full rebind. Layout ids not in
 * the table yield null, collectDependencies lists five further mappers, and getLayoutId and
 * convertBrIdToString answer reverse lookups from the shared LayoutIdMap and BindingVariables
 * tables.
 */
package com.jaldavan.community;

import app.binding2.BlockTitleBinding;
import app.binding2.ChannelBlockViewBinding;
import app.binding2.ChannelFilterFragmentLayoutBinding;
import app.binding2.ChannelFragmentLayoutBinding;
import app.binding2.ChannelMoreViewBinding;
import app.binding2.ChannelSlideViewBinding;
import app.binding2.ChannelSymbolViewBinding;
import app.binding2.CommunityActivityLocalPickerBinding;
import app.binding2.CommunityFragmentAttentionBinding;
import app.binding2.CommunityFragmentCommunityBinding;
import app.binding2.AttentionCardBinding;
import app.binding2.ContentLayoutBinding;
import app.binding2.ItemRanklistCardBinding;
import app.binding2.RanklistActivityBinding;
import app.binding2.RanklistFragmentLayoutBinding;
import app.binding2.RecyclerViewBinding;
import app.binding2.SingleViewBinding;
import app.binding2.SmartRefreshBinding;
import app.binding2.SquareContentCardBinding;
import app.binding2.VerticalVideoCardBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.common.views.CommonCustomTextView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

import community.ui.BindingVariables;
import community.ui.LayoutIdMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every call reads only the static lookup table below and the static maps
 * in LayoutIdMap and BindingVariables, so the order in which methods are called does not matter.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value not above 0 as a layout this mapper does not own. Each number
   * must stay unique and match exactly one case label in the switch.
   */
  private static final int LAYOUT_ACTIVITYRANKLISTLAYOUT = 1;

  private static final int LAYOUT_CHANNELBLOCKVIEW = 2;

  private static final int LAYOUT_CHANNELFILTERFRAGMENTLAYOUT = 3;

  private static final int LAYOUT_CHANNELFRAGMENTLAYOUT = 4;

  private static final int LAYOUT_CHANNELMOREVIEW = 5;

  private static final int LAYOUT_CHANNELSILDEVIEW = 6;

  private static final int LAYOUT_CHANNELSYMBOLVIEW = 7;

  private static final int LAYOUT_COMMUNITYACTIVITYLOCALPICKER = 8;

  private static final int LAYOUT_COMMUNITYFRAGMENTATTENTION = 9;

  private static final int LAYOUT_COMMUNITYFRAGMENTCOMMUNITY = 10;

  private static final int LAYOUT_COMMUNITYFRAGMENTRECOMMEND = 11;

  private static final int LAYOUT_COMMUNITYITEMATTENTIONCARDVIEW = 12;

  private static final int LAYOUT_COMMUNITYITEMCOMMUNITYVIEW = 13;

  private static final int LAYOUT_COMMUNITYITEMSQUARECARDVIEW = 14;

  private static final int LAYOUT_COMMUNITYITEMSQUAREITEMCARDVIEW = 15;

  private static final int LAYOUT_FILTERRESULTCARD = 16;

  private static final int LAYOUT_FILTERTABVIEW = 17;

  private static final int LAYOUT_ITEMCHANNELBLOCKTITLE = 18;

  private static final int LAYOUT_ITEMRANKLISTCARD = 19;

  private static final int LAYOUT_RANKLISTFRAGMENTLAYOUT = 20;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants above; the initial capacity
   * of 20 equals the number of entries put in the static block, so filling it needs no growth.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Filled once at class load, before any getDataBinder call can read it. Adding a layout takes
    // a new constant, an entry here and a matching case; an entry without a case falls out of the
    // switch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranklist_layout, LAYOUT_ACTIVITYRANKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_block_view, LAYOUT_CHANNELBLOCKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_filter_fragment_layout, LAYOUT_CHANNELFILTERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_fragment_layout, LAYOUT_CHANNELFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_more_view, LAYOUT_CHANNELMOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_silde_view, LAYOUT_CHANNELSILDEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_symbol_view, LAYOUT_CHANNELSYMBOLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_activity_local_picker, LAYOUT_COMMUNITYACTIVITYLOCALPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_fragment_attention, LAYOUT_COMMUNITYFRAGMENTATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_fragment_community, LAYOUT_COMMUNITYFRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_fragment_recommend, LAYOUT_COMMUNITYFRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_attention_card_view, LAYOUT_COMMUNITYITEMATTENTIONCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_community_view, LAYOUT_COMMUNITYITEMCOMMUNITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_square_card_view, LAYOUT_COMMUNITYITEMSQUARECARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_square_item_card_view, LAYOUT_COMMUNITYITEMSQUAREITEMCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_result_card, LAYOUT_FILTERRESULTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_tab_view, LAYOUT_FILTERTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_block_title, LAYOUT_ITEMCHANNELBLOCKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranklist_card, LAYOUT_ITEMRANKLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranklist_fragment_layout, LAYOUT_RANKLISTFRAGMENTLAYOUT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on every call holding five mappers: the data binding base adapters,
    // com.chad.library and three com.jaldavan modules. The capacity of 5 matches the adds that
    // follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    result.add(new com.jaldavan.libDownload.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root inflated layout. An unknown id yields 0 from the table,
   * so the method goes straight to returning null. A known id with an untagged root throws
   * RuntimeException, and a tag other than the expected string throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so every case can compare it; it must be set on the
      // inflated root, otherwise no binding can be built for a known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case keeps the same order: compare the tag, call mapBindings, cast slots to widgets,
      // construct the binding, set the dirty flags to -1L, clear tags, call setRootTag, then
      // invalidateAll. mapBindings must run before any setTag(null), since it finds the bound
      // views through their tags.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRANKLISTLAYOUT: {
          // Only the exact literal is accepted; calling equals on the literal also copes with a
          // tag that is not a String by returning false instead of throwing.
          if ("layout/activity_ranklist_layout_0".equals(tag)) {
            // Four slots: 0 is the root LinearLayout, 1 the TitleBar, 2 the TabLayout and 3 the
            // ViewPager, matching the casts below. The count passed must exceed the highest slot
            // index read, or the array access fails.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, RanklistActivityBinding.viewsWithIds);
            TabLayout tabLayout = (TabLayout) bindings[2];
            TitleBar titleBar = (TitleBar) bindings[1];
            ViewPager viewPager = (ViewPager) bindings[3];
            RanklistActivityBinding binding = new RanklistActivityBinding(component, view, tabLayout, titleBar, viewPager);
            // -1L sets all 64 bits of the flag word, marking every binding expression dirty so the
            // first evaluation pass refreshes all of them.
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // Stores the binding on the root view in place of its layout tag, so the binding can
            // later be looked up from that view.
            binding.setRootTag(view);
            // Schedules a rebind; together with the all-set flags, the next pending-bindings pass
            // writes every bound value into the views.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the root carries some other tag, for instance one belonging to a
          // different layout; the message includes the received value to show which.
          throw new IllegalArgumentException("The tag for activity_ranklist_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELBLOCKVIEW: {
          if ("layout/channel_block_view_0".equals(tag)) {
            // Four slots: the root RelativeLayout at 0, the RecyclerView at 3 and two TextViews at
            // 2 and 1.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ChannelBlockViewBinding.viewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[3];
            TextView textView1 = (TextView) bindings[2];
            TextView textView2 = (TextView) bindings[1];
            ChannelBlockViewBinding binding = new ChannelBlockViewBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for channel_block_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELFILTERFRAGMENTLAYOUT: {
          if ("layout/channel_filter_fragment_layout_0".equals(tag)) {
            // Five slots: root LinearLayout at 0, TitleBar at 1, a RecyclerView at 2,
            // SmartRefreshLayout at 3 and another RecyclerView at 4; the constructor takes them as
            // refresh layout, slot 4, slot 2, title bar.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ChannelFilterFragmentLayoutBinding.viewsWithIds);
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[3];
            RecyclerView recyclerView1 = (RecyclerView) bindings[4];
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            TitleBar titleBar = (TitleBar) bindings[1];
            ChannelFilterFragmentLayoutBinding binding = new ChannelFilterFragmentLayoutBinding(component, view, refreshLayout, recyclerView1, recyclerView2, titleBar);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for channel_filter_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELFRAGMENTLAYOUT: {
          if ("layout/channel_fragment_layout_0".equals(tag)) {
            // Three slots: root LinearLayout at 0, SmartRefreshLayout at 1 and RecyclerView at 2.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ChannelFragmentLayoutBinding.viewsWithIds);
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            // This constructor takes the root view before the component, unlike most cases here,
            // and the RecyclerView before the refresh layout; swapping them would not match its
            // parameter order.
            ChannelFragmentLayoutBinding binding = new ChannelFragmentLayoutBinding(view, component, recyclerView, refreshLayout);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for channel_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELMOREVIEW: {
          if ("layout/channel_more_view_0".equals(tag)) {
            // Two slots: the root RelativeLayout at 0 and the single RecyclerView at 1, which goes
            // straight into the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ChannelMoreViewBinding.viewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            ChannelMoreViewBinding binding = new ChannelMoreViewBinding(component, view, recyclerView);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for channel_more_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELSILDEVIEW: {
          if ("layout/channel_silde_view_0".equals(tag)) {
            // Six slots: root RelativeLayout at 0, LinearLayouts at 1 and 2, a FrameLayout at 3,
            // the XBanner at 4 and a TextView at 5.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ChannelSlideViewBinding.viewsWithIds);
            FrameLayout frameLayout = (FrameLayout) bindings[3];
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            LinearLayout linearLayout2 = (LinearLayout) bindings[2];
            TextView textView = (TextView) bindings[5];
            XBanner banner = (XBanner) bindings[4];
            ChannelSlideViewBinding binding = new ChannelSlideViewBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for channel_silde_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELSYMBOLVIEW: {
          if ("layout/channel_symbol_view_0".equals(tag)) {
            // Five slots: root LinearLayout at 0 and four TextViews at 1 to 4, read in the order
            // 1, 4, 3, 2.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ChannelSymbolViewBinding.viewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            TextView textView2 = (TextView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            TextView textView4 = (TextView) bindings[2];
            ChannelSymbolViewBinding binding = new ChannelSymbolViewBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for channel_symbol_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYACTIVITYLOCALPICKER: {
          if ("layout/community_activity_local_picker_0".equals(tag)) {
            // TextViews sit at slots 1 and 3 and the RecyclerView at slot 2; the constructor
            // receives them in the order slot 1, slot 3, slot 2.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, CommunityActivityLocalPickerBinding.viewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            TextView textView2 = (TextView) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            CommunityActivityLocalPickerBinding binding = new CommunityActivityLocalPickerBinding(component, view, textView1, textView2, recyclerView);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for community_activity_local_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYFRAGMENTATTENTION: {
          if ("layout/community_fragment_attention_0".equals(tag)) {
            // Three slots: root LinearLayout at 0, SmartRefreshLayout at 1 and RecyclerView at 2.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, CommunityFragmentAttentionBinding.viewsWithIds);
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            CommunityFragmentAttentionBinding binding = new CommunityFragmentAttentionBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for community_fragment_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYFRAGMENTCOMMUNITY: {
          if ("layout/community_fragment_community_0".equals(tag)) {
            // Six slots: ConstraintLayouts at 0 and 1, then TextView at 2, ImageView at 3,
            // TabLayout at 4 and ViewPager at 5.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, CommunityFragmentCommunityBinding.viewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ConstraintLayout innerLayout = (ConstraintLayout) bindings[1];
            ImageView imageView = (ImageView) bindings[3];
            TextView textView = (TextView) bindings[2];
            TabLayout tabLayout = (TabLayout) bindings[4];
            ViewPager viewPager = (ViewPager) bindings[5];
            CommunityFragmentCommunityBinding binding = new CommunityFragmentCommunityBinding(component, view, rootLayout, imageView, textView, tabLayout, viewPager);
            binding.dirtyFlags = -1L;
            // Slot 0 was handed to the constructor as rootLayout, so its tag is cleared through
            // that field rather than by casting bindings[0] again.
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for community_fragment_community is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYFRAGMENTRECOMMEND: {
          if ("layout/community_fragment_recommend_0".equals(tag)) {
            // This case has no tag-clearing, root-tagging or invalidateAll step here; the
            // SmartRefreshBinding constructor receives only the root view and the component.
            return new SmartRefreshBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for community_fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYITEMATTENTIONCARDVIEW: {
          if ("layout/community_item_attention_card_view_0".equals(tag)) {
            // Eleven slots: root ConstraintLayout at 0, an ImageView at 1, a LinearLayout at 9,
            // and TextViews in the other slots.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, AttentionCardBinding.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[1];
            TextView textView1 = (TextView) bindings[8];
            LinearLayout linearLayout = (LinearLayout) bindings[9];
            TextView textView2 = (TextView) bindings[5];
            TextView textView3 = (TextView) bindings[4];
            TextView textView4 = (TextView) bindings[2];
            TextView textView5 = (TextView) bindings[7];
            TextView textView6 = (TextView) bindings[10];
            TextView textView7 = (TextView) bindings[6];
            TextView textView8 = (TextView) bindings[3];
            // Arguments follow the constructor's parameter order, not slot order: the image at 1
            // comes first, then text views from slots 8, 5, 4, 2, 7, 6 and 3.
            AttentionCardBinding binding = new AttentionCardBinding(component, view, imageView, textView1, textView2, textView3, textView4, textView5, textView7, textView8);
            // Same all-bits-set start as the dirtyFlags assignments in the earlier cases; this
            // group of binding classes names the field mDirtyFlags.
            binding.mDirtyFlags = -1L;
            // Removes the marker tags mapBindings used to find these views, reaching each view
            // through the binding's own fields; the root is cleared through its slot instead.
            binding.authorAvatar.setTag(null);
            binding.shareCountText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.collectionCountText.setTag(null);
            binding.descriptionText.setTag(null);
            binding.issuerNameText.setTag(null);
            binding.realCollectionCountText.setTag(null);
            binding.replyCountText.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for community_item_attention_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYITEMCOMMUNITYVIEW: {
          if ("layout/community_item_community_view_0".equals(tag)) {
            // Seven slots: root RelativeLayout at 0, RoundedImageViews at 1 and 3, TextViews at 2
            // and 4, and ImageViews at 5 and 6.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, VerticalVideoCardBinding.sViewsWithIds);
            RoundedImageView roundedImage1 = (RoundedImageView) bindings[3];
            RoundedImageView roundedImage2 = (RoundedImageView) bindings[1];
            ImageView imageView1 = (ImageView) bindings[6];
            TextView textView1 = (TextView) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            ImageView imageView2 = (ImageView) bindings[5];
            VerticalVideoCardBinding binding = new VerticalVideoCardBinding(component, view, roundedImage1, roundedImage2, imageView1, textView1, textView2, imageView2);
            binding.mDirtyFlags = -1L;
            // Only the four views exposed as binding fields plus the root have their tags cleared
            // here.
            binding.authorAvatar.setTag(null);
            binding.coverImage.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.nickNameText.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for community_item_community_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYITEMSQUARECARDVIEW: {
          if ("layout/community_item_square_card_view_0".equals(tag)) {
            // Two slots: the root ConstraintLayout at 0 and a RecyclerView at 1.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SingleViewBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            SingleViewBinding binding = new SingleViewBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for community_item_square_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYITEMSQUAREITEMCARDVIEW: {
          if ("layout/community_item_square_item_card_view_0".equals(tag)) {
            // Null is passed for the ids table, so only tagged views are collected; slots 1 to 3
            // still hold the cover ImageView and two CommonCustomTextViews.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
            ImageView imageView = (ImageView) bindings[1];
            CommonCustomTextView textView1 = (CommonCustomTextView) bindings[3];
            CommonCustomTextView textView2 = (CommonCustomTextView) bindings[2];
            // The constructor takes the image at slot 1, then the text views at slots 3 and 2;
            // their tags are cleared below through coverImage, descriptionText and titleText.
            SquareContentCardBinding binding = new SquareContentCardBinding(component, view, imageView, textView1, textView2);
            binding.mDirtyFlags = -1L;
            ((ImageView) binding.coverImage).setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((CommonCustomTextView) binding.descriptionText).setTag(null);
            ((CommonCustomTextView) binding.titleText).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for community_item_square_item_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERRESULTCARD: {
          if ("layout/filter_result_card_0".equals(tag)) {
            // Eleven slots: root ConstraintLayout at 0, a plain View at 2, ImageViews at 1 and 7,
            // CommonCustomTextViews at 3 and 4, and TextViews at 5, 6, 8, 9 and 10.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ContentLayoutBinding.sViewsWithIds);
            ImageView imageView1 = (ImageView) bindings[7];
            ImageView imageView2 = (ImageView) bindings[1];
            TextView textView1 = (TextView) bindings[10];
            TextView textView2 = (TextView) bindings[9];
            TextView textView3 = (TextView) bindings[8];
            TextView textView4 = (TextView) bindings[6];
            CommonCustomTextView customText1 = (CommonCustomTextView) bindings[3];
            CommonCustomTextView customText2 = (CommonCustomTextView) bindings[4];
            TextView textView5 = (TextView) bindings[5];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            View divider = (View) bindings[2];
            ContentLayoutBinding binding = new ContentLayoutBinding(component, view, imageView1, imageView2, textView1, textView2, textView3, textView4, customText1, customText2, textView5,
                rootLayout, divider);
            binding.mDirtyFlags = -1L;
            // In this case only the view held in layoutItem has its tag cleared before the root
            // tag is set.
            binding.layoutItem.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for filter_result_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERTABVIEW: {
          if ("layout/filter_tab_view_0".equals(tag)) {
            // Two slots: root RelativeLayout at 0 and the RecyclerView at 1, which the constructor
            // takes directly.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, RecyclerViewBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            RecyclerViewBinding binding = new RecyclerViewBinding(component, view, recyclerView);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for filter_tab_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELBLOCKTITLE: {
          if ("layout/item_channel_block_title_0".equals(tag)) {
            // Two slots with no ids table: root RelativeLayout at 0 and a tagged TextView at 1;
            // the binding's contentView field has its tag cleared below.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
            TextView textView = (TextView) bindings[1];
            BlockTitleBinding binding = new BlockTitleBinding(component, view, textView, false);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ((TextView) binding.contentView).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_channel_block_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKLISTCARD: {
          if ("layout/item_ranklist_card_0".equals(tag)) {
            // Nine slots: root RelativeLayout at 0, an inner RelativeLayout at 1, ImageView at 2,
            // a plain View at 3 and TextViews at 4 to 8.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ItemRanklistCardBinding.viewsWithIds);
            ImageView imageView = (ImageView) bindings[2];
            TextView textView1 = (TextView) bindings[7];
            TextView textView2 = (TextView) bindings[8];
            TextView textView3 = (TextView) bindings[6];
            TextView textView4 = (TextView) bindings[5];
            TextView textView5 = (TextView) bindings[4];
            RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
            View divider = (View) bindings[3];
            // The text views go in as slots 7, 8, 6, 5 and 4, followed by the view from slot 3,
            // matching the constructor's order.
            ItemRanklistCardBinding binding = new ItemRanklistCardBinding(component, view, imageView, textView1, textView2, textView3, textView4, textView5, divider);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_ranklist_card is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKLISTFRAGMENTLAYOUT: {
          if ("layout/ranklist_fragment_layout_0".equals(tag)) {
            // Same three-slot shape as channel_fragment_layout: root at 0, SmartRefreshLayout at
            // 1, RecyclerView at 2, with the root-first constructor order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, RanklistFragmentLayoutBinding.viewsWithIds);
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            RanklistFragmentLayoutBinding binding = new RanklistFragmentLayoutBinding(view, component, recyclerView, refreshLayout);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for ranklist_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table, since every case in the switch either returns
    // or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array gives null before any lookup, and only the first
    // view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view is tagged still ends with
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the value this method uses for an unknown layout; otherwise the tag is
    // looked up in LayoutIdMap.layoutIds, and a missing entry also gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Looks up the variable name for a BR id in BindingVariables.variables and returns whatever is
    // stored, with no default.
    String tmpVal = (String) BindingVariables.variables.get(localId);
    return tmpVal;
  }
}
