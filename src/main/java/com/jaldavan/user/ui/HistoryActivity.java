/*
 * Shows viewing history in one of two modes. In local mode, it reads every saved record from the
 * Room database, newest first, parses each stored JSON into a VideoHeader, and turns that into a
 * card model with formatted progress. In the other mode, FilmHistoryPresenter loads pages and
 * answers through showList, showEmpty and retry, while the refresh layout triggers reloads.
 * deleteSelectedHistory removes the selected cards from the list, tells the server when the user
 * is logged in, and deletes the matching local records.
 */
package com.jaldavan.user.ui;

import I5.StatusBarSettings;

import O7.UserGetRequest;

import app.loading.LoadingActivity;

import adapter.FavoritesHistoryAdapter;

import databinding.ActivityHistoryBinding;

import app.user.listener.HistoryListener;
import app.user.listener.HistoryActionListener;
import app.user.listener.HistoryManageListener;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.user.presenter.FilmHistoryPresenter;
import app.user.presenter.FilmHistoryView;

import com.jaldavan.common.bean.CommonBean;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoHeader;
import com.jaldavan.common.room.VideoRecord;
import com.jaldavan.user.R;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;
import com.google.gson.GsonReader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.room.VideoRecordDaoImpl;
import app.room.AppDataManager;
import config.AppConfig;
import settings.SettingsStore;
import app.audio.StringUtils;
import login.LoginUtils;

public class HistoryActivity extends LoadingActivity<ActivityHistoryBinding, FilmHistoryPresenter> implements FilmHistoryView {

    public static final int type = 0;
    public View emptyView;
    public FavoritesHistoryAdapter adapter;
    public boolean editMode;
    public boolean loaded2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarSettings bar = StatusBarSettings.p(this);
        bar.d();
        bar.n(true);
        bar.i(R.color.all_bgm);
        bar.j(0.2f, true);
        bar.g();

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        // Stays invisible until showEmpty reveals it. The local-records path never reveals it.
        emptyView.setVisibility(View.INVISIBLE);

