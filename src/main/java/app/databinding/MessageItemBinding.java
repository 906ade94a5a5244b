/*
 * Binds a MessageViewModel onto the message card views that CustomTextBinding holds. setVariable
 * stores the model and marks it dirty, invalidateAll marks everything dirty, and executeBindings
 * copies the model's date, cover URL, title and comtent strings into the views whenever either
 * dirty bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.more.message.bean.MessageViewModel;

import app.util7.Helpers;

public final class MessageItemBinding extends CustomTextBinding {

    /**
     * Bit 1 means the view model changed and bit 2 means invalidateAll asked for a full rebind;
     * executeBindings tests both with mask 3.
     */
    public long dirtyFlags;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root, CommonCustomTextView titleView, ImageView coverView,
                              TextView contentText, TextView dateText) {

        super(bindingComponent, root, titleView, coverView, contentText, dateText);

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object data) {

        // Only variable id 17 is handled; any other id returns false so the caller knows it was
        // not taken.
        if (17 == id) {

            // The cast throws if data is some other non-null type; null is stored and later clears
            // the views.
            this.viewModel = (MessageViewModel) data;

            synchronized (this) {

                // ORed in so that a bit 2 already set by invalidateAll is kept until the next
                // bind.
                this.dirtyFlags = this.dirtyFlags | 1;
            }

            this.notifyPropertyChanged(17);

            super.requestRebind();
            return true;
        }

        return false;
    }

    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags == 0) {

                return false;
            }
            return true;
        }
    }

    public final void invalidateAll() {

        synchronized (this) {

            // Assigned rather than ORed, which drops bit 1; executeBindings still binds, because 2
            // & 3 is nonzero.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    public final void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // The flags are copied and cleared under one lock, so a setVariable that arrives
            // during the bind sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;
        }

        MessageViewModel viewModel = (MessageViewModel) this.viewModel;

        java.lang.String messageDate = null;
        java.lang.String coverUrl = null;
        java.lang.String title = null;
        java.lang.String comtent = null;

        // With a null view model all four strings stay null, so the views below are given null
        // values. For example, after setVariable(17, null) the flags are 1, 1 & 3 = 1, and the
        // views are still written.
        if (((dirtyFlags & 3) != 0) && viewModel != null) {

            messageDate = viewModel.messageDate;
            coverUrl = viewModel.coverUrl;
            title = viewModel.title;
            comtent = viewModel.comtent;
        }

        if ((dirtyFlags & 3) != 0) {

            // The cast depends on this binding having been built through the CustomTextBinding
            // constructor that takes a CommonCustomTextView title.
            TextViewBindingAdapter.setText((CommonCustomTextView) this.titleView, title);
            Helpers.loadImage(this.coverView, coverUrl);
            TextViewBindingAdapter.setText(this.contentText, comtent);
            TextViewBindingAdapter.setText(this.dateText, messageDate);

        }
    }
}
