/*
 * Binds a video card. The constructor maps eight views from the layout, and setViewModel stores a
 * VideoManagerCardViewModel and raises dirty bit 0x1. executeBindings copies play count, comment,
 * create time and title into text views and passes the model's fm to Helpers.loadCroppedImage for
 * the cover. invalidateAll raises bit 0x2 instead, and either bit refreshes every bound view.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util7.Helpers;

import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;

public final class VideoCardBinding extends AbstractVideoCardBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The duration text and the icon image are the two views found by id, in slots 6 and 7;
        // the rest are tagged.
        viewIdMap.put(2131363416, 6);
        viewIdMap.put(2131362621, 7);
    }

    @NonNull
    public final TextView playCountView;
    @NonNull
    public final TextView commentView;
    @NonNull
    public final TextView createTimeView;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces that with 0x2.
     */
    public long dirtyFlags = -1L;

    public VideoCardBinding(@NonNull View contentView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 8, (IncludedLayouts) null, viewIdMap));
    }

    private VideoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView, Object[] bindings) {
        // Slot 1 is the cover, slot 7 the icon, slot 6 the duration and slot 2 the title.
        // durationView and iconView are never written in executeBindings.
        super(bindingComponent, contentView, (ImageView) bindings[1], (ImageView) bindings[7], (TextView) bindings[6], (TextView) bindings[2]);
        // Tags are cleared only on the tagged views; the two id-mapped views keep theirs.
        coverImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        playCountView = (TextView) bindings[3];
        playCountView.setTag(null);
        commentView = (TextView) bindings[4];
        commentView.setTag(null);
        createTimeView = (TextView) bindings[5];
        createTimeView.setTag(null);
        titleView.setTag(null);
        setRootTag(contentView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted. Other ids leave the model untouched and return false.
        if (17 == variableId) {
            setViewModel((VideoManagerCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable VideoManagerCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: 0x2 from construction plus this bit gives 0x3. executeBindings masks with
            // 0x3, gets a nonzero result and refreshes all five outputs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed under the lock so that a model set during binding is not lost; it
            // leaves a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String playCount = null;
        String fm = null;
        VideoManagerCardViewModel ViewModel = viewModel;
        String comment = null;
        String create_time = null;
        String title = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all five values stay null and are still pushed to the views
                // and the image loader.
                if (ViewModel != null) {
                    playCount = ViewModel.playCount;
                    fm = ViewModel.fm;
                    comment = ViewModel.comment;
                    create_time = ViewModel.create_time;
                    title = ViewModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                Helpers.loadCroppedImage(this.coverImage, fm);
                TextViewBindingAdapter.setText(this.playCountView, playCount);
                TextViewBindingAdapter.setText(this.commentView, comment);
                TextViewBindingAdapter.setText(this.createTimeView, create_time);
                TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
