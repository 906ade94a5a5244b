/*
 * Maps the home module's inflated layouts to their data-binding objects. getDataBinder first turns
 * an Android layout resource id into a small local constant through layoutIdMap. It then checks
 * the root view's tag string and pulls the tagged child views out with
 * ViewDataBinding.mapBindings. Finally it builds the matching binding class, marks it fully dirty
 * and attaches it to the root. getLayoutId and convertBrIdToString answer reverse lookups from two
 * external tables, and collectDependencies lists the mappers of other modules. All of this class's
 * own state is static and is filled once when the class loads.
 */
package com.jaldavan.home;

import app.home.BindingIdKeys;
import app.home.LayoutIdMap;

import app.audio.StringUtils;

import app.databinding4.AdFreeTextBinding;
import app.databinding4.BannerCardBinding;
import app.databinding4.BriefCardBinding;
import app.databinding4.ContentBannerBinding;
import app.databinding4.FollowCardBindingImpl;
import app.databinding4.FooterRefreshListBinding;
import app.databinding4.FrameRefreshBinding;
import app.databinding4.HomeBindingImpl;
import app.databinding4.LinearRadioBindingImpl;
import app.databinding4.MultiCardPaddedBinding;
import app.databinding4.PaddedRefreshListBinding;
import app.databinding4.PlaceholderBinding;
import app.databinding4.PlaceholderBindingImpl;
import app.databinding4.ProfileCardBindingImpl;
import app.databinding4.RadioGroupBindingImpl;
import app.databinding4.RecyclerRefreshBindingImpl;
import app.databinding4.RefreshListBindingImpl;
import app.databinding4.RefreshListBindingImpl2;
import app.databinding4.RefreshRecyclerBindingImpl;
import app.databinding4.SimpleStateBinding;
import app.databinding4.SingleTitleBindingImpl;
import app.databinding4.SquareCardBinding;
import app.databinding4.SquareCardBindingImpl;
import app.databinding4.TabPagerBinding;
import app.databinding4.ToolbarBinding;
import app.databinding4.ToolbarBindingImpl;
import app.databinding4.TopBannerBinding;
import app.databinding4.TripleViewBinding;
import app.databinding4.TitleBindingImpl;
import app.databinding4.VerticalVideoCardBindingImpl;
import app.databinding4.VideoCardBindingImpl;
import app.databinding4.VideoCardCoverBinding;
import app.databinding4.VideoFunctionListBinding2;
import app.databinding4.VideoFunctionListBindingImpl;
import app.databinding4.AvatarBindingImpl;
import app.databinding4.FollowHeaderBindingImpl;
import app.databinding4.RecFollowsItemBindingImpl;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.common.views.TitleView;
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import view.SlidingTabNewLayout;

