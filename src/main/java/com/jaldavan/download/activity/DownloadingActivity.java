/*
 * Shows downloads still in progress, backed by the shared downloadItems list and a
 * DownloadAdapter. The activity registers itself as a DownloadListener on the manager's helper, so
 * progress, change, completion, error and delete events redraw or remove rows. A network-state
 * receiver is registered in onStart and unregistered in onDestroy. The edit button toggles
 * selection of every row, and the delete button removes the selected items, routing type 1 items
 * through the task controller and all others through the helper. onDelete keeps the shared list,
 * the adapter, the empty view, the delete label and the storage text in step.
 */
package com.jaldavan.download.activity;

import listener.ActivityBackListener;
import listener.TokenRefreshRetry;
import listener.VodAuthRetry;

import app.download.ui.DownloadAdapter;

import app.aliyun.ApiUrls;
import app.aliyun.PlayAuthCallback;
import app.aliyun.StsCallback;

import app.media.handler.MultiTypeHandler;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.svideo.common.okhttp.AlivcOkHttpClient;
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.jaldavan.common.views.TitleView;
import com.jaldavan.download.R;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.google.android.exoplayer2.f0_2;

import app.tasks.TaskRunnable;
import app.tasks.NetworkStateReceiver;

import app.shared.DownloadTaskController;

import app.dispatch.MultiTypeDispatcher;

import app.handler.ActionHandler;

import comment.CommentHeader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.download.DownloadManager;

import download.DownloadHelper;
import download.DownloadItem;
import download.DownloadListener;

import I5.StatusBarSettings;

import util.AppUtils;

import logging.Logger2;

import static download.DownloadGlobal.downloadItems;

/**
 * 正在下载界面
 */

@Route(path = "/download/downloading")
public class DownloadingActivity extends AppCompatActivity implements View.OnClickListener, DownloadListener {
    @Autowired(name = "collectId")
    public String collectId;
    @Autowired(name = "albumId")
    public String albumId;

    public FrameLayout emptyLayout;
    public RecyclerView recyclerView;

    public TitleView titleView;
    public LinearLayout editBar;
    public TextView deleteButton;
    public TextView editButton;
    public TextView sizeText;
    public ProgressBar progressBar;
    public DownloadAdapter adapter;


    /**
     * Holds a context, a receiver and an intent filter; onStart registers the receiver with them
     * and onDestroy unregisters it.
     */
    public NetworkStateReceiver downloadReceiver;
    public DownloadManager downloadManager;
    /**
     * updateDeleteButton only recounts while this is true; the delete paths reset it to false once
     * the list empties.
     */
    public boolean isEditMode = false;
    /**
     * Starts true, so the first edit-button click turns it false, clears every selection and shows
     * the select_all label.
     */
    public boolean isAllSelected = true;

