/*
 * Holds the ten views of the album detail card as final fields, each set from the constructor
 * parameter of the same name by the generated subclass, plus the viewModel field for the card's
 * model; code that only knows this type can still reach every view and hand the card its model.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.contract.AlbumDetailCardViewModel;

/**
 * Base for the album detail card: the binding writes the name and blurb from viewModel, and
 * AlbumDetailCardProvider fills the tags, counts and episode row and sets their clicks.
 */
public abstract class BaseAlbumDetailBinding extends ViewDataBinding {
    // views
    public final RecyclerView episodeList;
    public final TextView tagsText;
    public final TextView blurbText;
    public final TextView nameText;
    public final TextView commentText;
    public final TextView favoriteText;
    public final TextView episodeTitleText;
    public final TextView episodeHeader;
    public final TextView moreButton;
    public final TextView extraButton;
    // variables
    public AlbumDetailCardViewModel viewModel;

    public BaseAlbumDetailBinding(DataBindingComponent bindingComponent, View root, RecyclerView episodeList,
            TextView tagsText, TextView blurbText, TextView nameText, TextView commentText, TextView favoriteText,
            TextView episodeTitleText, TextView episodeHeader, TextView moreButton, TextView extraButton) {
        // A local field count of 0 means ViewDataBinding watches no observable fields here, so a
        // change inside the model shows only after the model is set again or the binding is
        // invalidated.
        super((Object) bindingComponent, root, 0);
        this.episodeList = episodeList;
        this.tagsText = tagsText;
        this.blurbText = blurbText;
        this.nameText = nameText;
        this.commentText = commentText;
        this.favoriteText = favoriteText;
        this.episodeTitleText = episodeTitleText;
        this.episodeHeader = episodeHeader;
        this.moreButton = moreButton;
        this.extraButton = extraButton;
    }

    /**
     * Each generated subclass implements this, which lets code holding only the base type give the
     * card its model.
     */
    public abstract void setViewModel(AlbumDetailCardViewModel viewModel);
}
