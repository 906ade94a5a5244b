package user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.ui.VideoManagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The video manager screen's binding base as VideoManagerBindingImpl and the screen's filter
 * popups use it: VideoManagerBindingBase (which VideoManagerActivity casts to) with the clickable
 * views and the variables under the names they read.
 */
public abstract class VideoManagerBinding extends VideoManagerBindingBase {
    /** Opens the status filter popup; its anchor. */
    public final TextView statusFilter;
    /** Opens the sort filter popup; its anchor. */
    public final LinearLayout sortFilter;
    /** Shows the chosen status. */
    public final TextView searchText;
    /** Opens the drafts. */
    public final LinearLayout draftButton;
    // variables, as VideoManagerBindingImpl's setters keep them
    public VideoManagerActivity activity;
    public String searchKeyword;
    public String statusText;
    public int pageNumber;
    public int pageSize;

    public VideoManagerBinding(DataBindingComponent bindingComponent, View root, TextView statusFilter,
            LinearLayout sortFilter, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            LinearLayout draftButton, TextView searchText) {
        super(bindingComponent, root, statusFilter, sortFilter, recyclerView, refreshLayout, draftButton, searchText);
        this.statusFilter = statusFilter;
        this.sortFilter = sortFilter;
        this.searchText = searchText;
        this.draftButton = draftButton;
    }
}
