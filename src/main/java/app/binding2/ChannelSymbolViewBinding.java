/*
 * Hands the root and the count of observed fields straight to ViewlessBinding; the class itself
 * keeps no view fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds channel_symbol_view: the row of channel shortcuts. */
public final class ChannelSymbolViewBinding extends ViewlessBinding {

    public ChannelSymbolViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
