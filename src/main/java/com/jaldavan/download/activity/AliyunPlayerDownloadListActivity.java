/*
 * Shows the offline-cache list and keeps it in step with the download engine. onCreate builds the
 * views, registers this activity as a DownloadListener on the DownloadManager's controller, then
 * calls refresh. Each listener callback redraws or removes the matching row in DownloadAdapter.
 * Deletions also write to the static DownloadGlobal.items list, which other screens share. The
 * NetworkStateReceiver built in onCreate is registered in onStart and unregistered in onDestroy,
 * and onDestroy also detaches the listener and releases the manager.
 */
package com.jaldavan.download.activity;

import listener.ActivityBackListener;
import listener.TokenRefreshRetry;
import listener.VodAuthRetry;

import app.aliyun.ApiUrls;
import app.aliyun.PlayAuthCallback;
import app.aliyun.StsCallback;

import immersion.ImmersionBar;

import logging.Logger2;

import app.download.ui.DownloadAdapter;
import app.download.DownloadManager;
import app.handler.ActionHandler;
import app.shared.DownloadTaskController;
import app.tasks.NetworkStateReceiver;
import app.tasks.TaskRunnable;

import comment.CommentHeader;

import download.DownloadGlobal;

import util.AppUtils;

import download.DownloadHelper;
import download.DownloadItem;
import download.DownloadListener;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.svideo.common.okhttp.AlivcOkHttpClient;
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.jaldavan.common.views.TitleView;
import com.jaldavan.download.R;
import com.google.android.exoplayer2.f0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 视频缓存列表
 */
public class AliyunPlayerDownloadListActivity extends AppCompatActivity implements View.OnClickListener, DownloadListener {

    public TitleView titleView;
    public FrameLayout emptyLayout;
    public RecyclerView recyclerView;
    public LinearLayout editBar;
    public TextView editButton;
    public TextView deleteButton;
    public TextView spaceText;
    public ProgressBar progressBar;
    /**
     * Gates updateDeleteButton, which does nothing while this is false; onItemDeleted forces it
     * back to false once the shared list is empty.
     */
    public boolean editMode = false;
    /**
     * Starts true, so the first tap on the select button sets it to false and clears the selected
     * flag on every adapter item; each later tap flips it again.
     */
    public boolean selectAll = true;
    public boolean enabled = true;
    public View bottomView;
    public DownloadAdapter adapter;
    public DownloadManager downloadManager;
    public DownloadHelper downloadController;

