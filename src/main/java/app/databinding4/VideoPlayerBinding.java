/*
 * Abstract binding for a video player screen holding nine views: the function-list view, four
 * LinearLayouts, two icons and a title and subtitle text. The constructor sets each final field
 * once from its parameters and passes a local field count of 0, so no observable fields are
 * tracked.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final TextView subtitleText;
    public final LinearLayout centerLayout;
    public final ImageView rightIcon;
    public final LinearLayout leftLayout;
    public final TextView titleText;
    public final AUIVideoFunctionListView videoFunctionList;
    public final LinearLayout bottomLayout;
    public final LinearLayout topLayout;

    public VideoPlayerBinding(DataBindingComponent bindingComponent,
                                 View root, AUIVideoFunctionListView videoFunctionList,
                                 LinearLayout leftLayout, LinearLayout centerLayout,
                                 ImageView leftIcon, ImageView rightIcon,
                                 LinearLayout topLayout, LinearLayout bottomLayout,
                                 TextView titleText, TextView subtitleText) {
        // Views are matched to fields by position alone; the four LinearLayouts, two ImageViews
        // and two TextViews share types, so a subclass that passes them in another order would
        // compile but wire the wrong views.
        super((Object)bindingComponent, root, 0);
        this.videoFunctionList = videoFunctionList;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
