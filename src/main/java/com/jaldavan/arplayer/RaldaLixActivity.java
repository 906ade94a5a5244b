/*
 * Plays one video passed in intent extras, either on the phone screen or on a glasses display
 * through a presentation, and switches between the two as glasses connect and disconnect. onCreate
 * checks the URL and the glasses state and validates the file, then startPlayback wires views,
 * gestures, seek-bar polling and listeners before starting or rebinding the shared player manager.
 * Touch-overlay drags and the seek bar both end in seekTo calls on the player manager, while a 300
 * ms main-thread loop and the playback listener keep the labels, seek bar and play button current.
 * isGlassesMode and arPresentation are shared by the mode-switch methods, the listeners and
 * onDestroy, and all of them update it on the main thread.
 */
package com.jaldavan.arplayer;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.PlaybackException;
import androidx.media3.ui.PlayerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.arplayer.glasses.GlassesHelper;

import util.AppUtils;
import app.util6.AppUtil;

/**
 * AR 眼镜模式播放页面
 */
@Route(path = "/arplayer/playback")
public class RaldaLixActivity extends AppCompatActivity {

    private static final String TAG = "RaldaLixActivity";


    // ==================== UI ====================
    private PlayerView previewPlayerView;
    private LinearLayout llGlassesHint;
    private View vTouchOverlay;
    private LinearLayout btnBack;
    private Button btnPlayPause, btnRewind, btnForward;
    private SeekBar seekBar;
    private TextView tvCurrentTime, tvDuration, tvVideoName, tvVideoMeta, tvArStatus;

    // ==================== 手势状态 ====================
    private GestureDetector gestureDetector;
    /**
     * Pixel distances accumulated during one drag. Each is reduced or reset once it passes its
     * threshold, and all are zeroed on finger up or cancel so the next gesture starts clean.
     */
    private float seekAccumX, volumeAccumY, brightnessAccumY;
    /**
     * Overlay size captured on every ACTION_DOWN. It stays zero until the first touch, which the
     * onScroll guards check before using it.
     */
    private float screenWidth, screenHeight;
    private int currentSwipeSide; // 0=无, 1=左侧, 2=右侧
    /**
     * True while the seek bar thumb is held. It stops the poll loop and onStateChanged from
     * overwriting the user's drag position.
     */
    private boolean isUserSeeking;

    // 手势阈值
    private float seekThresholdPx;
    /**
     * Recomputed on each ACTION_DOWN as fractions of the overlay size. A zero value disables that
     * gesture, because every check also requires the threshold to be greater than 0.
     */
    private float volumeThresholdPx;
    private float brightnessThresholdPx;

    // 快速滑动累速
    private long lastSeekTime;
    /**
     * Grows while seek steps come less than 500 ms apart and feeds the step multiplier in
     * computeSeekStep.
     */
    private int consecutiveSeekCount;
    /**
     * -1 means no pending target. Otherwise it holds the position previewed during a horizontal
     * drag, which is applied on finger up.
     */
    private long previewSeekPos = -1;

    // ==================== 播放器 & 眼镜 ====================
    private ARPlayerManager playerManager;
    private GlassesHelper glassesHelper;
    /**
     * Non-null only while a glasses presentation has been created and not yet dismissed or
     * released.
     */
    private ArGlassesPresentation arPresentation;
    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private GlassesHelper.OnGlassesListener glassesListener;

