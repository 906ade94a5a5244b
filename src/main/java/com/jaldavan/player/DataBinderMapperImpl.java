/*
 * Builds typed Android data-binding objects for this module's layouts from their inflated views. A
 * static table maps each layout resource id to a local index from 1 to 21. getDataBinder switches
 * on that index and checks the root view's tag against the expected layout tag. It then collects
 * the tagged child views with ViewDataBinding.mapBindings, builds the matching binding class, sets
 * its flag field to -1L, clears the plain view tags, attaches the binding to the root and calls
 * invalidateAll. Ids missing from the table give null, which leaves them to the mappers that
 * collectDependencies lists.
 */
package com.jaldavan.player;

import app.audio.StringUtils;

import app.raldalix.BindingIds;
import app.raldalix.LayoutIdMap;

import app.databinding3.AlbumDetailCardBinding;
import app.databinding3.AlbumRecyclerBinding;
import app.databinding3.CommentListBinding;
import app.databinding3.ContractDetailBinding;
import app.databinding3.ContractItemBinding;
import app.databinding3.CreationStatsBinding;
import app.databinding3.CustomTextCardBinding;
import app.databinding3.FrameTextBinding;
import app.databinding3.ImageTextBinding;
import app.databinding3.PlayerControlBinding;
import app.databinding3.PlayerPanelBinding;
import app.databinding3.RecyclerRefreshBinding;
import app.databinding3.RefreshRecyclerBinding;
import app.databinding3.RelativeTextBinding;
import app.databinding3.ReplyItemBinding;
import app.databinding3.TabPagerBinding;
import app.databinding3.TextLinearBinding;
import app.databinding3.VideoCollectBinding;
import app.databinding3.VideoPlayerBinding;
import app.databinding3.VideoRecommendBinding;
import app.databinding3.VideoTextBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.arplayer.ArGlassesInlineHost;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.views.CommonCustomTextView;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method overrides DataBinderMapper and is final. The class has no instance fields,
 * so separate instances behave the same and share only the static table below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this class does not handle. Each constant is both a table value and a switch
   * label. Adding a layout needs a fresh positive value, a put in the static block and a matching
   * case.
   */
  private static final int LAYOUT_ACTIVITYALBUMDETAIL = 1;

  private static final int LAYOUT_ACTIVITYFILMPLAY = 2;

  private static final int LAYOUT_ACTIVITYLISTVIEWDETAIL = 3;

  private static final int LAYOUT_COMMENTFRAGMENTLAYOUT = 4;

  private static final int LAYOUT_CREATIONASFRAGMENTLAYOUT = 5;

  private static final int LAYOUT_INTROFRAGMENTLAYOUT = 6;

  private static final int LAYOUT_PLAYITEMALBUMHORIZONTALVIDEOCARD = 7;

  private static final int LAYOUT_PLAYITEMALBUMPERIODSHORIZONTALVIDEOCARD = 8;

  private static final int LAYOUT_PLAYITEMALBUMRECOMMENDITEMCARD = 9;

  private static final int LAYOUT_PLAYERACTIVITYVIDEOPLAYER = 10;

  private static final int LAYOUT_PLAYERACTIVITYVIDEOPLAYERNEW = 11;

  private static final int LAYOUT_PLAYERITEMALBUMDETAILVIEW = 12;

  private static final int LAYOUT_PLAYERITEMALBUMRECOMMENDVIEW = 13;

  private static final int LAYOUT_PLAYERITEMCOLLECTHORIZONTALVIDEOCARD = 14;

  private static final int LAYOUT_PLAYERITEMCOLLECTLAYOUT = 15;

  private static final int LAYOUT_PLAYERITEMINTROHEADERVIEW = 16;

  private static final int LAYOUT_PLAYERITEMREPLYVIEW = 17;

  private static final int LAYOUT_PLAYERITEMTITLEWHITEVIEW = 18;

  private static final int LAYOUT_PLAYERITEMVIDEOCARDWHITEVIEW = 19;

  private static final int LAYOUT_PLAYERITEMVIDEOHEADERVIEW = 20;

  /**
   * This is the highest index and equals the initial capacity of 21 given to the table below. That
   * capacity is only a starting size, since SparseIntArray grows when more keys are put.
   */
  private static final int LAYOUT_PLAYERVIEWCOLLECTEXPANDLAYOUT = 21;

  // Maps layout resource ids to the local layout indices used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Runs once during class initialization, so the table is full before any getDataBinder call
    // reads it. Putting the same resource id twice would replace the earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_detail, LAYOUT_ACTIVITYALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_film_play, LAYOUT_ACTIVITYFILMPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listview_detail, LAYOUT_ACTIVITYLISTVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_fragment_layout, LAYOUT_COMMENTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creation_as_fragment_layout, LAYOUT_CREATIONASFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intro_fragment_layout, LAYOUT_INTROFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_item_album_horizontal_video_card, LAYOUT_PLAYITEMALBUMHORIZONTALVIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_item_album_periods_horizontal_video_card, LAYOUT_PLAYITEMALBUMPERIODSHORIZONTALVIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_item_album_recommend_item_card, LAYOUT_PLAYITEMALBUMRECOMMENDITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_activity_video_player, LAYOUT_PLAYERACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_activity_video_player_new, LAYOUT_PLAYERACTIVITYVIDEOPLAYERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_album_detail_view, LAYOUT_PLAYERITEMALBUMDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_album_recommend_view, LAYOUT_PLAYERITEMALBUMRECOMMENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_collect_horizontal_video_card, LAYOUT_PLAYERITEMCOLLECTHORIZONTALVIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_collect_layout, LAYOUT_PLAYERITEMCOLLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_intro_header_view, LAYOUT_PLAYERITEMINTROHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_reply_view, LAYOUT_PLAYERITEMREPLYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_title_white_view, LAYOUT_PLAYERITEMTITLEWHITEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_video_card_white_view, LAYOUT_PLAYERITEMVIDEOCARDWHITEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_video_header_view, LAYOUT_PLAYERITEMVIDEOHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_view_collect_expand_layout, LAYOUT_PLAYERVIEWCOLLECTEXPANDLAYOUT);
  }

  /**
   * Single-root lookup. For example, R.layout.intro_fragment_layout gives index 6, so the view's
   * tag must equal "layout/intro_fragment_layout_0". An id not in the table gives 0, and the
   * method returns null without reading the view. A known id with an untagged view throws
   * RuntimeException, and a tagged view with any other tag throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views from other
      // modules never need a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view without a tag cannot be matched to any layout variant, so the method stops
        // before mapping anything.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so control never falls into the next case.
      // Most cases follow the same order: match tag, map views, construct, set flags, clear plain
      // tags, setRootTag, invalidateAll.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALBUMDETAIL: {
          // Only the "_0" variant of the tag is accepted. Any other string, including the tag of a
          // different layout, reaches the throw at the end of the case.
          if ("layout/activity_album_detail_0".equals(tag)) {
            // mapBindings walks the view tree and returns an array of 7 slots. It fills slots from
            // views tagged with an index and from views whose ids appear in the given id map. Slot
            // 0 here is the root, cast to RelativeLayout.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, PlayerControlBinding.viewIdMap);
            // A slot that mapBindings left null casts without error. Only a present view of
            // another type throws ClassCastException, which exposes a mismatch between the layout
            // and this code at bind time.
            RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            RecyclerView recyclerView6 = (RecyclerView) bindings[6];
            FrameLayout frameLayout2 = (FrameLayout) bindings[2];
            TabLayout tabLayout3 = (TabLayout) bindings[3];
            View childView1 = (View) bindings[1];
            ViewPager viewPager4 = (ViewPager) bindings[4];
            // This binding gets only the component, the view and 0. Its content and holder views
            // are assigned to fields afterwards rather than passed through the constructor.
            PlayerControlBinding binding = new PlayerControlBinding(component, view, 0);
            binding.contentView = relativeLayout0;
            binding.holderView = childView1;
            // -1L sets all 64 bits of the flag field, so any bit the binding tests reads as set.
            binding.dirtyFlags = -1L;
            ((RelativeLayout) binding.contentView).setTag(null);
            // setRootTag stores the binding on the root view under the data-binding key, so the
            // binding can later be found from that view. The plain tag clear on the line above
            // does not disturb it.
            binding.setRootTag(view);
            // invalidateAll comes last, once the fields, flags and tags are all in place.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the tag is present but is not the expected string. The message includes
          // the tag that was received.
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_album_detail is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYFILMPLAY: {
          if ("layout/activity_film_play_0".equals(tag)) {
            // 56 slots, indices 0 to 55. The highest slot read below is 55, the inline AR host.
            // Slot 0 is the root FrameLayout, whose tag is cleared after construction.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 56, null, VideoPlayerBinding.viewIdMap);
            TextView textView29 = (TextView) bindings[29];
            TextView textView35 = (TextView) bindings[35];
            ImageView imageView27 = (ImageView) bindings[27];
            ImageView imageView33 = (ImageView) bindings[33];
            LinearLayout linearLayout38 = (LinearLayout) bindings[38];
            LinearLayout linearLayout39 = (LinearLayout) bindings[39];
            LinearLayout linearLayout47 = (LinearLayout) bindings[47];
            TextView textView40 = (TextView) bindings[40];
            TextView textView48 = (TextView) bindings[48];
            TextView textView42 = (TextView) bindings[42];
            TextView textView50 = (TextView) bindings[50];
            LinearLayout linearLayout37 = (LinearLayout) bindings[37];
            ArGlassesInlineHost arGlassesHost55 = (ArGlassesInlineHost) bindings[55];
            TextView textView43 = (TextView) bindings[43];
            TextView textView51 = (TextView) bindings[51];
            TextView textView44 = (TextView) bindings[44];
            TextView textView52 = (TextView) bindings[52];
            ImageView imageView31 = (ImageView) bindings[31];
            TextView textView30 = (TextView) bindings[30];
            TextView textView36 = (TextView) bindings[36];
            View childView24 = (View) bindings[24];
            View childView23 = (View) bindings[23];
            SeekBar seekBar41 = (SeekBar) bindings[41];
            SeekBar seekBar49 = (SeekBar) bindings[49];
            TextView textView46 = (TextView) bindings[46];
            TextView textView54 = (TextView) bindings[54];
            LinearLayout linearLayout25 = (LinearLayout) bindings[25];
            LinearLayout linearLayout26 = (LinearLayout) bindings[26];
            LinearLayout linearLayout32 = (LinearLayout) bindings[32];
            View childView22 = (View) bindings[22];
            TextView textView45 = (TextView) bindings[45];
            TextView textView53 = (TextView) bindings[53];
            TextView textView28 = (TextView) bindings[28];
            TextView textView34 = (TextView) bindings[34];
            ImageView imageView3 = (ImageView) bindings[3];
            LinearLayout linearLayout14 = (LinearLayout) bindings[14];
            ImageView imageView5 = (ImageView) bindings[5];
            LinearLayout linearLayout15 = (LinearLayout) bindings[15];
            TextView textView17 = (TextView) bindings[17];
            TextView textView18 = (TextView) bindings[18];
            TextView textView7 = (TextView) bindings[7];
            LinearLayout linearLayout16 = (LinearLayout) bindings[16];
            JzvdCustom jzvdCustom6 = (JzvdCustom) bindings[6];
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            RecyclerView recyclerView21 = (RecyclerView) bindings[21];
            NestedScrollView nestedScrollView8 = (NestedScrollView) bindings[8];
            LinearLayout linearLayout2 = (LinearLayout) bindings[2];
            TextView textView20 = (TextView) bindings[20];
            TextView textView12 = (TextView) bindings[12];
            TextView textView19 = (TextView) bindings[19];
            TextView textView13 = (TextView) bindings[13];
            TextView textView11 = (TextView) bindings[11];
            TextView textView10 = (TextView) bindings[10];
            TextView textView9 = (TextView) bindings[9];
            TextView textView4 = (TextView) bindings[4];
            // The constructor takes 21 views after the component and view, in a fixed positional
            // order. Swapping two arguments of the same type, such as two TextViews, would still
            // compile but bind the wrong widget.
            VideoPlayerBinding binding = new VideoPlayerBinding(component, view, arGlassesHost55, childView24, childView23,
                childView22, imageView3, linearLayout14, linearLayout15, textView17, textView18, textView7, jzvdCustom6,
                linearLayout1, recyclerView21, textView20, textView12, textView19, textView13, textView11, textView10,
                textView9, textView4);
            // The root FrameLayout in slot 0 is not passed to the constructor, so the next line
            // clears its tag through the array.
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_film_play is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYLISTVIEWDETAIL: {
          if ("layout/activity_listview_detail_0".equals(tag)) {
            // 26 slots. Only six of the cast views reach the constructor; the other casts just
            // check each slot's view type.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 26, null, TabPagerBinding.viewIdMap);
            LinearLayout linearLayout11 = (LinearLayout) bindings[11];
            ImageButton imageButton20 = (ImageButton) bindings[20];
            ImageButton imageButton19 = (ImageButton) bindings[19];
            ImageButton imageButton18 = (ImageButton) bindings[18];
            LinearLayout linearLayout14 = (LinearLayout) bindings[14];
            TextView textView15 = (TextView) bindings[15];
            TextView textView17 = (TextView) bindings[17];
            TextView textView8 = (TextView) bindings[8];
            LinearLayout linearLayout6 = (LinearLayout) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            LinearLayout linearLayout10 = (LinearLayout) bindings[10];
            LinearLayout linearLayout9 = (LinearLayout) bindings[9];
            // Slot 4 must hold a media3 PlayerView, or the cast throws before the binding is
            // built.
            PlayerView playerView4 = (PlayerView) bindings[4];
            SeekBar seekBar16 = (SeekBar) bindings[16];
            TextView textView23 = (TextView) bindings[23];
            View childView5 = (View) bindings[5];
            TextView textView22 = (TextView) bindings[22];
            TextView textView21 = (TextView) bindings[21];
            LinearLayout linearLayout0 = (LinearLayout) bindings[0];
            FrameLayout frameLayout2 = (FrameLayout) bindings[2];
            LinearLayout linearLayout24 = (LinearLayout) bindings[24];
            RecyclerView recyclerView25 = (RecyclerView) bindings[25];
            FrameLayout frameLayout3 = (FrameLayout) bindings[3];
            TabLayout tabLayout12 = (TabLayout) bindings[12];
            View childView1 = (View) bindings[1];
            ViewPager viewPager13 = (ViewPager) bindings[13];
            // The arguments are positional: the view at slot 5, the LinearLayout at slot 0, the
            // FrameLayout at slot 3, the tab strip, the view at slot 1 and the pager.
            TabPagerBinding binding = new TabPagerBinding(component, view, childView5, linearLayout0, frameLayout3,
                tabLayout12, childView1, viewPager13);
            binding.dirtyFlags = -1L;
            // Clears the plain tag of the view held in the linear field before the binding is
            // attached to the root.
            binding.linear.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_listview_detail is invalid. Received: "));
        }
        case  LAYOUT_COMMENTFRAGMENTLAYOUT: {
          if ("layout/comment_fragment_layout_0".equals(tag)) {
            // This binding class names its id map sViewsWithIds and its flag field mDirtyFlags,
            // while other cases use viewIdMap and dirtyFlags. Each case must use the names of its
            // own class.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, RefreshRecyclerBinding.sViewsWithIds);
            RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
            TextView textView1 = (TextView) bindings[1];
            RecyclerView recyclerView3 = (RecyclerView) bindings[3];
            // Slot 2 is the SmartRefreshLayout. The RelativeLayout in slot 4 is type-checked but
            // not passed.
            SmartRefreshLayout refreshLayout2 = (SmartRefreshLayout) bindings[2];
            RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
            RefreshRecyclerBinding binding = new RefreshRecyclerBinding(component, view, relativeLayout0, textView1,
                recyclerView3, refreshLayout2);
            binding.mDirtyFlags = -1L;
            // Clears the tag through the binding's rootLayout field rather than through the array
            // slot.
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for comment_fragment_layout is invalid. Received: "));
        }
        case  LAYOUT_CREATIONASFRAGMENTLAYOUT: {
          if ("layout/creation_as_fragment_layout_0".equals(tag)) {
            // The constructor takes the view before the component and receives nothing else. None
            // of the mapping, flag, tag or invalidate steps appear in this case.
            return new CreationStatsBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for creation_as_fragment_layout is invalid. Received: "));
        }
        case  LAYOUT_INTROFRAGMENTLAYOUT: {
          if ("layout/intro_fragment_layout_0".equals(tag)) {
            // 3 slots: 0 is the root LinearLayout, 1 the refresh layout and 2 the recycler.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, RecyclerRefreshBinding.sViewsWithIds);
            SmartRefreshLayout refreshLayout1 = (SmartRefreshLayout) bindings[1];
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            // Here the view comes before the component, and the recycler comes before the refresh
            // layout, the reverse of their slot order.
            RecyclerRefreshBinding binding = new RecyclerRefreshBinding(view, component, recyclerView2, refreshLayout1);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for intro_fragment_layout is invalid. Received: "));
        }
        case  LAYOUT_PLAYITEMALBUMHORIZONTALVIDEOCARD: {
          if ("layout/play_item_album_horizontal_video_card_0".equals(tag)) {
            // Slot 2 is cast to ImageView but not passed. The binding takes only the container
            // from slot 0 and the text from slot 1.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, RelativeTextBinding.sViewsWithIds);
            RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            RelativeTextBinding binding = new RelativeTextBinding(component, view, relativeLayout0, textView1);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for play_item_album_horizontal_video_card is invalid. Received: "));
        }
        case  LAYOUT_PLAYITEMALBUMPERIODSHORIZONTALVIDEOCARD: {
          if ("layout/play_item_album_periods_horizontal_video_card_0".equals(tag)) {
            // 7 slots. Of the two CommonCustomTextViews at slots 3 and 4 and the RelativeLayout at
            // slot 1, only slot 4 reaches the constructor; the others are only type-checked.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, CustomTextCardBinding.sViewsWithIds);
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView5 = (TextView) bindings[5];
            CommonCustomTextView customTextView4 = (CommonCustomTextView) bindings[4];
            CommonCustomTextView customTextView3 = (CommonCustomTextView) bindings[3];
            TextView textView6 = (TextView) bindings[6];
            RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
            RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
            CustomTextCardBinding binding = new CustomTextCardBinding(component, view, imageView2, textView5,
                customTextView4, textView6, relativeLayout0);
            binding.mDirtyFlags = -1L;
            binding.clickArea.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for play_item_album_periods_horizontal_video_card is invalid. Received: "));
        }
        case  LAYOUT_PLAYITEMALBUMRECOMMENDITEMCARD: {
          if ("layout/play_item_album_recommend_item_card_0".equals(tag)) {
            // 3 slots: root container, image and text, all passed in slot order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ImageTextBinding.sViewsWithIds);
            RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            ImageTextBinding binding = new ImageTextBinding(component, view, relativeLayout0, imageView1, textView2);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for play_item_album_recommend_item_card is invalid. Received: "));
        }
        case  LAYOUT_PLAYERACTIVITYVIDEOPLAYER: {
          if ("layout/player_activity_video_player_0".equals(tag)) {
            // As in the creation_as_fragment_layout case, the view and component go straight to
            // the constructor, with the view first, and no further setup follows here.
            return new TextLinearBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for player_activity_video_player is invalid. Received: "));
        }
        case  LAYOUT_PLAYERACTIVITYVIDEOPLAYERNEW: {
          if ("layout/player_activity_video_player_new_0".equals(tag)) {
            // Same shape as the previous case, with a separate binding class for
            // player_activity_video_player_new.
            return new FrameTextBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for player_activity_video_player_new is invalid. Received: "));
        }
        case  LAYOUT_PLAYERITEMALBUMDETAILVIEW: {
          if ("layout/player_item_album_detail_view_0".equals(tag)) {
            // 16 slots, 0 to 15. Ten widgets go to the constructor. Slots 3, 10, 11, 12 and 14 are
            // only type-checked, and the root at slot 0 is cleared through the array.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, AlbumDetailCardBinding.sViewsWithIds);
            RelativeLayout relativeLayout11 = (RelativeLayout) bindings[11];
            RecyclerView recyclerView15 = (RecyclerView) bindings[15];
            RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
            ImageView imageView12 = (ImageView) bindings[12];
            TextView textView5 = (TextView) bindings[5];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            TextView textView13 = (TextView) bindings[13];
            TextView textView14 = (TextView) bindings[14];
            TextView textView4 = (TextView) bindings[4];
            TextView textView6 = (TextView) bindings[6];
            TextView textView8 = (TextView) bindings[8];
            TextView textView7 = (TextView) bindings[7];
            TextView textView9 = (TextView) bindings[9];
            RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
            AlbumDetailCardBinding binding = new AlbumDetailCardBinding(component, view, recyclerView15, textView5,
                textView2, textView1, textView13, textView4, textView6, textView8, textView7, textView9);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // Besides the root, only nameText and blurbText have their plain tags cleared in this
            // case.
            binding.nameText.setTag(null);
            binding.blurbText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for player_item_album_detail_view is invalid. Received: "));
        }
        case  LAYOUT_PLAYERITEMALBUMRECOMMENDVIEW: {
          if ("layout/player_item_album_recommend_view_0".equals(tag)) {
            // The TextView in slot 1 is cast but not passed. Only the recycler in slot 2 goes to
            // the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, AlbumRecyclerBinding.sViewsWithIds);
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            AlbumRecyclerBinding binding = new AlbumRecyclerBinding(component, view, recyclerView2);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for player_item_album_recommend_view is invalid. Received: "));
        }
        case  LAYOUT_PLAYERITEMCOLLECTHORIZONTALVIDEOCARD: {
          if ("layout/player_item_collect_horizontal_video_card_0".equals(tag)) {
            // 7 slots. Every cast view except the RelativeLayout in slot 2 is passed, with the
            // root from slot 0 last.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, VideoCollectBinding.sViewsWithIds);
            ImageView imageView3 = (ImageView) bindings[3];
            TextView textView6 = (TextView) bindings[6];
            CommonCustomTextView customTextView5 = (CommonCustomTextView) bindings[5];
            CommonCustomTextView customTextView4 = (CommonCustomTextView) bindings[4];
            TextView textView1 = (TextView) bindings[1];
            RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
            RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
            VideoCollectBinding binding = new VideoCollectBinding(component, view, imageView3, textView6,
                customTextView5, customTextView4, textView1, relativeLayout0);
            binding.mDirtyFlags = -1L;
            binding.subtitleView.setTag(null);
            binding.moreLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for player_item_collect_horizontal_video_card is invalid. Received: "));
        }
        case  LAYOUT_PLAYERITEMCOLLECTLAYOUT: {
          if ("layout/player_item_collect_layout_0".equals(tag)) {
            // 8 slots. All but the ImageView in slot 1 are passed positionally, with the root
            // RelativeLayout first.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, PlayerPanelBinding.viewIdMap);
            RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
            RecyclerView recyclerView4 = (RecyclerView) bindings[4];
            ImageView imageView6 = (ImageView) bindings[6];
            RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView3 = (TextView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            TextView textView7 = (TextView) bindings[7];
            PlayerPanelBinding binding = new PlayerPanelBinding(component, view, relativeLayout0, recyclerView4,
                imageView6, relativeLayout5, textView3, textView2, textView7);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for player_item_collect_layout is invalid. Received: "));
        }
        case  LAYOUT_PLAYERITEMINTROHEADERVIEW: {
          if ("layout/player_item_intro_header_view_0".equals(tag)) {
            // 20 slots whose casts only check view types. As in the activity_album_detail case,
            // the binding gets the component, the view and 0, and none of the cast views is
            // assigned to it here.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null, ContractItemBinding.viewIdMap);
            Button button8 = (Button) bindings[8];
            RelativeLayout relativeLayout17 = (RelativeLayout) bindings[17];
            RecyclerView recyclerView19 = (RecyclerView) bindings[19];
            FrameLayout frameLayout2 = (FrameLayout) bindings[2];
            RoundedImageView roundedImageView3 = (RoundedImageView) bindings[3];
            TextView textView18 = (TextView) bindings[18];
            TextView textView11 = (TextView) bindings[11];
            TextView textView15 = (TextView) bindings[15];
            TextView textView13 = (TextView) bindings[13];
            TextView textView10 = (TextView) bindings[10];
            TextView textView12 = (TextView) bindings[12];
            TextView textView16 = (TextView) bindings[16];
            TextView textView9 = (TextView) bindings[9];
            TextView textView14 = (TextView) bindings[14];
            TextView textView6 = (TextView) bindings[6];
            TextView textView5 = (TextView) bindings[5];
            ImageView imageView4 = (ImageView) bindings[4];
            TextView textView7 = (TextView) bindings[7];
            RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
            ContractItemBinding binding = new ContractItemBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for player_item_intro_header_view is invalid. Received: "));
        }
        case  LAYOUT_PLAYERITEMREPLYVIEW: {
          if ("layout/player_item_reply_view_0".equals(tag)) {
            // 6 slots. The text in slot 5 is cast but not passed; the image and the texts from
            // slots 4, 3 and 2 go to the constructor in that order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ReplyItemBinding.viewIdMap);
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView4 = (TextView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            TextView textView5 = (TextView) bindings[5];
            ReplyItemBinding binding = new ReplyItemBinding(component, view, imageView1, textView4, textView3, textView2);
            binding.dirtyFlags = -1L;
            // Four fields and the ConstraintLayout root in slot 0 have their plain tags cleared
            // before the binding is attached.
            binding.coverView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.contentText.setTag(null);
            binding.dateText.setTag(null);
            binding.titleView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for player_item_reply_view is invalid. Received: "));
        }
        case  LAYOUT_PLAYERITEMTITLEWHITEVIEW: {
          if ("layout/player_item_title_white_view_0".equals(tag)) {
            // A null id map means mapBindings finds views only through their index tags. The 2
            // slots cover the root and the title.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
            TextView textView1 = (TextView) bindings[1];
            VideoTextBinding binding = new VideoTextBinding(component, view, textView1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.titleView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for player_item_title_white_view is invalid. Received: "));
        }
        case  LAYOUT_PLAYERITEMVIDEOCARDWHITEVIEW: {
          if ("layout/player_item_video_card_white_view_0".equals(tag)) {
            // 5 slots, all passed. The constructor order differs from slot order: image 3, root 0,
            // text 4, custom text 1, text 2.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, VideoRecommendBinding.viewIdMap);
            ImageView imageView3 = (ImageView) bindings[3];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            TextView textView4 = (TextView) bindings[4];
            CommonCustomTextView customTextView1 = (CommonCustomTextView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            VideoRecommendBinding binding = new VideoRecommendBinding(component, view, imageView3, constraintLayout0,
                textView4, customTextView1, textView2);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.badgeView.setTag(null);
            binding.titleView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for player_item_video_card_white_view is invalid. Received: "));
        }
        case  LAYOUT_PLAYERITEMVIDEOHEADERVIEW: {
          if ("layout/player_item_video_header_view_0".equals(tag)) {
            // 12 slots. The texts at 9 and 10 and the LinearLayout at 11 are cast but not passed;
            // the other eight children go to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, ContractDetailBinding.viewIdMap);
            ImageView imageView6 = (ImageView) bindings[6];
            TextView textView10 = (TextView) bindings[10];
            LinearLayout linearLayout11 = (LinearLayout) bindings[11];
            TextView textView8 = (TextView) bindings[8];
            TextView textView2 = (TextView) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            TextView textView7 = (TextView) bindings[7];
            TextView textView9 = (TextView) bindings[9];
            TextView textView5 = (TextView) bindings[5];
            CommonCustomTextView customTextView1 = (CommonCustomTextView) bindings[1];
            ContractDetailBinding binding = new ContractDetailBinding(component, view, imageView6, textView8, textView2,
                textView4, textView3, textView7, textView5, customTextView1);
            binding.dirtyFlags = -1L;
            // This case clears eight fields plus the root, the most of any case in the switch. The
            // last field is cast to CommonCustomTextView first, which throws if it holds another
            // view type.
            binding.avatarView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.userDescriptionView.setTag(null);
            binding.titleText.setTag(null);
            binding.shareCountView.setTag(null);
            binding.videoDescriptionView.setTag(null);
            binding.nickNameView.setTag(null);
            binding.descriptionText.setTag(null);
            ((CommonCustomTextView) binding.videoTitleView).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for player_item_video_header_view is invalid. Received: "));
        }
        case  LAYOUT_PLAYERVIEWCOLLECTEXPANDLAYOUT: {
          if ("layout/player_view_collect_expand_layout_0".equals(tag)) {
            // 3 slots: root, refresh layout and recycler. Only the recycler is passed to the
            // constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, CommentListBinding.viewIdMap);
            SmartRefreshLayout refreshLayout1 = (SmartRefreshLayout) bindings[1];
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            CommentListBinding binding = new CommentListBinding(component, view, recyclerView2);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for player_view_collect_expand_layout is invalid. Received: "));
        }
      }
    }
    // Reached only for ids missing from the table. Returning null leaves the id to another mapper,
    // such as those listed by collectDependencies.
    return null;
  }

  /**
   * Multi-root variant, for layouts that inflate to several top-level views. A null or empty array
   * returns null before any lookup. The tag is read from the first view only, and a known id with
   * an untagged first view throws RuntimeException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known id with a tagged first view ends at the null return
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Looks the tag up in LayoutIdMap.layoutIds and unboxes the Integer found. A null tag or a
   * missing entry gives 0, the same value the table above uses for an unknown layout.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Map values are cast to Integer, so a value of another type would throw ClassCastException
    // here.
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns whatever BindingIds.ids holds under localId, cast to String, and substitutes no
   * default the way getLayoutId does.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) BindingIds.ids.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 equals the seven adds below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The data binding library's base adapters mapper comes first, then a library mapper and the
    // mappers of the app's other modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.arplayer.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    result.add(new com.jaldavan.download.DataBinderMapperImpl());
    result.add(new com.jaldavan.libDownload.DataBinderMapperImpl());
    return result;
  }
}
