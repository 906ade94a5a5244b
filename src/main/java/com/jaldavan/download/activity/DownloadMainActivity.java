/*
 * Hosts the offline-cache home screen under the ARouter path /download/downloadMain, with a
 * downloading list and a completed list bound through DownloadMainBinding. onCreate wires both
 * adapters, registers this activity as a DownloadListener, installs statusListener as the manager
 * callback and may preload an info-flow ad. onResume reinstalls that callback and refreshes.
 * onDestroy unregisters the network receiver, detaches the listener, then releases and clears the
 * manager. Download events update the downloading adapter. Deletions update the static
 * DownloadGlobal.items list and remove the row from whichever adapter holds it.
 */
package com.jaldavan.download.activity;

import listener.ButtonClickListener;
import listener.TokenRefreshRetry;
import listener.VodAuthRetry;
import listener.ActivityBackListener;

import databinding.DownloadMainBinding;

import app.aliyun.ApiUrls;
import app.aliyun.PlayAuthCallback;
import app.aliyun.StsCallback;

import immersion.ImmersionBar;

import logging.Logger2;

import progress.DownloadProgress;

import ads.AdLoader;
import app.dispatch.MultiTypeDispatcher;
import app.download.DownloadManager;
import app.download.ui.DownloadListAdapter;
import app.download.ui.GroupVideoAdapter;
import app.handler.ActionHandler;
import app.loading.LoadingActivity;
import app.media.AppConfig;
import app.media.handler.MultiTypeHandler;
import app.tasks.NetworkStateReceiver;
import app.tasks.TaskRunnable;

import comment.CommentHeader;

import download.DownloadGlobal;

import util.AppUtils;

import download.DownloadHelper;
import download.DownloadItem;
import download.DownloadListener;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.svideo.common.okhttp.AlivcOkHttpClient;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.download.R;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.google.android.exoplayer2.f0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@Route(path = "/download/downloadMain")
public class DownloadMainActivity extends LoadingActivity<DownloadMainBinding, BaseViewModel> implements DownloadListener {

