/*
 * Fills the bottom dialog's content view when the dialog hands it over: a four-column grid of
 * share actions plus a cancel button. The share adapter's listener is an ActionHandler built with
 * code 25 and this callback, which gives it the dialog, activity and card model kept here. The
 * cancel button gets a DialogDismissListener built on this same object.
 */
package app.home.videocard;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.contract.VideoCardViewModel;

import app.episode.GridSpaceDecoration;
import app.feed.ShareDialogAdapter;
import app.handler.ActionHandler;
import ui.listener.ViewClickCallback;
import util.DensityUtils;

public final class GridDialogCallback implements ViewClickCallback {
    public final VideoCardProvider adapter;
    public final FragmentActivity activity;
    public final com.pedaily.yc.ycdialoglib.fragment.a_2 dialog;
    public final VideoCardViewModel model;

    public GridDialogCallback(VideoCardProvider videoCardProvider, com.pedaily.yc.ycdialoglib.fragment.a_2 build, VideoCardViewModel videoCardViewModel, FragmentActivity fragmentActivity) {
        this.adapter = videoCardProvider;
        this.dialog = build;
        this.model = videoCardViewModel;
        this.activity = fragmentActivity;
    }

    @Override // ui.listener.ViewClickCallback
    public final void onViewClicked(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.grid_dialog_rv);
        // Four columns, matching the span count passed to GridSpaceDecoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(this.adapter.getContext(), 4));
        // Both spacings are converted from dp to pixels with the provider's context: 5 dp and 20
        // dp.
        recyclerView.addItemDecoration(new GridSpaceDecoration(4, DensityUtils.dp2px(this.adapter.getContext(), 5.0f), DensityUtils.dp2px(this.adapter.getContext(), 20.0f)));
        ShareDialogAdapter adapter2 = new ShareDialogAdapter(this.adapter.getContext());
        recyclerView.setAdapter(adapter2);
        adapter2.listener = new ActionHandler(25, this);
        ((TextView) view.findViewById(R.id.tv_dialog_cancel)).setOnClickListener(new DialogDismissListener(this));
    }
}
