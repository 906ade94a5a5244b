package com.jaldavan.home.featured;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.collect.detail.CollectFeaturedFragment;

/**
 * A collection's detail: the collection page (/home/CollectFeatured) over the whole screen, given
 * what the caller passed under the keys that page reads. A collection opened without its first
 * video already playing opens its list, which loads the collection, as a shared video does.
 */
@Route(path = "/home/CollectFeaturedDetails")
public class CollectFeaturedDetailsActivity extends AppCompatActivity {
    public CollectFeaturedFragment page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle arguments = new Bundle();
        arguments.putBoolean("key_collect_details", true);
        arguments.putBoolean("key_shared_player", intent.getBooleanExtra("sharedPlayer", false));
        arguments.putString("key_collect_id", intent.getStringExtra("collectId"));
        arguments.putString("key_source_page", intent.getStringExtra("source_page"));
        arguments.putString("key_play_video_id", intent.getStringExtra("playVideoId"));
        arguments.putSerializable("key_play_video_info", intent.getSerializableExtra("play_video_info"));
        page = (CollectFeaturedFragment) ARouter.getInstance().build("/home/CollectFeatured").with(arguments).navigation();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commit();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!page.getSharedPlayer() && page.viewModel.getCateIdInt() != 0) {
            page.showCollectDialog();
        }
    }

    @Override
    public void onBackPressed() {
        if (page.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
