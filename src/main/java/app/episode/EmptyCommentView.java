package app.episode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The empty view of the comment list: a frame that the "no comments" layout is inflated into.
 */
public class EmptyCommentView extends FrameLayout {
    public EmptyCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
