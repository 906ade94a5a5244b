package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding2.ViewlessBinding;

import com.jaldavan.common.views.TitleView;

/**
 * The downloaded-videos screen's binding as the download tasks read it: its title bar, whose
 * right action they reset. binding.DownloadedBinding, which the screen uses, extends it.
 */
public abstract class DownloadedBinding extends ViewlessBinding {
    public final TitleView titleBar;

    public DownloadedBinding(DataBindingComponent bindingComponent, View root, TitleView titleBar) {
        super(bindingComponent, root, 0);
        this.titleBar = titleBar;
    }
}
