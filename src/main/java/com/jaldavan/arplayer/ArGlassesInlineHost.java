/*
 * Hosts glasses video output: it inflates a layout holding a TextureView plus left and right OSD
 * overlay columns, runs a native renderer that draws into the TextureView's SurfaceTexture, and
 * hands that renderer's input Surface to a listener so the player can decode into it. A pipeline
 * generation counter ties each renderer's surface-ready callback to the renderer that produced it,
 * so callbacks from a stopped renderer are dropped. The 3D flag, read first from GlassesHelper and
 * later from the current Display, decides whether the right-eye OSD column is shown and, together
 * with the video's ThreeDFormat, which shader mode the renderer uses. Most public entry points
 * call attachIfNeeded first and post their OSD work onto the view's message queue. The buffering
 * spinner appears only after a 280 ms delay and gives way to the seek OSD, which hides itself 2 s
 * after its last update.
 */
package com.jaldavan.arplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldavan.arplayer.glasses.GlassesHelper;

/**
 * 眼镜视频宿主：TextureView 输出 + Native 渲染管线 + OSD 叠加层（左右眼两列）。
 */
public class ArGlassesInlineHost extends FrameLayout implements IArGlassesVideoHost {

    private static final String TAG = "ArGlassesInlineHost";

    private TextureView videoView;
    private ArVideoRendererNative nativeRenderer;
    /**
     * Incremented on every renderer stop; tryStartPipeline captures the current value so a later
     * surface callback can tell whether its renderer is still the live one.
     */
    private int pipelineGeneration;
    /**
     * Generation whose input surface was already passed to the listener, or -1 for none; reset on
     * stop so the next renderer's surface is delivered exactly once.
     */
    private int boundPipelineGeneration = -1;
    /**
     * Set when the TextureView's SurfaceTexture becomes available and cleared when it is
     * destroyed; tryStartPipeline does nothing while it is false.
     */
    private boolean videoSurfaceReady;
    /**
     * Set before the native renderer is created and cleared on creation failure or stop, so
     * repeated start requests cannot create a second renderer.
     */
    private boolean rendererStarted;
    private boolean contentInflated;
    /** 管线重启期间 Surface 销毁时跳过播放器 handoff */
    private boolean suppressSurfaceDestroyHandoff;

    /**
     * Last format reported by onVideoFormatChanged; refreshDisplayMode reuses it, and
     * tryStartPipeline reuses it to replay the aspect ratio into a new renderer.
     */
    private ThreeDFormat currentVideoFormat = ThreeDFormat.NORMAL;
    private boolean is3DMode;
    /**
     * Stay 0 until the first onVideoFormatChanged; a new renderer receives them only when both are
     * positive.
     */
    private int inputVideoWidth;
    private int inputVideoHeight;
    private IArGlassesVideoHost.OnRendererSurfaceReadyListener surfaceReadyListener;

    private FrameLayout flOverlayLeft;
    private FrameLayout flOverlayRight;
    private View controlsOverlay;
    private TextView tvIdleOverlay;
    private TextView tvIdleOverlayRight;
    private LinearLayout llLoadingIndicator;
    private LinearLayout llLoadingIndicatorRight;
    private TextView tvLoadingPercent;
    private TextView tvLoadingPercentRight;
    private View vLoadingFill;
    private View vLoadingFillRight;
    private LinearLayout llSeekIndicator;
    private TextView tvSeekTime;
    private TextView tvSeekBar;
    private View vSeekFill;
    private LinearLayout llSeekIndicatorRight;
    private TextView tvSeekTimeRight;
    private TextView tvSeekBarRight;
    private View vSeekFillRight;
    private View vStereoCursorLeft;
    private View vStereoCursorRight;
    private View llBufferingIndicator;
    private View llBufferingIndicatorRight;
    private ProgressBar pbBuffering;
    private ProgressBar pbBufferingRight;
    private TextView tvSubtitle;
    private TextView tvSubtitleRight;
    /**
     * Set by onVideoActive and cleared by onVideoIdle; a player snapshot on a display-mode flip or
     * surface loss happens only while this is true.
     */
    private boolean videoActive;
    /**
     * Latest requested buffering state; the delayed show task rechecks it, so a hide request
     * arriving within the 280 ms delay keeps the spinner from appearing.
     */
    private boolean bufferingWanted;
    private CharSequence lastSubtitleText;

    /**
     * These Runnables are held in fields so removeCallbacks can cancel the exact instance that was
     * posted.
     */
    private final Runnable showBufferingRunnable = this::applyBufferingVisibility;
    private final Runnable hideSeekRunnable = this::hideSeekIndicators;
    private final Runnable stopRendererRunnable = this::stopRenderer;

    public ArGlassesInlineHost(Context context) {
        super(context);
    }

