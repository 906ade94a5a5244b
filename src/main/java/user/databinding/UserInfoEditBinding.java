/*
 * Binds the profile edit screen. A UserInfoEditBean's nickname and signature fill two edit texts,
 * the sex string fills a label, and four click listeners route back, avatar, sex and submit taps
 * to the bound activity. The bean is registered as observable local field 0, so its change events
 * reach onFieldChange and set finer dirty bits for just the nickname or just the signature.
 * executeBindings rewrites only the views whose mask meets the snapshot, and attaches listeners
 * only on a full rebind.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldavan.user.bean.UserInfoEditBean;
import com.jaldavan.user.ui.UserInfoEditActivity;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.widget.SmartDragLayout;

import attr.TextChangeListener;
import callback.ClickHandler;
import callback.ClickListener;
import inverse.TextAttrListener;
import menu.MenuSelectListener;
import popup.PopupOptions;

public final class UserInfoEditBinding extends BaseUserInfoEditBinding implements ClickHandler {

    /**
     * Only the header image lacks a binding tag; it is mapped by view id to slot 8 of the
     * nine-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362031, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.widget.EditText mboundView3;
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.EditText signatureEdit;
    @NonNull
    public final android.widget.Button mboundView7;
    // listeners
    public final TextAttrListener nicknameAttrChanged = new TextAttrListener(13, this);
    /**
     * Both listeners are built at field initialization with 13 and this binding. executeBindings
     * passes each as the last argument of setTextWatcher on its edit text.
     */
    public final TextChangeListener signatureAttrChanged = new TextChangeListener(13, this);
    /**
     * Each ClickListener carries a source id that _internalCallbackOnClick switches on:
     * backCallback 1, mcallback11 2, mcallback14 3, mcallback17 4.
     */
    @Nullable
    public final ClickListener backCallback;
    @Nullable
    public final ClickListener mcallback14;
    @Nullable
    public final ClickListener mcallback11;
    @Nullable
    public final ClickListener mcallback17;

    public UserInfoEditBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * navigationBack is slot 1 and the header image is slot 8. Slots 2 to 7 are kept as fields,
     * and slot 0, the root layout, is only untagged.
     */
    private UserInfoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
        );
        this.navigationBack.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.signatureEdit = (android.widget.EditText) bindings[6];
        this.signatureEdit.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mcallback14 = new ClickListener(this, 3);
        mcallback11 = new ClickListener(this, 2);
        mcallback17 = new ClickListener(this, 4);
        // The listeners are assigned before invalidateAll, so they exist when the first full
        // rebind attaches them.
        backCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, which every mask in executeBindings includes. The first pass
                // therefore writes all texts and attaches all listeners. It also replaces the
                // all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8, 14 and 1 go to setSex, setUserInfo and setActivity; any other id returns false.
        if (8 == variableId) {
            setSex((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setUserInfo((com.jaldavan.user.bean.UserInfoEditBean) variable);
        }
        else if (1 == variableId) {
            setActivity((com.jaldavan.user.ui.UserInfoEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSex(@Nullable String Sex) {
        this.mSex = Sex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable UserInfoEditBean UserInfo) {
        // Registering before storing moves the observer off the previous bean and onto the new
        // one, or drops it for null. Only the current bean's changes then mark this binding dirty.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable UserInfoEditActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 2 appears in no mask in executeBindings, so a new activity rewrites no view. It
            // only changes which activity the click handler reads.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true return signals a relevant change, and the library queues a rebind; false
                // ignores the event.
                return onChangeUserInfo((com.jaldavan.user.bean.UserInfoEditBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(UserInfoEditBean UserInfo, int fieldId) {
        // all properties
        if (fieldId == 0) {
            // Bit 0 passes both the 0x29 and 0x31 masks, so a whole-bean change rewrites both edit
            // texts.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // user_nickname
        else if (fieldId == 15) {
            synchronized(this) {
                    // Example: a nickname change sets 0x8. Because 0x8 & 0x29 is non-zero, the
                    // nickname text is rewritten; because 0x8 & 0x31 is zero, the signature edit
                    // keeps its current text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // signature
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other field ids of the bean are ignored and cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sex = mSex;
        com.jaldavan.user.bean.UserInfoEditBean userInfo = mUserInfo;
        java.lang.String userInfoUserNickname = null;
        java.lang.String userInfoSignature = null;

        // 0x39 combines bits 0, 3, 4 and 5, which are every cause that can change a bean-derived
        // text. 0x31 narrows this to the signature, and 0x29 to the nickname.
        if ((dirtyFlags & 0x39L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (userInfo != null) {
                        // read userInfo.signature
                        userInfoSignature = userInfo.getSignature();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (userInfo != null) {
                        // read userInfo.user_nickname
                        userInfoUserNickname = userInfo.getUser_nickname();
                    }
            }
        }
        // Listeners and watchers are attached only on a full rebind, so later bean or sex updates
        // do not re-attach them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.navigationBack.setOnClickListener(backCallback);
            this.mboundView2.setOnClickListener(mcallback11);
            // The three per-phase callbacks are null; only the trailing listener argument is
            // supplied.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameAttrChanged);
            this.mboundView4.setOnClickListener(mcallback14);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signatureEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signatureAttrChanged);
            this.mboundView7.setOnClickListener(mcallback17);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userInfoUserNickname);
        }
        // 0x22 is the sex bit (bit 1) or a full rebind (bit 5).
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, sex);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureEdit, userInfoSignature);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // activity
        com.jaldavan.user.ui.UserInfoEditActivity activity = mActivity;
        // mActivity is read at click time, so a listener attached before setActivity reaches
        // whichever activity is bound when the tap happens. While none is bound, every branch does
        // nothing.
        if (sourceId == 1) {
            if (activity != null) { activity.finish(); }
        }
        else if (sourceId == 2) {
            if (activity != null) {
                // bottom menu for picking the avatar source
                PopupOptions options = new PopupOptions();
                // Back dismisses the menu, outside taps do not, the menu closes after a choice,
                // and no shadow or blur background is used.
                options.dismissOnBackPressed = Boolean.TRUE;
                options.dismissOnTouchOutside = Boolean.FALSE;
                options.atView = null;
                options.watchView = null;
                options.autoDismiss = Boolean.TRUE;
                options.hasShadowBg = false;
                options.hasBlurBg = false;
                // This menu has two choices and gives MenuSelectListener the activity and 1; the
                // sex menu below passes 0 with three choices.
                String[] items = {"相机", "相册"};
                MenuSelectListener listener = new MenuSelectListener(activity, 1);
                BottomListPopupView popupView = new BottomListPopupView(activity);
                // The popup's short-named members are assigned in this fixed order, and m() is
                // called only after the items, listener and options are in place.
                popupView.r = (SmartDragLayout) popupView.findViewById(2131362063);
                popupView.A = -1;
                popupView.n();
                popupView.x = "";
                popupView.y = items;
                popupView.A = -1;
                popupView.z = listener;
                popupView.a = options;
                popupView.m();
            }
        }
        else if (sourceId == 3) {
            if (activity != null) {
                // bottom menu for picking the sex
                PopupOptions options = new PopupOptions();
                options.dismissOnBackPressed = Boolean.TRUE;
                options.dismissOnTouchOutside = Boolean.FALSE;
                options.atView = null;
                options.watchView = null;
                options.autoDismiss = Boolean.TRUE;
                options.hasShadowBg = false;
                options.hasBlurBg = false;
                String[] items = {"未知", "男", "女"};
                MenuSelectListener listener = new MenuSelectListener(activity, 0);
                BottomListPopupView popupView = new BottomListPopupView(activity);
                popupView.r = (SmartDragLayout) popupView.findViewById(2131362063);
                popupView.A = -1;
                popupView.n();
                popupView.x = "";
                popupView.y = items;
                popupView.A = -1;
                popupView.z = listener;
                popupView.a = options;
                popupView.m();
            }
        }
        else if (sourceId == 4) {
            // The submit button calls submitUserInfo on the activity; no view state is read here.
            if (activity != null) { activity.submitUserInfo(); }
        }
    }
    // dirty flags: bit 0 userInfo, 1 sex, 2 activity, 3 userInfo.user_nickname, 4 userInfo.signature, 5 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
