package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Base for the search screen (search_activity_layout): the search box with its back and clear
 * buttons, the history and hot words, the suggestions and the result list. It has no variables;
 * SearchActivity drives the views under the names here, its helpers under those of
 * app.search.databinding.SearchActivityBinding, for the same views.
 */
public abstract class SearchActivityBinding extends app.search.databinding.SearchActivityBinding {
    public final ImageView clear;
    public final ImageView back;
    public final SmartRefreshLayout smartLayout;
    public final EditText searchEt;
    public final TagFlowLayout textCancel;
    public final ImageView clearSearch;
    public final TagFlowLayout tagFlow;
    public final FrameLayout linearHistory;
    public final RecyclerView recyclerInfo;
    public final RelativeLayout timeLayout;
    public final RecyclerView recyclerCheck;
    public final TextView labelText;

    public SearchActivityBinding(DataBindingComponent component, View root, ImageView clear, ImageView back,
            SmartRefreshLayout smartLayout, EditText searchEt, TagFlowLayout textCancel, ImageView clearSearch,
            TagFlowLayout tagFlow, FrameLayout linearHistory, RecyclerView recyclerInfo, RelativeLayout timeLayout,
            RecyclerView recyclerCheck, TextView labelText) {
        super(component, root, searchEt, clear, smartLayout, recyclerInfo, tagFlow, recyclerCheck);
        this.clear = clear;
        this.back = back;
        this.smartLayout = smartLayout;
        this.searchEt = searchEt;
        this.textCancel = textCancel;
        this.clearSearch = clearSearch;
        this.tagFlow = tagFlow;
        this.linearHistory = linearHistory;
        this.recyclerInfo = recyclerInfo;
        this.timeLayout = timeLayout;
        this.recyclerCheck = recyclerCheck;
        this.labelText = labelText;
    }
}
