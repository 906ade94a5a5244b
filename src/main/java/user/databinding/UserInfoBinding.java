/*
 * Binds the profile header layout to a UserBean. The avatar URL goes to logoImage, and emailLabel
 * gets the nickname, or a fixed placeholder string when the nickname is null. The signature goes
 * to forgotPasswordText, which is hidden when the signature is empty. setUser, or setVariable with
 * id 13, marks bit 0 and queues a rebind. executeBindings snapshots the flags, derives the text
 * and visibility, then writes the views. A full invalidation also sets the scroll view's top
 * padding to DensityUtils.getStatusBarHeight(0).
 */
package user.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldavan.common.bean.UserBean;

public final class UserInfoBinding extends UserProfileBinding  {

    /**
     * Maps eighteen layout view ids to slots 6 through 23 of the 24-slot array filled by
     * mapBindings. Slots 0 to 5 are located through binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362391, 6);
        sViewsWithIds.put(2131362396, 7);
        sViewsWithIds.put(2131362764, 8);
        sViewsWithIds.put(2131362368, 9);
        sViewsWithIds.put(2131362335, 10);
        sViewsWithIds.put(2131362570, 11);
        sViewsWithIds.put(2131362953, 12);
        sViewsWithIds.put(2131363371, 13);
        sViewsWithIds.put(2131363432, 14);
        sViewsWithIds.put(2131363434, 15);
        sViewsWithIds.put(2131363436, 16);
        sViewsWithIds.put(2131363435, 17);
        sViewsWithIds.put(2131363433, 18);
        sViewsWithIds.put(2131361966, 19);
        sViewsWithIds.put(2131361969, 20);
        sViewsWithIds.put(2131361968, 21);
        sViewsWithIds.put(2131361967, 22);
        sViewsWithIds.put(2131362371, 23);
    }
    // views
    public final android.widget.ScrollView mboundView1;

    public UserInfoBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    /**
     * The base class receives twenty views in its own parameter order, which differs from slot
     * order. Slot 0, the root frame, and slot 5, a linear layout, are only untagged. Slot 1 is
     * kept as mboundView1 for the padding binding.
     */
    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
        );
        this.logoImage.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        ((android.widget.LinearLayout) bindings[5]).setTag(null);
        this.emailLabel.setTag(null);
        this.forgotPasswordText.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass has bit 1 set and also applies the top padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 survives. It passes both the 0x3 mask for the user views and the 0x2
                // mask for the padding.
                mDirtyFlags = 0x2L;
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
        // Only variable id 13 is accepted; any other id returns false.
        if (13 == variableId) {
            setUser((UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNicknameGet = null;
        java.lang.String userHeaderImgGet = null;
        com.jaldavan.common.bean.UserBean user = this.mUser;
        java.lang.String userSignatureGet = null;
        java.lang.String userNameText = null;
        boolean userSignatureIsEmpty = false;
        int mboundView4UserSignatureEmptyGoneVisible = 0;
        boolean userNicknameNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user every string stays null. The signature then counts as empty and
                // is hidden, and the nickname counts as null, so the placeholder is shown.
                if (user != null) {
                    // read user.signature
                    userSignatureGet = user.getSignature();
                    // read user.user_nickname
                    userNicknameGet = user.getUser_nickname();
                    // read user.avatar
                    userHeaderImgGet = user.getAvatar();
                }


                // read TextUtils.isEmpty(user.signature)
                userSignatureIsEmpty = TextUtils.isEmpty(userSignatureGet);
                // read user.user_nickname == null
                userNicknameNull = (userNicknameGet) == (null);
            // TextUtils.isEmpty is true for both null and a zero-length string. For example, a
            // signature of "" yields GONE just like a missing one, while " " (one space) stays
            // VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(userSignatureIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Only null picks the placeholder; a nickname of "" is shown as-is, leaving the label
            // blank.
            if((dirtyFlags & 0x3L) != 0) {
                if(userNicknameNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(user.signature) ? View.GONE : View.VISIBLE
                mboundView4UserSignatureEmptyGoneVisible = userSignatureIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read user.user_nickname == null ? "登录|注册" : user.user_nickname
                userNameText = userNicknameNull ? "登录|注册" : userNicknameGet;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            adapter.BindingAdapters.loadImage(this.logoImage, userHeaderImgGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailLabel, userNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgotPasswordText, userSignatureGet);
            this.forgotPasswordText.setVisibility(mboundView4UserSignatureEmptyGoneVisible);
        }
        // The padding is set only on a full rebind. setUser sets bit 0 alone, so a new user leaves
        // the padding as it was.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView1, util.DensityUtils.getStatusBarHeight(0));
        }
    }
    // dirty flags: bit 0 user, bit 1 rebind all, bits 2-5 record the signature-empty and nickname-null branches
    public long mDirtyFlags = 0xffffffffffffffffL;
}
