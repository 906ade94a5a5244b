package user.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Base for the grid of feature entries (user_account_security_layout): the entries and their
 * labels, which the account security screen reads as its rows. It binds no variable.
 */
public abstract class FeatureGridBinding extends AccountSecurityBinding {
    public final RelativeLayout live;
    public final TextView textFeature;
    public final TextView textFeature2;
    public final RelativeLayout featureview;
    public final RelativeLayout view1;

    public FeatureGridBinding(DataBindingComponent bindingComponent, View root, RelativeLayout live,
            TextView textFeature, TextView textFeature2, RelativeLayout featureview, RelativeLayout view1) {
        super(bindingComponent, root, live, featureview, view1, textFeature, textFeature2);
        this.live = live;
        this.textFeature = textFeature;
        this.textFeature2 = textFeature2;
        this.featureview = featureview;
        this.view1 = view1;
    }
}
