/*
 * Binds the video collection card in a multi-type list. The header shows the collection name,
 * video count and favorite state, and a horizontal RecyclerView shows the videos through a
 * load-more wrapper. The inner episode adapter and the paging wrapper are created on first bind
 * and kept in fields, so later binds reuse them and only the first bound model fills the list.
 * Each bind also finds the video after the one the active player is playing and hands its id, url
 * and title to that player.
 */
package app.album.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.R;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;

import album.episode.MultiTypeAdapter;
import app.adapter.BaseItemProvider;
import app.click.ActionClickListener;
import app.databinding3.CollectionListBinding;
import app.feed.LoadMoreWrapperAdapter;
import app.handler.ActionHandler;
import app.home.card.CardClickListener;
import app.media.handler.MultiTypeHandler;
import comment.CommentHeader;

public final class CollectEpisodeProvider extends BaseItemProvider {
    /**
     * Created once, on first bind; CollectCloseListener notifies it after the collection sheet
     * closes.
     */
    public MultiTypeAdapter episodeAdapter;
    public LoadMoreWrapperAdapter pagingAdapter;
    public ActionHandler listener;
    /**
     * The model that filled episodeAdapter; it is set only at the bind that creates the adapter.
     */
    public CollectEpisodeViewModel collectModel;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        BaseCustomViewModel dataBean = (BaseCustomViewModel) item;
        // A null item or a row without a binding is left unbound.
        if (dataBean != null) {
            CollectionListBinding binding = (CollectionListBinding) helper.getBinding();
            CollectEpisodeViewModel model = null;
            if (binding != null) {
                model = (CollectEpisodeViewModel) dataBean;
                IUserService service = ARouter.getInstance().navigation(IUserService.class);
                String collection = "合集·" + model.collectName;
                binding.tvCollectName.setText(collection);
                String count = model.total + "个视频";
                binding.tvVideoCount.setText(count);
                // This ActionClickListener is the app.click class, not the one in this package; it
                // takes the code first.
                binding.tvVideoCount.setOnClickListener(new ActionClickListener(1, this, model));
                // The icon and label follow the model's current favorite flag.
                if (model.is_favorite) {
                    binding.imgFavorite.setImageResource(R.drawable.collection_ic_favorite);
                    binding.tvFavorite.setText("取消收藏");
                } else {
                    binding.imgFavorite.setImageResource(R.drawable.collection_ic_unfavorite);
                    binding.tvFavorite.setText("收藏");
                }
                CollectEpisodeViewModel finalModel = model;
                binding.layFavorite.setOnClickListener(new CardClickListener(this, finalModel, service, binding, 7));
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                RecyclerView recAlbum = binding.recAlbum;
                recAlbum.setLayoutManager(layoutManager);
                if (episodeAdapter == null) {
                    collectModel = model;
                    episodeAdapter = new MultiTypeAdapter(0);
                    // For a new adapter, page 1 or below replaces the list with videoList, and a
                    // later page appends currentPageVideoList. Example: currentPage 1 calls
                    // setList, currentPage 3 calls addData.
                    if (model.currentPage <= 1) {
                        episodeAdapter.setList(model.videoList);
                    } else {
                        episodeAdapter.addData(model.currentPageVideoList);
                    }
                }
                // The owner is reassigned on every bind, not only when the adapter is created.
                episodeAdapter.owner = new MultiTypeHandler(9, this);
                // Tell the running player which episode follows the one it is playing
                Jzvd jzvd = Jzvd.CURRENT_JZVD;
                if (jzvd != null) {
                    // The active player must be a JzvdCustom, or this cast throws.
                    JzvdCustom custom = (JzvdCustom) jzvd;
                    String workId = custom.getWorkId();
                    VideoCollectViewModel next = null;
                    // Takes the entry after the one with the playing work id. The size - 1 bound
                    // means the last entry has no successor. Example: with [a, b, c], playing b
                    // passes c, and playing c passes nothing.
                    for (int i = 0; i < episodeAdapter.data.size(); i++) {
                        if (((VideoCollectViewModel) episodeAdapter.data.get(i)).workId.equals(workId)
                                && i < episodeAdapter.data.size() - 1) {
                            next = (VideoCollectViewModel) episodeAdapter.data.get(i + 1);
                            break;
                        }
                    }
                    if (next != null) {
                        // The backup source wins when non-empty; otherwise the player url is used.
                        String url = TextUtils.isEmpty(next.src_bak) ? next.playerUrl : next.src_bak;
                        custom.setNextInfo(next.workId, url, next.title);
                    }
                }
                if (pagingAdapter == null) {
                    pagingAdapter = new LoadMoreWrapperAdapter(getContext(), episodeAdapter);
                }
                pagingAdapter.footerHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                boolean add;
                // The load-more footer shows only while pages remain. Example: page 2 of 5 shows
                // it, page 5 of 5 hides it.
                if (model.currentPage >= model.lastPage) {
                    add = false;
                } else {
                    add = true;
                }
                pagingAdapter.footerVisible.set(add);
                pagingAdapter.presenter = new CommentHeader(9, this);
                recAlbum.setAdapter(pagingAdapter);
                // Applies the bindings now instead of waiting for the next frame.
                binding.executePendingBindings();
            }

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_layout_video_collection_list;
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public void onViewAttached(BaseViewHolder holder) {
        // Creates the row's data binding on attach; convert reads it through getBinding and skips
        // the row while it is null.
        DataBindingUtil.bind(holder.itemView);
    }

}
