package callback;

import android.view.View;

/**
 * A view's click listener that a binding creates for one of its click expressions: it tells the
 * binding which one was tapped by its source id.
 */
public class ClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId);
    }
}
