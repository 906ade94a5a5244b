/*
 * Shows the downloaded videos of one album, titled with albumName or a default caption, in a list
 * with an edit mode and a storage-usage bar. The title bar's right action toggles the editing
 * flag, which both the adapter's checkbox display and updateDeleteButton read, and every row's
 * selected flag feeds the delete-button count. onCreate wires the views, the adapter callback and
 * the download manager; onResume requests album detail when albumId is set; onDestroy releases the
 * manager. updateStorageInfo and updateEmptyView are public so code outside this class can refresh
 * the footer and the empty state.
 */
package com.jaldavan.download.activity;

import I5.StatusBarSettings;

import listener.ActivityBackListener;
import listener.ButtonClickListener;

import app.download.ui.SingleVideoAdapter;

import binding.DownloadedBinding;

import app.loading.LoadingActivity;

import app.adapter2.TypedHolder;

import app.main.callbacks.BackgroundTaskRunner;

import app.audio.StringUtils;

import logging.Logger2;

import util.AppUtils;

import download.DownloadItem;

import ui.binding.NavClickListener;

import app.download.DownloadManager;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.download.R;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.LinkedHashMap;

import static download.DownloadGlobal.items;

@Route(path = "/download/downloaded")
public class DownloadedActivity extends LoadingActivity<DownloadedBinding, BaseViewModel> {

    public static final int ZERO = 0;

    /**
     * Filled by ARouter.inject in onCreate from the route extras; stays null when the caller
     * passes no albumId, and onResume then sends no request.
     */
    @Autowired(name = "albumId")
    public String albumId;
    @Autowired(name = "albumName")
    public String albumName;
    public DownloadManager downloadManager;
    public SingleVideoAdapter adapter;

    /**是否编辑中**/
    public boolean editing = false;
    /**全选**/
    public boolean selectAll = true;

    @Override
    public int getLayoutId() {
        return R.layout.download_activity_downloaded;
    }

    @Override
    public BaseViewModel createViewModel() {
        // No view model is used by this screen, so the base class receives null.
        return null;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);
        StatusBarSettings immersionBar = StatusBarSettings.p(this);
        immersionBar.i(R.color.white);
        immersionBar.n(true);
        immersionBar.g();


        // A null or empty albumName falls back to the fixed caption.
        String title = TextUtils.isEmpty(albumName) ? "离线缓存" : albumName;
        binding.titleView.setTitle(title);
        //设置标题栏返回点击事件
        binding.titleView.setBackListener(new ActivityBackListener(this));

        //初始化Adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and with checkboxes hidden until edit mode is entered.
        adapter = new SingleVideoAdapter(R.layout.download_item_video_v, null);
        adapter.showCheckBox = false;
        binding.recyclerView.setAdapter(adapter);
        //编辑按钮点击
        binding.editButton.setOnClickListener(new ButtonClickListener(this, 0));

        //删除按钮点击
        binding.deleteButton.setOnClickListener(new ButtonClickListener(this, 1));

        //编辑：行点击改为选中，再点取消
        binding.titleView.setRight("编辑");
        // Each tap flips edit mode: the label switches between 编辑 and 取消, checkboxes appear or
        // hide on every row, and the delete label is recounted for the new state.
        binding.titleView.addListener(v -> {
            editing = !editing;
            binding.titleView.setRight(editing ? "取消" : "编辑");
            adapter.showCheckBox = editing;
            adapter.notifyDataSetChanged();
            updateDeleteButton();
        });

        //返回到首页按钮点击
        binding.navButton.setOnClickListener(new NavClickListener(this));

        //Adapter 监听回调
        adapter.listener = new TypedHolder(8, this);

        //初始化下载管理器
        downloadManager = DownloadManager.getInstance(this);
        // Activity.runOnUiThread runs the task at once when the caller is already on the UI
        // thread, as it is in onCreate.
        runOnUiThread(new BackgroundTaskRunner(4, this));

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the callback and the field after release keeps the manager from calling back
        // into this destroyed activity and makes a second destroy harmless.
        if (downloadManager != null) {
            downloadManager.release();
            downloadManager.callback = null;
            downloadManager = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(albumId)){
            O7.UserApiRequest get = new O7.UserGetRequest("/api/portal/videos/filmdetail");
            String token = StringUtils.getUserToken();
            get.i.put("User-Token", token);
            get.i.put("XX-Device-Type", "android");
            get.j.put("id", albumId);
            // NO_CACHE makes every resume fetch the album detail again instead of reading a cached
            // reply.
            get.b_3 = CacheMode.NO_CACHE;
            //相对地址时读取全局baseUrl
            String baseUrl = get.f;
            if (baseUrl != null && !baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
                String globalBaseUrl = G7.ApiDomain.a().c;
            }
            Context context = get.l;
            if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
                get.a();
                LinkedHashMap<String, String> urlParamsMap = get.j.urlParamsMap;
                get.execute(null);
            }

        }
    }

    /**
     * 存储空间使用情况
     */
    public void updateStorageInfo() {
        // total stays 0 when the guard skips the loop over the shared items list.
        long total = 0L;
        if (!com.bumptech.glide.CommonHelpers.h(items)){
            for (DownloadItem item : items) {
                total+=item.sizeBytes;
            }
        }
        String formatTotal = Logger2.formatSize(total);
        // The code treats available as kilobytes: it is multiplied by 1024 for display, and total
        // is divided by 1024 before the ratio; e.g. 524288 KB cached of 2097152 KB available gives
        // 25.
        long available = AppUtils.getTop();
        String formatAvailable = Logger2.formatSize(available * 1024L);
        Spanned content = Html.fromHtml("已缓存<font color= #FE8402>" + formatTotal + "</font>,剩余<font color= #FE8402>" + formatAvailable + "</font>可用");
        binding.sizeText.setText(content);
        binding.progressBar.setProgress((int) ((total / 1024.0 / available) * 100));
    }
    /**
     * 更新删除按钮名称
     */
    public void updateDeleteButton() {
        // Outside edit mode the delete button is left as it was.
        if (editing) {
            int count = 0;
            for (int i = 0; i < adapter.items.size(); i++) {
                if (adapter.items.get(i).selected) {
                    count++;
                }
            }
            // Zero selected rows give the grey plain label; three selected rows give the label
            // followed by "(3)".
            if (count == 0) {
                binding.deleteButton.setTextColor(ContextCompat.getColor(this, R.color.grey));
                binding.deleteButton.setText(getResources().getString(R.string.delete));
            } else {
                binding.deleteButton.setTextColor(ContextCompat.getColor(this, 2131099701));
                String txt = getResources().getString(R.string.delete) + "(" + count + ")";
                binding.deleteButton.setText(txt);
            }
        }
    }

    /**
     * 更新布局显示
     */
    public void updateEmptyView(boolean empty) {
        // Exactly one of the empty layout and the content layout is visible at a time.
        binding.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.contentLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
