/*
 * Opens the vertical video list player for a tapped card. It passes the holder's adapter position
 * and the card's page, id and cover, and any mode other than 0 also passes the author id.
 */
package app.click;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;

public final class VideoCardClickListener implements View.OnClickListener {
    public final VerticalVideoCardViewModel model;
    public final BaseViewHolder holder;
    public final int mode;

    public VideoCardClickListener(BaseViewHolder viewHolder, VerticalVideoCardViewModel model, int i) {
        this.mode = i;
        this.holder = viewHolder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                ARouter.getInstance().build("/aliyunListPlayer/verticalVideoList")
                        .withInt("currentPosition", this.holder.getAdapterPosition())
                        .withInt("currentPage", this.model.curPage)
                        .withString("workId", this.model.id)
                        .withString("thumb", this.model.coverUrl)
                        .navigation();
                break;
            // The only difference from mode 0 is the added authorId extra.
            default:
                ARouter.getInstance().build("/aliyunListPlayer/verticalVideoList")
                        .withInt("currentPosition", this.holder.getAdapterPosition())
                        .withInt("currentPage", this.model.curPage)
                        .withString("workId", this.model.id)
                        .withString("thumb", this.model.coverUrl)
                        .withString("authorId", this.model.authorId)
                        .navigation();
                break;
        }
    }
}
