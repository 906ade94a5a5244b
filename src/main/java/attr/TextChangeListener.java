package attr;

import androidx.databinding.InverseBindingListener;

import com.jaldavan.user.bean.UserInfoEditBean;

import user.databinding.UserInfoEditBinding;

/**
 * Two-way binding of the profile editor's signature field: each edit is written back into the
 * bound UserInfoEditBean's signature. listenerId is the binding's number for this listener; this
 * class serves that one field, so it needs no more than the binding.
 */
public class TextChangeListener implements InverseBindingListener {
    private final UserInfoEditBinding binding;

    public TextChangeListener(int listenerId, UserInfoEditBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        UserInfoEditBean userInfo = binding.mUserInfo;
        if (userInfo != null) {
            userInfo.setSignature(binding.signatureEdit.getText().toString());
        }
    }
}
