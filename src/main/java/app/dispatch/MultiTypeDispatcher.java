package app.dispatch;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.collect.detail.CollectFeaturedFragment;
import app.collect.detail.SpeedSelectCallback;
import app.collect.detail.UninterestedTask;
import app.databinding4.VideoPlayerBinding;
import app.speed.SpeedSeekFragment;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;
import featured.player.callbacks.AliyunRenderView;

import com.jaldavan.download.activity.DownloadMainActivity;
import com.jaldavan.download.activity.DownloadingActivity;

import app.audio.TypedDispatchTask;
import app.download.DownloadManager;
import download.DownloadGlobal;
import download.DownloadItem;
import filedownload.TaskService;
import listener.ItemViewClickListener;
import listener.RefreshListener;
import progress.DownloadProgress;

/**
 * Carries a target for the role chosen by kind. The shared instance keeps the latest value of
 * each app-wide flag, such as the user's click on a privacy link, for the running process.
 */
public final class MultiTypeDispatcher implements OnRefreshListener, ItemViewClickListener, OnLoadMoreListener {
    private static MultiTypeDispatcher instance;

    public final int kind;
    public final Object target;
    /** The same target, under the name the download and album code reads it by. */
    public final Object payload;

    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public MultiTypeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.payload = target;
    }

    public static synchronized MultiTypeDispatcher getInstance() {
        if (instance == null) {
            instance = new MultiTypeDispatcher(0, null);
        }
        return instance;
    }

    /** A null key or value is skipped; a later put under the same key replaces the value. */
    public void putValue(String key, Object value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }

    /**
     * A url download's step, for the download screen that target is: the offline cache screen
     * (kind 5) shows the task's status; the downloading screen (kind 6) refreshes its row.
     */
    public void dispatch(DownloadProgress progress) {
        if (kind == 5) {
            DownloadMainActivity.showItemStatus((DownloadMainActivity) target, progress);
        } else if (kind == 6) {
            DownloadingActivity activity = (DownloadingActivity) target;
            DownloadItem item = DownloadManager.toItem(progress);
            activity.runOnUiThread(() -> activity.onUpdate(item));
        }
    }

    /**
     * The download manager loaded its list: the downloading screen (kind 6) shows the unfinished
     * downloads, the album card (kind 7) redraws its episodes' download marks.
     */
    public void onListUpdated(ArrayList<DownloadItem> list) {
        if (kind == 6) {
            new TypedDispatchTask(4, this, new ArrayList<>(DownloadGlobal.downloadItems)).run();
        } else if (kind == 7) {
            new TypedDispatchTask(5, this, list).run();
        }
    }

    /** Kind 23, the function list's pull-to-refresh: hands the pull on to the list's refresh listener. */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        RefreshListener listener = ((AUIVideoFunctionListView) target).refreshListener;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * Kind 14, the collect page's rows: "more" opens the speed dialog at the row's player speed,
     * with the "uninterested" action. A row without a player opens nothing.
     */
    @Override
    public void onMoreClick(int position) {
        CollectFeaturedFragment owner = (CollectFeaturedFragment) target;
        List<VideoInfo> dataList = ((VideoPlayerBinding) owner.binding).videoFunctionList.getDataList();
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        VideoInfo item = dataList.get(position);
        AliyunRenderView player = owner.getPlayerPool().findPlayer(item.getPlayId());
        if (player == null) {
            return;
        }
        float speed = player.player.getSpeed();
        SpeedSeekFragment dialog = new SpeedSeekFragment();
        Bundle args = new Bundle();
        args.putFloat("key_speed", speed);
        dialog.setArguments(args);
        dialog.show(owner.getChildFragmentManager(), "");
        SpeedSelectCallback speedAction = new SpeedSelectCallback(dialog, speed, owner, 1);
        dialog.presenter = value -> speedAction.invoke((Float) value);
        UninterestedTask uninterested = new UninterestedTask(dialog, owner, item, position, 0);
        dialog.formatter = uninterested::invoke;
    }

    /** Kind 3, the vertical video list's footer: asks its presenter for the next page. */
    @Override
    public void onLoadMore() {
        ((app.video.VerticalVideoFragment) target).viewModel.loadMore();
    }

    /** Kind 14: the rows' options need nothing here. */
    @Override
    public void onOptionClick(int position) {
    }

    /**
     * Kind 9, the home screen's picked picture: its QR code's text goes the way of a scanned
     * code's result (request 5).
     */
    public void onCodeDecoded(String content) {
        android.content.Intent data = new android.content.Intent();
        data.putExtra("result_content", content);
        ((app.home.HomeFragment) target).onActivityResult(5, android.app.Activity.RESULT_OK, data);
    }

    /** Lets go of the download service that the target holds, once it has nothing left to run. */
    public void release() {
        if (target instanceof TaskService) {
            ((TaskService) target).release();
        }
    }
}
