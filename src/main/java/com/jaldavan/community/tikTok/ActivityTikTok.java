/*
 * Full-screen video pager opened through ARouter. onCreate injects a starting position and a video
 * model from the intent. If a model arrived, it requests that model's page of videos, appends each
 * returned card to the adapter and scrolls to the injected position. ViewPagerLayoutManager pages
 * the RecyclerView and reads and updates mCurrentPosition through the TypedHolder set as its
 * pageListener. Jzvd gets back presses first, and all players are released on pause.
 */
package com.jaldavan.community.tikTok;

import app.audio.StringUtils;

import config.AppConfig;

import app.tiktok.ui.PlayerAttachStateListener;
import app.tiktok.ui.VideoCardAdapter;
import app.tiktok.ui.VideoReleaseAttachListener;

import http.GetRequest;
import http.HttpRequest;
import callback.ResultCallback;

import app.adapter2.HttpUtils;
import app.adapter2.TypedHolder;

import util.AppUtils;
import text.StringHelper;
import network.NetworkUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.community.R;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.LinkedHashMap;

@Route(path = "/community/tiktokVideo")
public class ActivityTikTok extends AppCompatActivity {

    /**
     * -1 means no page to restore, so onSuccess skips scrolling; ViewPagerLayoutManager overwrites
     * it with each newly settled page.
     */
    @Autowired(name = "currentPosition")
    public int mCurrentPosition = -1;


    public ViewPagerLayoutManager layoutManager;

    public VideoCardAdapter adapter;


    @Autowired(name="videoModel")
    public VerticalVideoCardViewModel mVideoModel;

    public RecyclerView recyclerView;

    @Override
    public final void onBackPressed() {
        // A true result means the player consumed the press, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so mCurrentPosition and mVideoModel already hold the intent extras when the
        // request below reads them.
        ARouter.getInstance().inject(this);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131558471);

        //获取recycleview
        recyclerView =  (RecyclerView)findViewById(R.id.recyclerView);
        if (mVideoModel != null) {
            //请求分页数据
            int curPage = mVideoModel.curPage;
            String baseUrl = AppConfig.getInstance().baseUrl;
            HttpRequest request = new GetRequest("/api/portal/videos/videolist");
            String timestamp = StringHelper.timestamp(new StringBuilder(), "");
            request.headers.put("timestap", timestamp);
            String token = StringUtils.getUserToken();
            request.headers.put("TK-Token", "");
            request.headers.put("User-Token", token);
            request.params.put("cate_id", "12");
            String page = "" + curPage;
            request.params.put("page", page);
            request.tag = getClass().getSimpleName();
            String url = request.url;
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                String requestBaseUrl = AppConfig.getInstance().baseUrl;
            }
            Context context = request.context;
            // The request goes out when the network check is switched off or a network is
            // available; otherwise nothing is requested.
            if (!NetworkUtils.isCheckEnabled() || NetworkUtils.isNetworkAvailable(context)) {
                request.prepare();
                LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
                // onSuccess uses the adapter field when it runs; that field is assigned further
                // down in this method.
                request.execute(new ResultCallback<HomeVideoListBean>() {
                    @Override
                    public void onSuccess(HomeVideoListBean bean) {
                        // A response without data returns before notifying the adapter, so the
                        // list stays as it was.
                        if (bean.getData() == null) {
                            return;
                        }
                        for (HomeVideoListBean.DataBean.HomeCardBean card : bean.getData().getData()) {
                            VerticalVideoCardViewModel item = VerticalVideoCardViewModel.of(card);
                            item.curPage = curPage;
                            adapter.items.add(item);
                        }
                        adapter.notifyDataSetChanged();
                        // For example, an injected 3 jumps to the fourth card, while the default
                        // -1 leaves the list at the top.
                        if (mCurrentPosition >= 0) {
                            recyclerView.scrollToPosition(mCurrentPosition);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
            }
        }
        //适配器
        adapter = new VideoCardAdapter();
        adapter.items = new ArrayList<>();
        adapter.activity = this;
        //layoutManager
        layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.attachListener = new PlayerAttachStateListener(layoutManager);
        layoutManager.snapHelper = new PagerSnapHelper();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //滑动的监听
        layoutManager.pageListener = new TypedHolder(5, this);

        recyclerView.addOnChildAttachStateChangeListener(new VideoReleaseAttachListener());
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Releases every Jzvd player so no video keeps playing once the activity is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and every item, home included, is still passed to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
