package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds download_play_item_album_horizontal_video_card: an episode card of the download panel.
 * It has no variables, so a pass only clears the dirty flags.
 */
public final class DownloadPlayItemAlbumHorizontalVideoCardBinding extends ViewDataBinding {
    /** View id to slot in mapBindings. Empty: the layout marks its views with binding_N tags. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /** The card's outer layout. */
    public final RelativeLayout rootLayout;

    /** All bits set until the first executeBindings. */
    public long mDirtyFlags = -1L;

    public DownloadPlayItemAlbumHorizontalVideoCardBinding(DataBindingComponent bindingComponent, View root,
            RelativeLayout rootLayout) {
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
