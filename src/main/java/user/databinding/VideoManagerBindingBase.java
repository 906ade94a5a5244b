/*
 * Base type for the video manager binding. It exposes the list, refresh layout, empty view and two
 * filter texts, plus variables for the activity, search keyword, status text, page number and page
 * size. The constructor only stores the given views. Subclasses implement the five setters, and
 * the activity getter returns the stored field unchanged.
 */
package user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.ui.VideoManagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VideoManagerBindingBase extends ViewDataBinding {
    public final TextView statusFilterText;
    public final LinearLayout sortFilterRow;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout emptyView;
    public final TextView sortFilterText;
    /**
     * Variables are written by the subclass setters. Page number and page size are plain ints, so
     * they read as 0 until set, and the object fields read as null.
     */
    public VideoManagerActivity mActivity;
    public String mSearchKeyword;
    public int mPageNumber;
    public String mStatusText;
    public int mPageSize;

    public VideoManagerBindingBase(DataBindingComponent _bindingComponent, View _root,
                                   TextView statusFilterText, LinearLayout sortFilterRow,
                                   RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                                   LinearLayout emptyView, TextView sortFilterText) {
        // The trailing 0 means no observable fields are tracked, so variable changes arrive only
        // via the abstract setters.
        super((Object) _bindingComponent, _root, 0);
        this.statusFilterText = statusFilterText;
        this.sortFilterRow = sortFilterRow;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.sortFilterText = sortFilterText;
    }

    /**
     * The two int setters take primitives, so a null value cannot be passed for page number or
     * page size.
     */
    public abstract void setSearchKeyword(@Nullable String SearchKeyword);

    public abstract void setPageNumber(int PageNumber);

    public abstract void setStatusText(@Nullable String StatusText);

    public abstract void setPageSize(int PageSize);

    @Nullable
    public VideoManagerActivity getActivity() {
        return mActivity;
    }

    public abstract void setActivity(@Nullable VideoManagerActivity activity);
}
