package click;

import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.comment.R;
import text.LinkTouchMovement;

/**
 * A tap on a reply's text: a tap on the replied user's name is the name link's own (the movement
 * takes it and leaves the link selected); any other tap counts as a tap on the reply's row.
 */
public final class ReplyClickListener implements View.OnClickListener {
    public final LinkTouchMovement movement;
    public final BaseViewHolder holder;

    public ReplyClickListener(LinkTouchMovement movement, BaseViewHolder holder) {
        this.movement = movement;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        TextView textView = (TextView) view;
        if (textView.getMovementMethod() == movement && textView.getText() instanceof Spannable
                && Selection.getSelectionStart(textView.getText()) >= 0) {
            // The name link took this tap; clear its selection for the next one.
            Selection.removeSelection((Spannable) textView.getText());
            return;
        }
        holder.getView(R.id.item_container).performClick();
    }
}
