package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds channel_block_view: a block of a channel page, a title and its list. */
public final class ChannelBlockViewBinding extends ViewlessBinding {

    public ChannelBlockViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
