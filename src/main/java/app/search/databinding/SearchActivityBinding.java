package app.search.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.binding2.ViewlessBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The search screen's binding as the search helpers (hot words, input watcher, result pages,
 * clicks) read it: the search box and its clear button, the history words, the suggestions and
 * the result list. binding.SearchActivityBinding, which SearchActivity uses, extends it.
 */
public abstract class SearchActivityBinding extends ViewlessBinding {
    public final EditText searchEdit;
    public final ImageView clearButton;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView resultList;
    /** The history words. */
    public final TagFlowLayout flowLayout;
    /** The suggestions shown while typing. */
    public final RecyclerView suggestLayout;

    public SearchActivityBinding(DataBindingComponent component, View root, EditText searchEdit,
            ImageView clearButton, SmartRefreshLayout refreshLayout, RecyclerView resultList,
            TagFlowLayout flowLayout, RecyclerView suggestLayout) {
        super(component, root, 0);
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.refreshLayout = refreshLayout;
        this.resultList = resultList;
        this.flowLayout = flowLayout;
        this.suggestLayout = suggestLayout;
    }
}
