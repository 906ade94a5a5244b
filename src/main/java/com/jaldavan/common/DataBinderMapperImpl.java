/*
 * Resolves two of the common module's data-binding layouts into their generated binding classes. A
 * static table maps each layout resource id to a local case number. getDataBinder requires the
 * root view's tag to match the expected layout tag exactly, then maps the child views, builds the
 * binding and schedules a full rebind. Ids not in the table return null, so the mappers from
 * collectDependencies can be tried instead. Tag and BR-id lookups go through the shared name
 * tables.
 */
package com.jaldavan.common;

import app.binding.BindingKeys;
import app.binding.LayoutKeys;

import app.audio.StringUtils;

import videocard.ComponentBinding;
import videocard.VideoCardBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CommonCustomTextView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so the checks against 0 treat any id not put
     * here as unknown.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(2131558629, 1);
        layoutIds.put(2131558658, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag names the layout variant that was inflated; a known layout without one is an
            // error, not a null result.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/item_common_horizontal_rec_card_0".equals(tag)) {
                        // Fills five slots using VideoCardBinding's static id table; the casts
                        // below read those slots by index.
                        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VideoCardBinding.sViewsWithIds);
                        ImageView imageView = (ImageView) bindings[3];
                        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                        TextView extraTextView = (TextView) bindings[4];
                        CommonCustomTextView customTextView = (CommonCustomTextView) bindings[1];
                        TextView textView = (TextView) bindings[2];
                        VideoCardBinding binding = new VideoCardBinding(dataBindingComponent, view, rootLayout, customTextView, textView);
                        // Setting every bit marks all binding expressions dirty, so the first
                        // evaluation computes them all.
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) binding.coverImage).setTag(null);
                        ((CommonCustomTextView) binding.titleText).setTag(null);
                        binding.descriptionText.setTag(null);
                        // Links the root view back to this binding so later lookups on the view
                        // find it.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // A known layout id with any other tag, such as a different variant suffix, is
                    // rejected with the tag in the message.
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_common_horizontal_rec_card is invalid. Received: "));
                }
                case  2: {
                    if("layout/item_search_result_tab_0".equals(tag)) {
                        // This layout has a single bound view, the tab layout in slot 0, and no id
                        // table.
                        TabLayout tabLayout = (TabLayout) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0];
                        ComponentBinding binding = new ComponentBinding(dataBindingComponent, view, tabLayout);
                        binding.dirtyFlags = -1L;
                        tabLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_search_result_tab is invalid. Received: "));
                }
            }
        }
        // Reached when the layout id is not in the table.
        return null;
    }

    /**
     * After its checks this variant always returns null: null or empty views and unknown ids
     * return early, and a first view with no tag throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        //Check for a valid array of views
        if(views == null || views.length == 0) {
            return null;
        }
        //Check for correct layoutId
        if(layoutIds.get(layoutId) <= 0) {
            return null;
        }
        //Check view tag
        Object tag = views[0].getTag();
        if(tag ==  null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR ids are resolved through the shared BindingKeys name table.
        return (String) BindingKeys.names.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The mappers of the four listed modules and libraries are returned here so their layouts
        // can be resolved too.
        List<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.jaldavan.base.DataBinderMapperImpl());
        result.add(new com.jaldavan.libDownload.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from LayoutKeys both give 0, the value meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = (Integer) LayoutKeys.names.get(tag);
        if (layoutId == null) {
            return 0;
        }
        return layoutId;
    }
}