    // ==================== 状态 ====================
    private boolean isGlassesMode;
    /**
     * Runs the seek-bar poll loop and the network retries. onDestroy clears all of its pending
     * callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoUrl;
    private String videoTitle;
    private boolean hasGlasses;
    private long resumeMs; // 从历史继续播放的起始位置
    private int retryCount; // 播放失败重试计数

    // ==================== 生命周期 ====================

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in startPlayback, where the saved mode overrides the one initViews derives from
        // the hasGlasses extra.
        outState.putBoolean("isGlassesMode", isGlassesMode);
        outState.putString("videoUrl", videoUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arplayer_activity_ar_playback);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("videoUrl");
        videoTitle = intent.getStringExtra("videoTitle");
        // A missing or empty title falls back to a fixed placeholder label.
        if (TextUtils.isEmpty(videoTitle)) videoTitle = "未命名视频";
        hasGlasses = intent.getBooleanExtra("hasGlasses", false);
        resumeMs = intent.getLongExtra("resumePosition", 0);

        // This exits before any player is obtained, so playerManager stays null and the lifecycle
        // null checks below return early.
        if (TextUtils.isEmpty(videoUrl)) {
            AppUtils.showToastWithAppContext("视频地址无效");
            finish();
            return;
        }

        // With no glasses connected and a device that is not a glasses host, the URL and title are
        // handed to the no-glasses route and this screen closes.
        if (!GlassesHelper.getInstance().isGlassesConnected() && !GlassesHelper.getInstance().isGlassesHostDevice()) {
            ARouter.getInstance()
                    .build("/player/NoGlasses")
                    .withString("videoUrl", videoUrl)
                    .withString("videoTitle", videoTitle)
                    .navigation();
            finish();
            return;
        }

        // 1 rejects the file with a toast, 2 asks the user to confirm first, and any other result
        // starts playback directly.
        int media3Support = LocalVideoValidator.check(this, Uri.parse(videoUrl));

        if (media3Support == 1) {
            AppUtils.showToastWithAppContext("该文件不是可播放的视频");
            finish();
            return;
        }

        // The dialog cannot be cancelled, so the user must pick one of the buttons. Until
        // "continue" is pressed startPlayback has not run, and onResume and onPause skip their
        // work.
        if (media3Support == 2) {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setMessage(R.string.ar_playback_risky)
                    .setPositiveButton("继续", (dialog, which) -> {
                        startPlayback(savedInstanceState);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        finish();
                    })
                    .setCancelable(false)
                    .show();
        } else {
            startPlayback(savedInstanceState);
        }


    }

    /**
     * Views are found first because the gesture, seek-bar and listener setup all reference them.
     * The saved state is read after initViews, so a restored mode wins over the initial one.
     */
    private void startPlayback(Bundle savedInstanceState) {
        playerManager = ARPlayerManager.getInstance(this);
        glassesHelper = GlassesHelper.getInstance();

        initViews();
        setupGestureDetector();
        setupSeekBarSync();
        setupPlayerListener();

        if (savedInstanceState != null) {
            isGlassesMode = savedInstanceState.getBoolean("isGlassesMode", false);
            videoUrl = savedInstanceState.getString("videoUrl", videoUrl);
        }

        // The manager is a shared instance that onDestroy releases only when finishing, so a
        // recreated activity can find playback still running and rebind to it instead of
        // restarting.
        if (playerManager.isPlaying()) {
            bindToExistingPlayback();
        } else {
            playerManager.play(videoUrl);
        }
        // A history entry is added every time playback starts here, including after recreation.
        AppUtil.addVideoHistory(this, videoUrl, videoTitle);

        // 如果有续播进度，seekTo 到原位置
        if (resumeMs > 0 && !playerManager.isPlaying()) {
            // Skipped when the manager already reports playing at the check, so a rebound session
            // keeps its own position.
            playerManager.seekTo(resumeMs);
        }

        if (hasGlasses) {
            // initViews already set isGlassesMode for this case, but arPresentation may still be
            // null, so switchToGlassesMode goes ahead. It returns early if bindToExistingPlayback
            // already created a presentation or the display is null.
            switchToGlassesMode(glassesHelper.getGlassesDisplay());
        }

        // Registered last, after the initial mode has been decided.
        setupGlassesListener();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until startPlayback has run, for example while the risk dialog is still open or
        // after an early finish.
        if (playerManager == null) return;
        playerManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerManager == null) return;
        playerManager.pause();
        String vId = videoUrl;
        // Saves the position and duration into the history entry keyed by the URL on every pause,
        // which also covers leaving the screen.
        AppUtil.updateHistoryEntry(playerManager.getPosition(), playerManager.getDuration(), vId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending poll and retry runnables so they cannot touch views or the player
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        // Listeners are always detached and the presentation is always dismissed. The player is
        // released only when the activity is really finishing, so a recreation keeps playback alive.
        if (playerManager != null) {
            playerManager.removeListener(uiListener);
            if (glassesListener != null) {
                glassesHelper.removeListener(glassesListener);
            }
            try {
                if (arPresentation != null) {
                    arPresentation.releaseRenderer();
                    arPresentation.dismiss();
                }
            } catch (Exception e) {
                Log.e(TAG, "dismiss failed", e);
            }
            arPresentation = null;
            if (isFinishing()) {
                playerManager.release();
            }

            if (previewPlayerView != null) {
                previewPlayerView.setPlayer(null); // 仍需切断 UI 绑定
            }
        }
    }

