package clicks;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.contract.VideoCardViewModel;

/**
 * Taps on a home video card: kind 0 the card opens its video, kind 1 the author's avatar opens the
 * author page, kind 2 the season entry opens the related film.
 */
public final class VideoCardClickListener implements View.OnClickListener {
    public final VideoCardViewModel viewModel;
    public final int kind;

    public VideoCardClickListener(VideoCardViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ARouter.getInstance().build("/video/VideoNoSmooth").withString("workId", viewModel.workId).navigation();
                return;
            case 1:
                if (!TextUtils.isEmpty(viewModel.authorId)) {
                    ARouter.getInstance().build("/home/Author").withString("user_id", viewModel.authorId).navigation();
                }
                return;
            default:
                if (!TextUtils.isEmpty(viewModel.relate_album_id)) {
                    ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", viewModel.relate_album_id).navigation();
                }
        }
    }
}
