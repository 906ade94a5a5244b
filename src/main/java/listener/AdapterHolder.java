package listener;

import app.attention.AttentionFragment;
import app.attention.AttentionViewModel2;
import callbacks.Task;

/**
 * A callback that keeps the object it acts for. As a list's load-more listener (owner set) it asks
 * the followed-videos page for its next page; as the episode grid's reward-confirm listener it
 * keeps the adapter it was opened from.
 */
public final class AdapterHolder implements Task {
    public Object owner;
    public Object adapter;

    public AdapterHolder() {
    }

    public AdapterHolder(Object owner) {
        this.owner = owner;
    }

    @Override
    public void execute2() {
        if (owner instanceof AttentionFragment) {
            Object viewModel = ((AttentionFragment) owner).viewModel;
            if (viewModel != null) {
                ((AttentionViewModel2) viewModel).loadMore();
            }
        }
    }
}
