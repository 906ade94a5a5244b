/*
 * Turns an inflated root view plus a layout id into a data-binding object for three layouts,
 * following the androidx DataBinderMapper contract. The single-view getDataBinder looks the id up
 * in layoutIds, requires the root's tag to equal the expected layout tag string, pulls child views
 * out with mapBindings, builds the binding, sets its dirty flags, restores the root tag and calls
 * invalidateAll. The View[] overload only checks the tag and returns null. getLayoutId and
 * convertBrIdToString read static tables in LayoutIdMap and BrIdMap, and collectDependencies hands
 * back seven other modules' mappers.
 */
package com.jaldavan.main;

import binding.FeaturedCollectBinding;
import binding.GuideBinding;
import binding.MainActivityBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.views.CustomNoTouchViewPager;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import mapping.BrIdMap;
import mapping.LayoutIdMap;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not ours" in the checks below.
   */
  private static final int LAYOUT_MAINACTIVITYFEATUREDCOLLECT = 1;

  private static final int LAYOUT_MAINACTIVITYGUIDE = 2;

  private static final int LAYOUT_MAINACTIVITYMAIN = 3;

  /**
   * Filled once by the static block; it maps each incoming layout id to one of the three local
   * constants.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    // main_activity_featured_collect
    layoutIds.put(2131558687, LAYOUT_MAINACTIVITYFEATUREDCOLLECT);
    // main_activity_guide
    layoutIds.put(2131558688, LAYOUT_MAINACTIVITYGUIDE);
    // main_activity_main
    layoutIds.put(2131558689, LAYOUT_MAINACTIVITYMAIN);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from layoutIds gives 0, which skips the switch and ends at the final return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINACTIVITYFEATUREDCOLLECT: {
          // equals on the literal means a non-String or differently numbered tag falls through to
          // the IllegalArgumentException.
          if("layout/main_activity_featured_collect_0".equals(tag)) {
            // One slot with no include or id tables, so index 0 is the root FrameLayout itself.
            FrameLayout contentFrame = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
            FeaturedCollectBinding binding = new FeaturedCollectBinding(component, view, contentFrame);
            // -1L sets all 64 flag bits before invalidateAll.
            binding.dirtyFlags = -1L;
            ((FrameLayout) binding.mboundView0).setTag(null);
            // The checked layout tag is cleared from the root first, then setRootTag attaches the
            // binding to the view.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for main_activity_featured_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYGUIDE: {
          if("layout/main_activity_guide_0".equals(tag)) {
            // Five slots, filled using GuideBinding.viewsWithIds; index 0 is the root
            // RelativeLayout.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, GuideBinding.viewsWithIds);
            TextView lastText = (TextView) bindings[4];
            View headerView = (View) bindings[1];
            TextView middleText = (TextView) bindings[3];
            BannerViewPager bannerPager = (BannerViewPager) bindings[2];
            GuideBinding binding = new GuideBinding(component, view, headerView);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for main_activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYMAIN: {
          if("layout/main_activity_main_0".equals(tag)) {
            // Nine slots resolved through MainActivityBinding.sViewsWithIds; each cast below
            // throws ClassCastException if a slot holds another view type.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, MainActivityBinding.sViewsWithIds);
            ImageView firstIcon = (ImageView) bindings[5];
            View topView = (View) bindings[3];
            PageNavigationView navigationView = (PageNavigationView) bindings[2];
            FrameLayout rootFrame = (FrameLayout) bindings[0];
            CustomNoTouchViewPager viewPager = (CustomNoTouchViewPager) bindings[1];
            FrameLayout outerFrame = (FrameLayout) bindings[8];
            FrameLayout innerFrame = (FrameLayout) bindings[7];
            ImageView secondIcon = (ImageView) bindings[6];
            RelativeLayout tabContainer = (RelativeLayout) bindings[4];
            MainActivityBinding binding = new MainActivityBinding(component, view, topView, navigationView, rootFrame, viewPager, innerFrame, tabContainer);
            binding.dirtyFlags = -1L;
            // Same order as the other cases: clear the root's layout tag, then set the root tag,
            // then invalidate.
            binding.rootContainer.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids; a known id with a bad tag throws instead.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known id this only demands a non-null tag; no binding is built, so the method returns
    // null or throws.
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
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The cast expects LayoutIdMap values to be Integer; a missing key yields null and then 0.
    Integer tmpVal = (Integer) LayoutIdMap.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns null when BrIdMap has no entry for the id.
    String tmpVal = (String) BrIdMap.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the seven mappers added below, in this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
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
