package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds channel_silde_view: the banner block of a channel page. */
public final class ChannelSlideViewBinding extends ViewlessBinding {

    public ChannelSlideViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