    public ArGlassesInlineHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflation and view lookup run once, guarded by contentInflated; the TextureView listener is
     * registered last so its callbacks find every OSD view already resolved.
     */
    public void attachIfNeeded() {
        if (contentInflated) {
            return;
        }
        contentInflated = true;
        // attachToRoot is true, so the layout's views become direct children of this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.arplayer_presentation_ar_glasses, this, true);
        videoView = findViewById(R.id.videoView);
        flOverlayLeft = findViewById(R.id.flOverlayLeft);
        flOverlayRight = findViewById(R.id.flOverlayRight);
        controlsOverlay = findViewById(R.id.controlsOverlay);
        tvIdleOverlay = findViewById(R.id.tvIdleOverlay);
        tvIdleOverlayRight = findViewById(R.id.tvIdleOverlayRight);
        llLoadingIndicator = findViewById(R.id.llLoadingIndicator);
        llLoadingIndicatorRight = findViewById(R.id.llLoadingIndicatorRight);
        tvLoadingPercent = findViewById(R.id.tvLoadingPercent);
        tvLoadingPercentRight = findViewById(R.id.tvLoadingPercentRight);
        vLoadingFill = findViewById(R.id.vLoadingFill);
        vLoadingFillRight = findViewById(R.id.vLoadingFillRight);
        llSeekIndicator = findViewById(R.id.llSeekIndicator);
        tvSeekTime = findViewById(R.id.tvSeekTime);
        tvSeekBar = findViewById(R.id.tvSeekBar);
        vSeekFill = findViewById(R.id.vSeekFill);
        llSeekIndicatorRight = findViewById(R.id.llSeekIndicatorRight);
        tvSeekTimeRight = findViewById(R.id.tvSeekTimeRight);
        tvSeekBarRight = findViewById(R.id.tvSeekBarRight);
        vSeekFillRight = findViewById(R.id.vSeekFillRight);
        vStereoCursorLeft = findViewById(R.id.vStereoCursorLeft);
        vStereoCursorRight = findViewById(R.id.vStereoCursorRight);
        llBufferingIndicator = findViewById(R.id.llBufferingIndicator);
        llBufferingIndicatorRight = findViewById(R.id.llBufferingIndicatorRight);
        pbBuffering = findViewById(R.id.pbBuffering);
        pbBufferingRight = findViewById(R.id.pbBufferingRight);
        tvSubtitle = findViewById(R.id.tvSubtitle);
        tvSubtitleRight = findViewById(R.id.tvSubtitleRight);

        is3DMode = GlassesHelper.getInstance().is3dDisplayMode();
        updateStereoOverlayColumns(is3DMode);
        applyOsdDisplayCompensation();
        // Posted because the host has no width before its first layout pass.
        post(this::syncSubtitleLayoutWidth);

        RaldaLixDiagLog.logPath("InlineHost.attachIfNeeded",
                "is3D=" + is3DMode + " hostDevice=true");
        setupVideoView();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before inflation the subtitle views are still null, so a size change is ignored;
        // afterwards the text is re-applied in a posted task so it uses the new width.
        if (contentInflated) {
            syncSubtitleLayoutWidth();
            post(this::applySubtitleText);
        }
    }

    /**
     * When the SurfaceTexture is not available yet, nothing starts here; onSurfaceTextureAvailable
     * calls tryStartPipeline later instead.
     */
    @Override
    public void ensureRendererStarted() {
        attachIfNeeded();
        if (!rendererStarted && videoSurfaceReady) {
            tryStartPipeline();
        }
    }

    @Override
    public Surface getRendererSurface() {
        // Null before the first pipeline start and after any stop, because stopRendererInternal
        // drops the renderer reference.
        return nativeRenderer != null ? nativeRenderer.getInputSurface() : null;
    }

    @Override
    public void setBufferingIndicatorVisible(boolean visible) {
        // A hide request is posted without delay. A show request waits 280 ms and is skipped while
        // the seek OSD is up; hideSeekIndicators later re-arms it. Example: true followed by false
        // 100 ms later removes the pending task, so the spinner never appears.
        attachIfNeeded();
        bufferingWanted = visible;
        removeCallbacks(showBufferingRunnable);
        if (!visible) {
            post(() -> applyBufferingVisibility(false));
            return;
        }
        if (isSeekOsdVisible()) {
            return;
        }
        postDelayed(showBufferingRunnable, 280L);
    }

    @Override
    public void setOnRendererSurfaceReadyListener(IArGlassesVideoHost.OnRendererSurfaceReadyListener listener) {
        surfaceReadyListener = listener;
        Surface surface = getRendererSurface();
        if (surface != null && listener != null) {
            post(() -> listener.onRendererSurfaceReady(surface));
        } else if (listener != null && videoSurfaceReady) {
            ensureRendererStarted();
        }
    }

