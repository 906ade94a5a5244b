package home.recommend;

import android.view.View;

/** Clicks on a video card's author (avatar or nickname): both open the author's page. */
public abstract class ViewHolderClickListener implements View.OnClickListener {
    protected final VideoCardViewHolder holder;

    ViewHolderClickListener(VideoCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Nothing is bound yet before the first bind.
        if (holder.getVideo() == null) {
            return;
        }
        // The handler opens the author page for the avatar id.
        holder.getListener().onChildClick(R.id.user_avatar_image, holder.getVideo());
    }

    /** The avatar's listener. */
    public static final class Avatar extends ViewHolderClickListener {
        public Avatar(VideoCardViewHolder holder) {
            super(holder);
        }
    }

    /** The nickname's listener. */
    public static final class Nickname extends ViewHolderClickListener {
        public Nickname(VideoCardViewHolder holder) {
            super(holder);
        }
    }
}
