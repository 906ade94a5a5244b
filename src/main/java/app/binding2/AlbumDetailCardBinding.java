package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Base for the ranked album row of MultiCardProvider's kind 1: cover, name, class, blurb, rank and
 * score, which the provider fills. It binds no variable.
 */
public abstract class AlbumDetailCardBinding extends ViewlessBinding {
    public final ImageView ivCover;
    public final TextView tvName;
    public final TextView tvClass;
    public final TextView tvBlurb;
    public final TextView tvRank;
    public final TextView tvScore;

    public AlbumDetailCardBinding(DataBindingComponent bindingComponent, View root, ImageView ivCover,
            TextView tvName, TextView tvClass, TextView tvBlurb, TextView tvRank, TextView tvScore) {
        super(bindingComponent, root, 0);
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvClass = tvClass;
        this.tvBlurb = tvBlurb;
        this.tvRank = tvRank;
        this.tvScore = tvScore;
    }
}
