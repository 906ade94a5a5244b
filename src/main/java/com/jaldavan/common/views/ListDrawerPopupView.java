package com.jaldavan.common.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.R;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import app.episode.EpisodeNumberAdapter;
import app.episode.EpisodeTitleAdapter;

/**
 * The full-screen player's episode drawer, sliding in from the right: the album's episodes as a
 * grid of numbers, or as a list of titles for a period album (isPeriods). hostContext is the
 * list shown, which the rows read.
 */
public class ListDrawerPopupView extends BasePopupView {

    public View drawerLayout;
    public View drawerContentContainer;
    public boolean isPeriods;
    public List<BaseCustomViewModel> hostContext = new ArrayList<>();

    private final RecyclerView listView;

    public ListDrawerPopupView(Context context) {
        super(context);
        FrameLayout drawer = new FrameLayout(context);
        drawer.setId(R.id.drawer_layout);
        FrameLayout content = new FrameLayout(context);
        content.setId(R.id.drawer_content_container);
        content.setBackgroundColor(0xEE000000);
        // Taps on the list stay in the drawer instead of closing it.
        content.setClickable(true);
        listView = new RecyclerView(context);
        content.addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        drawer.addView(content, new FrameLayout.LayoutParams(dp(300), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END));
        addView(drawer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoList(List<BaseCustomViewModel> videoList) {
        hostContext = videoList == null ? new ArrayList<>() : videoList;
    }

    @Override
    public BasePopupView show() {
        if (isPeriods) {
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            listView.setAdapter(new EpisodeTitleAdapter(this, hostContext));
        } else {
            listView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            listView.setAdapter(new EpisodeNumberAdapter(this, hostContext));
        }
        return super.show();
    }
}
