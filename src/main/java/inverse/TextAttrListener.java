package inverse;

import androidx.databinding.InverseBindingListener;

import com.jaldavan.user.bean.UserInfoEditBean;

import user.databinding.UserInfoEditBinding;

/**
 * Two-way binding of the profile editor's nickname field: each edit is written back into the
 * bound UserInfoEditBean's user_nickname. listenerId is the binding's number for this listener;
 * this class serves that one field, so it needs no more than the binding.
 */
public class TextAttrListener implements InverseBindingListener {
    private final UserInfoEditBinding binding;

    public TextAttrListener(int listenerId, UserInfoEditBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        UserInfoEditBean userInfo = binding.mUserInfo;
        if (userInfo != null) {
            userInfo.setUser_nickname(binding.mboundView3.getText().toString());
        }
    }
}
