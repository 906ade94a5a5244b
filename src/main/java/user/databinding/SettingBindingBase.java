/*
 * Base type for the settings screen binding. It holds the screen's rows, switch icons and version
 * text, plus two variables: a version string and the owning activity. The constructor only stores
 * the views it is given. Subclasses implement the two setters, clear view tags, attach listeners
 * and write the version into the label.
 */
package user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.SettingActivity;

public abstract class SettingBindingBase extends ViewDataBinding {
    public final ImageView autoPlaySwitch;
    public final TextView versionText;
    public final LinearLayout titleLayout;
    public final ImageView loopPlaySwitch;
    public final ImageView noWifiTipSwitch;
    public final ImageView pushMsgSwitch;
    public final ImageView recommendMsgSwitch;
    public final TextView removeAccountRow;
    public final LinearLayout selfUpdateRow;
    /**
     * Written by the subclass setters: mVersion feeds the version label text, and mActivity is the
     * object every click handler acts on.
     */
    public String mVersion;
    public SettingActivity mActivity;

    public SettingBindingBase(DataBindingComponent _bindingComponent, View _root,
                              LinearLayout titleLayout, ImageView autoPlaySwitch,
                              TextView versionText, LinearLayout selfUpdateRow, ImageView loopPlaySwitch,
                              ImageView pushMsgSwitch, ImageView recommendMsgSwitch, TextView removeAccountRow,
                              ImageView noWifiTipSwitch) {
        // The trailing 0 means no observable fields are watched, so updates come only from
        // setVersion and setActivity.
        super((Object) _bindingComponent, _root, 0);
        this.selfUpdateRow = selfUpdateRow;
        this.removeAccountRow = removeAccountRow;
        this.versionText = versionText;

        this.titleLayout = titleLayout;
        this.autoPlaySwitch = autoPlaySwitch;
        this.loopPlaySwitch = loopPlaySwitch;
        this.pushMsgSwitch = pushMsgSwitch;
        this.recommendMsgSwitch = recommendMsgSwitch;
        this.noWifiTipSwitch = noWifiTipSwitch;
    }

    /**
     * Returns the stored field as is, so it is null until setActivity has been called.
     */
    @Nullable
    public SettingActivity getActivity() {
        return mActivity;
    }

    public abstract void setActivity(@Nullable SettingActivity activity);

    public abstract void setVersion(@Nullable String version);
}
