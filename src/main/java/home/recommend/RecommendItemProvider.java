package home.recommend;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.recommend.RecommendClickHandler;

import com.jaldavan.common.bean.RecommendListBean;

/**
 * The recommend list's row kinds, by the bean's view type: 0 a plain row, 1 three images, 2 a
 * video with its play count, 3 a video card with author and time.
 */
public final class RecommendItemProvider {

    public int getItemViewType(RecommendListBean.RecommendBean item) {
        return item.getViewType();
    }

    /** A new row of the given kind, whose clicks go to listener. */
    public RecommendBaseViewHolder createViewHolder(ViewGroup parent, int viewType, RecommendClickHandler listener) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                return new MultiImageViewHolder(inflater.inflate(R.layout.home_recommend_item_images, parent, false), listener);
            case 2:
                return new RecommendCountViewHolder(inflater.inflate(R.layout.home_recommend_item_count, parent, false), listener);
            case 3:
                return new VideoCardViewHolder(inflater.inflate(R.layout.home_recommend_item_video, parent, false), listener);
            default:
                return new RecommendViewHolder(inflater.inflate(R.layout.home_recommend_item, parent, false), listener);
        }
    }
}
