package comment;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.download.activity.DownloadMainActivity;

import adapter.BaseQuickAdapter;
import album.episode.AlbumEpisodeAdapter;
import download.DownloadItem;
import downloadlist.OnDownloadItemClickListener;
import app.collect.detail.FeaturedFragment;
import featured.player.callbacks.AliyunRenderView;
import listener.RefreshListener;
import selection.SelectionCallback;

/**
 * One class for several roles, chosen by kind; target is the object the role works for. As the
 * download service's queue handlers it keeps one Handler per queue key.
 */
public final class CommentHeader implements OnDownloadItemClickListener, RefreshListener, SelectionCallback {
    public final int kind;
    public final Object target;
    /** Queue key to the Handler that runs that queue's tasks. */
    public final SparseArray handlers = new SparseArray();
    /** The screen this role reports to, held weakly so it can still be collected. */
    public WeakReference activityRef;
    /** As a feed's player pool (kind 22): the pooled video views. */
    public final ArrayList<AliyunRenderView> items = new ArrayList<>();

    public CommentHeader(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CommentHeader(int kind) {
        this(kind, (Object) null);
    }

    /** As the reward-ad prompt of an album episode's caching (kind 26): the episode and its url. */
    public Object model;
    public String url;

    public CommentHeader(AlbumEpisodeAdapter adapter, AlbumEpisodeCardViewModel model, String url) {
        this(26, adapter);
        this.model = model;
        this.url = url;
    }

    /** For roles that need no target. */
    public CommentHeader(int kind, boolean unused) {
        this(kind, (Object) null);
    }

    /** As the featured feed's refresh listener (kind 16): a pull asks the feed for a new list. */
    @Override
    public void onRefresh() {
        ((FeaturedFragment) target).getViewModel().requestVideoList();
    }

    /** Kind 16: the feed is endless, so nearing its end asks for another list as well. */
    @Override
    public void loadMore() {
        ((FeaturedFragment) target).getViewModel().requestVideoList();
    }

    /** Kind 17: a favourites page's selection count goes on to the screen that holds its pager. */
    @Override
    public void onSelectedCountChanged(int count) {
        Object source = ((app.album.adapter.CollectPagerAdapter) target).source;
        if (source instanceof SelectionCallback) {
            ((SelectionCallback) source).onSelectedCountChanged(count);
        }
    }

    /** The pooled view that holds the video with this play id, or null. */
    public AliyunRenderView findPlayer(int playId) {
        for (AliyunRenderView view : items) {
            if (view.playerId == playId) {
                return view;
            }
        }
        return null;
    }

    /**
     * As the offline cache screen's downloading list (kind 7): in edit mode a tap ticks or unticks
     * the row; otherwise it opens the downloading page.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, int position) {
        DownloadMainActivity owner = (DownloadMainActivity) target;
        DownloadItem item = adapter.items.get(position);
        if (owner.editMode) {
            item.selected = !item.selected;
            if (!item.selected) {
                owner.selectAll = false;
            }
            adapter.notifyItemChanged(position);
            owner.updateDeleteButton();
            return;
        }
        ARouter.getInstance().build("/download/downloading").navigation();
    }

    /**
     * The reward-ad prompt confirmed (kind 26): the ad stand-in shows no ad, so the reward counts as
     * earned and the episode's download starts.
     */
    public void onConfirm() {
        AlbumEpisodeAdapter adapter = (AlbumEpisodeAdapter) target;
        adapter.adUnlocked = true;
        adapter.startDownload((AlbumEpisodeCardViewModel) model, url);
    }
}
