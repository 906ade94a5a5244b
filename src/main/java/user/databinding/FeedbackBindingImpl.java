/*
 * Binds the feedback screen: it fills the type label and contact texts and routes five clicks to
 * the owning activity. The setters store a value, raise a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and touches only the views whose bits are set.
 * Each view's ClickListener carries a number that onClick switches on. Each case reads mActivity
 * at click time and acts on that activity's fields: its image paths, its uploading flag and its
 * own binding.
 */
package user.databinding;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.audio.StringUtils;
import app.media.AppConfig;
import app.video.CallbackAdapter;
import callback.ClickHandler;
import callback.ClickListener;
import com.jaldavan.user.R;
import com.jaldavan.user.ui.FeedbackActivity;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.widget.SmartDragLayout;
import com.zhouyou.http.cache.model.CacheMode;
import popup.PopupOptions;
import request.UploadRequest;
import toast.ToastUtils;
import upload.ImageUploader;

import java.io.File;
import java.util.ArrayList;

public final class FeedbackBindingImpl extends FeedbackBindingBase implements ClickHandler {

    /**
     * Maps the layout ids of views that have no binding tag to their slots in the bindings array.
     * These are slots 8, 9 and 10, after the tagged views at slots 0 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_list_btn, 8);
        sViewsWithIds.put(R.id.feedback_input, 9);
        sViewsWithIds.put(R.id.type_text, 10);
    }
    // views
    public final RelativeLayout typeSelector;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView4;
    public final TextView mboundView5;
    // listeners
    public final ClickListener pickerClickListener;
    /**
     * Bits: 0x1 type label, 0x2 activity, 0x4 contact, and 0x8 full rebind set by invalidateAll.
     * It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags;
    public final ClickListener submitClickListener;
    public final ClickListener typeSelectClickListener;
    public final ClickListener closeClickListener;
    public final ClickListener feedbackListClickListener;

    public FeedbackBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree into an 11-slot array, using tags for the lower slots
        // and sViewsWithIds for the rest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // bindings holds the views found by mapBindings, indexed by their binding position
    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[6]
                , (Button) bindings[7]
                , (EditText) bindings[9]
        );
        // -1L marks every bit dirty until invalidateAll at the end of the constructor narrows it
        // to 0x8.
        mDirtyFlags = -1L;
        // Each setTag(null) clears the binding marker the layout used to locate that view.
        this.imagePickerArea.setTag(null);
        this.submitButton.setTag(null);
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.typeSelector = (RelativeLayout) bindings[3];
        this.typeSelector.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The number given to each listener is the case it reaches in onClick: 1 close, 2 feedback
        // list, 3 type selector, 4 image picker, 5 submit.
        this.pickerClickListener = new ClickListener(this, 4);
        this.submitClickListener = new ClickListener(this, 5);
        this.typeSelectClickListener = new ClickListener(this, 3);
        this.closeClickListener = new ClickListener(this, 1);
        this.feedbackListClickListener = new ClickListener(this, 2);
        // The first executeBindings then attaches all listeners and writes both texts, because 0x8
        // falls inside both the 0x9 and 0xc masks.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x8 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setTypeLabel((String) variable);
        }
        else if (1 == variableId) {
            setActivity((FeedbackActivity) variable);
        }
        else if (4 == variableId) {
            setContact((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setTypeLabel(@Nullable String TypeLabel) {
        this.mTypeLabel = TypeLabel;
        // The value is stored before its bit is raised, so a rebind that sees the bit reads the
        // new value. requestRebind schedules executeBindings rather than running it at once.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable FeedbackActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setContact(@Nullable String Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock. A setter that runs during this pass
        // raises a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeLabel = mTypeLabel;
        java.lang.String contact = mContact;
        // 0x9 is the type label bit or the full rebind bit. For example, setContact alone leaves
        // flags at 0x4: 0x4 & 0x9 is 0, so the type label view is left alone, while 0x4 & 0xc is
        // nonzero, so the contact text is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, typeLabel);
        }
        // Listeners are attached only on a full rebind. Changing the activity (0x2) updates no
        // view, because every handler reads mActivity when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imagePickerArea.setOnClickListener(this.pickerClickListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
            this.mboundView1.setOnClickListener(this.closeClickListener);
            this.mboundView2.setOnClickListener(this.feedbackListClickListener);
            this.typeSelector.setOnClickListener(this.typeSelectClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, contact);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Every case does nothing when mActivity is null. The picker, submit, type and list cases
        // return after acting, while close falls through to break.
        switch(sourceId) {
            case 4: {
                // pickerClick
                FeedbackActivity pickerPresenter = mActivity;
                if (pickerPresenter != null) {
                    // Caps the selection at three images. With three paths already stored, a toast
                    // is shown and no picker opens.
                    if (pickerPresenter.imagePaths.size() >= 3) {
                        ToastUtils.showToast(pickerPresenter, "\u6700\u591a 3 \u5f20");
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    // Opens a chooser for images with multiple selection allowed. Request code 16
                    // is what marks the result when it returns to the activity.
                    pickerPresenter.startActivityForResult(Intent.createChooser(intent, "\u9009\u62e9\u56fe\u7247"), 16);
                    return;
                }
                break;
            }
            case 5: {
                // submitClick
                FeedbackActivity submitPresenter = mActivity;
                // uploading blocks a second submit while one is in progress.
                if (submitPresenter != null && !submitPresenter.uploading) {
                    // Checks run in order: privacy consent, a non-empty user token, then non-empty
                    // trimmed text. Each failure shows a toast and returns before uploading is
                    // set, so the button stays enabled for another try.
                    if (!AppConfig.isPrivacyAgreed(submitPresenter)) {
                        ToastUtils.showToast(submitPresenter,
                                "\u63d0\u4ea4\u610f\u89c1\u53cd\u9988\u9700\u8981\u5148\u540c\u610f\u9690\u79c1\u653f\u7b56");
                        return;
                    }
                    String token = StringUtils.getUserToken();
                    if (TextUtils.isEmpty(token)) {
                        ToastUtils.showToast(submitPresenter, "\u8bf7\u5148\u767b\u5f55\u540e\u518d\u53cd\u9988");
                        return;
                    }
                    String content = submitPresenter.binding.feedbackInput.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showToast(submitPresenter, "\u8bf7\u586b\u5199\u53cd\u9988\u5185\u5bb9");
                        return;
                    }
                    // From here the form is locked: the flag makes later taps skip this case, and
                    // the button is disabled with its text changed.
                    submitPresenter.uploading = true;
                    submitPresenter.binding.submitButton.setEnabled(false);
                    submitPresenter.binding.submitButton.setText("\u63d0\u4ea4\u4e2d\u2026");
                    if (submitPresenter.imagePaths.isEmpty()) {
                        // With no images attached, the third argument is an empty string.
                        submitPresenter.submitFeedback(token, content, "");
                        return;
                    }
                    // This empty list, the token and the content are all captured by the upload
                    // callback, so onImageUploaded receives them with the returned URL.
                    ArrayList<String> uploadedUrls = new ArrayList<>();
                    ArrayList<String> paths = submitPresenter.imagePaths;
                    if (paths.size() <= 0) {
                        submitPresenter.submitFeedback(token, content, TextUtils.join(",", uploadedUrls));
                    } else {
                        // uploads the first selected image
                        File file = new File((String) paths.get(0));
                        ArrayList<File> files = new ArrayList<>();
                        files.add(file);
                        // The request carries the selected file as the "file" form part and is
                        // sent with caching disabled.
                        UploadRequest request = new UploadRequest("/api/user/upload/one");
                        String userToken = com.tencent.smtt.sdk.HelperUtils.c(request.headers, "XX-Device-Type", "android");
                        request.headers.put("User-Token", userToken);
                        request.params.putFileParams("file", files, null);
                        request.cacheMode = CacheMode.NO_CACHE;
                        request.execute(ImageUploader.answerTo(
                                url -> submitPresenter.onImageUploaded(url, token, content, uploadedUrls)));
                    }
                    return;
                }
                break;
            }
            case 3: {
                // typeSelectClick
                FeedbackActivity typeSelectPresenter = mActivity;
                if (typeSelectPresenter != null) {
                    // Four fixed option labels are shown in a bottom list popup. The choice is
                    // delivered to a CallbackAdapter built with id 14 and the activity.
                    String[] types = {"\u5efa\u8bae", "Bug", "\u6295\u8bc9", "\u54a8\u8be2"};
                    PopupOptions config = new PopupOptions();
                    // Chained assignment: dismissOnBackPressed becomes TRUE, and that same value
                    // is reused for autoDismiss. Touching outside does not dismiss.
                    Boolean enabled = config.dismissOnBackPressed = Boolean.TRUE;
                    config.dismissOnTouchOutside = Boolean.FALSE;
                    config.anchorView = null;
                    config.animator = null;
                    config.autoDismiss = enabled;
                    config.hasBlurBackground = false;
                    config.autoOpenSoftInput = false;
                    CallbackAdapter selectListener = new CallbackAdapter(14, typeSelectPresenter);
                    BottomListPopupView popupView = new BottomListPopupView(typeSelectPresenter);
                    popupView.r = (SmartDragLayout) popupView.findViewById(2131362063);
                    popupView.A = -1;
                    popupView.n();
                    popupView.x = "";
                    popupView.y = types;
                    popupView.A = -1;
                    popupView.z = selectListener;
                    popupView.a = config;
                    popupView.m();
                    return;
                }
                break;
            }
            case 1: {
                // closeClick
                Activity closePresenter = mActivity;
                if (closePresenter != null) {
                    closePresenter.finish();
                }
                break;
            }
            case 2: {
                // feedbackListClick
                FeedbackActivity feedbackPresenter = mActivity;
                if (feedbackPresenter != null) {
                    // Viewing past feedback needs a non-empty user id. Without one, a toast is
                    // shown and no navigation happens.
                    if (TextUtils.isEmpty(AppConfig.getInstance().getUserId())) {
                        ToastUtils.showToast(feedbackPresenter, "\u767b\u5f55\u540e\u67e5\u770b\u6211\u7684\u53cd\u9988");
                        return;
                    }
                    androidx.fragment.app.AppHelpers.x("/user/feedbackList");
                    return;
                }
                break;
            }
        }
    }
}