    public NetworkStateReceiver receiverManager;
    /**
     * Value of DownloadItem.type that onItemError answers with an STS token request; type 1 gets a
     * play-auth request instead.
     */
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter injection runs before any view or manager setup, so injected fields are set
        // before the rest of onCreate reads them.
        ARouter.getInstance().inject(this);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.color_FFFFFFFF);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        setContentView(R.layout.activity_player_download_list);
        downloadManager = DownloadManager.getInstance(this);
        downloadController = downloadManager.controller;
        // From here on, the controller delivers item events to the onItem* methods below until
        // onDestroy removes this activity from its listeners.
        downloadController.addListener(this);
        emptyLayout = findViewById(R.id.empty_layout);
        editBar = findViewById(R.id.edit_bar);
        deleteButton = findViewById(R.id.delete_button);
        editButton = findViewById(R.id.select_button);
        spaceText = findViewById(R.id.space_text);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycler_view);
        bottomView = findViewById(R.id.bottom_view);

        titleView = findViewById(R.id.title_view);
        titleView.setTitle("离线缓存");
        titleView.setOnBackListener(new ActivityBackListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new DownloadAdapter(this);
        recyclerView.setAdapter(adapter);

        if (adapter != null) {
            // Creates the shared list only when no earlier screen did, so the delete loop in
            // onClick and the remove in onItemDeleted never see null.
            if (DownloadGlobal.items == null) {
                DownloadGlobal.items = new ArrayList<DownloadItem>();
            }
        }

        // Only builds the receiver and its callbacks here; registering it with its intent filter
        // waits for onStart.
        receiverManager = new NetworkStateReceiver(this);
        CommentHeader receiverCallback = new CommentHeader(0);
        // The callback holds the activity only through a WeakReference, so the receiver does not
        // keep a destroyed activity reachable.
        receiverCallback.activityRef = new WeakReference<>(this);
        receiverManager.callback = receiverCallback;
        receiverManager.listener = new ActionHandler(7, this);
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        adapter.listener = new ActionHandler(4, this);
        downloadManager.setCallback(new CommentHeader(6, this));
        // Runs after the listener and callback are installed, so results from this first refresh
        // reach this screen.
        downloadManager.refresh();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        NetworkStateReceiver receiverManager = this.receiverManager;
        // Unregistering throws if the receiver was never registered (for example, when the try in
        // onStart failed), so the exception is swallowed to let teardown continue.
        try {
            ((Context) receiverManager.context).unregisterReceiver((f0_2) receiverManager.receiver);
        } catch (Exception e) {
            // the receiver was not registered
        }
        if (downloadController != null) {
            if (downloadController.listeners != null) {
                // Without this the controller would keep calling a destroyed activity and touching
                // its released views.
                downloadController.listeners.remove(this);
            }
        }
        // Runs last, after this screen has stopped listening, so the manager is not used again by
        // this activity.
        downloadManager.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adapter != null) {
            // Redraws every row from the adapter's current items, picking up changes made while
            // the screen was hidden.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (receiverManager != null) {
            // Each onStart calls registerReceiver with the receiver's stored context and filter;
            // the only unregister is in onDestroy.
            try {
                ((Context) receiverManager.context).registerReceiver((f0_2) receiverManager.receiver,
                        (IntentFilter) receiverManager.intentFilter);
            } catch (Exception e) {
                // registration failures are ignored
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.select_button) {
            if (selectAll) {
                selectAll = false;
                // Sets the label for the state just entered before the loop below writes that same
                // state into every item.
                editButton.setText(getResources().getString(R.string.cancel_select_all));
            } else {
                selectAll = true;
                editButton.setText(getResources().getString(R.string.select_all));
            }
            // Walks the adapter's own list, not DownloadGlobal.items, so only rows the adapter
            // holds change selection.
            ArrayList<DownloadItem> list = adapter.items;
            for (int i = 0; i < list.size(); i++) {
                if (selectAll) {
                    list.get(i).selected = true;
                } else {
                    list.get(i).selected = false;
                }
            }
            adapter.notifyDataSetChanged();
            updateDeleteButton();
        } else if (view.getId() == R.id.delete_button) {
            // This walks DownloadGlobal.items, not the adapter list. sourceType 1 items go through
            // DownloadTaskController, with the row update posted to the UI thread. All others go
            // through the controller, which reports back through onItemDeleted.
            for (int i = 0; i < DownloadGlobal.items.size(); i++) {
                DownloadItem item = DownloadGlobal.items.get(i);
                if (item.selected) {
                    // 删除任务
                    if (item.sourceType == 1) {
                        DownloadTaskController.getInstance().remove(item.taskId);
                        ThreadUtils.runOnUiThread(new TaskRunnable(7, this, item));
                    } else {
                        downloadController.delete(DownloadGlobal.items.get(i));
                    }
                }
            }

            // This only holds if the shared list is already empty when the loop ends.
            // onItemDeleted does the same empty-state switch when a delete callback removes the
            // last item.
            if (DownloadGlobal.items.size() == 0) {
                editBar.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                adapter.showCheckBox = false;
                adapter.notifyDataSetChanged();
                editMode = false;
            }
        }
    }

    /**
     * Totals sizeBytes over the adapter rows and multiplies AppUtils.getTop() by 1024 before
     * formatting, so that value is read as kilobytes. The bar percentage is total / 1024 / top *
     * 100. For 536,870,912 bytes (524,288 KB) against top = 1,048,576, it shows 50. If top is 0,
     * the double division gives Infinity (NaN when total is also 0), and the int cast turns that
     * into Integer.MAX_VALUE or 0.
     */
    public final void updateStorageInfo() {
        long total = 0;
        for (DownloadItem item : this.adapter.items) {
            total += item.sizeBytes;
        }
        String downSize = Logger2.formatSize(total);
        long top = AppUtils.getTop();
        String fromSize = Logger2.formatSize(top * 1024);
        Spanned spanned = Html.fromHtml("已缓存<font color= #FE8402>" + downSize + "</font>,剩余" + "<font color= #FE8402>" + fromSize + "</font>可用");
        spaceText.setText(spanned);

        int value = (int) (total / 1024.0 / (top) * 100.0);
        progressBar.setProgress(value);
    }

    /**
     * 刷新删除按钮
     */
    public final void updateDeleteButton() {
        // Sums the count field of each selected row, not the number of selected rows. Selected
        // rows with counts 3 and 2 give 5, so the label reads the delete string followed by "(5)".
        // A total of 0 turns the button gray with the plain label.
        if (editMode) {
            int value = 0;
            for (int i = 0; i < adapter.items.size(); i++) {
                if (adapter.items.get(i).selected) {
                    value += adapter.items.get(i).count;
                }
            }
            if (value == 0) {
                deleteButton.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
                deleteButton.setText(getResources().getString(R.string.delete));
            } else {
                deleteButton.setTextColor(ContextCompat.getColor(this, R.color.color_theme));
                StringBuilder builder = new StringBuilder();
                String deleteText = builder.append(getResources().getString(R.string.delete)).append("(")
                        .append(value).append(")").toString();
                deleteButton.setText(deleteText);
            }
        }
    }

    @Override
    public final void onItemUpdated(DownloadItem item) {
        ArrayList<DownloadItem> items = DownloadGlobal.items;
        // contains and indexOf find the entry by equals, so a different instance that equals the
        // event item still gets its progress copied into the shared list.
        if (items != null && items.contains(item)) {
            items.get(items.indexOf(item)).progress = item.progress;
        }
        adapter.updateItem(item);
    }

    @Override
    public final void onItemProgress(DownloadItem item, int progress) {
        if (item == null) {
            return;
        }
        adapter.updateItem(item);
    }

    @Override
    public final void onItemStarted(DownloadItem item) {

    }

    @Override
    public final void onItemPaused(DownloadItem item) {
        if (item == null) {
            return;
        }
        adapter.updateItem(item);
    }

    @Override
    public final void onItemWaiting(DownloadItem item) {
    }

    @Override
    public final void onItemError(DownloadItem item, ErrorCode code, String message, String requestId) {
        if (item == null || code == null){
            return;
        };
        // The two expiry codes start a new credential request instead of a row redraw. Type 0
        // fetches STS data through TokenRefreshRetry, and type 1 fetches a play auth through
        // VodAuthRetry. Any other type gets nothing but the log line below.
        if (code.getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue() ||
                code.getValue() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.getValue()) {
            // token过期，重新获取。
            if (item.type == DEFAULT_CODE) {
                TokenRefreshRetry handler = new TokenRefreshRetry(this, item);
                AlivcOkHttpClient.getInstance().get(ApiUrls.stsUrl, new StsCallback(handler));
            } else if (item.type == 1) {
                VodAuthRetry handler = new VodAuthRetry(this, item);
                AlivcOkHttpClient.getInstance().get(ApiUrls.playAuthUrl, new PlayAuthCallback(handler));
            }
        } else {
            adapter.updateItem(item);
        }
        Log.e("AliyunPlayerDownloadLis", "onError: " + item.title + "__" + message);
    }

    @Override
    public final void onItemFinished(DownloadItem item) {
        adapter.updateItem(item);
    }

    @Override
    public final void onItemDeleted(DownloadItem item) {
        // Removes the item from the shared list first, so the isEmpty check below sees the state
        // after this deletion.
        DownloadGlobal.items.remove(item);
        adapter.removeItem(item);
        if (DownloadGlobal.items.isEmpty()) {
            editMode = false;
            titleView.setRight("编辑");
            // editMode was just set false, so this always hides the edit bar and shows the empty
            // layout.
            editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
            emptyLayout.setVisibility(editMode ? View.GONE : View.VISIBLE);
        }
        // With editMode now false, this is a no-op whenever the list emptied; the storage bar is
        // always recomputed from the remaining adapter rows.
        updateDeleteButton();
        updateStorageInfo();
    }
}
