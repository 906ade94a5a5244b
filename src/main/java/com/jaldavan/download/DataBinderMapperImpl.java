/*
 * Turns inflated views of this module's seven layouts into their binding classes. The static
 * layoutIds table translates a layout resource ID into a local constant from 1 to 7. The root
 * view's tag is then checked against that layout's expected tag string, and the binding is built
 * from the views that ViewDataBinding.mapBindings collects. LayoutIdMap maps tag strings back to
 * layout IDs and BindingIdArray maps binding IDs to names. Layouts from other modules go to the
 * five mappers returned by collectDependencies.
 */
package com.jaldavan.download;

import app.databinding2.BindingIdArray;
import app.databinding2.LayoutIdMap;

import app.audio.StringUtils;

import bindings.ActivityDownloadMainLayoutBinding;
import bindings.ActivityDownloadedListBinding;
import bindings.AddmoreViewDownloadExpandLayoutBinding;
import bindings.DownloadPlayItemAlbumHorizontalVideoCardBinding;
import bindings.DownloadedItemBinding;
import bindings.DownloadedSubItemBinding;
import bindings.DownloadingItemBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * stand for a layout not in this module.
   */
  private static final int LAYOUT_ACTIVITYDOWNLOADMAINLAYOUT = 1;
  private static final int LAYOUT_ACTIVITYDOWNLOADEDLIST = 2;
  private static final int LAYOUT_ADDMOREVIEWDOWNLOADEXPANDLAYOUT = 3;
  private static final int LAYOUT_DOWNLOADPLAYITEMALBUMHORIZONTALVIDEOCARD = 4;
  private static final int LAYOUT_DOWNLOADEDITEM = 5;
  private static final int LAYOUT_DOWNLOADEDSUBITEM = 6;
  private static final int LAYOUT_DOWNLOADINGITEM = 7;

  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    // Each layout resource ID maps to exactly one local constant; a layout left out here ends in
    // getDataBinder's null return.
    layoutIds.put(2131558450, LAYOUT_ACTIVITYDOWNLOADMAINLAYOUT);
    layoutIds.put(2131558451, LAYOUT_ACTIVITYDOWNLOADEDLIST);
    layoutIds.put(2131558474, LAYOUT_ADDMOREVIEWDOWNLOADEXPANDLAYOUT);
    layoutIds.put(2131558561, LAYOUT_DOWNLOADPLAYITEMALBUMHORIZONTALVIDEOCARD);
    layoutIds.put(2131558562, LAYOUT_DOWNLOADEDITEM);
    layoutIds.put(2131558563, LAYOUT_DOWNLOADEDSUBITEM);
    layoutIds.put(2131558564, LAYOUT_DOWNLOADINGITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout ID comes back as 0, skips the switch and yields null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout needs a tagged root view; an untagged one throws RuntimeException before
      // any tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWNLOADMAINLAYOUT: {
          // The tag must equal this layout's exact string; otherwise an IllegalArgumentException
          // reports the tag actually received.
          if (!"layout/activity_download_main_layout_0".equals(tag)) {
            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_download_main_layout is invalid. Received: ", tag));
          }
          // mapBindings fills a 15-slot array with the layout's views; slot 0 is the root, and the
          // constructor takes chosen slots in its own argument order, not index order.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, ActivityDownloadMainLayoutBinding.viewsWithIds);
          ActivityDownloadMainLayoutBinding binding = new ActivityDownloadMainLayoutBinding(component, view,
              (RecyclerView) bindings[4], (RecyclerView) bindings[6], (FrameLayout) bindings[9],
              (LinearLayout) bindings[12], (ProgressBar) bindings[10], (TitleView) bindings[1],
              (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[5],
              (LinearLayout) bindings[2], (LinearLayout) bindings[7], (TextView) bindings[3]);
          // -1L sets all 64 bits, marking every binding expression dirty so the first pass
          // evaluates all of them.
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          // The root's layout tag was cleared just above, so setRootTag can store this binding on
          // the view in its place.
          binding.setRootTag(view);
          // Schedules a pass that evaluates each expression marked dirty by the flags above.
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ACTIVITYDOWNLOADEDLIST: {
          if (!"layout/activity_downloaded_list_0".equals(tag)) {
            throw new IllegalArgumentException(StringUtils.concat("The tag for activity_downloaded_list is invalid. Received: ", tag));
          }
          // Thirteen slots are mapped here; slot 0, the root RelativeLayout, is not a constructor
          // argument.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, ActivityDownloadedListBinding.viewsWithIds);
          ActivityDownloadedListBinding binding = new ActivityDownloadedListBinding(component, view,
              (RelativeLayout) bindings[2], (RecyclerView) bindings[4], (FrameLayout) bindings[7],
              (LinearLayout) bindings[10], (ProgressBar) bindings[8], (TitleView) bindings[1],
              (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[12]);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ADDMOREVIEWDOWNLOADEXPANDLAYOUT: {
          if (!"layout/addmore_view_download_expand_layout_0".equals(tag)) {
            throw new IllegalArgumentException(StringUtils.concat("The tag for addmore_view_download_expand_layout is invalid. Received: ", tag));
          }
          // Besides the root, only slot 2, a RecyclerView, reaches the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, AddmoreViewDownloadExpandLayoutBinding.viewsWithIds);
          AddmoreViewDownloadExpandLayoutBinding binding = new AddmoreViewDownloadExpandLayoutBinding(component, view,
              (RecyclerView) bindings[2]);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_DOWNLOADPLAYITEMALBUMHORIZONTALVIDEOCARD: {
          if (!"layout/download_play_item_album_horizontal_video_card_0".equals(tag)) {
            throw new IllegalArgumentException(StringUtils.concat("The tag for download_play_item_album_horizontal_video_card is invalid. Received: ", tag));
          }
          // The root, slot 0, is the only constructor argument, so its tag is cleared through
          // binding.rootLayout instead of the array.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, DownloadPlayItemAlbumHorizontalVideoCardBinding.viewsWithIds);
          DownloadPlayItemAlbumHorizontalVideoCardBinding binding = new DownloadPlayItemAlbumHorizontalVideoCardBinding(component, view,
              (RelativeLayout) bindings[0]);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) binding.rootLayout).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_DOWNLOADEDITEM: {
          if (!"layout/downloaded_item_0".equals(tag)) {
            throw new IllegalArgumentException(StringUtils.concat("The tag for downloaded_item is invalid. Received: ", tag));
          }
          // Ten slots are mapped; the constructor receives eight of them and skips the root and
          // slot 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, DownloadedItemBinding.viewsWithIds);
          DownloadedItemBinding binding = new DownloadedItemBinding(component, view,
              (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[9],
              (TextView) bindings[8], (ImageView) bindings[2], (RelativeLayout) bindings[6], (TextView) bindings[7]);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_DOWNLOADEDSUBITEM: {
          if (!"layout/downloaded_sub_item_0".equals(tag)) {
            throw new IllegalArgumentException(StringUtils.concat("The tag for downloaded_sub_item is invalid. Received: ", tag));
          }
          // Nine slots are mapped, and seven reach the constructor; the root and slot 2 are not
          // passed.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, DownloadedSubItemBinding.viewsWithIds);
          DownloadedSubItemBinding binding = new DownloadedSubItemBinding(component, view,
              (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[8],
              (TextView) bindings[7], (RelativeLayout) bindings[5], (TextView) bindings[6]);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_DOWNLOADINGITEM: {
          if (!"layout/downloading_item_0".equals(tag)) {
            throw new IllegalArgumentException(StringUtils.concat("The tag for downloading_item is invalid. Received: ", tag));
          }
          // Fifteen slots are mapped; the constructor gets eleven, and slots 0, 2, 3 and 4 are not
          // passed.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, DownloadingItemBinding.viewsWithIds);
          DownloadingItemBinding binding = new DownloadingItemBinding(component, view,
              (ImageView) bindings[6], (TextView) bindings[13], (ImageView) bindings[5], (ImageView) bindings[1],
              (LinearLayout) bindings[12], (ProgressBar) bindings[11], (TextView) bindings[10],
              (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[7]);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        // A constant in layoutIds without a case here would fall through to the null return.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null for a null or empty array; otherwise it only checks that the first view of a
    // known layout is tagged, then returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag and a tag missing from LayoutIdMap both give 0, which getDataBinder then treats
    // as unknown.
    if (tag == null) {
      return 0;
    }
    // The value is cast to Integer and unboxed only after the null check.
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The looked-up value is cast to String and returned as is, with no fallback for an unknown
    // ID.
    String tmpVal = (String) BindingIdArray.ids.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list with a fresh instance of each of the five dependency mappers;
    // the capacity 5 matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jaldavan.base.DataBinderMapperImpl());
    result.add(new com.jaldavan.common.DataBinderMapperImpl());
    result.add(new com.jaldavan.libDownload.DataBinderMapperImpl());
    return result;
  }
}