    @Override
    public void onVideoFormatChanged(int width, int height, ThreeDFormat format) {
        attachIfNeeded();
        // The size is stored even when no renderer exists yet, so tryStartPipeline can replay it.
        inputVideoWidth = width;
        inputVideoHeight = height;
        RaldaLixDiagLog.logFormatDetect("InlineHost.onVideoFormatChanged", width, height, null, format);
        // The display state does not change here, so the current 3D flag is logged as both the old
        // and the new value.
        RaldaLixDiagLog.log3dSwitch("InlineHost.onVideoFormatChanged", is3DMode, is3DMode, format, width, height, null);
        applyVideoAspectRatio(width, height, format);
        if (nativeRenderer != null) {
            nativeRenderer.setInputBufferSize(width, height);
        }
        // setFormat reselects the shader and may start the renderer; the video is then marked
        // active and the loading bar is hidden.
        setFormat(format);
        onVideoActive();
        hideLoadingProgress();
    }

    @Override
    public void onVideoIdle() {
        videoActive = false;
        if (nativeRenderer != null) {
            nativeRenderer.clearSurface();
        }
        postDelayed(stopRendererRunnable, 100L);
    }

    @Override
    public void onVideoActive() {
        videoActive = true;
        removeCallbacks(stopRendererRunnable);
        if (tvIdleOverlay != null) {
            tvIdleOverlay.setVisibility(GONE);
        }
        if (tvIdleOverlayRight != null) {
            tvIdleOverlayRight.setVisibility(GONE);
        }
    }

    @Override
    public void refreshDisplayMode() {
        // Skipped when no AR session is active. Otherwise the 3D flag is recomputed from the
        // current Display and the right column, OSD compensation and subtitle layout are
        // reapplied. The player state is snapshotted only when the flag flipped during playback,
        // and the shader is then reselected.
        attachIfNeeded();
        if (!RaldaLixSession.isActive()) {
            Log.d(TAG, "refreshDisplayMode skipped: inactive AR session");
            return;
        }
        Display display = getDisplay();
        boolean was3d = is3DMode;
        is3DMode = GlassesHelper.isStereoscopicOutputDisplay(display);
        ThreeDFormat format = currentVideoFormat;
        RaldaLixDiagLog.logPath("InlineHost.refreshDisplayMode",
                "was3D=" + was3d + " is3D=" + is3DMode + " format=" + format
                        + " video=" + inputVideoWidth + "x" + inputVideoHeight);
        RaldaLixDiagLog.logGlassesDisplay("InlineHost.refreshDisplayMode", display);
        RaldaLixDiagLog.log3dSwitch("InlineHost.refreshDisplayMode", was3d, is3DMode, format,
                inputVideoWidth, inputVideoHeight, null);

        boolean displayChanged = was3d != is3DMode;
        updateStereoOverlayColumns(is3DMode);
        applyOsdDisplayCompensation();

        syncSubtitleLayoutWidth();
        applySubtitleText();

        if (displayChanged && videoActive) {
            ARPlayerManager manager = ARPlayerManager.getInstance(getContext().getApplicationContext());
            if (!manager.isReleased()) {
                RaldaLixHandoff.snapshotExo(manager, -1,
                        null, "InlineHost.refreshDisplayMode was3D=" + was3d + " is3D=" + is3DMode);
            }
        }
        // Runs even when the 3D mode did not change, and may start the renderer if it is not
        // running.
        reconfigurePipeline(format);
    }

    @Override
    public void releaseRenderer() {
        stopRenderer();
    }

    /**
     * nx and ny are fractions of the overlay size; the right cursor is shown only in 3D. Placement
     * is posted so it reads laid-out sizes.
     */
    public void updateStereoPointer(float nx, float ny, boolean visible) {
        attachIfNeeded();
        post(() -> {
            placeStereoCursor(vStereoCursorLeft, nx, ny, visible);
            placeStereoCursor(vStereoCursorRight, nx, ny, visible && is3DMode);
        });
    }

    @Override
    public void setSubtitleText(CharSequence text) {
        attachIfNeeded();
        lastSubtitleText = text;
        post(this::applySubtitleText);
    }

    @Override
    public void showLoadingProgress(int percent) {
        attachIfNeeded();
        post(() -> showLoadingIndicators(percent));
    }

    @Override
    public void showSeekProgress(long positionMs, long durationMs) {
        // A zero or negative duration is dropped because updateSeekIndicators divides by it.
        if (durationMs <= 0) {
            return;
        }
        attachIfNeeded();
        post(() -> updateSeekIndicators(positionMs, durationMs));
    }

    private boolean isSeekOsdVisible() {
        return llSeekIndicator != null && llSeekIndicator.getVisibility() == VISIBLE;
    }

