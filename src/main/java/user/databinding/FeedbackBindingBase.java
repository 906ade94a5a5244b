/*
 * Base type for a binding that holds the feedback form's views plus three variables: a contact
 * string, a type label and the owning activity. Subclasses implement the setters, and the
 * subclass's executeBindings copies the stored strings into views. inflate builds such a binding
 * from the feedback layout.
 */
package user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;
import com.jaldavan.user.ui.FeedbackActivity;

public abstract class FeedbackBindingBase extends ViewDataBinding {
    // views
    public final FrameLayout imagePickerArea;
    public final Button submitButton;
    public static final int DEFAULT_ID = 0;
    public final EditText feedbackInput;
    /**
     * mContact, mTypeLabel and mActivity are written by the subclass setters. A value read here is
     * the last one set, which may not be on screen until the pending rebind runs.
     */
    public String mContact;
    public String mTypeLabel;
    public FeedbackActivity mActivity;

    public FeedbackBindingBase(DataBindingComponent _bindingComponent, View _root,
                               FrameLayout imagePickerArea, Button submitButton,
                               EditText feedbackInput) {
        // The trailing 0 is the count of observable fields this binding watches, so changes arrive
        // only through the explicit setters.
        super((Object) _bindingComponent, _root, 0);
        this.imagePickerArea = imagePickerArea;
        this.submitButton = submitButton;
        this.feedbackInput = feedbackInput;
    }

    /** Inflates the feedback form, not yet attached to a parent. */
    public static FeedbackBindingBase inflate(LayoutInflater inflater) {
        // Passing a null parent with attach false means the caller must add the returned root to a
        // window or parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_feedback, null, false);
    }

    public abstract void setContact(@Nullable String Contact);

    public abstract void setTypeLabel(@Nullable String TypeLabel);

    @Nullable
    public FeedbackActivity getActivity() {
        return mActivity;
    }

    public abstract void setActivity(@Nullable FeedbackActivity activity);
}
