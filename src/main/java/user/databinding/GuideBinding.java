/*
 * Abstract binding for the guide screen that holds the bound activity in a public field, returns
 * it through a nullable getter and leaves the setter to subclasses.
 */
package user.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.GuideActivity;

public abstract class GuideBinding extends ViewDataBinding {
    public GuideActivity activity;

    @Nullable
    public GuideActivity getActivity(){
        return activity;
    }
    public abstract void setActivity(GuideActivity activity);

    public GuideBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
