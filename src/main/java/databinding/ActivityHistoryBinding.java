package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for the history screen (user_history): the title bar with its edit action, the
 * pull-to-refresh list and the manage bar (select all, delete) shown in edit mode. It binds no
 * variable. The screen and its listeners read some views under two names, so those are held under
 * both.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
    /** Select all / cancel select all. */
    public final TextView selectAllButton;
    public final TextView manageButton;
    public final View bottomBar;
    public final LinearLayout manageBar;
    /** Deletes the selected items. */
    public final TextView deleteButton;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TitleView titleBar;
    public final TitleView tabLayout;

    public ActivityHistoryBinding(DataBindingComponent bindingComponent, View root, TextView selectAllButton,
            View bottomBar, LinearLayout manageBar, TextView deleteButton, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, TitleView titleBar) {
        super((Object) bindingComponent, root, 0);
        this.selectAllButton = selectAllButton;
        this.manageButton = selectAllButton;
        this.bottomBar = bottomBar;
        this.manageBar = manageBar;
        this.deleteButton = deleteButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.tabLayout = titleBar;
    }
}
