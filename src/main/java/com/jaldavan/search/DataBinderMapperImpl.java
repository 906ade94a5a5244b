/*
 * Resolves the data binding for the search screen's layout. A global layout id is first mapped
 * through layoutIds to a local case number. The root view's tag is then checked, and the tagged
 * views are gathered with ViewDataBinding.mapBindings and passed to SearchActivityBindingImpl.
 * collectDependencies supplies the mappers of other modules. Tag-to-layout and BR-id-to-name
 * lookups go through LayoutIdMap and BindingNames.
 */
package com.jaldavan.search;

import app.search.BindingNames;
import app.search.LayoutIdMap;

import binding.SearchActivityBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout does not belong here
     * and local numbers start at 1.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.search_activity_layout, 1);
    }


    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.jaldavan.arplayer.DataBinderMapperImpl());
        result.add(new com.jaldavan.base.DataBinderMapperImpl());
        result.add(new com.jaldavan.common.DataBinderMapperImpl());
        result.add(new com.jaldavan.community.DataBinderMapperImpl());
        result.add(new com.jaldavan.download.DataBinderMapperImpl());
        result.add(new com.jaldavan.libDownload.DataBinderMapperImpl());
        result.add(new com.jaldavan.main.DataBinderMapperImpl());
        result.add(new com.jaldavan.user.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A layout id not in layoutIds skips every check and reaches the final return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Layouts are matched by the root view's tag, so an untagged root cannot be resolved
            // and fails at once.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only this tag value is accepted for search_activity_layout; any other tag
                    // falls through to the IllegalArgumentException below.
                    if("layout/search_activity_layout_0".equals(tag)) {
                        // mapBindings collects 16 views of the tree into an array, placed by
                        // SearchActivityBindingImpl.viewsWithIds; index 0 is the root
                        // LinearLayout.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, SearchActivityBindingImpl.viewsWithIds);
                        ImageView clear = (ImageView) bindings[5];
                        ImageView back = (ImageView) bindings[1];
                        SmartRefreshLayout smartLayout = (SmartRefreshLayout) bindings[14];
                        ImageView extraImage = (ImageView) bindings[3];
                        RelativeLayout extraLayout = (RelativeLayout) bindings[2];
                        EditText searchEt = (EditText) bindings[4];
                        TagFlowLayout textCancel = (TagFlowLayout) bindings[13];
                        ImageView clearSearch = (ImageView) bindings[10];
                        TagFlowLayout tagFlow = (TagFlowLayout) bindings[11];
                        FrameLayout linearHistory = (FrameLayout) bindings[8];
                        TextView extraText = (TextView) bindings[9];
                        RecyclerView recyclerInfo = (RecyclerView) bindings[15];
                        RelativeLayout timeLayout = (RelativeLayout) bindings[6];
                        RecyclerView recyclerCheck = (RecyclerView) bindings[7];
                        TextView labelText = (TextView) bindings[12];
                        // Twelve of the mapped views go to the constructor, in its parameter
                        // order.
                        SearchActivityBindingImpl binding = new SearchActivityBindingImpl(component, view, clear, back,
                                smartLayout, searchEt, textCancel, clearSearch, tagFlow, linearHistory, recyclerInfo,
                                timeLayout, recyclerCheck, labelText);
                        // A value of -1L sets every bit of dirtyFlags, marking every binding as
                        // pending.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        // invalidateAll requests a rebind of all expressions, so the first frame
                        // shows current data.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for search_activity_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // In this multi-root variant, a null or empty array gives null. For a known layout the
        // first view must carry a tag, and the method returns null after that check.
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
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The BR id is looked up in BindingNames.names and the result is cast to String.
        return (String) BindingNames.names.get(localId);
    }
}