    private void applyBufferingVisibility() {
        applyBufferingVisibility(true);
    }

    /**
     * A hide request always proceeds. A show request proceeds only while buffering is still wanted
     * and the seek OSD is hidden, and the spinner shows only if the loading bar is not visible.
     * The right spinner shows only in 3D, and spinner sizes are synced just before showing.
     */
    private void applyBufferingVisibility(boolean bufferingVisible) {
        if (!bufferingVisible || bufferingWanted) {
            if (!bufferingVisible || !isSeekOsdVisible()) {
                boolean loadingVisible = llLoadingIndicator != null && llLoadingIndicator.getVisibility() == VISIBLE;
                boolean show = bufferingVisible && bufferingWanted && !loadingVisible;
                if (show) {
                    syncBufferingSpinnerSize(pbBuffering, llBufferingIndicator);
                    if (is3DMode) {
                        syncBufferingSpinnerSize(pbBufferingRight, llBufferingIndicatorRight);
                    }
                }
                if (llBufferingIndicator != null) {
                    llBufferingIndicator.setVisibility(show ? VISIBLE : GONE);
                }
                if (llBufferingIndicatorRight != null) {
                    llBufferingIndicatorRight.setVisibility(show && is3DMode ? VISIBLE : GONE);
                }
            }
        }
    }

    private void applyOsdDisplayCompensation() {
        ArGlassesOsdCompensation.apply(flOverlayLeft, flOverlayRight, controlsOverlay,
                getDisplay(), is3DMode);
    }

    /**
     * Centres the cursor on the normalized point and clamps it inside the parent. Example: parent
     * 1000x500, cursor 44 px, nx 1.0 gives 1000-22=978, clamped to 956.
     */
    private void placeStereoCursor(View cursor, float nx, float ny, boolean visible) {
        if (cursor == null) {
            return;
        }
        if (!visible) {
            cursor.setVisibility(GONE);
            return;
        }
        View parent = (View) cursor.getParent();
        if (parent == null) {
            return;
        }
        int pw = parent.getWidth();
        int ph = parent.getHeight();
        // The parent has not been laid out, so there is nothing to place against; the cursor is
        // hidden until a later update.
        if (pw <= 0 || ph <= 0) {
            cursor.setVisibility(GONE);
            return;
        }
        // Before the cursor is measured, its layout size is used; if that is not positive either,
        // it falls back to 22 dp and a square shape.
        int cw = cursor.getWidth() > 0 ? cursor.getWidth() : cursor.getLayoutParams().width;
        int ch = cursor.getHeight() > 0 ? cursor.getHeight() : cursor.getLayoutParams().height;
        if (cw <= 0) {
            cw = (int) (22 * getResources().getDisplayMetrics().density);
        }
        if (ch <= 0) {
            ch = cw;
        }
        float tx = Math.max(0, Math.min(pw - cw, nx * pw - cw / 2f));
        float ty = Math.max(0, Math.min(ph - ch, ny * ph - ch / 2f));
        cursor.setTranslationX(tx);
        cursor.setTranslationY(ty);
        cursor.setVisibility(VISIBLE);
    }

    /**
     * A percent of 0 shows the bar without percent text and leaves the fill width unchanged. The
     * right bar and its percent text show only in 3D, but the right fill width is updated in both
     * modes.
     */
    private void showLoadingIndicators(int percent) {
        if (tvIdleOverlay != null) {
            tvIdleOverlay.setVisibility(GONE);
        }
        if (tvIdleOverlayRight != null) {
            tvIdleOverlayRight.setVisibility(GONE);
        }
        if (llLoadingIndicator != null) {
            llLoadingIndicator.setVisibility(VISIBLE);
        }
        if (is3DMode && llLoadingIndicatorRight != null) {
            llLoadingIndicatorRight.setVisibility(VISIBLE);
        }
        boolean showPercent = percent > 0;
        if (tvLoadingPercent != null) {
            tvLoadingPercent.setVisibility(showPercent ? VISIBLE : GONE);
            tvLoadingPercent.setText(percent + "%");
        }
        if (tvLoadingPercentRight != null) {
            tvLoadingPercentRight.setVisibility(showPercent && is3DMode ? VISIBLE : GONE);
            tvLoadingPercentRight.setText(percent + "%");
        }
        // The fill is sized against a fixed 200 px scale in integer math: 37% gives 74 px, and the
        // result is at least 1.
        int fillWidthPx = Math.max(1, 200 * percent / 100);
        if (vLoadingFill != null && percent > 0) {
            ViewGroup.LayoutParams lp = vLoadingFill.getLayoutParams();
            lp.width = fillWidthPx;
            vLoadingFill.requestLayout();
        }
        if (vLoadingFillRight != null && percent > 0) {
            ViewGroup.LayoutParams lp = vLoadingFillRight.getLayoutParams();
            lp.width = fillWidthPx;
            vLoadingFillRight.requestLayout();
        }
    }