    // ==================== 初始化 ====================

    private void initViews() {
        previewPlayerView = findViewById(R.id.previewPlayerView);
        llGlassesHint = findViewById(R.id.llGlassesHint);
        vTouchOverlay = findViewById(R.id.vTouchOverlay);
        btnBack = findViewById(R.id.btnBack);
        btnPlayPause = findViewById(R.id.btnPlayPause);
        btnRewind = findViewById(R.id.btnRewind);
        btnForward = findViewById(R.id.btnForward);
        seekBar = findViewById(R.id.seekBar);
        tvCurrentTime = findViewById(R.id.tvCurrentTime);
        tvDuration = findViewById(R.id.tvDuration);
        tvVideoName = findViewById(R.id.tvVideoName);
        tvVideoMeta = findViewById(R.id.tvVideoMeta);
        tvArStatus = findViewById(R.id.tvArStatus);

        tvVideoName.setText(videoTitle);

        btnBack.setOnClickListener(v -> finish());

        // Refreshes the label immediately instead of waiting up to 300 ms for the poll loop.
        btnPlayPause.setOnClickListener(v -> {
            playerManager.togglePlayPause();
            updatePlayPauseButton();
        });

        btnRewind.setOnClickListener(v -> playerManager.rewind());
        btnForward.setOnClickListener(v -> playerManager.forward());

        // 初始状态
        if (hasGlasses) {
            // Marks glasses mode before any presentation exists. The presentation itself is
            // created later by switchToGlassesMode or bindToExistingPlayback.
            previewPlayerView.setVisibility(View.GONE);
            llGlassesHint.setVisibility(View.VISIBLE);
            tvArStatus.setVisibility(View.VISIBLE);
            tvArStatus.setText("AR已连接");
            isGlassesMode = true;
        } else {
            // 手机模式：不显示原生控制条，自定义控制栏接管
            previewPlayerView.setVisibility(View.VISIBLE);
            previewPlayerView.setUseController(false);
            // Clearing the player first drops any earlier binding before the shared player is
            // attached.
            previewPlayerView.setPlayer(null);
            previewPlayerView.setPlayer(playerManager.getPlayer());
            llGlassesHint.setVisibility(View.GONE);
            tvArStatus.setVisibility(View.VISIBLE);
            tvArStatus.setText("仅手机");
            isGlassesMode = false;
        }
    }

    // ==================== 手势控制 ====================

