/*
 * Binds a top banner's image. setVariable stores a TopBannerViewModel in the inherited holderView,
 * sets dirty bit 1 and requests a rebind. executeBindings casts that value back and loads its
 * bannerUrl into the content view as a rounded image. invalidateAll sets bit 2 to force the same
 * load. dirtyFlags is read and written only under the instance lock.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.databinding3.AbstractPanelBinding;
import app.util7.Helpers;

import com.jaldavan.home.discover.bean.viewmodel.TopBannerViewModel;

public final class TopBannerBinding extends AbstractPanelBinding {

    /**
     * Bit value 1 marks a new model and bit value 2 marks a full invalidation; zero means no pass
     * is pending.
     */
    public long dirtyFlags;

    public TopBannerBinding(DataBindingComponent bindingComponent, View root, View contentView, boolean useHolder) {
        super(bindingComponent, root, contentView, useHolder);
    }

    @Override
    public final void executeBindings() {
        long bits;
        synchronized (this) {
            bits = dirtyFlags;
            // The bits are taken and cleared atomically, so a model stored while this pass runs
            // sets a fresh bit for another pass.
            dirtyFlags = 0L;
        }
        TopBannerViewModel model = (TopBannerViewModel) holderView;
        // With bits 2 after invalidateAll, 2 & 3 = 2 and the image is reloaded even if holderView
        // is still null; coverUrl is then null.
        long j2 = bits & 3L;
        String coverUrl = null;

        if (j2 != 0L) {
            if (model != null) coverUrl = model.bannerUrl;
        }
        if (j2 != 0L) {
            // The cast throws unless contentView is an ImageView.
            Helpers.loadRoundedImage((ImageView) this.contentView, coverUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object localFieldObj, int bitsIndex) {
        return false;
    }

    @Override
    public final boolean setVariable(int field, Object value) {
        // Only id 17 is stored. The value must be a TopBannerViewModel or null, or the cast
        // throws, and any other id returns false.
        if (17 == field) {
            this.holderView = (TopBannerViewModel) value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(17);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
