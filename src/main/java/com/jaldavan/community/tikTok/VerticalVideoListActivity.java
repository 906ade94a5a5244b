/*
 * Shows videos one per full-screen page in a vertical RecyclerView that PagerSnapHelper snaps, fed
 * by a single GET whose endpoint depends on whether authorId is set. Each fetched card becomes a
 * VerticalVideoCardViewModel, is registered with AliListPlayerHelper under its id and is appended
 * to videos, so the list player holds every id before play runs. The scroll listener and the load
 * callback both go through play. play releases every Jzvd player, records the page in playing,
 * moves the list player, then starts that page's view. The helper is initialised in onCreate and
 * released in onDestroy.
 */
package com.jaldavan.community.tikTok;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppContextHolder;
import app.tiktok.ui.VideoViewHolder;
import callback.ResultCallback;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import http.GetRequest;
import http.HttpRequest;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.common.media.AliListPlayerHelper;
import com.jaldavan.common.media.JZMediaAliyunList;
import com.jaldavan.community.R;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

/**
 * The short-video grid's player, opened by a cover's tap (app.click.VideoCardClickListener): the grid's videos (the
 * page the cover came from, or the author's when one is named) one to a page, all handed to the shared Aliyun list
 * player (AliListPlayerHelper) by their ids; each page's player drives it through JZMediaAliyunList. The tapped
 * video (workId, else the one at currentPosition) plays first, and a swipe moves the list player to the page that
 * settles.
 */
@Route(path = "/aliyunListPlayer/verticalVideoList")
public class VerticalVideoListActivity extends AppCompatActivity {

    /**
     * Filled once by the load callback, in the server's order; the adapter, play and the list
     * player's ids all index into it.
     */
    public final ArrayList<VerticalVideoCardViewModel> videos = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Snaps each swipe to a whole page; its findSnapView tells which page settled.
     */
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /** The page playing, -1 before the first. */
    public int playing = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558471);
        // Set up before the request below starts adding video ids to it.
        AliListPlayerHelper.getInstance().initAliListPlayer(this);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new RecyclerView.Adapter<VideoViewHolder>() {
            @NonNull
            @Override
            public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                VideoViewHolder holder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_card, parent, false));
                // play later finds this same video_player view by id on the laid-out page.
                holder.player = holder.itemView.findViewById(R.id.video_player);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
                VerticalVideoCardViewModel video = videos.get(position);
                JZDataSource source = new JZDataSource(video.playerUrl, video.title);
                // Each page loops its clip and is set up with JZMediaAliyunList as its media
                // class.
                source.looping = true;
                holder.player.setUp(source, Jzvd.SCREEN_NORMAL, JZMediaAliyunList.class);
                // The cover address goes through AppContextHolder.resolveVodUrl before Glide loads
                // it into the poster.
                Glide.with(holder.player.getContext()).load(AppContextHolder.resolveVodUrl(video.coverUrl)).into(holder.player.posterImageView);
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
                // Only the idle state counts, so pages passed mid-fling are ignored. Comparing
                // with playing keeps a swipe that settles back on the same page from restarting
                // it.
                View page = state == RecyclerView.SCROLL_STATE_IDLE ? snapHelper.findSnapView(layoutManager) : null;
                if (page != null && layoutManager.getPosition(page) != playing) {
                    play(layoutManager.getPosition(page));
                }
            }
        });

        Intent intent = getIntent();
        String workId = intent.getStringExtra("workId");
        String authorId = intent.getStringExtra("authorId");
        int currentPosition = intent.getIntExtra("currentPosition", 0);
        // Without authorId the mini-video list is requested; with one, the author's public videos,
        // which also get the uid parameter. The page number comes from currentPage, 0 when absent.
        HttpRequest request = new GetRequest(TextUtils.isEmpty(authorId) ? "/api/portal/videos/minivideolist" : "/api/user/public/uservideos");
        request.params.put("page", "" + intent.getIntExtra("currentPage", 0));
        if (!TextUtils.isEmpty(authorId)) {
            request.params.put("uid", authorId);
        }
        request.execute(new ResultCallback<HomeVideoListBean>() {
            @Override
            public void onSuccess(HomeVideoListBean bean) {
                // An answer without data leaves the list empty and plays nothing.
                if (bean.getData() == null || bean.getData().getData() == null) {
                    return;
                }
                // Index in videos of the card whose id equals workId; it stays -1 when workId is
                // absent or nothing matches.
                int tapped = -1;
                for (HomeVideoListBean.DataBean.HomeCardBean card : bean.getData().getData()) {
                    VerticalVideoCardViewModel video = VerticalVideoCardViewModel.of(card);
                    AliListPlayerHelper.getInstance().addVideoUrl(video.playerUrl, video.id);
                    if (video.id.equals(workId)) {
                        // videos.size() before the add is the index this card is about to get.
                        tapped = videos.size();
                    }
                    videos.add(video);
                }
                if (videos.isEmpty()) {
                    return;
                }
                // With no match, currentPosition is clamped into range: 7 with 5 videos gives 4,
                // and -2 gives 0.
                int first = tapped >= 0 ? tapped : Math.max(0, Math.min(currentPosition, videos.size() - 1));
                recyclerView.getAdapter().notifyDataSetChanged();
                layoutManager.scrollToPosition(first);
                // scrollToPosition only requests the page, and play returns early while
                // findViewByPosition has no view, so play is posted to run after the next layout
                // pass.
                recyclerView.post(() -> play(first));
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /** Moves the list player to the page's video and starts that page's player; the one before is let go. */
    public void play(int position) {
        View page = layoutManager.findViewByPosition(position);
        // A page not yet laid out plays nothing and leaves playing unchanged.
        if (page == null) {
            return;
        }
        // Releasing first keeps a single page player running.
        Jzvd.releaseAllVideos();
        playing = position;
        // The list player moves to this video's id before the page's player starts.
        AliListPlayerHelper.getInstance().moveTo(videos.get(position).id);
        ((Jzvd) page.findViewById(R.id.video_player)).startVideo();
    }

    @Override
    public void onBackPressed() {
        // When a player consumes the back press, the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the shared list player that onCreate initialised.
        AliListPlayerHelper.getInstance().release();
    }
}
