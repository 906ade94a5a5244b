package com.jaldavan.player;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickDispatcher;
import app.player.CommentFragment;

/**
 * The comments of one video (extra "workId") on a page of their own, under a back button; the
 * list and its input are the player's comment fragment. Extra "isSmallVideo" is handed to it.
 */
public class CommentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView backView = new TextView(this);
        backView.setText("返回");
        backView.setPadding(32, 32, 32, 32);
        backView.setOnClickListener(new ClickDispatcher(1, this));
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(backView);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        if (savedInstanceState == null) {
            CommentFragment comments = new CommentFragment();
            comments.episodeId = getIntent().getStringExtra("workId");
            comments.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(container.getId(), comments).commit();
        }
    }
}
