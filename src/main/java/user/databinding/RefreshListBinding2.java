/*
 * Abstract base for a list layout that holds a RecyclerView and a SmartRefreshLayout. It exposes
 * both views as final fields for subclasses and callers.
 */
package user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RefreshListBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
    ) {
        // Zero local fields means the binding tracks no observable objects.
        super((Object) bindingComponent, root, 0
        );
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