/**
 * Holds no instance state of its own; every instance reads the same static layoutIdMap, so any
 * number of instances behave the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 37 with no gaps. Zero is left out because
     * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as "not a
     * layout of this module". Adding a layout needs three matching edits: a new constant, a put in
     * the static block, and a case in the switch of getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYMYATTENTION = 1;

    private static final int LAYOUT_ACTIVITYMYFANS = 2;

    private static final int LAYOUT_ATTENTIONITEMAVATARVIEW = 3;

    private static final int LAYOUT_DIALOGSELECTVIDEOSPEED = 4;

    private static final int LAYOUT_DIALOGVIDEOPLAYERMENU = 5;

    private static final int LAYOUT_HOMEACTIVITYAUTHOR = 6;

    private static final int LAYOUT_HOMEFRAGMENTATTENTION = 7;

    private static final int LAYOUT_HOMEFRAGMENTAUTHOR = 8;

    private static final int LAYOUT_HOMEFRAGMENTAUTHORVIDEOS = 9;

    private static final int LAYOUT_HOMEFRAGMENTDAILY = 10;

    private static final int LAYOUT_HOMEFRAGMENTFEATURED = 11;

    private static final int LAYOUT_HOMEFRAGMENTFEATUREDCOLLECT = 12;

    private static final int LAYOUT_HOMEFRAGMENTFEATUREDPLAY = 13;

    private static final int LAYOUT_HOMEFRAGMENTFINDMORE = 14;

    private static final int LAYOUT_HOMEFRAGMENTHOME = 15;

    private static final int LAYOUT_HOMEFRAGMENTINFORMATION = 16;

    private static final int LAYOUT_HOMEFRAGMENTNOMINATE = 17;

    private static final int LAYOUT_HOMEFRAGMENTPLAYLET = 18;

    private static final int LAYOUT_HOMEFRAGMENTRECOMMEND = 19;

    private static final int LAYOUT_HOMEITEMADVERTFREEVIEW = 20;

    private static final int LAYOUT_HOMEITEMAUTHORVIDEOCARD = 21;

    private static final int LAYOUT_HOMEITEMBANNERVIEW = 22;

    private static final int LAYOUT_HOMEITEMBRIEFCARDVIEW = 23;

    private static final int LAYOUT_HOMEITEMCATEGORYCARDVIEW = 24;

    private static final int LAYOUT_HOMEITEMCATEGORYITEMCARDVIEW = 25;

    private static final int LAYOUT_HOMEITEMCATEGORYITEMSUBJECTCARDVIEW = 26;

    private static final int LAYOUT_HOMEITEMCONTENTBANNERVIEW = 27;

    private static final int LAYOUT_HOMEITEMFOLLOWCARDVIEW = 28;

    private static final int LAYOUT_HOMEITEMSINGLETITLEVIEW = 29;

    private static final int LAYOUT_HOMEITEMSUBJECTCARDVIEW = 30;

    private static final int LAYOUT_HOMEITEMTITLELEFTRIGHTVIEW = 31;

    private static final int LAYOUT_HOMEITEMTOPBANNERVIEW = 32;

    private static final int LAYOUT_HOMEITEMVERTICALCARDVIEW = 33;

    private static final int LAYOUT_HOMEITEMVIDEOCARDVIEW = 34;

    private static final int LAYOUT_HOMERECATTENTIONITEMVIEW = 35;

    private static final int LAYOUT_HOMERECFANSITEMVIEW = 36;

    private static final int LAYOUT_HOMERECFOLLOWSITEMVIEW = 37;

    /**
     * Keyed by R.layout resource id and valued by the local constants above. The initial capacity
     * of 37 equals the number of put calls, so filling it never has to grow the arrays. The field
     * is public and mutable, so a put from any other class would change which layouts
     * getDataBinder recognises.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(37);

    static {
        // Runs once at class load, before any getDataBinder call can read the map. Each resource
        // id is put only once. A repeated key would overwrite the earlier value and leave one
        // constant without a way in from the switch.
        layoutIdMap.put(R.layout.activity_my_attention, LAYOUT_ACTIVITYMYATTENTION);
        layoutIdMap.put(R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
        layoutIdMap.put(R.layout.attention_item_avatar_view, LAYOUT_ATTENTIONITEMAVATARVIEW);
        layoutIdMap.put(R.layout.dialog_select_video_speed, LAYOUT_DIALOGSELECTVIDEOSPEED);
        layoutIdMap.put(R.layout.dialog_video_player_menu, LAYOUT_DIALOGVIDEOPLAYERMENU);
        layoutIdMap.put(R.layout.home_activity_author, LAYOUT_HOMEACTIVITYAUTHOR);
        layoutIdMap.put(R.layout.home_fragment_attention, LAYOUT_HOMEFRAGMENTATTENTION);
        layoutIdMap.put(R.layout.home_fragment_author, LAYOUT_HOMEFRAGMENTAUTHOR);
        layoutIdMap.put(R.layout.home_fragment_authorvideos, LAYOUT_HOMEFRAGMENTAUTHORVIDEOS);
        layoutIdMap.put(R.layout.home_fragment_daily, LAYOUT_HOMEFRAGMENTDAILY);
        layoutIdMap.put(R.layout.home_fragment_featured, LAYOUT_HOMEFRAGMENTFEATURED);
        layoutIdMap.put(R.layout.home_fragment_featured_collect, LAYOUT_HOMEFRAGMENTFEATUREDCOLLECT);
        layoutIdMap.put(R.layout.home_fragment_featured_play, LAYOUT_HOMEFRAGMENTFEATUREDPLAY);
        layoutIdMap.put(R.layout.home_fragment_find_more, LAYOUT_HOMEFRAGMENTFINDMORE);
        layoutIdMap.put(R.layout.home_fragment_home, LAYOUT_HOMEFRAGMENTHOME);
        layoutIdMap.put(R.layout.home_fragment_information, LAYOUT_HOMEFRAGMENTINFORMATION);
        layoutIdMap.put(R.layout.home_fragment_nominate, LAYOUT_HOMEFRAGMENTNOMINATE);
        // The resource name and the constant name differ on this line. The case for this constant
        // checks the tag built from the resource name, layout/home_fragment_ellatia_0, not one
        // built from the constant.
        layoutIdMap.put(R.layout.home_fragment_ellatia, LAYOUT_HOMEFRAGMENTPLAYLET);
        layoutIdMap.put(R.layout.home_fragment_recommend, LAYOUT_HOMEFRAGMENTRECOMMEND);
        layoutIdMap.put(R.layout.home_item_advert_free_view, LAYOUT_HOMEITEMADVERTFREEVIEW);
        layoutIdMap.put(R.layout.home_item_author_video_card, LAYOUT_HOMEITEMAUTHORVIDEOCARD);
        layoutIdMap.put(R.layout.home_item_banner_view, LAYOUT_HOMEITEMBANNERVIEW);
        layoutIdMap.put(R.layout.home_item_brief_card_view, LAYOUT_HOMEITEMBRIEFCARDVIEW);
        layoutIdMap.put(R.layout.home_item_category_card_view, LAYOUT_HOMEITEMCATEGORYCARDVIEW);
        layoutIdMap.put(R.layout.home_item_category_item_card_view, LAYOUT_HOMEITEMCATEGORYITEMCARDVIEW);
        layoutIdMap.put(R.layout.home_item_category_item_subject_card_view, LAYOUT_HOMEITEMCATEGORYITEMSUBJECTCARDVIEW);
        layoutIdMap.put(R.layout.home_item_content_banner_view, LAYOUT_HOMEITEMCONTENTBANNERVIEW);
        layoutIdMap.put(R.layout.home_item_follow_card_view, LAYOUT_HOMEITEMFOLLOWCARDVIEW);
        layoutIdMap.put(R.layout.home_item_single_title_view, LAYOUT_HOMEITEMSINGLETITLEVIEW);
        layoutIdMap.put(R.layout.home_item_subject_card_view, LAYOUT_HOMEITEMSUBJECTCARDVIEW);
        layoutIdMap.put(R.layout.home_item_title_left_right_view, LAYOUT_HOMEITEMTITLELEFTRIGHTVIEW);
        layoutIdMap.put(R.layout.home_item_top_banner_view, LAYOUT_HOMEITEMTOPBANNERVIEW);
        layoutIdMap.put(R.layout.home_item_vertical_card_view, LAYOUT_HOMEITEMVERTICALCARDVIEW);
        layoutIdMap.put(R.layout.home_item_video_card_view, LAYOUT_HOMEITEMVIDEOCARDVIEW);
        layoutIdMap.put(R.layout.home_rec_attention_item_view, LAYOUT_HOMERECATTENTIONITEMVIEW);
        layoutIdMap.put(R.layout.home_rec_fans_item_view, LAYOUT_HOMERECFANSITEMVIEW);
        layoutIdMap.put(R.layout.home_rec_follows_item_view, LAYOUT_HOMERECFOLLOWSITEMVIEW);
    }

    /**
     * Returns null when layoutId is not in layoutIdMap. For a known layout, the root view must
     * carry a non-null tag or a RuntimeException is thrown, and a tag with the wrong text throws
     * IllegalArgumentException naming the layout. Every successful branch keeps the same order:
     * map the views, construct the binding, write -1L into its dirty mask, clear marker tags, call
     * setRootTag, call invalidateAll, return.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a resource id not put in the static block gives 0 from the SparseIntArray. That
        // fails the > 0 test, so control skips the switch and the method returns null at its end.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is a string of the form layout/<name>_0 that the inflated root carries. It
            // says which layout variant was inflated, so it is checked before any child view is
            // cast to a type that only that variant guarantees.
            final Object tag = view.getTag();
            if(tag == null) {
                // A root with no tag cannot be compared with the expected layout string. It is
                // rejected here, before the switch, instead of falling into a case's
                // IllegalArgumentException.
                throw new RuntimeException("view must have a tag");
            }
            // Each case repeats one shape: compare the tag with the literal, map the views, build
            // the binding and return it; otherwise throw. A layout added to the map needs its own
            // case with its own slot count and casts, or its id would pass the > 0 test and fall
            // through to null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMYATTENTION: {
                    if ("layout/activity_my_attention_0".equals(tag)) {
                        // mapBindings walks the view tree under view and returns an array of 4
                        // slots. Each view that carries a binding marker tag, or whose id is a key
                        // in sViewsWithIds, lands at its assigned index. Here slot 0 is the root,
                        // slot 1 the title, slot 2 the refresh layout and slot 3 the list. If the
                        // layout and the casts disagree, the mismatch shows up as a
                        // ClassCastException.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, RefreshListBindingImpl.sViewsWithIds);
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[2];
                        TitleView titleView = (TitleView) bindings[1];
                        // The three child views are passed in reverse slot order, list first, and
                        // the root reaches the constructor as view.
                        RefreshListBindingImpl binding = new RefreshListBindingImpl(component, view, recyclerView, refreshLayout, titleView);
                        // Setting every bit of the dirty mask makes the first binding pass
                        // evaluate every expression, not only those whose inputs have changed
                        // since construction.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        // The setTag(null) just before this line removes the marker tag from the
                        // root, so later tag reads no longer see it. setRootTag then attaches this
                        // binding object to the root view, so the binding can be reached from the
                        // view again.
                        binding.setRootTag(view);
                        // invalidateAll requests a rebind. Bound values therefore show up on the
                        // next pass or on an explicit executePendingBindings, not during this
                        // call.
                        binding.invalidateAll();
                        return binding;
                    }
                    // The message is built from the received tag and a fixed text through
                    // StringUtils.concat. The exception therefore shows which tag was actually
                    // found in place of layout/activity_my_attention_0.
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_my_attention is invalid. Received: "));
                }
                case  LAYOUT_ACTIVITYMYFANS: {
                    if ("layout/activity_my_fans_0".equals(tag)) {
                        // Three slots: the root LinearLayout at 0, the refresh layout at 1 and the
                        // list at 2. This constructor takes the view before the component, the
                        // reverse of most other constructors in this switch.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, RecyclerRefreshBindingImpl.sViewsWithIds);
                        RecyclerView recyclerView = (RecyclerView) bindings[2];
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[1];
                        RecyclerRefreshBindingImpl binding = new RecyclerRefreshBindingImpl(view, component, recyclerView, refreshLayout);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_my_fans is invalid. Received: "));
                }
                case  LAYOUT_ATTENTIONITEMAVATARVIEW: {
                    if ("layout/attention_item_avatar_view_0".equals(tag)) {
                        // Four slots: the root RelativeLayout at 0, then avatar, name and mark at
                        // 1 to 3. After construction, tags are cleared on the avatar, the root and
                        // the name view. The mark image keeps whatever tag it had.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, AvatarBindingImpl.sIdMap);
                        RoundedImageView avatarImage = (RoundedImageView) bindings[1];
                        TextView nameText = (TextView) bindings[2];
                        ImageView markImage = (ImageView) bindings[3];
                        // Avatar, name and mark are passed in slot order 1, 2, 3, after the
                        // component and the root.
                        AvatarBindingImpl binding = new AvatarBindingImpl(component, view, avatarImage, nameText, markImage);
                        binding.mDirtyFlags = -1L;
                        binding.avatarImage.setTag(null);
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.nameView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for attention_item_avatar_view is invalid. Received: "));
                }
                case  LAYOUT_DIALOGSELECTVIDEOSPEED: {
                    if ("layout/dialog_select_video_speed_0".equals(tag)) {
                        // Six slots: the root FrameLayout at 0, the radio group at 1 and four
                        // radio buttons at 2 to 5. The constructor receives the component, the
                        // root and the radio group.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, RadioGroupBindingImpl.sIdMap);
                        RadioButton firstButton = (RadioButton) bindings[2];
                        RadioButton secondButton = (RadioButton) bindings[3];
                        RadioButton thirdButton = (RadioButton) bindings[4];
                        RadioButton fourthButton = (RadioButton) bindings[5];
                        RadioGroup radioGroup = (RadioGroup) bindings[1];
                        RadioGroupBindingImpl binding = new RadioGroupBindingImpl(component, view, radioGroup);
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_select_video_speed is invalid. Received: "));
                }
                case  LAYOUT_DIALOGVIDEOPLAYERMENU: {
                    if ("layout/dialog_video_player_menu_0".equals(tag)) {
                        // Seven slots: the root at 0, the group at 1, buttons at 2 to 5 and the
                        // menu LinearLayout at 6. The menu layout sits last in the array even
                        // though it is passed to the constructor before the group.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, LinearRadioBindingImpl.sIdMap);
                        LinearLayout menuLayout = (LinearLayout) bindings[6];
                        RadioButton firstButton = (RadioButton) bindings[2];
                        RadioButton secondButton = (RadioButton) bindings[3];
                        RadioButton thirdButton = (RadioButton) bindings[4];
                        RadioButton fourthButton = (RadioButton) bindings[5];
                        RadioGroup radioGroup = (RadioGroup) bindings[1];
                        LinearRadioBindingImpl binding = new LinearRadioBindingImpl(component, view, menuLayout, radioGroup);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for dialog_video_player_menu is invalid. Received: "));
                }
                case  LAYOUT_HOMEACTIVITYAUTHOR: {
                    if ("layout/home_activity_author_0".equals(tag)) {
                        // Twenty-one slots, 0 to 20, with the CoordinatorLayout as the root in
                        // slot 0. Every cast below must agree with the view type at that index in
                        // home_activity_author. For example, slot 19 must hold the TabLayout and
                        // slot 20 the ViewPager, or the cast throws.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 21, null, HomeBindingImpl.sIdMap);
                        LinearLayout attentionLayout = (LinearLayout) bindings[12];
                        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
                        CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) bindings[2];
                        Button followButton = (Button) bindings[16];
                        LinearLayout fansLayout = (LinearLayout) bindings[14];
                        FrameLayout avatarFrame = (FrameLayout) bindings[5];
                        ImageView backgroundImage = (ImageView) bindings[4];
                        RoundedImageView avatarImage = (RoundedImageView) bindings[6];
                        LinearLayout countLayout = (LinearLayout) bindings[10];
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
                        TabLayout tabLayout = (TabLayout) bindings[19];
                        TitleBar titleBar = (TitleBar) bindings[18];
                        Toolbar toolbar = (Toolbar) bindings[17];
                        TextView attentionCountText = (TextView) bindings[13];
                        TextView descriptionText = (TextView) bindings[9];
                        TextView nameText = (TextView) bindings[8];
                        TextView fansCountText = (TextView) bindings[15];
                        TextView countText = (TextView) bindings[11];
                        RelativeLayout headerLayout = (RelativeLayout) bindings[3];
                        ImageView markImage = (ImageView) bindings[7];
                        ViewPager viewPager = (ViewPager) bindings[20];
                        // The argument order, not the slot order, decides which field each view
                        // lands in. Swapping two arguments of the same type, such as two
                        // TextViews, would compile but wire the wrong view into the binding.
                        HomeBindingImpl binding = new HomeBindingImpl(component, view, attentionLayout, appBarLayout, collapsingLayout, followButton, fansLayout, avatarImage, coordinatorLayout,
                                tabLayout, titleBar, attentionCountText, descriptionText, nameText, fansCountText, countText, headerLayout, markImage, viewPager);
                        binding.mDirtyFlags = -1L;
                        // Only the root's tag is cleared in this case, reached through the
                        // binding's coordinatorLayout field rather than through the bindings
                        // array.
                        binding.coordinatorLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_activity_author is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENTATTENTION: {
                    if ("layout/home_fragment_attention_0".equals(tag)) {
                        // Twelve slots for home_fragment_attention. The root LinearLayout is at 0,
                        // the status Space at 1 and the top bar at 2 and 3. The follow section is
                        // at 4 and 5, the empty text at 6 and the list header at 7 and 8. Then
                        // come two RecyclerViews at 9 and 11, around the refresh layout at 10.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, RefreshListBindingImpl2.sIdMap);
                        TextView emptyText = (TextView) bindings[6];
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[10];
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        RelativeLayout listHeaderLayout = (RelativeLayout) bindings[7];
                        RecyclerView recommendList = (RecyclerView) bindings[9];
                        RecyclerView contentList = (RecyclerView) bindings[11];
                        LinearLayout followLayout = (LinearLayout) bindings[4];
                        RecyclerView followList = (RecyclerView) bindings[5];
                        RelativeLayout topLayout = (RelativeLayout) bindings[2];
                        Space statusSpace = (Space) bindings[1];
                        TextView listTitleText = (TextView) bindings[8];
                        TextView titleText = (TextView) bindings[3];
                        RefreshListBindingImpl2 binding = new RefreshListBindingImpl2(component, view, emptyText, refreshLayout, rootLayout, listHeaderLayout, recommendList, contentList, followLayout,
                                followList, topLayout, statusSpace, listTitleText);
                        binding.mDirtyFlags = -1L;
                        binding.contentLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_fragment_attention is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENTAUTHOR: {
                    if ("layout/home_fragment_author_0".equals(tag)) {
                        // Same three-slot shape as activity_my_fans: the root LinearLayout at 0,
                        // the SmartRefreshLayout at 1 and the RecyclerView at 2.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, PlaceholderBindingImpl.sIdMap);
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[1];
                        RecyclerView recyclerView = (RecyclerView) bindings[2];
                        PlaceholderBindingImpl binding = new PlaceholderBindingImpl(component, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_fragment_author is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENTAUTHORVIDEOS: {
                    if ("layout/home_fragment_authorvideos_0".equals(tag)) {
                        // Three slots with the refresh layout at 1 and the list at 2. The
                        // constructor again takes the view first, then the component, list and
                        // refresh layout.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, RefreshRecyclerBindingImpl.sIdMap);
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[1];
                        RecyclerView recyclerView = (RecyclerView) bindings[2];
                        RefreshRecyclerBindingImpl binding = new RefreshRecyclerBindingImpl(view, component, recyclerView, refreshLayout);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_fragment_authorvideos is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENTDAILY: {
                    if ("layout/home_fragment_daily_0".equals(tag)) {
                        // Three slots in the same arrangement: the root at 0, refresh layout at 1,
                        // list at 2, read through ToolbarBindingImpl's own id map.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ToolbarBindingImpl.sIdMap);
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[1];
                        RecyclerView recyclerView = (RecyclerView) bindings[2];
                        ToolbarBindingImpl binding = new ToolbarBindingImpl(component, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_fragment_daily is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENTFEATURED: {
                    if ("layout/home_fragment_featured_0".equals(tag)) {
                        // One slot and no id map, so the only entry is the root itself in slot 0.
                        // For this layout the root is the AUIVideoFunctionListView, so the cast
                        // applies to view.
                        AUIVideoFunctionListView functionListView = (AUIVideoFunctionListView) ViewDataBinding.mapBindings(component,
                                view, 1, null, null)[0];
                        // The single mapped view is both the root and the only constructor
                        // argument besides the component and view.
                        VideoFunctionListBindingImpl binding = new VideoFunctionListBindingImpl(component, view, functionListView);
                        binding.mDirtyFlags = -1L;
                        // Unlike the other cases, the root's tag here is set to the string Feature
                        // instead of being cleared. Code that later reads this view's plain tag
                        // sees that value, not the layout tag.
                        binding.videoFunctionList.setTag("Feature");
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_fragment_featured is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENTFEATUREDCOLLECT: {
                    if ("layout/home_fragment_featured_collect_0".equals(tag)) {
                        // Ten slots. The FrameLayout root is at 0, the container at 1, the
                        // function list at 2 and the bottom bar at 3. The first image and text are
                        // at 4 and 5, the second image at 6, and the two action layouts and the
                        // action text at 7 to 9.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, VideoFunctionListBinding2.viewIdIndex);
                        AUIVideoFunctionListView functionListView = (AUIVideoFunctionListView) bindings[2];
                        LinearLayout containerLayout = (LinearLayout) bindings[1];
                        LinearLayout bottomLayout = (LinearLayout) bindings[3];
                        ImageView secondImage = (ImageView) bindings[6];
                        ImageView firstImage = (ImageView) bindings[4];
                        LinearLayout secondActionLayout = (LinearLayout) bindings[8];
                        LinearLayout firstActionLayout = (LinearLayout) bindings[7];
                        TextView secondActionText = (TextView) bindings[9];
                        TextView firstText = (TextView) bindings[5];
                        VideoFunctionListBinding2 binding = new VideoFunctionListBinding2(component, view, functionListView, containerLayout, bottomLayout, secondImage, firstImage, secondActionLayout, firstActionLayout,
                                secondActionText, firstText);
                        // This class names its dirty mask pendingBindingFlags. The value -1L sets
                        // all 64 bits, exactly as in the cases that use dirtyFlags or mDirtyFlags.
                        binding.pendingBindingFlags = -1L;
                        // Two tags are cleared: one through the binding's leftLayout field and one
                        // directly on the root in slot 0.
                        binding.leftLayout.setTag(null);
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_fragment_featured_collect is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENTFEATUREDPLAY: {
                    if ("layout/home_fragment_featured_play_0".equals(tag)) {
                        // Two slots: the FrameLayout root at 0 and the TextureView at 1.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, PlaceholderBinding.viewIdIndex);
                        TextureView textureView = (TextureView) bindings[1];
                        PlaceholderBinding binding = new PlaceholderBinding(component, view, 0);
                        binding.pendingBindingFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_fragment_featured_play is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENTFINDMORE: {
                    if ("layout/home_fragment_find_more_0".equals(tag)) {
                        // Three slots under a LinearLayout root, using ToolbarBinding's
                        // viewIdIndex table: refresh layout at 1, list at 2.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ToolbarBinding.viewIdIndex);
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[1];
                        RecyclerView recyclerView = (RecyclerView) bindings[2];
                        ToolbarBinding binding = new ToolbarBinding(component, view, 0);
                        binding.pendingBindingFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_fragment_find_more is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENTHOME: {
                    if ("layout/home_fragment_home_0".equals(tag)) {
                        // Eleven slots with the FrameLayout root at 0 and the header at 1. The
                        // ViewPager is at 2 and the search area is at 3 to 7. The tab strip, its
                        // frame and the tab text are at 8 to 10.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, TabPagerBinding.viewIdIndex);
                        FrameLayout rootLayout = (FrameLayout) bindings[0];
                        ConstraintLayout searchLayout = (ConstraintLayout) bindings[3];
                        TextView searchText = (TextView) bindings[5];
                        ImageView searchImage = (ImageView) bindings[6];
                        FrameLayout tabFrame = (FrameLayout) bindings[9];
                        LinearLayout headerLayout = (LinearLayout) bindings[1];
                        ImageView moreImage = (ImageView) bindings[7];
                        SlidingTabNewLayout tabLayout = (SlidingTabNewLayout) bindings[8];
                        TextView tabText = (TextView) bindings[10];
                        TextView hintText = (TextView) bindings[4];
                        ViewPager viewPager = (ViewPager) bindings[2];
                        TabPagerBinding binding = new TabPagerBinding(component, view, rootLayout, searchLayout, searchText, searchImage, tabFrame, headerLayout, moreImage, tabLayout,
                                tabText, hintText, viewPager);
                        binding.pendingBindingFlags = -1L;
                        // Tags are cleared through two binding fields, frameContainer and
                        // bottomBar, not through the bindings array.
                        binding.frameContainer.setTag(null);
                        binding.bottomBar.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_fragment_home is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENTINFORMATION: {
                    if ("layout/home_fragment_information_0".equals(tag)) {
                        // This case does everything through the constructor. There is no
                        // mapBindings call, dirty-flag write, tag clearing or invalidateAll here,
                        // so any such setup for this layout is left to the
                        // PaddedRefreshListBinding constructor.
                        return new PaddedRefreshListBinding(view, component);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_fragment_information is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENTNOMINATE: {
                    if ("layout/home_fragment_nominate_0".equals(tag)) {
                        // Same constructor-only path as home_fragment_information, here with
                        // FrameRefreshBinding and the same view-then-component argument order.
                        return new FrameRefreshBinding(view, component);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_fragment_nominate is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENTPLAYLET: {
                    if ("layout/home_fragment_ellatia_0".equals(tag)) {
                        // Eight slots. The root LinearLayout is at 0, the header at 1 and the
                        // category list at 2. The category frame, arrow and text are at 3 to 5,
                        // the refresh layout at 6 and the content list at 7.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, MultiCardPaddedBinding.viewIndexMap);
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        ImageView arrowImage = (ImageView) bindings[4];
                        FrameLayout categoryFrame = (FrameLayout) bindings[3];
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[6];
                        RecyclerView contentList = (RecyclerView) bindings[7];
                        RecyclerView categoryList = (RecyclerView) bindings[2];
                        LinearLayout headerLayout = (LinearLayout) bindings[1];
                        TextView categoryText = (TextView) bindings[5];
                        MultiCardPaddedBinding binding = new MultiCardPaddedBinding(component, view, rootLayout, arrowImage, categoryFrame, refreshLayout, contentList, categoryList, headerLayout,
                                categoryText);
                        binding.dirtyFlags = -1L;
                        // Tags are cleared through the binding's header and footerLayout fields.
                        binding.header.setTag(null);
                        binding.footerLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_fragment_ellatia is invalid. Received: "));
                }
                case  LAYOUT_HOMEFRAGMENTRECOMMEND: {
                    if ("layout/home_fragment_recommend_0".equals(tag)) {
                        // Four slots: the root at 0, the header LinearLayout at 1, the refresh
                        // layout at 2 and the list at 3.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, FooterRefreshListBinding.viewIndexMap);
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[2];
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        LinearLayout headerLayout = (LinearLayout) bindings[1];
                        FooterRefreshListBinding binding = new FooterRefreshListBinding(component, view, rootLayout, refreshLayout, recyclerView, headerLayout);
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        binding.footerLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_fragment_recommend is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMADVERTFREEVIEW: {
                    if ("layout/home_item_advert_free_view_0".equals(tag)) {
                        // Another constructor-only case. Whatever mapping and flag setup
                        // AdFreeTextBinding needs is not done in this method.
                        return new AdFreeTextBinding(view, component);
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_advert_free_view is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMAUTHORVIDEOCARD: {
                    if ("layout/home_item_author_video_card_0".equals(tag)) {
                        // Six slots with a RelativeLayout root: the cover at 1, the title at 2,
                        // the category label at 3, and the info and time texts at 4 and 5.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, VideoCardCoverBinding.viewIndexMap);
                        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                        RoundedImageView coverImage = (RoundedImageView) bindings[1];
                        TextView infoText = (TextView) bindings[4];
                        TextView timeText = (TextView) bindings[5];
                        CommonCustomTextView categoryText = (CommonCustomTextView) bindings[3];
                        TextView titleText = (TextView) bindings[2];
                        VideoCardCoverBinding binding = new VideoCardCoverBinding(component, view, rootLayout, coverImage, infoText, timeText, categoryText, titleText);
                        binding.dirtyFlags = -1L;
                        // Tags are cleared on the root, cover and title. The category, info and
                        // time views keep the tags they had.
                        binding.root.setTag(null);
                        binding.coverImage.setTag(null);
                        binding.titleView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_author_video_card is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMBANNERVIEW: {
                    if ("layout/home_item_banner_view_0".equals(tag)) {
                        // With one slot and no id map, slot 0 is the root, which is itself the
                        // BannerViewPager. That view is passed as the content view together with
                        // the flag false.
                        BannerViewPager bannerPager = (BannerViewPager) ViewDataBinding.mapBindings(component, view, 1, null,
                                null)[0];
                        BannerCardBinding binding = new BannerCardBinding(component, view, bannerPager, false);
                        binding.dirtyFlags = -1L;
                        ((BannerViewPager) binding.contentView).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_banner_view is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMBRIEFCARDVIEW: {
                    if ("layout/home_item_brief_card_view_0".equals(tag)) {
                        // Five slots over a ConstraintLayout root: the cover at 1, the title at 2,
                        // the description at 3 and the button at 4.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, BriefCardBinding.viewIndexMap);
                        Button actionButton = (Button) bindings[4];
                        ImageView coverImage = (ImageView) bindings[1];
                        TextView descriptionText = (TextView) bindings[3];
                        TextView titleText = (TextView) bindings[2];
                        BriefCardBinding binding = new BriefCardBinding(component, view, coverImage, descriptionText, titleText);
                        binding.dirtyFlags = -1L;
                        ((ImageView) binding.coverImage).setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Four tags are cleared in this case: cover, root, description and title.
                        binding.descriptionText.setTag(null);
                        binding.titleText.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_brief_card_view is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMCATEGORYCARDVIEW: {
                    if ("layout/home_item_category_card_view_0".equals(tag)) {
                        // Four slots: the root LinearLayout at 0, the title at 1, the action text
                        // at 2 and the list at 3.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, SimpleStateBinding.viewIndexMap);
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        TextView actionText = (TextView) bindings[2];
                        TextView titleText = (TextView) bindings[1];
                        SimpleStateBinding binding = new SimpleStateBinding(component, view, 0);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_category_card_view is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMCATEGORYITEMCARDVIEW: {
                    if ("layout/home_item_category_item_card_view_0".equals(tag)) {
                        // With no id map, only views that carry binding marker tags are collected.
                        // The cover and title must be tagged for slots 1 and 2 to be filled; an
                        // untagged view would leave its slot null.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                        ImageView coverImage = (ImageView) bindings[1];
                        CommonCustomTextView titleText = (CommonCustomTextView) bindings[2];
                        SquareCardBindingImpl binding = new SquareCardBindingImpl(component, view, coverImage, titleText);
                        binding.dirtyFlags = -1L;
                        binding.coverView.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.titleView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_category_item_card_view is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMCATEGORYITEMSUBJECTCARDVIEW: {
                    if ("layout/home_item_category_item_subject_card_view_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                        ImageView coverImage = (ImageView) bindings[1];
                        CommonCustomTextView titleText = (CommonCustomTextView) bindings[2];
                        // Same mapping as the previous case, but the expected tag and the binding
                        // class differ: SquareCardBinding instead of SquareCardBindingImpl.
                        SquareCardBinding binding = new SquareCardBinding(component, view, coverImage, titleText);
                        binding.dirtyFlags = -1L;
                        binding.coverView.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.titleView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_category_item_subject_card_view is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMCONTENTBANNERVIEW: {
                    if ("layout/home_item_content_banner_view_0".equals(tag)) {
                        // Two slots: the root LinearLayout at 0 and the banner image at 1. The
                        // image is passed as the content view with the flag false, the same
                        // pattern as the banner pager and top banner cases.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                        ImageView bannerImage = (ImageView) bindings[1];
                        ContentBannerBinding binding = new ContentBannerBinding(component, view, bannerImage, false);
                        binding.dirtyFlags = -1L;
                        ((ImageView) binding.contentView).setTag(null);
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_content_banner_view is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMFOLLOWCARDVIEW: {
                    if ("layout/home_item_follow_card_view_0".equals(tag)) {
                        // Eight slots over a ConstraintLayout root. The cover is at 1, the label
                        // at 2, the icon at 3, the title at 4 and the description at 5. The action
                        // layout is at 6 and the action image at 7.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, FollowCardBindingImpl.sViewsWithIds);
                        ImageView iconImage = (ImageView) bindings[3];
                        ImageView actionImage = (ImageView) bindings[7];
                        ImageView coverImage = (ImageView) bindings[1];
                        LinearLayout actionLayout = (LinearLayout) bindings[6];
                        TextView descriptionText = (TextView) bindings[5];
                        TextView titleText = (TextView) bindings[4];
                        CommonCustomTextView labelText = (CommonCustomTextView) bindings[2];
                        FollowCardBindingImpl binding = new FollowCardBindingImpl(component, view, iconImage, coverImage, descriptionText, titleText, labelText);
                        // The constructor has no parameter for the action image. It is stored in
                        // the btnMore field directly, before the flags are set and the binding is
                        // returned.
                        binding.btnMore = actionImage;
                        binding.dirtyFlags = -1L;
                        // Six tags are cleared: the root's, plus those reached through the
                        // avatarImage, coverImage, descriptionView, titleView and durationView
                        // fields. FollowCardBindingImpl decides which constructor arguments fill
                        // these fields.
                        binding.avatarImage.setTag(null);
                        binding.coverImage.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.descriptionView.setTag(null);
                        binding.titleView.setTag(null);
                        binding.durationView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_follow_card_view is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMSINGLETITLEVIEW: {
                    if ("layout/home_item_single_title_view_0".equals(tag)) {
                        // Three slots: the ConstraintLayout root at 0, the title at 1 and the
                        // arrow image at 2.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, SingleTitleBindingImpl.sViewsWithIds);
                        ImageView arrowImage = (ImageView) bindings[2];
                        TextView titleText = (TextView) bindings[1];
                        SingleTitleBindingImpl binding = new SingleTitleBindingImpl(component, view, titleText);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.titleView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_single_title_view is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMSUBJECTCARDVIEW: {
                    if ("layout/home_item_subject_card_view_0".equals(tag)) {
                        // Same four-slot shape as the category card case: root at 0, title at 1,
                        // action text at 2, list at 3.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, TripleViewBinding.sViewsWithIds);
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        TextView actionText = (TextView) bindings[2];
                        TextView titleText = (TextView) bindings[1];
                        TripleViewBinding binding = new TripleViewBinding(component, view, 0);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_subject_card_view is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMTITLELEFTRIGHTVIEW: {
                    if ("layout/home_item_title_left_right_view_0".equals(tag)) {
                        // Slots are filled from binding marker tags only: the left text at 1 and
                        // the right text at 2. The constructor takes the right text before the
                        // left.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                        TextView rightText = (TextView) bindings[2];
                        TextView leftText = (TextView) bindings[1];
                        TitleBindingImpl binding = new TitleBindingImpl(component, view, rightText, leftText);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.actionTitleView.setTag(null);
                        binding.titleView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_title_left_right_view is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMTOPBANNERVIEW: {
                    if ("layout/home_item_top_banner_view_0".equals(tag)) {
                        // Two slots: the ConstraintLayout root and the banner image. The image
                        // becomes the content view with the flag false.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                        ImageView bannerImage = (ImageView) bindings[1];
                        TopBannerBinding binding = new TopBannerBinding(component, view, bannerImage, false);
                        binding.dirtyFlags = -1L;
                        ((ImageView) binding.contentView).setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_top_banner_view is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMVERTICALCARDVIEW: {
                    if ("layout/home_item_vertical_card_view_0".equals(tag)) {
                        // RelativeLayout root at 0, cover at 1 and title at 2, filled from binding
                        // marker tags only since no id map is given.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                        RoundedImageView coverImage = (RoundedImageView) bindings[1];
                        TextView titleText = (TextView) bindings[2];
                        VerticalVideoCardBindingImpl binding = new VerticalVideoCardBindingImpl(component, view, coverImage, titleText);
                        binding.dirtyFlags = -1L;
                        binding.coverImage.setTag(null);
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.titleView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_vertical_card_view is invalid. Received: "));
                }
                case  LAYOUT_HOMEITEMVIDEOCARDVIEW: {
                    if ("layout/home_item_video_card_view_0".equals(tag)) {
                        // Fifteen slots, 0 to 14, over a LinearLayout root. Slots 1 to 7 hold the
                        // cover, mark, title, category, play icon, duration and cover frame. The
                        // author layout and author name are at 8 and 9 and the description at 10.
                        // The like and comment texts, the action row and the share text fill 11 to
                        // 14.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, VideoCardBindingImpl.sViewsWithIds);
                        TextView authorNameText = (TextView) bindings[9];
                        LinearLayout actionLayout = (LinearLayout) bindings[13];
                        TextView shareText = (TextView) bindings[14];
                        TextView durationText = (TextView) bindings[6];
                        ImageView playImage = (ImageView) bindings[5];
                        RelativeLayout authorLayout = (RelativeLayout) bindings[8];
                        FrameLayout coverFrame = (FrameLayout) bindings[7];
                        TextView descriptionText = (TextView) bindings[10];
                        TextView categoryText = (TextView) bindings[4];
                        TextView likeText = (TextView) bindings[11];
                        TextView commentText = (TextView) bindings[12];
                        RoundedImageView coverImage = (RoundedImageView) bindings[1];
                        TextView titleText = (TextView) bindings[3];
                        ImageView markImage = (ImageView) bindings[2];
                        // All fourteen non-root views go to the constructor, in an order that
                        // differs from their slots. Only the root's tag is cleared afterwards.
                        VideoCardBindingImpl binding = new VideoCardBindingImpl(component, view, authorNameText, actionLayout, shareText, durationText, playImage, authorLayout, coverFrame,
                                descriptionText, categoryText, likeText, commentText, coverImage, titleText, markImage);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_item_video_card_view is invalid. Received: "));
                }
                case  LAYOUT_HOMERECATTENTIONITEMVIEW: {
                    if ("layout/home_rec_attention_item_view_0".equals(tag)) {
                        // Seven slots under a RelativeLayout root: the avatar at 1, mark at 2,
                        // name at 3, description at 4, count at 5 and follow image at 6.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FollowHeaderBindingImpl.sIdMap);
                        RoundedImageView avatarImage = (RoundedImageView) bindings[1];
                        ImageView followImage = (ImageView) bindings[6];
                        TextView descriptionText = (TextView) bindings[4];
                        TextView nameText = (TextView) bindings[3];
                        TextView countText = (TextView) bindings[5];
                        ImageView markImage = (ImageView) bindings[2];
                        // The constructor order is avatar, follow, description, name, count, mark.
                        // That differs from the slot order, so each argument has to be matched by
                        // role, not by index.
                        FollowHeaderBindingImpl binding = new FollowHeaderBindingImpl(component, view, avatarImage, followImage, descriptionText, nameText, countText, markImage);
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_rec_attention_item_view is invalid. Received: "));
                }
                case  LAYOUT_HOMERECFANSITEMVIEW: {
                    if ("layout/home_rec_fans_item_view_0".equals(tag)) {
                        // Six slots: the avatar at 1, mark at 2, name at 3, description at 4 and
                        // follow image at 5. This is the attention item's arrangement without the
                        // count text.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ProfileCardBindingImpl.sIdMap);
                        RoundedImageView avatarImage = (RoundedImageView) bindings[1];
                        ImageView followImage = (ImageView) bindings[5];
                        TextView descriptionText = (TextView) bindings[4];
                        TextView nameText = (TextView) bindings[3];
                        ImageView markImage = (ImageView) bindings[2];
                        ProfileCardBindingImpl binding = new ProfileCardBindingImpl(component, view, avatarImage, followImage, descriptionText, nameText, markImage);
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_rec_fans_item_view is invalid. Received: "));
                }
                case  LAYOUT_HOMERECFOLLOWSITEMVIEW: {
                    if ("layout/home_rec_follows_item_view_0".equals(tag)) {
                        // Six slots with no mark image: the avatar at 1, name at 2, description at
                        // 3, count at 4 and follow image at 5.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, RecFollowsItemBindingImpl.sIdMap);
                        RoundedImageView avatarImage = (RoundedImageView) bindings[1];
                        ImageView followImage = (ImageView) bindings[5];
                        TextView descriptionText = (TextView) bindings[3];
                        TextView nameText = (TextView) bindings[2];
                        TextView countText = (TextView) bindings[4];
                        RecFollowsItemBindingImpl binding = new RecFollowsItemBindingImpl(component, view, avatarImage, followImage, descriptionText, nameText, countText);
                        binding.mDirtyFlags = -1L;
                        // Tags are cleared on the avatar, the root and the subtitle text.
                        binding.avatar.setTag(null);
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.subtitleText.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for home_rec_follows_item_view is invalid. Received: "));
                }
            }
        }
        // Reached only when the layout id is not in layoutIdMap. Each of the 37 constants has a
        // case, and each case ends in a return or a throw, so a known id never gets here.
        return null;
    }

    /**
     * Handles layouts whose root is made of several views. A null or empty array gives null. For
     * an id in layoutIdMap, the first view's tag must be non-null or a RuntimeException is thrown.
     * No case here builds a binding, so every call that does not throw returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the other entries of the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag string, such as layout/home_fragment_home_0, to a layout
     * resource id through LayoutIdMap.layoutIds. A null tag, or a tag with no entry, gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Checked first, so a null tag never reaches the table's get.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missing entry is turned
        // into 0 before the method returns.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a numeric binding-variable id into its name through BindingIdKeys.keys. The lookup
     * result is returned as it is, without the fallback to a default that getLayoutId applies.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = BindingIdKeys.keys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers of the other modules and libraries whose layouts can appear next to this
     * module's. A layout id for which this class returns null can then be resolved by one of them.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 matches the nine add calls below. A new list with new mapper instances
        // is built on every call, so a caller can keep or change the result without affecting
        // later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.jaldavan.arplayer.DataBinderMapperImpl());
        result.add(new com.jaldavan.base.DataBinderMapperImpl());
        result.add(new com.jaldavan.common.DataBinderMapperImpl());
        result.add(new com.jaldavan.download.DataBinderMapperImpl());
        result.add(new com.jaldavan.libDownload.DataBinderMapperImpl());
        result.add(new com.jaldavan.main.DataBinderMapperImpl());
        result.add(new com.jaldavan.user.DataBinderMapperImpl());
        return result;
    }
}
