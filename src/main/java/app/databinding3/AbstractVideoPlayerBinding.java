package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.arplayer.ArGlassesInlineHost;
import com.jaldavan.common.bean.JzvdCustom;

/**
 * Base for the video player screen: the player with its AR glasses host, the tip text, the audio
 * track row and the texts and list below. It binds no variable; the activity drives the views.
 */
public abstract class AbstractVideoPlayerBinding extends ViewDataBinding {
    public final ArGlassesInlineHost arHost;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final ImageView imageView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    /** Shows short tips over the video, such as a change of audio track. */
    public final TextView tipText;
    public final TextView secondText;
    public final TextView thirdText;
    public final JzvdCustom videoPlayer;
    /** The player again, as the view whose controls hold the audio track button. */
    public final View playerView;
    /** Row of the second audio track, shown only for videos with several tracks. */
    public final LinearLayout trackLayout;
    public final RecyclerView recyclerView;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final TextView ninthText;
    public final TextView tenthText;
    public final TextView eleventhText;

    public AbstractVideoPlayerBinding(DataBindingComponent bindingComponent, View root, ArGlassesInlineHost arHost,
            View firstView, View secondView, View thirdView, ImageView imageView, LinearLayout firstLayout,
            LinearLayout secondLayout, TextView tipText, TextView secondText, TextView thirdText,
            JzvdCustom videoPlayer, LinearLayout trackLayout, RecyclerView recyclerView, TextView fourthText,
            TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText, TextView ninthText,
            TextView tenthText, TextView eleventhText) {
        super((Object) bindingComponent, root, 0);
        this.arHost = arHost;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.tipText = tipText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.videoPlayer = videoPlayer;
        this.playerView = videoPlayer;
        this.trackLayout = trackLayout;
        this.recyclerView = recyclerView;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
    }
}
