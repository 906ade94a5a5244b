/*
 * Sets up the view passed to onViewClicked. video_rv becomes a four-column grid with spacing
 * decoration and a ShareDialogAdapter whose listener is an ActionHandler of kind 2 holding this
 * object. The cancel text gets a DialogDismissListener, which reads dialogFragment back from this
 * object.
 */
package app.click;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.contract.VerticalVideoCardViewModel;

import app.cards.MultiCardProvider;
import app.episode.GridSpaceDecoration;
import app.feed.ShareDialogAdapter;
import app.handler.ActionHandler;
import ui.listener.ViewClickCallback;
import util.DensityUtils;

public final class VideoGridInitializer implements ViewClickCallback {
    public final MultiCardProvider host;
    public final com.pedaily.yc.ycdialoglib.fragment.a_2 dialogFragment;
    /**
     * cardModel and activity are only stored here; they are public so code holding this object can
     * read them.
     */
    public final VerticalVideoCardViewModel cardModel;
    public final FragmentActivity activity;

    public VideoGridInitializer(MultiCardProvider provider, com.pedaily.yc.ycdialoglib.fragment.a_2 fragment, VerticalVideoCardViewModel model, FragmentActivity activity) {
        this.host = provider;
        this.dialogFragment = fragment;
        this.cardModel = model;
        this.activity = activity;
    }

    @Override
    public void onViewClicked(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.video_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(host.getContext(), 4));
        // The decoration is given 4, the same column count as the layout manager, along with 25 dp
        // and 20 dp values converted for the host context.
        recyclerView.addItemDecoration(new GridSpaceDecoration(4, DensityUtils.dpToPx(host.getContext(), 25.0F), DensityUtils.dpToPx(host.getContext(), 20.0F)));
        ShareDialogAdapter adapter = new ShareDialogAdapter(host.getContext());
        recyclerView.setAdapter(adapter);
        // The handler receives this initializer, so it can reach the dialog, card model and
        // activity stored in the fields.
        adapter.listener = new ActionHandler(2, this);
        TextView colseTv = view.findViewById(R.id.tv_dialog_cancel);
        colseTv.setOnClickListener(new DialogDismissListener(this));
    }
}
