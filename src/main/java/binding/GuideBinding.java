package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding2.ViewlessBinding;

/**
 * Binds main_activity_guide: the first-run guide's banner pages under a header view. It has no
 * variables; the screen fills the views itself.
 */
public final class GuideBinding extends ViewlessBinding {

    public final View headerView;

    public GuideBinding(DataBindingComponent component, View root, View headerView) {
        super(component, root, 0);
        this.headerView = headerView;
    }
}