    public boolean isReady = true;
    public DownloadHelper downloadHelper;
    public static final int ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);
        StatusBarSettings immersionBar = StatusBarSettings.p(this);
        immersionBar.i(R.color.white);
        immersionBar.n(true);
        immersionBar.g();


        setContentView(R.layout.download_activity_downloading);
        //初始化下载管理器
        downloadManager = DownloadManager.getInstance(this);
        //获取下载帮助类
        downloadHelper = downloadManager.helper;
        //添加下载任务回调函数
        downloadHelper.addListener(this);
        //初始化控件
        emptyLayout = findViewById(R.id.empty_layout);
        editBar = findViewById(R.id.edit_bar);
        deleteButton = findViewById(R.id.delete_button);
        editButton = findViewById(R.id.edit_button);
        sizeText = findViewById(R.id.size_text);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycler_view);
        titleView = findViewById(R.id.title_view);
        //设置标题
        titleView.setTitle("正在缓存");
        //设置标题栏返回点击事件
        titleView.setBackListener(new ActivityBackListener(this));
        //初始化Adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DownloadAdapter(this);
        recyclerView.setAdapter(adapter);
        // The shared list is created only when absent, so an existing list survives across
        // instances of this screen, and later loops and removals need no null check.
        if (adapter != null && downloadItems == null){
            downloadItems = new ArrayList<>();
        }


        downloadReceiver = new NetworkStateReceiver(this);
        // The header keeps only a weak reference, so the receiver's callback does not hold this
        // activity in memory after it is destroyed.
        CommentHeader commentHeader = new CommentHeader(8, false);
        commentHeader.activityRef = new WeakReference<>(this);
        downloadReceiver.callback = commentHeader;
        downloadReceiver.listener = new ActionHandler(6, this);
        //添加顶部菜单点击事件
        editButton.setOnClickListener(this);
        //删除按钮点击事件
        deleteButton.setOnClickListener(this);
        //Adapter 监听回调
        adapter.listener = new MultiTypeHandler(8, this);

        // The callback is set before start so the dispatcher is in place for anything the manager
        // reports while starting.
        downloadManager.setCallback(new MultiTypeDispatcher(6, this));
        downloadManager.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver was never registered, for example when
        // registration in onStart failed, so that case is swallowed.
        try {
            ((Context) downloadReceiver.context).unregisterReceiver((f0_2) downloadReceiver.receiver);
        } catch (Exception e) {
            //未注册时忽略
        }
        // Without this removal the helper would keep calling into a destroyed activity.
        if (downloadHelper != null && downloadHelper.listeners != null) {
            downloadHelper.listeners.remove(this);
        }

        downloadManager.release();
        downloadManager.callback = null;
        downloadManager = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row from the adapter's current items whenever the screen returns to the
        // foreground.
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (downloadReceiver != null) {
            try {
                ((Context) downloadReceiver.context).registerReceiver((f0_2) downloadReceiver.receiver, (IntentFilter) downloadReceiver.intentFilter);
            } catch (Exception e) {
                //注册失败时忽略
            }
        }
    }

    @Override
    public void onProgress(DownloadItem item, int progress) {
        if (item == null) {
            return;
        }
        adapter.updateItem(item);
    }

    @Override
    public void onChanged(DownloadItem item) {
        adapter.updateItem(item);
    }

    @Override
    public void onDelete(DownloadItem item) {
        // The shared list removes by equals, while the adapter row is matched by itemKey; only the
        // first row with that key is removed, and rows with a null or empty key are skipped.
        downloadItems.remove(item);

        for (DownloadItem downloadItem : adapter.items) {
            if (downloadItem != null && !TextUtils.isEmpty(downloadItem.itemKey)) {
                if (downloadItem.itemKey.equals(item.itemKey)) {
                    adapter.removeItem(downloadItem);
                    break;
                }
            }
        }
        // With isEditMode now false, the edit bar becomes GONE and the empty layout VISIBLE.
        if (downloadItems.isEmpty()) {
            isEditMode = false;
            titleView.setRight("编辑");
            editBar.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            emptyLayout.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        }
        updateDeleteButton();
        updateStorageInfo();

    }

    @Override
    public void onPaused(DownloadItem item) {

    }

    @Override
    public void onError(DownloadItem item, ErrorCode code, String msg, String requestId) {
        if (item != null && code != null) {
            // Codes are compared by value. On an expired token or expired auth info, authType 0
            // fetches new STS credentials and authType 1 fetches a new play auth, each with a
            // retry object for this item; any other authType only logs. Other errors just redraw
            // the row, and every case with a non-null item and code is logged.
            if (code.getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue()
                    || code.getValue() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.getValue()) {
                //Token&Vid过期
                if (item.authType == 0) {
                    //Token
                    TokenRefreshRetry retry = new TokenRefreshRetry(this, item);
                    AlivcOkHttpClient.getInstance().get(ApiUrls.stsUrl, new StsCallback(retry));
                } else if (item.authType == 1) {
                    //Vid
                    VodAuthRetry retry = new VodAuthRetry(this, item);
                    AlivcOkHttpClient.getInstance().get(ApiUrls.playAuthUrl, new PlayAuthCallback(retry));
                }
            } else {
                adapter.updateItem(item);
            }
            Log.e("DownloadingActivity", "onError: " + item.title + "__" + msg);
        }

    }

    @Override
    public void onWaiting(DownloadItem item) {

    }

    @Override
    public void onComplete(DownloadItem item) {
        //本地
        if (downloadItems != null) {
            // contains and indexOf use equals, so the stored object at that index gets the
            // incoming localPath and Complete status; the adapter is then updated with the
            // incoming item whether or not it was found.
            if (downloadItems.contains(item)) {
                int i = downloadItems.indexOf(item);
                DownloadItem downloadItem = downloadItems.get(i);
                downloadItem.localPath = item.localPath;
                downloadItem.status = AliyunDownloadMediaInfo$Status.Complete;
                downloadItems.set(i, downloadItem);
            }
        }

        adapter.updateItem(item);
    }

    @Override
    public void onUpdate(DownloadItem item) {
        if (item == null) {
            return;
        }
        adapter.updateItem(item);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.edit_button) {
            // Each click flips the flag: from true, the label becomes select_all and every row is
            // deselected; from false, the label becomes cancel_all and every row is selected.
            isAllSelected = !isAllSelected;
            if (isAllSelected){
                editButton.setText(getResources().getString(R.string.cancel_all));
            }else {
                editButton.setText(getResources().getString(R.string.select_all));
            }
            //item是否选中
            ArrayList<DownloadItem> items = adapter.items;
            for (int i = 0; i < items.size(); i++) {
                if (isAllSelected){
                    items.get(i).selected = true;
                }else {
                    items.get(i).selected = false;
                }

            }
            adapter.notifyDataSetChanged();
            updateDeleteButton();
        } else if (id == R.id.delete_button) {
            //选中下载项集合: from the end, since a url download's row leaves the list at once
            for (int i = downloadItems.size() - 1; i >= 0; i--) {
                DownloadItem downloadItem = downloadItems.get(i);
                if (downloadItem.selected) {
                    // Type 1 items are dropped from the task controller and finished by a task
                    // posted to the UI thread; every other type is handed to the helper, whose
                    // deletion reaches this screen through onDelete.
                    if (downloadItem.type == 1) {
                        DownloadTaskController.getInstance().removeTask(downloadItem.videoId);
                        ThreadUtils.runOnUiThread(new TaskRunnable(12, this, downloadItem));
                    } else {
                        downloadHelper.deleteItem(downloadItems.get(i));
                    }
                }
            }

            // When nothing is left, edit mode ends: the edit bar hides, the empty layout shows and
            // checkboxes are hidden on redraw.
            if (downloadItems.size() == 0){
                editBar.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                adapter.showCheckBox = false;
                adapter.notifyDataSetChanged();
                isEditMode = false;
            }
        }
    }

    public void updateStorageInfo() {
        long total = 0L;
        // Sums the byte sizes of the rows in the adapter; the ratio below takes total in kilobytes
        // over available, e.g. 1048576 KB over 4194304 KB gives 25.
        for (DownloadItem dl : adapter.items) {
            total += dl.sizeBytes;
        }
        String formatTotal = Logger2.formatSize(total);
        long available = AppUtils.getTop();
        String formatAvailable = Logger2.formatSize(available * 1024L);
        Spanned content = Html.fromHtml("已缓存<font color= #FE8402>" + formatTotal + "</font>,剩余<font color= #FE8402>" + formatAvailable + "</font>可用");
        sizeText.setText(content);
        progressBar.setProgress((int) ((total / 1024.0 / available) * 100));
    }

    /**
     * 更新删除按钮名称
     */
    public void updateDeleteButton() {
        if (isEditMode){
            int count = 0;
            for (int i = 0; i < adapter.items.size(); i++) {
                if (adapter.items.get(i).selected) {
                    // The label counts each selected row's count field rather than rows: two
                    // selected rows with counts 3 and 2 show the delete label followed by "(5)".
                    count += adapter.items.get(i).count;
                }
            }
            if (count == 0) {
                deleteButton.setTextColor(ContextCompat.getColor(this, R.color.grey));
                deleteButton.setText(getResources().getString(R.string.delete));
            } else {
                deleteButton.setTextColor(ContextCompat.getColor(this, 2131099701));
                String txt = getResources().getString(R.string.delete) + "(" + count + ")";
                deleteButton.setText(txt);
            }
        }
    }
}
