package com.jaldavan.common.media.function;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaldavan.common.utils.AliyunScreenMode;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.audio.StringUtils;
import callback.ResultCallback;
import request.ApiPostRequest;
import request.HttpRequest;

/**
 * The danmaku over the player: comments that fly across the picture, right to left, when the
 * video reaches their time. Each flies in a row of its own in the part of the picture the region
 * setting allows; speed and transparency follow the danmaku settings. The user's own danmaku are
 * sent to the server and fly at once.
 */
public class PlayerDanmakuView extends FrameLayout {

    // Time a danmaku takes to cross at speed 1; later ones are dropped after a seek past them.
    private static final long CROSS_MS = 6000;
    private static final long LATE_MS = 3000;

    private static final class Item {
        final String text;
        final long timeMs;

        Item(String text, long timeMs) {
            this.text = text;
            this.timeMs = timeMs;
        }
    }

    private final List<Item> pending = new ArrayList<>();
    private final List<ObjectAnimator> flying = new ArrayList<>();
    private float speed = 1.2f;
    private int regionPercent = 25;
    private float textSizeSp = 14;
    private int nextRow;

    public PlayerDanmakuView(Context context) {
        super(context);
        setClipChildren(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Larger text in full screen. */
    public void setScreenMode(AliyunScreenMode mode) {
        textSizeSp = mode == AliyunScreenMode.Full ? 18 : 14;
    }

    /** A danmaku to fly when the video reaches timeMs. */
    public void addDanmaku(String text, long timeMs) {
        synchronized (pending) {
            pending.add(new Item(text, timeMs));
        }
    }

    /** The user's danmaku on a short video: sent to the server and shown at once. */
    public void addDanmaku(String workId, String text, long timeMs) {
        HttpRequest request = new ApiPostRequest("/api/user/Comments/addDm");
        request.params.put("workId", workId);
        send(request, text, timeMs);
    }

    /** The user's danmaku on an album's episode: sent to the server and shown at once. */
    public void addAlbumDanmaku(String albumId, String episodeId, String text, long timeMs) {
        HttpRequest request = new ApiPostRequest("/api/user/Comments/addFilmDm");
        request.params.put("video_id", albumId);
        request.params.put("episode_id", episodeId);
        send(request, text, timeMs);
    }

    private void send(HttpRequest request, String text, long timeMs) {
        request.headers.put("User-Token", StringUtils.getUserToken());
        request.headers.put("XX-Device-Type", "android");
        request.params.put("txt", text);
        request.params.put("start", String.valueOf(timeMs / 1000));
        request.execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            // Shown already; a failed send is only not kept for others.
            @Override
            public void onError(ApiException e) {
            }
        });
        launch(text);
    }

    /** Flies the danmaku whose time has come; those left far behind by a seek are dropped. */
    public void setCurrentPosition(int positionMs) {
        List<String> due = new ArrayList<>();
        synchronized (pending) {
            Iterator<Item> it = pending.iterator();
            while (it.hasNext()) {
                Item item = it.next();
                if (item.timeMs <= positionMs) {
                    if (positionMs - item.timeMs <= LATE_MS) {
                        due.add(item.text);
                    }
                    it.remove();
                }
            }
        }
        if (getVisibility() == VISIBLE) {
            for (String text : due) {
                launch(text);
            }
        }
    }

    private void launch(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setSingleLine(true);
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int rowHeight = Math.max(1, view.getMeasuredHeight());
        int rows = Math.max(1, getHeight() * regionPercent / 100 / rowHeight);
        view.setTranslationY((nextRow++ % rows) * rowHeight);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, getWidth(), -view.getMeasuredWidth());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration((long) (CROSS_MS * speed));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                flying.remove(animator);
                removeView(view);
            }
        });
        flying.add(animator);
        animator.start();
    }

    /** Seconds-per-crossing factor: larger is slower. */
    public void setDanmakuSpeed(float speed) {
        this.speed = speed;
    }

    /** The share of the picture's height, in percent from the top, the danmaku may use (at least a quarter). */
    public void setDanmakuRegion(int region) {
        regionPercent = Math.max(25, Math.min(100, region));
    }

    public void pause() {
        for (ObjectAnimator animator : new ArrayList<>(flying)) {
            animator.pause();
        }
    }

    public void resume() {
        for (ObjectAnimator animator : new ArrayList<>(flying)) {
            animator.resume();
        }
    }

    public void clear() {
        for (ObjectAnimator animator : new ArrayList<>(flying)) {
            animator.cancel();
        }
        flying.clear();
        synchronized (pending) {
            pending.clear();
        }
        removeAllViews();
    }
}