    @SuppressLint("ClickableViewAccessibility")
    private void setupGestureDetector() {
        // Horizontal drags anywhere preview a seek, vertical drags on the left half change volume,
        // vertical drags on the right half change brightness, and a confirmed single tap toggles
        // play/pause.
        gestureDetector = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                            float distanceX, float distanceY) {
                        // 确定左/右侧（首次滑动锁定方向）
                        if (currentSwipeSide == 0 && e2.getX() > 0 && screenWidth > 0) {
                            // The side is locked on the first scroll of a gesture once the width
                            // is known. For example, with a width of 1080 a touch at x = 400 gives
                            // 1 (volume) and x = 700 gives 2 (brightness).
                            currentSwipeSide = e2.getX() < screenWidth / 2 ? 1 : 2;
                        }

                        // 横向滑动 → 播放进度
                        seekAccumX -= distanceX;
                        long now = System.currentTimeMillis();
                        // distanceX is the old x minus the new x, so subtracting it makes a
                        // rightward drag positive. With a 1000 px width the threshold is 50 px,
                        // and an accumulated 130 px gives 2 units. For a 5-minute video with count
                        // 0 the step is 5000 ms, so the delta is 10000 ms and the 30 px remainder
                        // is kept.
                        if (Math.abs(seekAccumX) >= seekThresholdPx && seekThresholdPx > 0) {
                            int units = (int) (seekAccumX / seekThresholdPx);
                            // Uses the count from before this step's update below.
                            long seekStepMs = computeSeekStep(playerManager.getDuration(), consecutiveSeekCount);
                            long seekDeltaMs = units * seekStepMs;
                            // The first step starts from the live position, and later steps build
                            // on the previewed target.
                            long currentSeek = previewSeekPos < 0
                                    ? playerManager.getPosition() : previewSeekPos;
                            // Clamped to the range 0 to duration.
                            previewSeekPos = Math.max(0,
                                    Math.min(playerManager.getDuration(), currentSeek + seekDeltaMs));
                            // The leftover fraction of a threshold is kept so slow drags still add
                            // up to a step.
                            seekAccumX -= units * seekThresholdPx;

                            // 连滑累速
                            if (now - lastSeekTime < 500) {
                                // lastSeekTime is 0 after ACTION_DOWN, so the first step of a
                                // gesture always resets the count to 0.
                                consecutiveSeekCount++;
                            } else {
                                consecutiveSeekCount = 0;
                            }
                            lastSeekTime = now;

                            // 只更新目标位置显示，松开手指才 seekTo
                            if (arPresentation != null) {
                                // Only the preview changes here; the actual seekTo waits for
                                // ACTION_UP.
                                arPresentation.showSeekProgress(previewSeekPos, playerManager.getDuration());
                            }
                        }

                        // 左侧上下滑 → 音量
                        if (currentSwipeSide == 1) {
                            // distanceY is positive when the finger moves up, so an upward drag
                            // raises the volume. One adjust step is taken per threshold crossing,
                            // and any excess distance is discarded.
                            volumeAccumY += distanceY;
                            if (Math.abs(volumeAccumY) >= volumeThresholdPx && volumeThresholdPx > 0) {
                                AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
                                if (am != null) {
                                    if (volumeAccumY > 0) {
                                        am.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                                    } else {
                                        am.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                                    }
                                }
                                volumeAccumY = 0;
                            }
                        }
                        // 右侧上下滑 → 亮度
                        else if (currentSwipeSide == 2) {
                            brightnessAccumY += distanceY;
                            if (Math.abs(brightnessAccumY) >= brightnessThresholdPx && brightnessThresholdPx > 0) {
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                float delta = brightnessAccumY > 0 ? 0.05f : -0.05f;
                                // A negative screenBrightness means the window has no override, so
                                // the system setting (0–255) is scaled instead. For example, 128
                                // gives about 0.50, and an upward step makes it about 0.55. The
                                // result is clamped to between 0.01 and 1 and applies to this
                                // window only.
                                float current = lp.screenBrightness >= 0 ? lp.screenBrightness
                                        : Settings.System.getInt(getContentResolver(),
                                        Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
                                lp.screenBrightness = Math.max(0.01f,
                                        Math.min(1.0f, current + delta));
                                getWindow().setAttributes(lp);
                                brightnessAccumY = 0;
                            }
                        }

                        // Consuming every scroll keeps the detector tracking the whole drag.
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        playerManager.togglePlayPause();
                        updatePlayPauseButton();
                        return true;
                    }
                });

        // 触摸事件派发给手势检测器
        vTouchOverlay.setOnTouchListener((v, event) -> {
            // The state is reset before the detector sees the event, so the thresholds and size
            // exist by the first onScroll.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 手指按下：初始化累加器和滑动侧边
                    screenWidth = vTouchOverlay.getWidth();
                    screenHeight = vTouchOverlay.getHeight();
                    // 5% of the width and 8% of the height. For example, a 1080 px wide overlay
                    // gives a 54 px seek threshold.
                    seekThresholdPx = screenWidth * 0.05f;
                    volumeThresholdPx = screenHeight * 0.08f;
                    brightnessThresholdPx = screenHeight * 0.08f;
                    currentSwipeSide = 0;
                    consecutiveSeekCount = 0;
                    lastSeekTime = 0;
                    previewSeekPos = -1;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 手指松开：执行 seekTo
                    if (previewSeekPos >= 0) {
                        // A cancelled gesture also commits the previewed seek target.
                        playerManager.seekTo(previewSeekPos);
                        previewSeekPos = -1;
                    }
                    // 清零累加器和侧边，防止影响下次手势
                    seekAccumX = 0f;
                    volumeAccumY = 0f;
                    brightnessAccumY = 0f;
                    currentSwipeSide = 0;
                    break;
            }
            // Every event is fed to the detector, and returning true keeps this listener receiving
            // the rest of the gesture.
            gestureDetector.onTouchEvent(event);
            return true;
        });
    }

    private void setupSeekBarSync() {
        // Reposts itself every 300 ms whether or not it updated anything, and stops only when
        // onDestroy clears the handler. Updates are skipped while the user drags the seek bar or
        // while the duration is not yet positive.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isUserSeeking && playerManager.getDuration() > 0) {
                    seekBar.setMax((int) playerManager.getDuration());
                    seekBar.setProgress((int) playerManager.getPosition());
                    tvCurrentTime.setText(formatTime(playerManager.getPosition()));
                    tvDuration.setText(formatTime(playerManager.getDuration()));
                    updatePlayPauseButton();
                    updateVideoMeta();
                }
                handler.postDelayed(this, 300);
            }
        }, 300);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label and the glasses preview. Programmatic
                // setProgress calls from the poll loop report fromUser as false.
                if (fromUser) {
                    tvCurrentTime.setText(formatTime(progress));
                    if (arPresentation != null) {
                        arPresentation.showSeekProgress(progress, playerManager.getDuration());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isUserSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isUserSeeking = false;
                // The player seeks only when the thumb is released, not on every progress change.
                playerManager.seekTo(seekBar.getProgress());
            }
        });
    }


    // ==================== 播放器 ====================

    private void bindToExistingPlayback() {
        // Rebuilds the controls from the running player. Math.max guards the seek bar max against
        // a negative duration.
        long pos = playerManager.getPosition();
        long dur = playerManager.getDuration();
        tvCurrentTime.setText(formatTime(pos));
        tvDuration.setText(formatTime(dur));
        seekBar.setMax((int) Math.max(0, dur));
        seekBar.setProgress((int) pos);
        updatePlayPauseButton();
        updateVideoMeta();

        // Needed after recreation in glasses mode, because the old presentation was dismissed in
        // onDestroy.
        if (isGlassesMode && arPresentation == null) {
            Display glassesDisplay = glassesHelper.getGlassesDisplay();
            if (glassesDisplay != null) {
                // 有眼镜：重新创建 presentation
                try {
                    arPresentation = new ArGlassesPresentation(this, glassesDisplay, playerManager);
                    arPresentation.show();
                    int vW = playerManager.getVideoWidth();
                    int vH = playerManager.getVideoHeight();
                    // When the video size is still unknown, onVideoFormatReady sets the format
                    // later.
                    if (vW > 0 && vH > 0) {
                        ThreeDFormat format = ThreeDFormat.detect(vW, vH);
                        arPresentation.setFormat(format);
                        arPresentation.onVideoActive();
                    }
                } catch (Exception e) {
                    isGlassesMode = false;
                }
            } else {
                // 无眼镜：退回手机模式
                switchToPhoneMode();
                isGlassesMode = false;
            }


        }
    }

    // ==================== 眼镜切换 ====================

    private void setupPlayerListener() {
        playerManager.addListener(uiListener);
    }

    private void setupGlassesListener() {
        // Both callbacks are moved onto the UI thread because the mode switches touch views.
        glassesListener = new GlassesHelper.OnGlassesListener() {
            @Override
            public void onGlassesConnected(Display display) {
                runOnUiThread(() -> switchToGlassesMode(display));
            }

            @Override
            public void onGlassesDisconnected() {
                runOnUiThread(() -> switchToPhoneMode());
            }
        };
        glassesHelper.addListener(glassesListener);
    }

    /**
     * Created with the activity, so the same instance added in setupPlayerListener is the one
     * removed in onDestroy.
     */
    private ARPlayerManager.PlaybackListener uiListener = new ARPlayerManager.PlaybackListener() {
        @Override
        public void onPlaybackError(PlaybackException e) {
            runOnUiThread(() -> handlePlaybackError(e));
        }

        @Override
        public void onStateChanged(boolean isPlaying, long position, long duration) {
            runOnUiThread(() -> {
                tvCurrentTime.setText(formatTime(position));
                tvDuration.setText(formatTime(duration));
                // The time labels always update, but the seek bar is left alone while the user is
                // dragging it.
                if (!isUserSeeking) {
                    seekBar.setMax((int) Math.max(0, duration));
                    seekBar.setProgress((int) position);
                }
                updatePlayPauseButton();
            });
        }

        @Override
        public void onVideoFormatReady(int width, int height) {
            runOnUiThread(() -> {
                updateVideoMeta();
                ThreeDFormat fmt = ThreeDFormat.detect(width, height);
                // Without a presentation the format is not stored. switchToGlassesMode reads the
                // dimensions itself when it creates one.
                if (arPresentation != null) {
                    arPresentation.setFormat(fmt);
                    arPresentation.onVideoActive();
                }
            });
        }
    };

    private void switchToGlassesMode(Display display) {
        // Does nothing when the display is null or a presentation is already showing in glasses
        // mode.
        if (display == null) return;
        if (isGlassesMode && arPresentation != null) return;

        isGlassesMode = true;
        // 尝试创建 presentation（不管 onVideoFormatReady 是否已经调用）
        try {
            arPresentation = new ArGlassesPresentation(this, display, playerManager);
            // Also runs when switchToPhoneMode or onDestroy dismisses the presentation, so the
            // state is cleared whichever path closes it and a later connect can create a new one.
            arPresentation.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    arPresentation = null;
                    isGlassesMode = false;
                }
            });
            arPresentation.show();

            // UI 样式无论格式如何先切过去（避免黑屏时残留旧 UI）
            previewPlayerView.setVisibility(View.GONE);
            llGlassesHint.setVisibility(View.VISIBLE);
            tvArStatus.setVisibility(View.VISIBLE);
            tvArStatus.setText("AR已连接");

            // 如果格式已知，主动 prime；否则等 onVideoFormatReady
            int vW = playerManager.getVideoWidth();
            int vH = playerManager.getVideoHeight();
            // When the size is not known yet, onVideoFormatReady applies the format once the
            // player reports it.
            if (vW > 0 && vH > 0) {
                ThreeDFormat format = ThreeDFormat.detect(vW, vH);
                arPresentation.setFormat(format);
                arPresentation.onVideoActive();
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to create presentation", e);
            // Only the flag is reset here; the phone UI is not restored on this path.
            isGlassesMode = false;
            AppUtils.showToastWithAppContext("眼镜连接失败，请尝试重新插拔");
        }
    }

    private void switchToPhoneMode() {
        // Only acts when leaving glasses mode. The renderer is released before dismiss, then the
        // preview view is rebound to the shared player.
        if (!isGlassesMode) return;
        isGlassesMode = false;

        try {
            if (arPresentation != null) {
                arPresentation.releaseRenderer();
                arPresentation.dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG, "dismiss failed", e);
        }
        arPresentation = null;

        previewPlayerView.setVisibility(View.VISIBLE);
        previewPlayerView.setPlayer(null);
        previewPlayerView.setPlayer(playerManager.getPlayer());
        llGlassesHint.setVisibility(View.GONE);
        tvArStatus.setVisibility(View.VISIBLE);
        tvArStatus.setText("AR已断开 · 手机播放中");

        // Restarts playback whenever it is not playing on return to the phone, even if it had been
        // paused before.
        if (!playerManager.isPlaying()) {
            playerManager.resume();
        }
    }

    // ==================== 格式化 ====================

    /**
     * 滑动快进/后退时长：渐进步进。
     * 短视频细粒度控制，长视频大步跳转。
     * 连续快速滑动时步长递增（乘数上限5倍）。
     */
    private long computeSeekStep(long durationMs, int consecutiveCount) {
        // Worked example: a 45-minute video is 2700 s, which gives a base of 15000 ms. With count
        // 3 the multiplier is 2.5, giving a 37500 ms step. The multiplier reaches its cap at a
        // count of 8.
        long d = durationMs / 1000;
        long base;
        if (d < 120)       base = 2000;   // < 2min  → 2秒
        else if (d < 600)  base = 5000;   // < 10min → 5秒
        else if (d < 1800) base = 10000;  // < 30min → 10秒
        else if (d < 7200) base = 15000;  // < 2h   → 15秒
        else               base = 30000;  // 2h+    → 30秒
        float multiplier = Math.min(5.0f, 1.0f + consecutiveCount * 0.5f);
        return (long) (base * multiplier);
    }

    private static String formatTime(long ms) {
        // Minutes are not wrapped into hours, so 3725000 ms becomes "62:05". Negative input prints
        // "00:00".
        long total = Math.max(0, ms / 1000);
        long min = total / 60;
        long sec = total % 60;
        return String.format("%02d:%02d", min, sec);
    }

    private void handlePlaybackError(PlaybackException e) {
        // Connection failures and timeouts are retried by replaying the URL after 3 s, up to three
        // times. On the fourth failure the counter resets and the screen closes. Any other error
        // code closes the screen at once.
        switch (e.errorCode) {
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED:
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT:
                if (retryCount < 3) {
                    AppUtils.showToastWithAppContext("网络异常，正在重试...");
                    handler.postDelayed(() -> playerManager.play(videoUrl),
                            3000L);
                    retryCount++;
                } else {
                    AppUtils.showToastWithAppContext("播放失败，请检查网络后重试");
                    retryCount = 0;
                    finish();
                }
                break;
            default:
                AppUtils.showToastWithAppContext("无法播放此视频，请更换文件或影片");
                finish();
                break;
        }
    }

    // ==================== UI 更新 ====================

    private void updatePlayPauseButton() {
        // Reflects the player state at the moment of the call, so callers invoke it right after
        // toggling.
        btnPlayPause.setText(playerManager.isPlaying() ? "⏸" : "▶");
    }

    private void updateVideoMeta() {
        int vW = playerManager.getVideoWidth();
        int vH = playerManager.getVideoHeight();
        // While either dimension is zero or unknown, the previous label is left unchanged.
        if (vW > 0 && vH > 0) {
            ThreeDFormat fmt = ThreeDFormat.detect(vW, vH);
            tvVideoMeta.setText(vW + "x" + vH + " | " + fmt.getDisplayName());
        }
    }
}