    private void hideLoadingIndicators() {
        if (llLoadingIndicator != null) {
            llLoadingIndicator.setVisibility(GONE);
        }
        if (llLoadingIndicatorRight != null) {
            llLoadingIndicatorRight.setVisibility(GONE);
        }
    }

    /**
     * Percent is clamped to 0..100. Example: 90000 of 360000 ms gives 25% and "01:30 / 06:00".
     * Buffering is hidden and its pending show cancelled while seek feedback is up, and the 2 s
     * hide timer restarts on every update, so a run of seeks keeps the OSD visible.
     */
    private void updateSeekIndicators(long positionMs, long durationMs) {
        int percent = (int) Math.max(0, Math.min(100, positionMs * 100 / durationMs));
        String seekTimeText = formatTime(positionMs) + " / " + formatTime(durationMs);
        String seekBarText = percent + "%";
        if (tvSeekTime != null) {
            tvSeekTime.setText(seekTimeText);
        }
        if (tvSeekBar != null) {
            tvSeekBar.setText(seekBarText);
        }
        applySeekFill(vSeekFill, percent);
        if (llSeekIndicator != null) {
            llSeekIndicator.setVisibility(VISIBLE);
        }
        if (is3DMode) {
            if (tvSeekTimeRight != null) {
                tvSeekTimeRight.setText(seekTimeText);
            }
            if (tvSeekBarRight != null) {
                tvSeekBarRight.setText(seekBarText);
            }
            applySeekFill(vSeekFillRight, percent);
            if (llSeekIndicatorRight != null) {
                llSeekIndicatorRight.setVisibility(VISIBLE);
            }
        } else if (llSeekIndicatorRight != null) {
            llSeekIndicatorRight.setVisibility(GONE);
        }

        removeCallbacks(showBufferingRunnable);
        if (llBufferingIndicator != null) {
            llBufferingIndicator.setVisibility(GONE);
        }
        if (llBufferingIndicatorRight != null) {
            llBufferingIndicatorRight.setVisibility(GONE);
        }

        removeCallbacks(hideSeekRunnable);
        postDelayed(hideSeekRunnable, 2000L);
    }

    private void hideSeekIndicators() {
        if (llSeekIndicator != null) {
            llSeekIndicator.setVisibility(GONE);
        }
        if (llSeekIndicatorRight != null) {
            llSeekIndicatorRight.setVisibility(GONE);
        }
        // Buffering requested while the seek OSD was up is shown again after the usual 280 ms
        // delay.
        maybeShowBufferingAfterSeekHidden();
    }

    private void maybeShowBufferingAfterSeekHidden() {
        if (!bufferingWanted) {
            return;
        }
        removeCallbacks(showBufferingRunnable);
        postDelayed(showBufferingRunnable, 280L);
    }

    /**
     * Sets the fill width to a percentage of its parent track, for example track 300 px at 25%
     * gives 75 px and 0% gives 1 px. If the track has no width yet, it retries through the track's
     * post until layout gives it one.
     */
    private static void applySeekFill(View fill, int percent) {
        if (fill == null) {
            return;
        }
        View track = (View) fill.getParent();
        if (track == null) {
            return;
        }
        int trackWidth = track.getWidth();
        if (trackWidth <= 0) {
            track.post(() -> applySeekFill(fill, percent));
            return;
        }
        ViewGroup.LayoutParams lp = fill.getLayoutParams();
        lp.width = Math.max(1, trackWidth * percent / 100);
        fill.requestLayout();
    }

    /**
     * Minutes are not wrapped into hours: 3725000 ms formats as "62:05".
     */
    private static String formatTime(long ms) {
        return String.format("%02d:%02d", (ms / 1000) / 60, (ms / 1000) % 60);
    }

    private void syncSubtitleLayoutWidth() {
        ArGlassesSubtitleLayout.sync(tvSubtitle, tvSubtitleRight, this, is3DMode);
    }

    /**
     * Empty or null text hides both subtitle views, and the right copy shows only in 3D. Text is
     * assigned only to a view being shown, so a hidden view keeps its previous text.
     */
    private void applySubtitleText() {
        syncSubtitleLayoutWidth();
        boolean subtitleVisible = lastSubtitleText != null && lastSubtitleText.length() > 0;
        if (tvSubtitle != null) {
            if (subtitleVisible) {
                tvSubtitle.setText(lastSubtitleText);
            }
            tvSubtitle.setVisibility(subtitleVisible ? VISIBLE : GONE);
        }
        if (tvSubtitleRight != null) {
            if (subtitleVisible && is3DMode) {
                tvSubtitleRight.setText(lastSubtitleText);
            }
            tvSubtitleRight.setVisibility(subtitleVisible && is3DMode ? VISIBLE : GONE);
        }
    }

