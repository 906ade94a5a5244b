/*
 * Abstract base that exposes a SmartRefreshLayout and its RecyclerView as final fields. Its
 * constructor has the same shape as RefreshListBinding2's, but the refresh layout field is
 * declared first.
 */
package user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public RefreshRecyclerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
    ) {
        // Zero local fields: no observable objects are tracked.
        super((Object) bindingComponent, root, 0
        );
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
