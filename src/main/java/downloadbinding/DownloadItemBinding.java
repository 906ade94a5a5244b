package downloadbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding2.ViewlessBinding;

/**
 * Base for a row of a download in progress: cover, title and subtitle, status icon and text,
 * progress bar and percentage, size, retry, and the check mark and actions of edit mode.
 * DownloadListAdapter fills it.
 */
public abstract class DownloadItemBinding extends ViewlessBinding {
    public final ImageView statusIcon;
    public final TextView retryView;
    public final ImageView checkView;
    public final ImageView coverView;
    public final LinearLayout actionLayout;
    public final ProgressBar progressBar;
    public final TextView progressTextView;
    public final TextView sizeView;
    public final TextView subtitleView;
    public final TextView statusView;
    public final TextView titleView;

    public DownloadItemBinding(DataBindingComponent bindingComponent, View root, ImageView statusIcon,
            TextView retryView, ImageView checkView, ImageView coverView, LinearLayout actionLayout,
            ProgressBar progressBar, TextView progressTextView, TextView sizeView, TextView subtitleView,
            TextView statusView, TextView titleView) {
        super(bindingComponent, root, 0);
        this.statusIcon = statusIcon;
        this.retryView = retryView;
        this.checkView = checkView;
        this.coverView = coverView;
        this.actionLayout = actionLayout;
        this.progressBar = progressBar;
        this.progressTextView = progressTextView;
        this.sizeView = sizeView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.titleView = titleView;
    }
}
