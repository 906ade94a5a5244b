package app.user.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the feedback list: its type, status, time, text and reply, the reply's box, and the
 * box its pictures go in.
 */
public final class FeedbackViewHolder extends RecyclerView.ViewHolder {
    public TextView typeText;
    public TextView statusText;
    public TextView timeText;
    public TextView contentText;
    public TextView replyText;
    public LinearLayout imageContainer;
    public View replyContainer;

    public FeedbackViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
