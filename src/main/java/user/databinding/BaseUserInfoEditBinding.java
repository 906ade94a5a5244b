/*
 * Abstract base for the profile edit screen binding. It keeps the header and back-button views,
 * plus the sex string, the edit bean and the activity that the subclass writes into its views and
 * routes clicks to.
 */
package user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.bean.UserInfoEditBean;
import com.jaldavan.user.ui.UserInfoEditActivity;

public abstract class BaseUserInfoEditBinding extends ViewDataBinding {
    public String mSex;
    public UserInfoEditBean mUserInfo;
    public UserInfoEditActivity mActivity;

    public BaseUserInfoEditBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView headerImage
        , ImageView navigationBack
    ) {
        // one observed local field: the user info bean
        super((Object) _bindingComponent, _root, 1);
        this.headerImage = headerImage;
        this.navigationBack = navigationBack;
    }
    public final ImageView headerImage;
    public final ImageView navigationBack;
    /**
     * Each setter stores its value in the matching m-field and queues a rebind in the subclass.
     * getActivity returns whatever setActivity last stored, which is null before the first call.
     */
    public abstract void setSex(@Nullable String Sex);
    public abstract void setUserInfo(@Nullable UserInfoEditBean UserInfo);
    public abstract void setActivity(@Nullable UserInfoEditActivity Activity);
    @Nullable
    public UserInfoEditActivity getActivity() {
        return mActivity;
    }
}
