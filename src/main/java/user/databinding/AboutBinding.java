/*
 * Abstract binding for the about screen that holds the bound activity and version name in public
 * fields, returns the activity through a nullable getter and leaves both setters to subclasses.
 */
package user.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.AboutActivity;

public abstract class AboutBinding extends ViewDataBinding {

    public AboutActivity activity;
    public String versionName;

    public abstract void setActivity(AboutActivity activity);

    @Nullable
    public AboutActivity getActivity(){
        return activity;
    }

    public abstract void setVersionName(String versionName);

    public AboutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
