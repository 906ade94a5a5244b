package bindings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.binding2.ViewlessBinding;

/**
 * Binds download_play_item_album_horizontal_video_card: an episode card of the download panel.
 * It has no variables, so a pass only clears the dirty flags.
 */
public final class DownloadPlayItemAlbumHorizontalVideoCardBinding extends ViewlessBinding {

    /** The card's outer layout. */
    public final RelativeLayout rootLayout;

    public DownloadPlayItemAlbumHorizontalVideoCardBinding(DataBindingComponent bindingComponent, View root,
            RelativeLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
