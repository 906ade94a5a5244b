package binding;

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
 * Base for the screen of one album's downloaded videos: the title bar, the list with its edit
 * and delete buttons, the storage bar (size text and progress) and the empty state with its way
 * back home. It binds no variable; DownloadedActivity drives the views.
 */
public abstract class DownloadedBinding extends databinding.DownloadedBinding {
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout emptyLayout;
    public final LinearLayout navButton;
    public final ProgressBar progressBar;
    public final TitleView titleView;
    public final TextView editButton;
    public final TextView sizeText;
    public final TextView deleteButton;

    public DownloadedBinding(DataBindingComponent bindingComponent, View root, RelativeLayout contentLayout,
            RecyclerView recyclerView, FrameLayout emptyLayout, LinearLayout navButton, ProgressBar progressBar,
            TitleView titleView, TextView editButton, TextView sizeText, TextView deleteButton) {
        super(bindingComponent, root, titleView);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.navButton = navButton;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.editButton = editButton;
        this.sizeText = sizeText;
        this.deleteButton = deleteButton;
    }
}
