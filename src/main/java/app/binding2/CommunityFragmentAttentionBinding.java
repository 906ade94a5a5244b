package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds community_fragment_attention: the followed authors feed, a refreshable list. */
public final class CommunityFragmentAttentionBinding extends ViewlessBinding {

    public CommunityFragmentAttentionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
