/*
 * Handles a click on a video card in one of two ways, chosen by the int given to the constructor.
 * Type 0 opens the featured-collection details route with the card's collection id, work id and
 * the provider's listKey. Any other type builds a bottom dialog on the topmost activity.
 * GridDialogCallback fills that dialog's content and receives the same provider, model and dialog.
 */
package app.home.videocard;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.contract.VideoCardViewModel;

import app.util7.ActivityStack;

public final class CollectClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 navigates, and every other value shows the dialog.
     */
    public final int type;
    public final VideoCardProvider adapter;
    public final VideoCardViewModel model;
    public CollectClickListener(VideoCardProvider videoCardProvider, VideoCardViewModel videoCardViewModel, int i2) {
        this.type=i2;
        this.adapter = videoCardProvider;
        this.model = videoCardViewModel;
    }
    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                VideoCardProvider videoCardProvider = this.adapter;
                VideoCardViewModel videoCardViewModel = this.model;
                videoCardProvider.getClass();
                // The work id is passed as a string through String.valueOf. source_page carries
                // the provider's listKey to the target route.
                ARouter.getInstance().build("/home/CollectFeaturedDetails").withString("collectId", videoCardViewModel.collect_id).withString("playVideoId", String.valueOf(videoCardViewModel.workId)).withString("source_page", videoCardProvider.listKey).navigation();
                break;
            default:
                VideoCardProvider videoCardProvider2 = this.adapter;
                VideoCardViewModel videoCardViewModel2 = this.model;
                videoCardProvider2.getClass();
                com.pedaily.yc.ycdialoglib.fragment.a_2 build = new com.pedaily.yc.ycdialoglib.fragment.a_2();
                // The dialog is tied to the last activity in ActivityStack, which must be a
                // FragmentActivity or the cast fails.
                FragmentActivity fragmentActivity = (FragmentActivity) ActivityStack.activities.lastElement();
                build.d = fragmentActivity.getSupportFragmentManager();
                // The callback keeps a reference to the dialog itself so the cancel button it
                // wires through DialogDismissListener can reach it later.
                build.j = new GridDialogCallback(videoCardProvider2,build,videoCardViewModel2,fragmentActivity);
                build.i = 2131558557;
                build.g = 0.5f;
                build.f = "BottomDialog";
                build.e = true;
                build.h();
                return;
        }
    }
}
