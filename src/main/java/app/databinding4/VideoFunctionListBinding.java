/*
 * Abstract binding whose only field is an AUIVideoFunctionListView, assigned in the constructor,
 * with a local field count of 0.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;

public abstract class VideoFunctionListBinding extends ViewDataBinding {
    public final AUIVideoFunctionListView videoFunctionList;

    public VideoFunctionListBinding(DataBindingComponent bindingComponent, View root, AUIVideoFunctionListView videoFunctionList) {
        super((Object)bindingComponent, root, 0);
        this.videoFunctionList = videoFunctionList;
    }
}
