package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.binding2.ViewlessBinding;

/**
 * Binds main_activity_featured_collect: a frame that hosts the featured collection's page. It has
 * no variables; the screen fills the frame itself.
 */
public final class FeaturedCollectBinding extends ViewlessBinding {
    public final FrameLayout mboundView0;

    public FeaturedCollectBinding(DataBindingComponent component, View root, FrameLayout contentFrame) {
        super(component, root, 0);
        this.mboundView0 = contentFrame;
    }
}