    /**
     * Kept in a field so onCreate and every onResume install the same instance as the manager
     * callback.
     */
    public final MultiTypeHandler statusListener = new MultiTypeHandler(7, this);
    public NetworkStateReceiver receiverManager;
    public DownloadListAdapter downloadingAdapter;
    public GroupVideoAdapter completedAdapter;
    /**
     * Only set in onItemDeleted, which resets it to false; while false, updateDeleteButton changes
     * nothing.
     */
    public boolean editMode = false;
    public boolean selectAll = true;
    public boolean enabled = true;
    public DownloadManager downloadManager;
    public DownloadHelper downloadController;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_download_main;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // No view model is created for this screen; the base class receives null.
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.color_FFFFFFFF);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        binding.titleView.setTitle("离线缓存");
        binding.titleView.setOnBackListener(new ActivityBackListener(this));
        LinearLayoutManager london = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.downloadingList.setLayoutManager(london);
        // The adapter starts out of edit mode; setEditMode later switches its editMode together
        // with the completed adapter's showCheckBox.
        downloadingAdapter = new DownloadListAdapter(R.layout.download_item_download, null);
        downloadingAdapter.editMode = false;
        binding.downloadingList.setAdapter(downloadingAdapter);

        LinearLayoutManager completedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.completedList.setLayoutManager(completedLayoutManager);
        completedAdapter = new GroupVideoAdapter(R.layout.download_item_completed, null);
        completedAdapter.showCheckBox = false;
        binding.completedList.setAdapter(completedAdapter);

        if (downloadingAdapter != null) {
            if (DownloadGlobal.items == null) {
                DownloadGlobal.items = new ArrayList<DownloadItem>();
            }
        }

        receiverManager = new NetworkStateReceiver(this);
        CommentHeader receiverCallback = new CommentHeader(1);
        receiverCallback.activityRef = new WeakReference<>(this);
        // The receiver is built and given a weakly held callback, but this activity contains no
        // registerReceiver call; onDestroy's unregister is wrapped in try for that reason.
        receiverManager.callback = receiverCallback;

        binding.selectAllButton.setOnClickListener(new ButtonClickListener(this, 0));
        binding.deleteButton.setOnClickListener(new ButtonClickListener(this, 1));

        downloadingAdapter.listener = new CommentHeader(7, this);
        completedAdapter.listener = new ActionHandler(5, this);
        downloadManager = DownloadManager.getInstance(this);
        downloadController = downloadManager.controller;
        // Listener and callback are attached here, but no refresh is called in onCreate; onResume,
        // which follows, installs the callback again and does the first refresh.
        downloadController.addListener(this);
        downloadManager.setCallback(statusListener);
        downloadManager.dispatcher = new MultiTypeDispatcher(5, this);
        // 加载广告
        if (CommonConfigInfoBean.isAppGlobalAdSwitchOn()) {
            CommonConfigInfoBean.ModuleAdPositonBean bean =
                    (CommonConfigInfoBean.ModuleAdPositonBean) AppConfig.getModuleAdsConfig(BaseApplication.getInstance());
            if (bean != null) {
                CommonConfigInfoBean.ModuleAdPositonBean.PositionBean downloadInfoflowAd = bean.download_infoflow_ad;
                if (downloadInfoflowAd != null) {
                    String posid = downloadInfoflowAd.posid;
                    com.bumptech.glide.CommonHelpers.i(downloadInfoflowAd.size);
                    AdLoader.preload(posid);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (receiverManager != null) {
            try {
                ((Context) receiverManager.context).unregisterReceiver((f0_2) receiverManager.receiver);
            } catch (Exception e) {
                // the receiver was not registered
            }
        }
        if (downloadController != null) {
            if (downloadController.listeners != null) {
                downloadController.listeners.remove(this);
            }

        }
        downloadManager.release();
        // Clearing callback and the field after release lets onResume and onItemUpdated detect the
        // torn-down manager through their null checks.
        downloadManager.callback = null;
        downloadManager = null;

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (downloadManager != null) {
            // Installs the callback again on every return to the foreground before refreshing, so
            // the refresh reports to this screen's statusListener.
            downloadManager.setCallback(statusListener);
            downloadManager.refresh();
        }
        if (downloadingAdapter != null) {
            downloadingAdapter.notifyDataSetChanged();
        }
        if (completedAdapter != null) {
            completedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemUpdated(DownloadItem item) {
        ArrayList<DownloadItem> items = DownloadGlobal.items;
        // Copies progress into the shared entry that equals the event item, located through
        // contains and indexOf.
        if (items != null && items.contains(item)) {
            items.get(items.indexOf(item)).progress = item.progress;
        }
        downloadingAdapter.updateItem(item);
        DownloadManager downloadManager = this.downloadManager;
        if (downloadManager != null) {
            // Refreshes the manager on every update event. The downloading section is hidden once
            // its adapter is empty, and nothing in this class makes it visible again.
            downloadManager.refresh();
            if (downloadingAdapter.getItemCount() <= 0) {
                binding.downloadingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onItemProgress(DownloadItem item, int progress) {
        // Null items are ignored; the adapter reads progress from the item, so the int argument
        // goes unused.
        if (item == null) {
            return;
        }
        downloadingAdapter.updateItem(item);
    }


    @Override
    public final void onItemStarted(DownloadItem item) {

    }

    @Override
    public final void onItemPaused(DownloadItem item) {
        if (item == null) {
            return;
        }
        downloadingAdapter.updateItem(item);
    }

    @Override
    public final void onItemWaiting(DownloadItem item) {
    }

    @Override
    public final void onItemError(DownloadItem item, ErrorCode code, String message, String requestId) {
        if (item == null || code == null) {
            return;
        }
        // Either expiry code starts a new credential request instead of a row redraw. Type 0 goes
        // to the STS URL and type 1 to the play-auth URL; other types are only logged.
        if (code.getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue() || code.getValue() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.getValue()) {
            // token过期，重新获取。
            if (item.type == DEFAULT_CODE) {
                TokenRefreshRetry sandler = new TokenRefreshRetry(this, item);
                AlivcOkHttpClient.getInstance().get(ApiUrls.stsUrl, new StsCallback(sandler));
            } else if (item.type == 1) {
                VodAuthRetry bandler = new VodAuthRetry(this, item);
                AlivcOkHttpClient.getInstance().get(ApiUrls.playAuthUrl, new PlayAuthCallback(bandler));
            }
        } else {
            downloadingAdapter.updateItem(item);
        }
        Log.e("DownloadMainActivity", "onError: " + item.title + "__" + message);
    }

    @Override
    public final void onItemFinished(DownloadItem item) {
        downloadingAdapter.updateItem(item);
    }

    @Override
    public final void onItemDeleted(DownloadItem item) {
        // The item leaves the shared list first, so the isEmpty check below reflects this
        // deletion.
        DownloadGlobal.items.remove(item);
        // Complete and Delete items are taken out of the completed list. Every other status is
        // taken out of the downloading list.
        if (item.status == AliyunDownloadMediaInfo$Status.Complete ||
                item.status == AliyunDownloadMediaInfo$Status.Delete) {
            completedAdapter.removeItem(item);
        } else {
            downloadingAdapter.removeItem(item);
            // 更新任务开始下载
            downloadManager.refresh();
        }
        if (DownloadGlobal.items.isEmpty()) {
            editMode = false;
            binding.titleView.setRight("编辑");
            // editMode is false here, so this shows the normal bar and hides the edit bar.
            setEditVisibility(editMode);
        }
        updateDeleteButton();
        updateStorageInfo();
    }


    /**
     * Sums sizeBytes over the whole shared list, covering both sections. AppUtils.getTop() is
     * treated as kilobytes: it is multiplied by 1024 for display and divides total / 1024 for the
     * percentage. Total 1,073,741,824 bytes (1,048,576 KB) against top = 4,194,304 gives 25. A top
     * of 0 yields Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
     */
    public final void updateStorageInfo() {
        long total = 0;
        for (DownloadItem item : DownloadGlobal.items) {
            total += item.sizeBytes;
        }
        String downSize = Logger2.formatSize(total);
        long top = AppUtils.getTop();
        String fromSize = Logger2.formatSize(top * 1024);
        Spanned spanned = Html.fromHtml("已缓存<font color= #FE8402>" + downSize + "</font>,剩余" + "<font color= #FE8402>" + fromSize + "</font>可用");
        binding.spaceText.setText(spanned);

        int value = (int) (total / 1024.0 / (top) * 100.0);
        binding.progressBar.setProgress(value);
    }

    /**
     * 刷新删除按钮
     */
    public final void updateDeleteButton() {
        if (editMode) {
            int value = 0;
            int i;
            // Adds the count field of selected rows from both adapters. Counts 2 (downloading) and
            // 4 (completed) give a label of the delete string followed by "(6)"; a total of 0
            // gives the gray plain label.
            for (i = 0; i < downloadingAdapter.items.size(); i++) {
                if (downloadingAdapter.items.get(i).selected) {
                    value += downloadingAdapter.items.get(i).count;
                }
            }
            for (i = 0; i < completedAdapter.items.size(); i++) {
                if (completedAdapter.items.get(i).selected) {
                    value += completedAdapter.items.get(i).count;
                }
            }
            if (value == 0) {
                binding.deleteButton.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
                binding.deleteButton.setText(getResources().getString(R.string.delete));
            } else {
                binding.deleteButton.setTextColor(ContextCompat.getColor(this, R.color.color_theme));
                StringBuilder builder = new StringBuilder();
                String deleteText = builder.append(getResources().getString(R.string.delete)).append("(").append(value).append(")").toString();
                binding.deleteButton.setText(deleteText);
            }
        }
    }

    /**
     * Switches the bars and both adapters' selection UI together, then redraws both lists so
     * checkboxes appear or vanish at once.
     */
    public final void setEditMode(boolean editMode) {
        setEditVisibility(editMode);
        downloadingAdapter.editMode = editMode;
        downloadingAdapter.notifyDataSetChanged();
        completedAdapter.showCheckBox = editMode;
        completedAdapter.notifyDataSetChanged();
    }

    public final void setEditVisibility(boolean editMode) {
        // The two bars are always set to opposite visibility, so exactly one of them shows.
        binding.editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        binding.normalBar.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onRetry() {

    }

    /**
     * Static so callers holding only the activity reference can use it. The log is written on the
     * caller's thread, and the TaskRunnable carrying progressInfo is posted through runOnUiThread,
     * which runs it at once if the caller is already on the UI thread.
     */
    public static void showItemStatus(DownloadMainActivity activity, DownloadProgress progressInfo) {
        Log.e("DownloadMainActivity", "item status: " + progressInfo.state);
        activity.runOnUiThread(new TaskRunnable(10, activity, progressInfo));
    }


    /**
     * Value of DownloadItem.type that onItemError answers with an STS token request.
     */
    public static final int DEFAULT_CODE = 0;
}
