package com.jaldavan.player;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.arplayer.glasses.GlassesHelper;

import app.click.ClickDispatcher;
import app.main.callbacks.BackgroundTaskRunner;

/**
 * Shown when AR playback is asked for while no glasses are connected: it waits for them and, once
 * they are there, goes on to the playback that was asked for (a video url, or an album or live
 * stream in the film player), keeping the extras it was opened with.
 */
@Route(path = "/player/NoGlasses")
public class NoGlassesActivity extends AppCompatActivity implements GlassesHelper.OnGlassesListener {

    /** Delay before going on once the glasses are connected, in ms. */
    public static final int ZERO = 0;

    public String videoUrl;
    public String videoTitle;
    public String albumId;
    public long resumeMs;
    public int episodeIndex;
    public boolean live;
    public String liveUrl;
    public String liveStreamId;

    private TextView messageView;
    private boolean proceeding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoTitle = getIntent().getStringExtra("videoTitle");
        albumId = getIntent().getStringExtra("albumId");
        resumeMs = getIntent().getLongExtra("resumeMs", 0L);
        episodeIndex = getIntent().getIntExtra("episodeIndex", 0);
        live = getIntent().getBooleanExtra("live", false);
        liveUrl = getIntent().getStringExtra("liveUrl");
        liveStreamId = getIntent().getStringExtra("liveStreamId");

        // A message and a back button are all this screen shows.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        messageView = new TextView(this);
        messageView.setText("请连接AR眼镜后观看");
        messageView.setGravity(Gravity.CENTER);
        TextView backView = new TextView(this);
        backView.setText("返回");
        backView.setGravity(Gravity.CENTER);
        backView.setPadding(0, 48, 0, 0);
        backView.setOnClickListener(new ClickDispatcher(2, this));
        root.addView(messageView);
        root.addView(backView);
        setContentView(root);

        // Glasses already connected are reported to the listener right after it is added.
        GlassesHelper.getInstance().addListener(this);
    }

    @Override
    public void onGlassesConnected(Display display) {
        // Several reports of the same connection go on only once.
        if (!proceeding) {
            proceeding = true;
            messageView.postDelayed(new BackgroundTaskRunner(3, this), ZERO);
        }
    }

    @Override
    public void onGlassesDisconnected() {
    }

    @Override
    protected void onDestroy() {
        GlassesHelper.getInstance().removeListener(this);
        super.onDestroy();
    }
}
