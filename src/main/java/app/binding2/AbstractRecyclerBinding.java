/*
 * Base binding that exposes the RecyclerView handed in by a subclass as a public final field, over
 * a ViewDataBinding that has zero observable fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public AbstractRecyclerBinding(DataBindingComponent bindingComponent, View contentView, RecyclerView recyclerView) {
        super((Object) bindingComponent,contentView, 0);
        this.recyclerView = recyclerView;
    }
}