    /**
     * Retries via the parent's post until the parent has a size. Example: parent 1920x1080 at
     * density 2 gives 1080*0.15=162, raised to the 192 px lower bound. Layout params are set only
     * when the size changes, and any scale is reset to 1.
     */
    private void syncBufferingSpinnerSize(ProgressBar spinner, View column) {
        if (spinner == null || column == null) {
            return;
        }
        View parent = (View) column.getParent();
        if (parent == null) {
            return;
        }
        int w = parent.getWidth();
        int h = parent.getHeight();
        if (w <= 0 || h <= 0) {
            parent.post(() -> syncBufferingSpinnerSize(spinner, column));
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // 取父布局短边 ~15%，再夹到 [96,120]dp
        int size = Math.round(Math.min(120f * density, Math.max(96f * density, Math.min(w, h) * 0.15f)));
        ViewGroup.LayoutParams lp = spinner.getLayoutParams();
        if (lp.width != size || lp.height != size) {
            lp.width = size;
            lp.height = size;
            spinner.setLayoutParams(lp);
        }
        spinner.setScaleX(1f);
        spinner.setScaleY(1f);
    }

    private void hideLoadingProgress() {
        post(this::hideLoadingIndicators);
    }

    /**
     * Leaving 3D also hides each right-side element inside the column. Entering 3D re-shows only
     * the container, so its children reappear with their next update.
     */
    private void updateStereoOverlayColumns(boolean enable3d) {
        if (flOverlayRight != null) {
            flOverlayRight.setVisibility(enable3d ? VISIBLE : GONE);
        }
        if (!enable3d) {
            if (llSeekIndicatorRight != null) {
                llSeekIndicatorRight.setVisibility(GONE);
            }
            if (llLoadingIndicatorRight != null) {
                llLoadingIndicatorRight.setVisibility(GONE);
            }
            if (tvIdleOverlayRight != null) {
                tvIdleOverlayRight.setVisibility(GONE);
            }
            if (vStereoCursorRight != null) {
                vStereoCursorRight.setVisibility(GONE);
            }
            if (llBufferingIndicatorRight != null) {
                llBufferingIndicatorRight.setVisibility(GONE);
            }
            if (tvSubtitleRight != null) {
                tvSubtitleRight.setVisibility(GONE);
            }
        }
    }

    /**
     * The shader mode is computed and logged even when no renderer exists; it reaches the renderer
     * only when one is running at this point.
     */
    private void reconfigurePipeline(ThreeDFormat format) {
        if (!rendererStarted) {
            ensureRendererStarted();
        }
        ArVideoRendererNative.ShaderMode mode = resolveShaderMode(format);
        RaldaLixDiagLog.logShaderDecision(format, is3DMode, mode.name(),
                inputVideoWidth, inputVideoHeight);
        if (nativeRenderer != null) {
            nativeRenderer.setMode(mode);
            ArModeSwitchLatency.onShaderApplied("InlineHost.reconfigurePipeline");
        }
    }

    private void stopRenderer() {
        stopRendererInternal(false);
    }

    /** @param suppressHandoff true 时下一次 Surface 销毁不触发播放器 snapshot/clear */
    private void stopRendererInternal(boolean suppressHandoff) {
        if (suppressHandoff) {
            suppressSurfaceDestroyHandoff = true;
        }
        // Bumping the generation makes the old renderer's pending surface callbacks stale, and
        // clearing the bound generation lets the next renderer's surface be delivered.
        pipelineGeneration++;
        boundPipelineGeneration = -1;
        if (nativeRenderer != null) {
            nativeRenderer.stop();
            nativeRenderer = null;
        }
        rendererStarted = false;
        if (suppressHandoff) {
            // The flag is cleared in a posted task, so only a surface-destroy callback delivered
            // before that task runs is treated as part of the restart.
            post(() -> suppressSurfaceDestroyHandoff = false);
        }
    }

    /**
     * Drops null surfaces, surfaces from a stale generation, and calls made after the renderer
     * stopped; a second callback for the same generation is ignored. With no listener, the
     * generation is recorded as bound and nothing else happens.
     */
    private void bindPlayerToRendererSurface(Surface surface, int generation) {
        if (surface == null || generation != pipelineGeneration
                || nativeRenderer == null || !rendererStarted) {
            return;
        }
        if (boundPipelineGeneration == generation) {
            return;
        }
        boundPipelineGeneration = generation;
        RaldaLixDiagLog.logPath("InlineHost.bindPlayerToRendererSurface",
                "session=" + generation
                        + " viaListener=" + (surfaceReadyListener != null));
        if (surfaceReadyListener != null) {
            surfaceReadyListener.onRendererSurfaceReady(surface);
        }
    }

    private void setupVideoView() {
        if (videoView == null) {
            return;
        }
        videoView.setOpaque(true);
        videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                Log.d(TAG, "SurfaceTexture available: " + width + "x" + height);
                videoSurfaceReady = true;
                tryStartPipeline();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                videoSurfaceReady = false;
                if (suppressSurfaceDestroyHandoff) {
                    Log.d(TAG, "onSurfaceTextureDestroyed: suppress handoff (pipeline restart)");
                    stopRendererInternal(false);
                    return true;
                }
                if (videoActive) {
                    ARPlayerManager manager = ARPlayerManager.getInstance(getContext().getApplicationContext());
                    if (!manager.isReleased()) {
                        RaldaLixHandoff.snapshotExo(manager, -1,
                                null, "InlineHost.onSurfaceTextureDestroyed");
                        manager.clearVideoSurface();
                    }
                }
                stopRenderer();
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                Log.d(TAG, "SurfaceTexture size changed: " + width + "x" + height);
                if (rendererStarted) {
                    stopRendererInternal(true);
                    videoSurfaceReady = true;
                    tryStartPipeline();
                }
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                // Reports each frame drawn to the TextureView for mode-switch latency timing.
                ArModeSwitchLatency.onOutputFrame("InlineHost.TextureView");
            }
        });
    }

    /**
     * rendererStarted is set before any work and reset on both failure paths. Failures are shown
     * through a posted showRenderError, which stops the renderer and writes the message into the
     * idle overlay.
     */
    private void tryStartPipeline() {
        if (!videoSurfaceReady || rendererStarted || videoView == null) {
            return;
        }
        SurfaceTexture surfaceTexture = videoView.getSurfaceTexture();
        if (surfaceTexture == null) {
            return;
        }
        rendererStarted = true;
        // Captured so this renderer's surface-ready callback can be checked against later
        // restarts.
        final int generation = pipelineGeneration;
        int[] size = resolvePipelineSize();
        int width = size[0];
        int height = size[1];
        surfaceTexture.setDefaultBufferSize(width, height);
        if (!ArVideoRendererNative.isNativeLoaded()) {
            Log.e(TAG, "libarplayer_native.so not loaded");
            rendererStarted = false;
            post(() -> reportNativeNotLoaded(this));
            return;
        }
        try {
            nativeRenderer = new ArVideoRendererNative();
        } catch (Exception e) {
            Log.e(TAG, "Native renderer create failed", e);
            rendererStarted = false;
            post(() -> ArGlassesInlineHost.reportNativeCreateError(this, e));
            return;
        }
        // The surface handed back by the renderer is bound in a task posted to the view's queue,
        // tagged with this generation.
        nativeRenderer.setOnRendererSurfaceReadyListener(surface ->
                onRendererInputSurfaceReady(surface, generation));
        nativeRenderer.setOnRenderErrorListener(e -> ArGlassesInlineHost.postRenderError(this, e));
        nativeRenderer.start(surfaceTexture, width, height);
        // Replays a video size and aspect ratio received before this renderer existed.
        if (inputVideoWidth > 0 && inputVideoHeight > 0) {
            nativeRenderer.setInputBufferSize(inputVideoWidth, inputVideoHeight);
            applyVideoAspectRatio(inputVideoWidth, inputVideoHeight, currentVideoFormat);
        }
        RaldaLixDiagLog.logPath("InlineHost.tryStartPipeline",
                "pipeline=" + width + "x" + height
                        + " view=" + videoView.getWidth() + "x" + videoView.getHeight());
    }

    /**
     * Uses the largest of the host size, the TextureView size and the display's physical mode
     * size. Example: host not yet laid out, view 1280x720, display 1920x1080 gives 1920x1080. Each
     * side is at least 1.
     */
    private int[] resolvePipelineSize() {
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        if (videoView != null) {
            w = Math.max(w, videoView.getWidth());
            h = Math.max(h, videoView.getHeight());
        }
        android.view.Display display = getDisplay();
        if (display != null) {
            android.view.Display.Mode mode = display.getMode();
            if (mode != null) {
                w = Math.max(w, mode.getPhysicalWidth());
                h = Math.max(h, mode.getPhysicalHeight());
            }
        }
        return new int[] { Math.max(1, w), Math.max(1, h) };
    }

    private void onRendererInputSurfaceReady(Surface surface, int generation) {
        if (surface == null) {
            return;
        }
        post(() -> bindPlayerToRendererSurface(surface, generation));
    }

    static void reportNativeNotLoaded(ArGlassesInlineHost host) {
        host.showRenderError("Native 库未加载");
    }

    static void reportNativeCreateError(ArGlassesInlineHost host, Exception error) {
        host.showRenderError("Native 创建失败\n" + error.getMessage());
    }

    /**
     * Stops the renderer, then reuses the idle overlay to show the error text.
     */
    private void showRenderError(String message) {
        stopRenderer();
        if (tvIdleOverlay != null) {
            tvIdleOverlay.setVisibility(VISIBLE);
            tvIdleOverlay.setText(message);
        }
    }

    static void postRenderError(ArGlassesInlineHost host, Exception error) {
        // Posts the display work to the host's message queue instead of running it inside the
        // renderer's error callback.
        host.post(() -> host.showRenderError("渲染失败\n" + error.getMessage()));
    }

    /**
     * Computes the aspect ratio of one eye's picture. Example: SBS 3840x1080 gives 1920/1080,
     * about 1.78; OU 1920x2160 gives 1920/1080 as well. It is forwarded only to a live renderer,
     * and tryStartPipeline replays it.
     */
    private void applyVideoAspectRatio(int videoWidth, int videoHeight, ThreeDFormat format) {
        float ratio = (float) videoWidth / videoHeight;
        if (format == ThreeDFormat.SBS || format == ThreeDFormat.EQUIRECT_360) {
            ratio = (float) videoWidth / 2 / videoHeight;
        } else if (format == ThreeDFormat.OVER_UNDER) {
            ratio = (float) videoWidth / (videoHeight / 2f);
        }
        if (nativeRenderer != null) {
            nativeRenderer.setVideoAspectRatio(ratio);
        }
    }

    private void setFormat(ThreeDFormat format) {
        currentVideoFormat = format;
        reconfigurePipeline(format);
    }

    /**
     * In 2D, SBS and 360 sources show the left half and OU shows the top half. In 3D, SBS passes
     * through, OU is rearranged to side-by-side, and plain video is duplicated for both eyes.
     */
    private ArVideoRendererNative.ShaderMode resolveShaderMode(ThreeDFormat format) {
        if (!is3DMode) {
            switch (format) {
                case SBS:
                case EQUIRECT_360:
                    return ArVideoRendererNative.ShaderMode.SBS_LEFT_EYE;
                case OVER_UNDER:
                    return ArVideoRendererNative.ShaderMode.OU_TOP_HALF;
                case NORMAL:
                default:
                    return ArVideoRendererNative.ShaderMode.PASSTHROUGH;
            }
        } else {
            switch (format) {
                case SBS:
                case EQUIRECT_360:
                    return ArVideoRendererNative.ShaderMode.PASSTHROUGH;
                case OVER_UNDER:
                    return ArVideoRendererNative.ShaderMode.OU_TO_SBS;
                case NORMAL:
                default:
                    return ArVideoRendererNative.ShaderMode.DUPLICATE_2D;
            }
        }
    }

    // Entry points for the host's posted tasks (InlineHostTask, InlineHostErrorTask,
    // PlayerActionTask, RendererSurfaceTask, ViewIntTask): each runs one step on the host.
    static void reportRenderError(ArGlassesInlineHost host, Exception error) {
        host.showRenderError("渲染失败\n" + error.getMessage());
    }

    /**
     * Lets a posted task end the surface-destroy suppression window opened by a pipeline restart.
     */
    static void clearSuppressHandoff(ArGlassesInlineHost host) {
        host.suppressSurfaceDestroyHandoff = false;
    }

    static void showBufferingNow(ArGlassesInlineHost host) {
        host.applyBufferingVisibility(true);
    }

    static void hideSeekIndicator(ArGlassesInlineHost host) {
        host.hideSeekIndicators();
    }

    static void stopRendererNow(ArGlassesInlineHost host) {
        host.stopRenderer();
    }

    static void hideLoadingNow(ArGlassesInlineHost host) {
        host.hideLoadingIndicators();
    }

    static void hideBufferingNow(ArGlassesInlineHost host) {
        host.applyBufferingVisibility(false);
    }

    static void syncSubtitleWidth(ArGlassesInlineHost host) {
        host.syncSubtitleLayoutWidth();
    }

    static void applySubtitleNow(ArGlassesInlineHost host) {
        host.applySubtitleText();
    }

    static void syncSpinnerSize(ArGlassesInlineHost host, ProgressBar spinner, View column) {
        host.syncBufferingSpinnerSize(spinner, column);
    }

    /**
     * Calls the listener without a null check, so the caller must pass a non-null listener.
     */
    static void notifySurfaceReady(IArGlassesVideoHost.OnRendererSurfaceReadyListener listener, Surface surface) {
        listener.onRendererSurfaceReady(surface);
    }

    /**
     * Static passthrough so a posted task can retry the seek fill once the track has been laid
     * out.
     */
    static void applySeekFillNow(View fill, int percent) {
        applySeekFill(fill, percent);
    }
}
