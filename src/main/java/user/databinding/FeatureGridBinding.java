package user.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the user page's grid of feature entries (user_fragment_layout): the entries and
 * their labels. It binds no variable.
 */
public abstract class FeatureGridBinding extends ViewDataBinding {
    public final RelativeLayout live;
    public final TextView textFeature;
    public final TextView textFeature2;
    public final RelativeLayout featureview;
    public final RelativeLayout view1;

    public FeatureGridBinding(DataBindingComponent bindingComponent, View root, RelativeLayout live,
            TextView textFeature, TextView textFeature2, RelativeLayout featureview, RelativeLayout view1) {
        super((Object) bindingComponent, root, 0);
        this.live = live;
        this.textFeature = textFeature;
        this.textFeature2 = textFeature2;
        this.featureview = featureview;
        this.view1 = view1;
    }
}
