package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;

/**
 * Binds activity_downloaded_list: one album's downloaded videos. It has no variables, so a pass
 * only clears the dirty flags; the screen or adapter fills the views.
 */
public final class ActivityDownloadedListBinding extends binding.DownloadedBinding {

    public ActivityDownloadedListBinding(DataBindingComponent bindingComponent, View root,
            RelativeLayout contentLayout, RecyclerView recyclerView, FrameLayout emptyLayout,
            LinearLayout navButton, ProgressBar progressBar, TitleView titleView, TextView editButton,
            TextView sizeText, TextView deleteButton) {
        super(bindingComponent, root, contentLayout, recyclerView, emptyLayout, navButton, progressBar,
                titleView, editButton, sizeText, deleteButton);
    }
}