        ((ActivityHistoryBinding) binding).refreshLayout.setRefreshHeader(new ClassicsHeader(this, null));
        ((ActivityHistoryBinding) binding).refreshLayout.setRefreshFooter(new ClassicsFooter(this, null));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        ((ActivityHistoryBinding) binding).recyclerView.setLayoutManager(manager);
        adapter = new FavoritesHistoryAdapter(R.layout.view_film_card, 1, null);
        ((ActivityHistoryBinding) binding).recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);

        // Logged-out users always get local records. Logged-in users get them only when the
        // setting reads "1"; the default is "0".
        boolean localRecords = !LoginUtils.isLoggedIn();
        if (!localRecords) {
            AppConfig.getInstance();
            localRecords = "1".equals((String) SettingsStore.get(AppConfig.appContext, "settings", "local_playerecord_open", "0"));
        }
        if(localRecords){
            VideoRecordDaoImpl dao = (VideoRecordDaoImpl) AppDataManager.buildDatabase().getVideoRecordDao();
            // The query takes no bind arguments. Newest updateTime comes first, so the cards run
            // from most recent to oldest.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from videoRecord order by updateTime desc", 0);
            RoomDatabase database = dao.database;
            // Room rejects this direct query inside a suspending transaction. The read happens on
            // the calling thread.
            database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(database, query, false, null);
            ArrayList<VideoRecord> records;
            try {
                records = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    records.add(VideoRecordDaoImpl.readRecord(cursor));
                }
            } finally {
                cursor.close();
                query.release();
            }
            List<VideoHeader> recordList = new ArrayList<>();
            for (VideoRecord record : records) {
                // Records with null data, or data that parses to null, are skipped, so the list
                // can be shorter than the table.
                if (record.data != null) {
                    VideoHeader parsed = (VideoHeader) new GsonReader().c(VideoHeader.class, record.data);
                    if (parsed != null) {
                        recordList.add(parsed);
                    }
                }
            }
            // JzvdCustom saves the record's ids under VideoHeader's names: workId the video id,
            // topicName the album id, topicId the episode (album_vid), shareUrl the collection id.
            List<HistoryManagerCardViewModel> models = new ArrayList<>();
            for(VideoHeader header:recordList){
                HistoryManagerCardViewModel model = new HistoryManagerCardViewModel();
                model.fm = header.coverUrl;
                // workId is preferred, then "vod_" plus topicName; for example, topicName "12"
                // gives "vod_12". If both are empty, video_id keeps the model's default.
                if(!TextUtils.isEmpty(header.workId)){
                    model.video_id = header.workId;
                }else if(!TextUtils.isEmpty(header.topicName)){
                    model.video_id = "vod_"+header.topicName;
                }
                model.title = header.videoTitle;
                model.user_nickname = header.nickName;
                model.album_id = header.topicName;
                model.album_vid = header.topicId;
                model.collect_id = header.shareUrl;
                long latestProgress = header.progress;
                // The raw value is stored even when negative; it is clamped to zero only for the
                // text.
                model.progress = latestProgress;
                if (latestProgress < 0) {
                    latestProgress = 0;
                }
                // For example, 3725000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as
                // "1:02:05". 65000 ms has no hours and shows as "01:05".
                long sec = latestProgress / 1000L;
                long hr = sec / 3600L;
                long min = (sec % 3600L) / 60L;
                long s = sec % 60L;
                if (hr > 0L) {
                    model.progress_text = String.format(Locale.getDefault(), "%d:%02d:%02d", hr, min, s);
                } else {
                    model.progress_text = String.format(Locale.getDefault(), "%02d:%02d", min, s);
                }
                models.add(model);
            }
            // Replaces the whole list at once. No refresh or load-more listeners are attached in
            // this mode.
            adapter.setList(models);
        }else{
            SmartRefreshLayout rLayout = ((ActivityHistoryBinding) binding).refreshLayout;
            // Each refresh uses a new HistoryListener, while load-more shares one instance.
            rLayout.setOnRefreshListener(layout -> new HistoryListener(this).onRefresh());
            rLayout.setOnLoadMoreListener(new HistoryListener(this));
            ((FilmHistoryPresenter) viewModel).initModel();
        }
        // Set in both modes.
        // The listener reads the tapped record from this screen's adapter itself.
        HistoryListener itemListener = new HistoryListener(this);
        // Only the position is passed on; the adapter and view arguments are ignored.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> itemListener.onEvent(null, position));
        ((ActivityHistoryBinding) binding).tabLayout.addListener(new HistoryManageListener(this));
        ((ActivityHistoryBinding) binding).manageButton.setOnClickListener(new HistoryActionListener(this, 0));

        ((ActivityHistoryBinding) binding).deleteButton.setOnClickListener(new HistoryActionListener(this, 1));
    }

    /**
     * deleteType picks the server path: 1 gives filmdelhistory, any other value gives delhistory.
     * userType is sent as id. The selected cards leave the screen first, whatever the server later
     * answers, and the answer goes to CommonBean.ANSWER_CHECK.
     */
    public final void deleteSelectedHistory(int deleteType,String userType){
        List<HistoryManagerCardViewModel> selectCards = new ArrayList();
        for (Object obj : this.adapter.data) {
            if (obj instanceof HistoryManagerCardViewModel) {
                HistoryManagerCardViewModel cardModel = (HistoryManagerCardViewModel) obj;
                if (cardModel.isSelect) {
                    selectCards.add(cardModel);
                }
            }
        }
        // The selected cards are removed from the adapter's data by equality.
        this.adapter.data.removeAll(selectCards);
        this.adapter.notifyDataSetChanged();
        ((ActivityHistoryBinding) binding).deleteButton.setText("删除");
        ((ActivityHistoryBinding) binding).deleteButton.setClickable(false);
        // When logged out, the server call is skipped, but the local deletes below still run.
        if(LoginUtils.isLoggedIn()){
            String url = deleteType==1?"/api/user/profile/filmdelhistory":"/api/user/profile/delhistory";
            O7.UserApiRequest request = new UserGetRequest(url);
            String token = StringUtils.getUserToken();
            request.i.put("User-Token", token);
            request.j.put("id", userType);
            request.b_3 = CacheMode.NO_CACHE;
            String requestUrl = request.f;
            if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                String baseUrl = G7.ApiDomain.a().c;
            }
            Context context = request.l;
            // The request is sent only when this check passes.
            if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
                request.a();
                LinkedHashMap<String, String> urlParamsMap = request.j.urlParamsMap;
                request.execute(CommonBean.ANSWER_CHECK);
            }
        }
        for (HistoryManagerCardViewModel info:selectCards) {

            // A non-empty album_id overrides video_id and gives the "vod_" key; for example,
            // album_id "12" gives "vod_12" even when video_id is set.
            String video_id = StringUtils.appendString(new StringBuilder(), info.video_id,"");
            if(!TextUtils.isEmpty(info.album_id)){
                video_id = "vod_"+info.album_id;
            }
            // Looks up one record per selected card on the calling thread. A card with no matching
            // record is skipped.
            VideoRecord rec = ((VideoRecordDaoImpl) AppDataManager.buildDatabase().getVideoRecordDao()).findByVideoId(video_id);
            if(rec!=null){
                ((VideoRecordDaoImpl) AppDataManager.buildDatabase().getVideoRecordDao()).delete(rec);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(FilmHistoryPresenter.class);
    }

    @Override
    public final void onRetry() {
    }

    /**
     * refresh replaces the list and ends the pull-to-refresh. Otherwise the page is appended and
     * the load-more is ended as a success.
     */
    @Override
    public final void showList(ArrayList items, boolean refresh) {
        if (refresh) {
            adapter.setList(items);
            showSuccess();
            ((ActivityHistoryBinding) binding).refreshLayout.finishRefresh();
        } else {
            adapter.addData(items);
            showSuccess();
            ((ActivityHistoryBinding) binding).refreshLayout.finishLoadMore(true);
        }
    }


    @Override
    public final void showEmpty() {
        ((ActivityHistoryBinding) binding).refreshLayout.finishRefresh();
        ((ActivityHistoryBinding) binding).refreshLayout.finishLoadMore(true);
        emptyView.setVisibility(View.VISIBLE);
        // Clears the list so the adapter falls back to emptyView, which was made visible just
        // above.
        adapter.setList(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void retry() {
        ((ActivityHistoryBinding) binding).refreshLayout.finishLoadMore(false);
    }

}
