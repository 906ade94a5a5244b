package user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for a titled pull-to-refresh list with a header row of two texts. It binds no variable.
 */
public abstract class BaseRefreshListBinding extends ViewDataBinding {
    public final TextView textView;
    public final View view;
    public final LinearLayout layout;
    public final TextView textView2;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TitleView titleView;

    public BaseRefreshListBinding(DataBindingComponent bindingComponent, View root, TextView textView, View view,
            LinearLayout layout, TextView textView2, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            TitleView titleView) {
        super((Object) bindingComponent, root, 0);
        this.textView = textView;
        this.view = view;
        this.layout = layout;
        this.textView2 = textView2;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }
}
