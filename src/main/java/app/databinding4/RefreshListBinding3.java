/*
 * Abstract binding that holds the eleven views of a refreshable list screen: a SmartRefreshLayout,
 * three RecyclerViews, header and footer texts, a toolbar, empty, content and footer layouts, and
 * a spacer. The constructor assigns each field once from its parameters and passes a local field
 * count of 0, so the base tracks no observable fields.
 */
package app.databinding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding3 extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final TextView footerText;
    public final TextView headerText;
    public final RelativeLayout toolbarLayout;
    public final RecyclerView secondaryListView;
    public final LinearLayout footerLayout;
    public final RelativeLayout emptyLayout;
    public final RecyclerView gridView;
    public final RecyclerView listView;
    public final LinearLayout contentLayout;
    public final Space spacer;
    public RefreshListBinding3(DataBindingComponent bindingComponent, View root,
                                  TextView headerText, SmartRefreshLayout refreshLayout, LinearLayout contentLayout,
                                  RelativeLayout emptyLayout, RecyclerView listView, RecyclerView gridView,
                                  LinearLayout footerLayout, RecyclerView secondaryListView, RelativeLayout toolbarLayout,
                                  Space spacer, TextView footerText) {
        // Parameter order here differs from the field declaration order above; callers must follow
        // the parameter order, and since the three RecyclerViews and the two TextViews share
        // types, a swap would compile but attach the wrong views.
        super((Object)bindingComponent, root, 0);
        this.headerText = headerText;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.gridView = gridView;
        this.footerLayout = footerLayout;
        this.secondaryListView = secondaryListView;
        this.toolbarLayout = toolbarLayout;
        this.spacer = spacer;
        this.footerText = footerText;
    }
}
