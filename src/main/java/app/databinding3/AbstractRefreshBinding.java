/*
 * Base binding for a pull-to-refresh list screen: a relative root layout holding an empty-state
 * text, a RecyclerView and a SmartRefreshLayout, all fixed at construction.
 */
package app.databinding3;

import android.view.View;

public abstract class AbstractRefreshBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView emptyTextView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    // constructor
    public AbstractRefreshBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, android.widget.RelativeLayout rootLayout, android.widget.TextView emptyTextView, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
        // A local field count of 0 means no observable fields are registered for change tracking.
        super((Object) bindingComponent, root, 0);
        // The arguments arrive in a different order from these assignments: root layout first,
        // then empty text, list and refresh layout.
        this.emptyTextView = emptyTextView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.refreshLayout = smartRefreshLayout;
    }
}
