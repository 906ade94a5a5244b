/*
 * Base for a data binding whose layout holds one RecyclerView, giving subclasses a typed, final
 * handle to it.
 */
package app.databinding3;

import android.view.View;

public abstract class AbstractListBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    // constructor
    public AbstractListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        // A local field count of 0 means this binding registers no observable fields for change
        // tracking.
        super((Object) bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
