/*
 * Abstract base for a login-style profile layout. It stores the twenty views passed to its
 * constructor as final fields and holds a UserBean in mUser. Subclasses supply setUser, which
 * decides how the user reaches mUser and the views; this class only keeps references and tracks no
 * observable fields.
 */
package user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.bean.UserBean;

public abstract class UserProfileBinding extends ViewDataBinding {

    /**
     * Neither final nor assigned here, so it stays null until a subclass sets it.
     */
    public UserBean mUser;
    @NonNull
    public final LinearLayout agreementLayout;
    @NonNull
    public final View codeInputLine;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final View emailInputLine;
    @NonNull
    public final View emailDivider;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final View loginTypeTabs;
    @NonNull
    public final View passwordInputLine;
    @NonNull
    public final View passwordDivider;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final View phoneInputLine;
    @NonNull
    public final View phoneDivider;
    @NonNull
    public final TextView forgotPasswordText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final TextView passwordText;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView registerText;

    /**
     * Arguments are assigned by position, so a subclass must pass the views in exactly this order.
     * Swapping two of the same type still compiles but stores the wrong view.
     */
    public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, LinearLayout agreementLayout, View codeInputLine, TextView agreementText, ImageView logoImage, View emailInputLine, View emailDivider, TextView codeText, View loginTypeTabs, View passwordInputLine, View passwordDivider, TextView emailLabel, View phoneInputLine, View phoneDivider, TextView forgotPasswordText, LinearLayout footerLayout, TextView helpText, TextView passwordText, LinearLayout headerLayout, TextView phoneLabel, TextView registerText
    ) {
        // Zero local fields: no observable objects are tracked.
        super((Object) bindingComponent, root, 0
        );
        this.agreementLayout = agreementLayout;
        this.codeInputLine = codeInputLine;
        this.agreementText = agreementText;
        this.logoImage = logoImage;
        this.emailInputLine = emailInputLine;
        this.emailDivider = emailDivider;
        this.codeText = codeText;
        this.loginTypeTabs = loginTypeTabs;
        this.passwordInputLine = passwordInputLine;
        this.passwordDivider = passwordDivider;
        this.emailLabel = emailLabel;
        this.phoneInputLine = phoneInputLine;
        this.phoneDivider = phoneDivider;
        this.forgotPasswordText = forgotPasswordText;
        this.footerLayout = footerLayout;
        this.helpText = helpText;
        this.passwordText = passwordText;
        this.headerLayout = headerLayout;
        this.phoneLabel = phoneLabel;
        this.registerText = registerText;
    }

    public abstract void setUser(@Nullable UserBean user);

}
