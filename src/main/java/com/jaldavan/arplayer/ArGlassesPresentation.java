/*
 * Shows player video on a second display through a Presentation. The TextureView's SurfaceTexture
 * is the output of a native renderer. When that renderer reports its input Surface, the Surface
 * goes to a registered listener, or else is reattached to the player manager while video is
 * active. The renderer's shader mode comes from the detected 3D format and from whether the
 * display gives stereoscopic output. In 3D mode the idle hint, seek, buffering, key-level and
 * subtitle overlays also drive right-side copies. pipelineGeneration is bumped by every
 * stopRenderer, so surface callbacks from a renderer already stopped are dropped. UI updates run
 * on a main-looper handler, which PipelinePlaybackListener also posts to.
 */
package com.jaldavan.arplayer;

import android.app.Presentation;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
 * Implements IArGlassesVideoHost, so the player side can fetch the renderer's input surface,
 * report video size and format, and drive the loading, buffering, seek and subtitle overlays.
 */
public class ArGlassesPresentation extends Presentation implements IArGlassesVideoHost {

    private static final String TAG = "ArGlassesPresentation";

    /**
     * Fixed at false and exposed through isAutoPlayTestVideo for callers outside this class.
     */
    private static final boolean AUTO_PLAY_TEST_VIDEO = false;
    /**
     * scheduleAutoPlayRetry stops posting retries once this many have been scheduled, so with the
     * 2 s delay there are at most 8 retries over about 16 s.
     */
    private static final int AUTO_PLAY_RETRY_MAX = 8;

    /**
     * Bound at construction and possibly null or released later; resolvePlayerManager falls back
     * to the shared instance in either case.
     */
    private final ARPlayerManager playerManager;
    /**
     * Generation whose renderer input surface has already been delivered. -1 means none yet, and
     * stopRenderer resets it so the next renderer's surface is delivered exactly once.
     */
    private int boundPipelineGeneration = -1;

    /**
     * Cycled by the loading carousel every 3 s. The index wraps modulo the length, so there are
     * three steps before it repeats.
     */
    private static final String[] LOADING_MESSAGES = {
        "视频加载中", "渲染管线建立中", "新建观影着色器"
    };
    /**
     * Delay before the buffering spinner appears, both on a new buffering request and after the
     * seek indicator hides, so brief stalls never show it.
     */
    private static final int SEEK_DEBOUNCE_MS = 280;

    private TextureView videoView;

    // Left/right overlay roots
    private FrameLayout flOverlayLeft, flOverlayRight;

    // Idle hint overlay
    private TextView tvIdleOverlay, tvIdleOverlayRight;

    // Key indicator (left/right)
    private LinearLayout llKeyIndicator, llKeyIndicatorRight;
    private TextView tvKeyLabel, tvKeyLabelRight;
    private View vKeyFill, vKeyFillRight;
    private TextView tvKeyValue, tvKeyValueRight;
    /**
     * Held as one instance so removeCallbacks can cancel an earlier pending hide when a new
     * indicator is shown.
     */
    private final Runnable hideKeyRunnable = this::hideKeyIndicator;

    // Controls overlay (time/format/subtitle)
    private FrameLayout controlsOverlay;
    private View overlayColumns;
    private TextView tvTime, tvFormat, tvDebug, tvSubtitle, tvSubtitleRight;
    /**
     * Same Runnable reused so resetAutoHide and hideOverlay can cancel an earlier pending
     * auto-hide.
     */
    private final Runnable hideOverlayRunnable = this::hideOverlay;
    /**
     * Toggled by touches on the controls overlay; it decides whether the next tap hides or shows
     * it.
     */
    private boolean overlayVisible = true;

    // Seek indicator (left/right)
    private LinearLayout llSeekIndicator, llSeekIndicatorRight;
    private TextView tvSeekTime, tvSeekBar, tvSeekTimeRight, tvSeekBarRight;
    private View vSeekFill, vSeekFillRight;
    /**
     * True from showSeekProgress until onSeekProgressHidden; while set, tvTime is not refreshed
     * and the buffering spinner is held back.
     */
    private boolean seekProgressVisible;

    // Loading indicator (left/right)
    private LinearLayout llLoadingIndicator, llLoadingIndicatorRight;
    private TextView tvLoadingText, tvLoadingTextRight;
    private TextView tvLoadingPercent, tvLoadingPercentRight;
    private View vLoadingFill, vLoadingFillRight;
    /**
     * Recreated by each startLoadingCarousel and kept so stopLoadingCarousel can remove the
     * pending posts.
     */
    private Runnable loadingDotsRunnable;
    private Runnable loadingMsgRunnable;
    private int loadingMsgIndex = 0;
    private int loadingDots = 1;
    /**
     * Stops showLoadingProgressNow from starting a second carousel while one is running; both
     * runnables exit once it is cleared.
     */
    private boolean loadingCarouselActive;

    // Buffering indicator (left/right)
    private View llBufferingIndicator, llBufferingIndicatorRight;
    private ProgressBar pbBuffering, pbBufferingRight;

    /**
     * Last format passed to setFormat; refreshDisplayMode and tryStartPipeline reuse it when the
     * display mode or the renderer changes.
     */
    private ThreeDFormat currentVideoFormat = ThreeDFormat.NORMAL;

    /**
     * Set and cleared by the SurfaceTexture callbacks; a pipeline can only start while this is
     * true.
     */
    private boolean videoSurfaceReady;
    /**
     * True from onVideoActive until onVideoIdle. It hides the idle hint and decides whether the
     * player's surface is detached or reattached.
     */
    private boolean videoActive;
    /**
     * Last video size from onVideoFormatChanged; tryStartPipeline replays it into a renderer
     * created afterwards. Zero means no size is known yet.
     */
    private int inputVideoWidth;
    private int inputVideoHeight;

    /**
     * Package-visible so PipelinePlaybackListener can post player callbacks onto the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted 100 ms after onVideoIdle and cancelled by onVideoActive, so a quick idle-then-active
     * sequence keeps the running renderer.
     */
    private final Runnable stopRendererRunnable = this::stopRenderer;

    /**
     * Refreshes the clock every 500 ms. Once the resolved manager reports released it returns
     * without reposting, which ends the loop. onStop and dismiss also remove it.
     */
    private final Runnable updateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            ARPlayerManager manager = resolvePlayerManager();
            if (manager.isReleased()) return;
            // Skipped while the seek indicator shows, so the clock does not flicker against the
            // seek target.
            if (!seekProgressVisible && tvTime != null) {
                tvTime.setText(formatTime(manager.getPosition()));
            }
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Runs SEEK_DEBOUNCE_MS after a buffering request. applyBufferingVisibility rechecks
     * bufferingWanted, so a show that a hide has since overtaken does nothing.
     */
    private final Runnable showBufferingRunnable = () -> applyBufferingVisibility(true);

    /**
     * Minutes are not folded into hours, and negative input clamps to zero. For example 3,725,000
     * ms gives 3725 s, which prints as "62:05", and -500 ms prints as "00:00".
     */
    private static String formatTime(long ms) {
        long s = Math.max(0, ms / 1000);
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    /**
     * Read from the display in onCreate and refreshDisplayMode. It selects the shader mode, the
     * subtitle parallax and whether right-side overlays are shown.
     */
    private boolean is3DMode;

    private ArVideoRendererNative nativeRenderer;

    /**
     * Set in onCreate and cleared by the dismiss listener; volatile so reads from other threads
     * see the latest value.
     */
    private static volatile ArGlassesPresentation instance;

    private final ARPlayerManager.PlaybackListener pipelinePlaybackListener =
            new PipelinePlaybackListener(this);
    /**
     * Keeps addListener and removeListener each applied once, however often register and
     * unregister are called.
     */
    private boolean playerListenerRegistered;
    /**
     * Last buffering state requested; the delayed show checks it, so a show queued before a hide
     * is discarded.
     */
    private boolean bufferingWanted;
    private final Runnable autoPlayRetryRunnable = this::startAutoPlayTestVideo;
    /**
     * When non-null, this listener receives the renderer's input surface instead of the player
     * manager getting it through reattachVideoSurface.
     */
    private IArGlassesVideoHost.OnRendererSurfaceReadyListener surfaceReadyListener;

    /**
     * Set before the native renderer is created, so re-entrant start attempts bail out. It is
     * cleared on a failed start and in stopRenderer.
     */
    private boolean rendererStarted;
    /**
     * Incremented by every stopRenderer. A surface callback carries the value captured at start
     * and is ignored if this has moved on.
     */
    private int pipelineGeneration;

    public interface OnRendererSurfaceReadyListener extends IArGlassesVideoHost.OnRendererSurfaceReadyListener {
    }

    public ArGlassesPresentation(Context outerContext, Display display, ARPlayerManager playerManager) {
        super(outerContext, display);
        this.playerManager = playerManager;
    }

    /**
     * Looks only at the player given to the constructor, never the shared fallback instance.
     */
    public boolean isBoundPlayerReleased() {
        return playerManager == null || playerManager.isReleased();
    }

    /**
     * Prefers the bound player while it is live; otherwise uses the application-wide manager, so
     * callers always get a manager object.
     */
    private ARPlayerManager resolvePlayerManager() {
        if (playerManager != null && !playerManager.isReleased()) {
            return playerManager;
        }
        return ARPlayerManager.getInstance(getContext().getApplicationContext());
    }

    /**
     * When the renderer already has an input surface, the listener is notified on the next handler
     * turn. Otherwise, if the texture exists, the renderer is started so its later surface
     * callback reaches this listener. Passing null only clears the listener.
     */
    @Override
    public void setOnRendererSurfaceReadyListener(IArGlassesVideoHost.OnRendererSurfaceReadyListener listener) {
        surfaceReadyListener = listener;
        Surface surface = getActiveInputSurface();
        if (surface != null && listener != null) {
            handler.post(() -> listener.onRendererSurfaceReady(surface));
        } else if (listener != null && videoSurfaceReady) {
            ensureRendererStarted();
        }
    }

    @Override
    public Surface getRendererSurface() {
        return getActiveInputSurface();
    }

    /**
     * Only starts a pipeline when none is running and the SurfaceTexture exists. Otherwise it does
     * nothing, and the texture-available callback or onStart starts it later.
     */
    @Override
    public void ensureRendererStarted() {
        if (!rendererStarted && videoSurfaceReady) {
            tryStartPipeline();
        }
    }

    @Override
    public void releaseRenderer() {
        stopRenderer();
    }

    /**
     * Re-reads whether the display is stereoscopic, then reapplies the idle hint, OSD
     * compensation, subtitle layout and shader mode for the current format. It does nothing unless
     * an AR session is active.
     */
    @Override
    public void refreshDisplayMode() {
        if (!RaldaLixSession.isActive()) {
            Log.d(TAG, "refreshDisplayMode skipped: inactive AR session");
            return;
        }
        Display display = getDisplay();
        boolean was3D = is3DMode;
        is3DMode = GlassesHelper.isStereoscopicOutputDisplay(display);
        updateIdleHint(is3DMode);
        applyOsdDisplayCompensation();
        ThreeDFormat format = currentVideoFormat != null ? currentVideoFormat : ThreeDFormat.NORMAL;
        RaldaLixDiagLog.logPath("Presentation.refreshDisplayMode",
                "display=" + (display != null ? display.getWidth() + "x" + display.getHeight() : "?")
                        + " was3D=" + was3D + " is3D=" + is3DMode + " format=" + format
                        + " video=" + inputVideoWidth + "x" + inputVideoHeight);
        RaldaLixDiagLog.logGlassesDisplay("Presentation.refreshDisplayMode", display);
        RaldaLixDiagLog.log3dSwitch("Presentation.refreshDisplayMode", was3D, is3DMode, format,
                inputVideoWidth, inputVideoHeight, null);
        // Playback state is snapshotted only when stereo output actually flipped while video was
        // playing.
        if (was3D != is3DMode && videoActive) {
            ARPlayerManager manager = resolvePlayerManager();
            RaldaLixHandoff.snapshotExo(manager, -1L, null,
                    "Presentation.refreshDisplayMode was3D=" + was3D + " is3D=" + is3DMode);
        }
        syncSubtitleLayoutWidth();
        applySubtitleText();
        // Also starts the renderer if it is not running, before applying the new shader mode.
        reconfigurePipeline(format);
        Log.i(TAG, "refreshDisplayMode display="
                + (display != null ? (display.getWidth() + "x" + display.getHeight()) : "?")
                + " was3D=" + was3D + " is3D=" + is3DMode + " format=" + format);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before any setup, so the static instance exists as soon as the Presentation is
        // created.
        instance = this;
        Log.d(TAG, "=== onCreate ===");

        // Dismissal stops the clock, detaches from the player, stops the renderer (bumping the
        // generation) and clears the static instance.
        setOnDismissListener(d -> {
            Log.d(TAG, "dismissed");
            handler.removeCallbacks(updateTimeRunnable);
            unregisterPipelinePlaybackListener();
            stopRenderer();
            instance = null;
        });

        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.arplayer_presentation_ar_glasses);

        // Bind views
        flOverlayLeft = findViewById(R.id.flOverlayLeft);
        flOverlayRight = findViewById(R.id.flOverlayRight);

        tvIdleOverlay = findViewById(R.id.tvIdleOverlay);
        tvIdleOverlayRight = findViewById(R.id.tvIdleOverlayRight);

        llKeyIndicator = findViewById(R.id.llKeyIndicator);
        llKeyIndicatorRight = findViewById(R.id.llKeyIndicatorRight);
        tvKeyLabel = findViewById(R.id.tvKeyLabel);
        tvKeyLabelRight = findViewById(R.id.tvKeyLabelRight);
        vKeyFill = findViewById(R.id.vKeyFill);
        vKeyFillRight = findViewById(R.id.vKeyFillRight);
        tvKeyValue = findViewById(R.id.tvKeyValue);
        tvKeyValueRight = findViewById(R.id.tvKeyValueRight);

        controlsOverlay = findViewById(R.id.controlsOverlay);
        overlayColumns = findViewById(R.id.llOverlayColumns);
        tvTime = findViewById(R.id.tvOverlayTime);
        tvFormat = findViewById(R.id.tvOverlayFormat);
        tvDebug = findViewById(R.id.tvOverlayDebug);
        // Seek indicator
        llSeekIndicator = findViewById(R.id.llSeekIndicator);
        tvSeekTime = findViewById(R.id.tvSeekTime);
        tvSeekBar = findViewById(R.id.tvSeekBar);
        vSeekFill = findViewById(R.id.vSeekFill);
        llSeekIndicatorRight = findViewById(R.id.llSeekIndicatorRight);
        tvSeekTimeRight = findViewById(R.id.tvSeekTimeRight);
        tvSeekBarRight = findViewById(R.id.tvSeekBarRight);
        vSeekFillRight = findViewById(R.id.vSeekFillRight);

        // Loading indicator
        llLoadingIndicator = findViewById(R.id.llLoadingIndicator);
        tvLoadingText = findViewById(R.id.tvLoadingText);
        tvLoadingPercent = findViewById(R.id.tvLoadingPercent);
        vLoadingFill = findViewById(R.id.vLoadingFill);
        llLoadingIndicatorRight = findViewById(R.id.llLoadingIndicatorRight);
        tvLoadingTextRight = findViewById(R.id.tvLoadingTextRight);
        tvLoadingPercentRight = findViewById(R.id.tvLoadingPercentRight);
        vLoadingFillRight = findViewById(R.id.vLoadingFillRight);

        llBufferingIndicator = findViewById(R.id.llBufferingIndicator);
        llBufferingIndicatorRight = findViewById(R.id.llBufferingIndicatorRight);
        pbBuffering = findViewById(R.id.pbBuffering);
        pbBufferingRight = findViewById(R.id.pbBufferingRight);
        tvSubtitle = findViewById(R.id.tvSubtitle);
        tvSubtitleRight = findViewById(R.id.tvSubtitleRight);
        // Runs after every view is bound, because the texture callbacks and touch handler use
        // those fields.
        setupVideoView();
        setupOverlayTouch();

        // Detect 3D mode from the display we were created on
        Display display = getDisplay();
        // Asks for the 3840x1080 mode before reading stereo state from the same display.
        tryPrefer3dDisplayMode(display);
        is3DMode = GlassesHelper.isStereoscopicOutputDisplay(display);
        RaldaLixDiagLog.logGlassesDisplay("Presentation.onCreate", display);
        updateIdleHint(is3DMode);
        applyOsdDisplayCompensation();

        // Posted so subtitle sizing runs after onCreate returns, once the window's content is in
        // place.
        handler.post(this::syncSubtitleLayoutWidth);

        handler.post(updateTimeRunnable);

        Log.d(TAG, "onCreate complete, display=" +
                (display != null ? display.getWidth() + "x" + display.getHeight() : "?") +
                " is3D=" + is3DMode);
    }

    private void startAutoPlayTestVideo() {
        startAutoPlayTestVideoNow(getContext().getApplicationContext());
    }

    private void setupVideoView() {
        videoView = findViewById(R.id.videoView);
        // Opaque because the renderer fills every pixel, so nothing behind the view needs
        // blending.
        videoView.setOpaque(true);

        videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
                Log.d(TAG, "SurfaceTexture available: " + w + "x" + h);
                videoSurfaceReady = true;
                // May be the first point where all start conditions hold; if the renderer is
                // already running it is a no-op.
                tryStartPipeline();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                Log.d(TAG, "SurfaceTexture destroyed");
                videoSurfaceReady = false;
                // While video plays, the player's surface is cleared before the renderer stops,
                // and playback state is snapshotted first so it can be resumed.
                if (videoActive) {
                    ARPlayerManager manager = resolvePlayerManager();
                    if (!manager.isReleased()) {
                        RaldaLixHandoff.snapshotExo(manager, -1L, null,
                                "Presentation.onSurfaceTextureDestroyed");
                        manager.clearVideoSurface();
                    }
                }
                stopRenderer();
                // Returning true lets TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
                // Each new frame on the TextureView is reported as output for mode-switch latency
                // timing.
                ArModeSwitchLatency.onOutputFrame("Presentation.TextureView");
            }
        });
    }

    /**
     * Maps format and display mode to a shader. On a 2D display, SBS and 360 show only the left
     * eye, over-under shows its top half, and anything else passes through. On a 3D display, SBS
     * and 360 pass through, over-under is rearranged to side-by-side, and flat video is duplicated
     * to both eyes.
     */
    private ArVideoRendererNative.ShaderMode resolveShaderMode(ThreeDFormat format) {
        if (!is3DMode) {
            // 2D 模式：3D 内容降 2D
            return switch (format) {
                case SBS, EQUIRECT_360 -> ArVideoRendererNative.ShaderMode.SBS_LEFT_EYE;
                case OVER_UNDER -> ArVideoRendererNative.ShaderMode.OU_TOP_HALF;
                default -> ArVideoRendererNative.ShaderMode.PASSTHROUGH;
            };
        }
        // 3D 模式
        return switch (format) {
            case SBS, EQUIRECT_360 -> ArVideoRendererNative.ShaderMode.PASSTHROUGH;
            case OVER_UNDER -> ArVideoRendererNative.ShaderMode.OU_TO_SBS;
            default -> ArVideoRendererNative.ShaderMode.DUPLICATE_2D;
        };
    }

    /**
     * Creates and starts a native renderer on the TextureView's SurfaceTexture. It gives up while
     * the texture is missing or a renderer already runs. A native library that is not loaded, or a
     * failed construction, shows an error and leaves rendererStarted false so a later call can
     * retry.
     */
    private void tryStartPipeline() {
        if (!videoSurfaceReady || rendererStarted) return;
        SurfaceTexture st = videoView.getSurfaceTexture();
        if (st == null) return;

        rendererStarted = true;

        // Captured before the renderer exists, so its surface callback is tied to this start and
        // not to any later one.
        int gen = pipelineGeneration;

        // Clamped to 1 so an unlaid-out view (width 0) never yields a zero-sized buffer.
        int viewW = Math.max(1, videoView.getWidth());
        int viewH = Math.max(1, videoView.getHeight());
        int surfaceW = viewW;
        int surfaceH = viewH;
        Display display = getDisplay();
        Display.Mode mode = display != null ? display.getMode() : null;
        // The display's physical mode size overrides the view size. In a 3840x1080 mode the buffer
        // is 3840x1080, whatever the view measured.
        if (mode != null && mode.getPhysicalWidth() > 0 && mode.getPhysicalHeight() > 0) {
            surfaceW = mode.getPhysicalWidth();
            surfaceH = mode.getPhysicalHeight();
        }
        Log.i(TAG, "tryStartPipeline: view=" + viewW + "x" + viewH
                + " → buffer=" + surfaceW + "x" + surfaceH);

        if (!ArVideoRendererNative.isNativeLoaded()) {
            Log.e(TAG, "libarplayer_native.so not loaded");
            showPlayError("Native 库未加载\nlibarplayer_native.so");
            rendererStarted = false;
            return;
        }

        try {
            nativeRenderer = new ArVideoRendererNative();
        } catch (Exception e) {
            Log.e(TAG, "Native renderer create failed", e);
            showPlayError("Native 创建失败\n" + e.getMessage());
            rendererStarted = false;
            return;
        }

        nativeRenderer.setOnRenderErrorListener(e -> reportRenderError(e));
        final int pipelineGen = gen;
        nativeRenderer.setOnRendererSurfaceReadyListener(surface ->
                onRendererInputSurfaceReady(surface, pipelineGen)
        );
        // The input surface is delivered through the listener registered above, which routes it to
        // bindPlayerToRendererSurface.
        nativeRenderer.start(st, surfaceW, surfaceH);
        // Replays a video size and aspect ratio received before this renderer existed.
        if (inputVideoWidth > 0 && inputVideoHeight > 0) {
            nativeRenderer.setInputBufferSize(inputVideoWidth, inputVideoHeight);
            applyVideoAspectRatio(inputVideoWidth, inputVideoHeight, currentVideoFormat);
        }
        Log.d(TAG, "Pipeline started");
    }

    /**
     * A null surface is dropped here; otherwise binding is moved onto the main handler.
     */
    private void onRendererInputSurfaceReady(Surface surface, int gen) {
        if (surface == null) {
            return;
        }
        handler.post(() -> bindPlayerToRendererSurface(surface, gen));
    }

    /**
     * Hands a renderer input surface to the player side. Surfaces from an older generation, or
     * arriving after the renderer stopped, are ignored. A second delivery for the same generation
     * is ignored too.
     */
    private void bindPlayerToRendererSurface(Surface surface, int gen) {
        if (surface == null || gen != pipelineGeneration
                || nativeRenderer == null || !rendererStarted) {
            Log.w(TAG, "Skip stale surface bind session=" + gen + " gen=" + pipelineGeneration);
            return;
        }
        // Prevents re-binding the player each time the renderer reports the same surface again.
        if (boundPipelineGeneration == gen) {
            return;
        }
        boundPipelineGeneration = gen;
        Log.d(TAG, "Renderer input surface ready, notify listener");
        RaldaLixDiagLog.logPath("Presentation.bindPlayerToRendererSurface",
                "session=" + gen + " viaListener=" + (surfaceReadyListener != null)
                        + " videoActive=" + videoActive + " pendingSeek="
                        + RaldaLixHandoff.peekPendingSeekMs());
        // A registered listener takes priority; the manager is reattached only when there is none.
        if (surfaceReadyListener != null) {
            surfaceReadyListener.onRendererSurfaceReady(surface);
            return;
        }
        if (videoActive) {
            ARPlayerManager manager = resolvePlayerManager();
            // Only while video is active does the player get the new surface, together with the
            // media URL it had loaded.
            manager.reattachVideoSurface(surface, RaldaLixHandoff.getLoadedMediaUrl(manager));
        }
    }

    private void stopRenderer() {
        // Incremented before stopping, so a surface callback still queued from this renderer fails
        // the generation check.
        pipelineGeneration++;
        boundPipelineGeneration = -1;
        if (nativeRenderer != null) {
            nativeRenderer.stop();
            nativeRenderer = null;
        }
        rendererStarted = false;
    }

    /**
     * Null when no renderer is running or the renderer has no input surface yet.
     */
    private Surface getActiveInputSurface() {
        return nativeRenderer != null ? nativeRenderer.getInputSurface() : null;
    }

    // ===== Video track info =====

    public void setInputBufferSize(int width, int height) {
        // Copied to a local so the null check and the call use the same renderer. With no renderer
        // the size is dropped here, but onVideoFormatChanged has already stored it for replay.
        ArVideoRendererNative r = nativeRenderer;
        if (r != null) r.setInputBufferSize(width, height);
    }

    /**
     * Format must be non-null, since its display name is read whenever the format label exists.
     */
    public void setFormat(ThreeDFormat format) {
        currentVideoFormat = format;
        if (tvFormat != null) tvFormat.setText(format.getDisplayName());
        reconfigurePipeline(format);
    }

    @Override
    public void setSubtitleText(CharSequence text) {
        lastSubtitleText = text;
        handler.post(this::applySubtitleText);
    }

    private CharSequence lastSubtitleText;

    /**
     * Shows the latest subtitle. In 3D the right copy also shows, and the two are shifted in
     * opposite directions by subtitleDepthOffset for parallax. Empty or null text hides both and
     * leaves the old text in the views.
     */
    private void applySubtitleText() {
        syncSubtitleLayoutWidth();
        CharSequence text = lastSubtitleText;
        boolean hasSub = text != null && text.length() > 0;
        if (tvSubtitle != null) {
            if (hasSub) {
                tvSubtitle.setText(text);
            }
            tvSubtitle.setVisibility(hasSub ? View.VISIBLE : View.GONE);
            tvSubtitle.setTranslationX(is3DMode ? subtitleDepthOffset(tvSubtitle) : 0f);
        }
        if (tvSubtitleRight != null) {
            if (hasSub && is3DMode) {
                tvSubtitleRight.setText(text);
            }
            tvSubtitleRight.setVisibility(hasSub && is3DMode ? View.VISIBLE : View.GONE);
            tvSubtitleRight.setTranslationX(is3DMode ? -subtitleDepthOffset(tvSubtitleRight) : 0f);
        }
    }

    /**
     * 按窗口根视图（无窗口时用控制层）同步字幕布局宽度。
     */
    private void syncSubtitleLayoutWidth() {
        // Uses the window's decor view, and falls back to the controls overlay only when there is
        // no window.
        View root = getWindow() != null ? getWindow().getDecorView() : null;
        if (root == null) {
            root = controlsOverlay;
        }
        ArGlassesSubtitleLayout.sync(tvSubtitle, tvSubtitleRight, root, is3DMode);
    }

    /** 3D 模式下字幕的水平视差偏移量。 */
    private float subtitleDepthOffset(View subtitle) {
        int w = subtitle.getWidth();
        return w > 0 ? w * 0.02f : 38f;
    }

    /**
     * Picks the hint text for 2D or 3D. It shows the hint only while no video is active, and in 2D
     * hides the whole right overlay root along with its hint and spinner.
     */
    public void updateIdleHint(boolean is3D) {
        String hint = is3D
                ? "等待播放中…\n\n3D 观影模式就绪"
                : "等待播放中…\n\n同时按任意音量 & 亮度按键\n即可进入 3D 观影模式";
        if (tvIdleOverlay != null) {
            tvIdleOverlay.setText(hint);
            tvIdleOverlay.setVisibility(videoActive ? View.GONE : View.VISIBLE);
        }
        if (is3D) {
            if (tvIdleOverlayRight != null) {
                tvIdleOverlayRight.setText(hint);
                tvIdleOverlayRight.setVisibility(videoActive ? View.GONE : View.VISIBLE);
            }
            if (flOverlayRight != null) {
                flOverlayRight.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvIdleOverlayRight != null) tvIdleOverlayRight.setVisibility(View.GONE);
            if (flOverlayRight != null) flOverlayRight.setVisibility(View.GONE);
            if (llBufferingIndicatorRight != null) llBufferingIndicatorRight.setVisibility(View.GONE);
        }
    }

    private void applyOsdDisplayCompensation() {
        ArGlassesOsdCompensation.apply(
                flOverlayLeft,
                flOverlayRight,
                controlsOverlay,
                getDisplay(),
                is3DMode);
    }

    /**
     * Picks the first supported mode whose physical size is exactly 3840x1080 and requests it
     * through the window attributes. With no such mode the window is left unchanged.
     */
    private void tryPrefer3dDisplayMode(Display display) {
        if (display == null) return;
        for (Display.Mode supported : display.getSupportedModes()) {
            if (supported.getPhysicalWidth() == 3840
                    && supported.getPhysicalHeight() == 1080) {
                Log.i(TAG, "Switch display to 3840x1080 modeId=" + supported.getModeId());
                android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.preferredDisplayModeId = supported.getModeId();
                getWindow().setAttributes(lp);
                return;
            }
        }
    }

    /**
     * Size is stored before setFormat, because setFormat can start a renderer, and
     * tryStartPipeline replays the stored size and aspect ratio into it.
     */
    @Override
    public void onVideoFormatChanged(int videoW, int videoH, ThreeDFormat format) {
        inputVideoWidth = videoW;
        inputVideoHeight = videoH;
        RaldaLixDiagLog.logFormatDetect("Presentation.onVideoFormatChanged", videoW, videoH, null, format);
        RaldaLixDiagLog.log3dSwitch("Presentation.onVideoFormatChanged", is3DMode, is3DMode, format, videoW, videoH, null);
        setInputBufferSize(videoW, videoH);
        applyVideoAspectRatio(videoW, videoH, format);
        setFormat(format);
        onVideoActive();
        // Loading is hidden only after the video is marked active, so hideLoadingProgressNow does
        // not bring back the idle hint.
        hideLoadingProgress();
    }

    /**
     * Sets the renderer aspect ratio based on actual pixel dimensions and 3D format.
     */
    private void applyVideoAspectRatio(int videoW, int videoH, ThreeDFormat format) {
        if (videoW <= 0 || videoH <= 0) return;

        float aspect = (float) videoW / videoH;

        if (format == ThreeDFormat.OVER_UNDER) {
            if (aspect < 1.0f) aspect *= 2.0f;
        } else if (format == ThreeDFormat.SBS || format == ThreeDFormat.EQUIRECT_360) {
            if (aspect > 3.0f) aspect *= 0.5f;
        }

        Log.i(TAG, "applyVideoAspectRatio: " + videoW + "x" + videoH
                + " format=" + format + " -> aspect=" + aspect);

        if (nativeRenderer != null) {
            nativeRenderer.setVideoAspectRatio(aspect);
        }
    }

    @Override
    public void onVideoActive() {
        videoActive = true;
        // Cancels a stop queued by a recent onVideoIdle, so the renderer survives a fast
        // idle-to-active switch.
        handler.removeCallbacks(stopRendererRunnable);
        if (tvIdleOverlay != null) tvIdleOverlay.setVisibility(View.GONE);
        if (tvIdleOverlayRight != null) tvIdleOverlayRight.setVisibility(View.GONE);
    }

    @Override
    public void onVideoIdle() {
        videoActive = false;
        if (nativeRenderer != null) {
            nativeRenderer.clearSurface();
        }
        handler.postDelayed(stopRendererRunnable, 100);
        updateIdleHint(is3DMode);
    }

    /** Reconfigure the renderer shader mode for the given format and current 3D mode. */
    private void reconfigurePipeline(ThreeDFormat format) {
        if (!rendererStarted) {
            ensureRendererStarted();
        }
        ArVideoRendererNative.ShaderMode mode = resolveShaderMode(format);
        RaldaLixDiagLog.logShaderDecision(format, is3DMode, mode.name(), inputVideoWidth, inputVideoHeight);
        if (nativeRenderer != null) {
            nativeRenderer.setMode(mode);
            ArModeSwitchLatency.onShaderApplied("Presentation.reconfigurePipeline");
        }
        Log.d(TAG, "reconfigurePipeline: " + format + " is3D=" + is3DMode + " mode=" + mode);
    }

    /**
     * A hide is posted at once. A show is delayed by SEEK_DEBOUNCE_MS and skipped while the seek
     * indicator is up; maybeShowBufferingAfterSeekHidden picks it up once the seek indicator
     * hides.
     */
    @Override
    public void setBufferingIndicatorVisible(boolean visible) {
        bufferingWanted = visible;
        handler.removeCallbacks(showBufferingRunnable);
        if (!visible) {
            handler.post(() -> applyBufferingVisibility(false));
            return;
        }
        if (seekProgressVisible) {
            return;
        }
        handler.postDelayed(showBufferingRunnable, SEEK_DEBOUNCE_MS);
    }

    /**
     * The spinner shows only if buffering is still wanted, no seek indicator is visible, and the
     * loading indicator is not already showing. The right copy also needs 3D mode. Hiding always
     * applies.
     */
    private void applyBufferingVisibility(boolean visible) {
        if (visible && !bufferingWanted) {
            return;
        }
        if (visible && seekProgressVisible) {
            return;
        }
        boolean loadingVisible = llLoadingIndicator != null
                && llLoadingIndicator.getVisibility() == View.VISIBLE;
        boolean showSpinner = visible && bufferingWanted && !loadingVisible;
        int vis = showSpinner ? View.VISIBLE : View.GONE;
        if (showSpinner) {
            syncBufferingSpinnerSize(pbBuffering, llBufferingIndicator);
            if (is3DMode) {
                syncBufferingSpinnerSize(pbBufferingRight, llBufferingIndicatorRight);
            }
        }
        if (llBufferingIndicator != null) {
            llBufferingIndicator.setVisibility(vis);
        }
        if (llBufferingIndicatorRight != null) {
            llBufferingIndicatorRight.setVisibility(showSpinner && is3DMode ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sizes the spinner to 15% of the parent's shorter side, clamped between 96 and 120 dp. At
     * density 2 with a 1920x1080 parent: 162 px becomes 192 px, the 96 dp minimum. It retries
     * after layout while the parent has no size.
     */
    private void syncBufferingSpinnerSize(ProgressBar bar, View container) {
        if (bar == null || container == null) {
            return;
        }
        View parent = (View) container.getParent();
        if (parent == null) {
            return;
        }
        int pw = parent.getWidth();
        int ph = parent.getHeight();
        if (pw <= 0 || ph <= 0) {
            parent.post(() -> syncBufferingSpinnerSize(bar, container));
            return;
        }
        android.content.res.Resources res = getContext().getResources();
        float density = res.getDisplayMetrics().density;
        float minPx = 96f * density;
        float maxPx = 120f * density;
        int sizePx = Math.round(Math.min(Math.max(Math.min(pw, ph) * 0.15f, minPx), maxPx));
        ViewGroup.LayoutParams lp = bar.getLayoutParams();
        if (lp.width != sizePx || lp.height != sizePx) {
            lp.width = sizePx;
            lp.height = sizePx;
            bar.setLayoutParams(lp);
        }
        bar.setScaleX(1f);
        bar.setScaleY(1f);
    }

    /**
     * Re-arms the debounced spinner once the seek indicator is gone, if buffering is still wanted.
     */
    private void maybeShowBufferingAfterSeekHidden() {
        if (!bufferingWanted || seekProgressVisible) {
            return;
        }
        handler.removeCallbacks(showBufferingRunnable);
        handler.postDelayed(showBufferingRunnable, SEEK_DEBOUNCE_MS);
    }

    private void hideSeekProgress() {
        if (llSeekIndicator != null) {
            llSeekIndicator.setVisibility(View.GONE);
        }
        if (llSeekIndicatorRight != null) {
            llSeekIndicatorRight.setVisibility(View.GONE);
        }
        // Hiding the seek indicator also hides the controls overlay, which showSeekProgress marked
        // visible.
        hideOverlay();
    }

    /**
     * Used just before play(), so format and error callbacks from that playback are not missed.
     */
    private void registerPipelinePlaybackListener() {
        if (!playerListenerRegistered) {
            resolvePlayerManager().addListener(pipelinePlaybackListener);
            playerListenerRegistered = true;
        }
    }

    private void unregisterPipelinePlaybackListener() {
        if (playerListenerRegistered) {
            resolvePlayerManager().removeListener(pipelinePlaybackListener);
            playerListenerRegistered = false;
        }
    }

    public void retryAutoPlayTestVideo() {
    }

    private int autoPlayRetryCount;
    private boolean autoPlayAttempted;

    public static boolean isAutoPlayTestVideo() {
        return AUTO_PLAY_TEST_VIDEO;
    }

    /**
     * With no test video found, shows a hint (which mentions permission only when a read
     * permission is needed) and schedules a retry. Otherwise it cancels pending retries, registers
     * for player events, shows loading, applies the profile's format override and starts playback.
     */
    private void startAutoPlayTestVideoNow(Context appContext) {
        String fileName = TestVideoHelper.getActiveFileName();
        String uri = TestVideoHelper.resolvePlayUri(appContext);
        if (uri == null) {
            autoPlayAttempted = true;
            String pathHint = TestVideoHelper.needsVideoReadPermission(appContext)
                    ? "未找到 " + fileName + "\n请在手机上允许「视频/存储」权限\n文件路径: /sdcard/Movies/"
                    : "未找到 " + fileName + "\n请 push 到 /sdcard/Movies/";
            showPlayError(pathHint);
            scheduleAutoPlayRetry();
            return;
        }
        autoPlayAttempted = true;
        handler.removeCallbacks(autoPlayRetryRunnable);
        // Register listener BEFORE play() to ensure onVideoFormatReady is caught
        registerPipelinePlaybackListener();
        // Pre-show loading until first video frame
        showLoadingProgress(0);
        ThreeDFormat format = TestVideoHelper.getActiveFormatOverride();
        setFormat(format);
        Log.i(TAG, "AUTO_PLAY: " + uri + " profile=" + TestVideoHelper.ACTIVE
                + " format=" + format);
        resolvePlayerManager().play(uri);
    }

    /**
     * Cancels any queued retry before posting, so only one retry is pending at a time.
     */
    private void scheduleAutoPlayRetry() {
        if (autoPlayRetryCount >= AUTO_PLAY_RETRY_MAX) {
            return;
        }
        autoPlayRetryCount++;
        handler.removeCallbacks(autoPlayRetryRunnable);
        handler.postDelayed(autoPlayRetryRunnable, 2000);
    }

    /**
     * Reuses the idle hint views for the error and appends the current display mode. Loading is
     * hidden first so the two do not overlap.
     */
    final void showPlayError(String message) {
        hideLoadingProgress();
        String text = message + "\n\n" + (is3DMode ? "3D 观影模式" : "2D 模式");
        if (tvIdleOverlay != null) {
            tvIdleOverlay.setText(text);
            tvIdleOverlay.setVisibility(View.VISIBLE);
        }
        if (is3DMode && tvIdleOverlayRight != null) {
            tvIdleOverlayRight.setText(text);
            tvIdleOverlayRight.setVisibility(View.VISIBLE);
        }
    }

    private void stopLoadingCarousel() {
        loadingCarouselActive = false;
        if (loadingDotsRunnable != null) handler.removeCallbacks(loadingDotsRunnable);
        if (loadingMsgRunnable != null) handler.removeCallbacks(loadingMsgRunnable);
    }

    /**
     * Posted, so the method can be called from any thread.
     */
    @Override
    public void showLoadingProgress(int progress) {
        handler.post(() -> showLoadingProgressNow(progress));
    }

    /**
     * Replaces the idle hint with the loading indicator on both sides. Progress 0 or less hides
     * the percent text. The fill is progress*2 px wide with a 1 px minimum, so 50 gives 100 px.
     */
    private void showLoadingProgressNow(int progress) {
        if (tvIdleOverlay != null) tvIdleOverlay.setVisibility(View.GONE);
        if (tvIdleOverlayRight != null) tvIdleOverlayRight.setVisibility(View.GONE);
        if (llLoadingIndicator != null) llLoadingIndicator.setVisibility(View.VISIBLE);
        if (llLoadingIndicatorRight != null) llLoadingIndicatorRight.setVisibility(View.VISIBLE);

        boolean determinate = progress > 0;
        if (tvLoadingPercent != null) tvLoadingPercent.setVisibility(determinate ? View.VISIBLE : View.GONE);
        if (tvLoadingPercentRight != null) tvLoadingPercentRight.setVisibility(determinate ? View.VISIBLE : View.GONE);
        if (vLoadingFill != null) {
            vLoadingFill.getLayoutParams().width = Math.max(1, progress * 200 / 100);
        }
        if (vLoadingFillRight != null) {
            vLoadingFillRight.getLayoutParams().width = Math.max(1, progress * 200 / 100);
        }
        if (vLoadingFill != null) vLoadingFill.requestLayout();
        if (vLoadingFillRight != null) vLoadingFillRight.requestLayout();

        if (!loadingCarouselActive) {
            startLoadingCarousel();
        }
    }

    public void hideLoadingProgress() {
        handler.post(this::hideLoadingProgressNow);
    }

    /**
     * Brings back the idle hint only while no video is active.
     */
    private void hideLoadingProgressNow() {
        if (llLoadingIndicator != null) llLoadingIndicator.setVisibility(View.GONE);
        if (llLoadingIndicatorRight != null) {
            llLoadingIndicatorRight.setVisibility(View.GONE);
        }
        stopLoadingCarousel();
        if (!videoActive) {
            if (tvIdleOverlay != null) tvIdleOverlay.setVisibility(View.VISIBLE);
            if (tvIdleOverlayRight != null) {
                tvIdleOverlayRight.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the target time and percentage and hides any buffering spinner; onSeekProgressHidden
     * runs 2 s after each call. A duration of zero or less is ignored. Example: target 90,000 ms
     * of 360,000 ms gives 25% and "01:30 / 06:00".
     */
    @Override
    public void showSeekProgress(long targetMs, long durationMs) {
        if (durationMs <= 0) return;
        // Clamped to 0–100 so a target past either end still draws a valid bar.
        int pct = (int) Math.max(0, Math.min(100, targetMs * 100 / durationMs));
        String timeStr = formatTime(targetMs) + " / " + formatTime(durationMs);
        String barStr = pct + "%";

        if (tvSeekTime != null) tvSeekTime.setText(timeStr);
        if (tvSeekBar != null) tvSeekBar.setText(barStr);
        applySeekFill(vSeekFill, pct);

        if (llSeekIndicator != null) {
            llSeekIndicator.setVisibility(View.VISIBLE);
        }

        if (is3DMode) {
            if (tvSeekTimeRight != null) tvSeekTimeRight.setText(timeStr);
            if (tvSeekBarRight != null) tvSeekBarRight.setText(barStr);
            applySeekFill(vSeekFillRight, pct);
            if (llSeekIndicatorRight != null) {
                llSeekIndicatorRight.setVisibility(View.VISIBLE);
            }
        } else if (llSeekIndicatorRight != null) {
            llSeekIndicatorRight.setVisibility(View.GONE);
        }

        handler.removeCallbacks(showBufferingRunnable);
        if (llBufferingIndicator != null) {
            llBufferingIndicator.setVisibility(View.GONE);
        }
        if (llBufferingIndicatorRight != null) {
            llBufferingIndicatorRight.setVisibility(View.GONE);
        }

        seekProgressVisible = true;
        overlayVisible = true;
        handler.removeCallbacks(hideOverlayRunnable);
        // Each call posts its own hide, so an earlier call's hide can end the indicator before the
        // latest call's full 2 s.
        handler.postDelayed(this::onSeekProgressHidden, 2000);
    }

    private void onSeekProgressHidden() {
        seekProgressVisible = false;
        hideSeekProgress();
        maybeShowBufferingAfterSeekHidden();
    }

    /**
     * Fill width is the track width times pct, floored and at least 1 px; a 400 px track at 25%
     * gives 100 px. An unlaid-out track defers the work to after layout.
     */
    private static void applySeekFill(View fill, int pct) {
        if (fill == null) return;
        View track = (View) fill.getParent();
        if (track == null) return;
        int trackWidth = track.getWidth();
        if (trackWidth <= 0) {
            // Track not laid out yet; retry after layout
            track.post(() -> applySeekFill(fill, pct));
            return;
        }
        fill.getLayoutParams().width = Math.max(1, trackWidth * pct / 100);
        fill.requestLayout();
    }

    /**
     * Restarts the carousel from the first message with one dot. Dots update now and then every 1
     * s; the message first changes after 3 s.
     */
    private void startLoadingCarousel() {
        loadingCarouselActive = true;
        loadingMsgIndex = 0;
        loadingDots = 1;
        updateLoadingText();

        loadingDotsRunnable = new Runnable() {
            @Override
            public void run() {
                if (!loadingCarouselActive) return;
                // Cycles the dot count through 1 to 6, so after 6 dots the next tick shows 1.
                loadingDots = (loadingDots % 6) + 1;
                updateLoadingText();
                handler.postDelayed(this, 1000);
            }
        };
        handler.post(loadingDotsRunnable);

        loadingMsgRunnable = new Runnable() {
            @Override
            public void run() {
                if (!loadingCarouselActive) return;
                loadingMsgIndex = (loadingMsgIndex + 1) % LOADING_MESSAGES.length;
                updateLoadingText();
                handler.postDelayed(this, 3000);
            }
        };
        handler.postDelayed(loadingMsgRunnable, 3000);
    }

    private void updateLoadingText() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < loadingDots; i++) dots.append(".");
        String text = LOADING_MESSAGES[loadingMsgIndex] + dots;
        if (tvLoadingText != null) tvLoadingText.setText(text);
        if (tvLoadingTextRight != null) tvLoadingTextRight.setText(text);
    }

    // ===== Auto-hide overlay =====

    private void setupOverlayTouch() {
        if (controlsOverlay != null) {
            controlsOverlay.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (overlayVisible) {
                        hideOverlay();
                    } else {
                        showOverlay();
                    }
                    return true;
                }
                return false;
            });
        }
    }

    private void showOverlay() {
        overlayVisible = true;
        if (controlsOverlay != null) controlsOverlay.setVisibility(View.VISIBLE);
        // Showing the overlay starts a 3 s auto-hide; each show restarts it.
        resetAutoHide();
    }

    private void hideOverlay() {
        overlayVisible = false;
        if (controlsOverlay != null) controlsOverlay.setVisibility(View.GONE);
        handler.removeCallbacks(hideOverlayRunnable);
    }

    private void resetAutoHide() {
        handler.removeCallbacks(hideOverlayRunnable);
        handler.postDelayed(hideOverlayRunnable, 3000);
    }

    // ===== Key interception =====

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                handleVolumeKey(keyCode);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Steps music volume by one, clamped to 0..max, with no system UI shown. Example: max 15 and
     * current 7, volume up sets 8 and shows 8*100/15 = 53%.
     */
    private void handleVolumeKey(int keyCode) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return;

        int delta = (keyCode == KeyEvent.KEYCODE_VOLUME_UP) ? 1 : -1;
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int target = Math.max(0, Math.min(max, am.getStreamVolume(AudioManager.STREAM_MUSIC) + delta));
        am.setStreamVolume(AudioManager.STREAM_MUSIC, target, 0);
        int percent = target * 100 / max;

        showKeyIndicator("音量", percent);
    }

    public void showVolumeIndicator(int percent) {
        showKeyIndicator("音量", percent);
    }

    public void showBrightnessIndicator(int percent) {
        showKeyIndicator("亮度", percent);
    }

    /**
     * The fill is percent of 200 dp, at least 4 dp, converted to px. 50% at density 2 is 100 dp,
     * or 200 px. The right copy reuses the left's pixel width, and the indicator hides 2 s after
     * the last call.
     */
    private void showKeyIndicator(String label, int percent) {
        if (tvKeyLabel != null) tvKeyLabel.setText(label);
        if (tvKeyValue != null) tvKeyValue.setText(percent + "%");

        if (vKeyFill != null) {
            int maxDp = 200;
            int widthDp = Math.max(4, maxDp * percent / 100);
            int widthPx = (int) (widthDp * getContext().getResources().getDisplayMetrics().density);
            vKeyFill.getLayoutParams().width = widthPx;
            vKeyFill.requestLayout();
        }

        if (llKeyIndicator != null) llKeyIndicator.setVisibility(View.VISIBLE);

        if (is3DMode && llKeyIndicatorRight != null) {
            if (tvKeyLabelRight != null) tvKeyLabelRight.setText(label);
            if (tvKeyValueRight != null) tvKeyValueRight.setText(percent + "%");
            if (vKeyFillRight != null) {
                vKeyFillRight.getLayoutParams().width = vKeyFill.getLayoutParams().width;
                vKeyFillRight.requestLayout();
            }
            llKeyIndicatorRight.setVisibility(View.VISIBLE);
        }

        handler.removeCallbacks(hideKeyRunnable);
        handler.postDelayed(hideKeyRunnable, 2000);
    }

    private void hideKeyIndicator() {
        if (llKeyIndicator != null) llKeyIndicator.setVisibility(View.GONE);
        if (llKeyIndicatorRight != null) llKeyIndicatorRight.setVisibility(View.GONE);
    }

    /**
     * Logged immediately, while the error message and renderer stop run on the main handler.
     */
    private void reportRenderError(Exception e) {
        Log.e(TAG, "Native render error: " + e.getMessage(), e);
        handler.post(() -> {
            showPlayError("Native 失败\n" + e.getMessage());
            stopRenderer();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart surfaceReady=" + videoSurfaceReady + " renderer=" + rendererStarted);
        // Restarts a pipeline torn down while the texture stayed available.
        if (videoSurfaceReady && !rendererStarted) {
            tryStartPipeline();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart does not post the clock again; it only restarts the pipeline.
        handler.removeCallbacks(updateTimeRunnable);
    }

    // Entry points for the presentation's posted tasks (PresentationTask, PlayerActionTask,
    // PlayerEventTask, RenderErrorListener, RendererSurfaceTask, ViewIntTask).
    static void invokeHideBuffering(ArGlassesPresentation presentation) {
        presentation.applyBufferingVisibility(false);
    }

    static void invokeShowBuffering(ArGlassesPresentation presentation) {
        presentation.applyBufferingVisibility(true);
    }

    static void invokeStartAutoPlayTest(ArGlassesPresentation presentation) {
        presentation.startAutoPlayTestVideo();
    }

    static void invokeHideKeyIndicator(ArGlassesPresentation presentation) {
        presentation.hideKeyIndicator();
    }

    static void invokeHideOverlay(ArGlassesPresentation presentation) {
        presentation.hideOverlay();
    }

    static void invokeHideLoadingProgress(ArGlassesPresentation presentation) {
        presentation.hideLoadingProgressNow();
    }

    static void invokeSyncSubtitleLayout(ArGlassesPresentation presentation) {
        presentation.syncSubtitleLayoutWidth();
    }

    static void invokeApplySubtitleText(ArGlassesPresentation presentation) {
        presentation.applySubtitleText();
    }

    static void invokeStopRenderer(ArGlassesPresentation presentation) {
        presentation.stopRenderer();
    }

    static void invokeSeekProgressHidden(ArGlassesPresentation presentation) {
        presentation.onSeekProgressHidden();
    }

    static void invokeSyncBufferingSpinner(ArGlassesPresentation presentation, ProgressBar bar, View container) {
        presentation.syncBufferingSpinnerSize(bar, container);
    }

    static void invokeRenderError(ArGlassesPresentation presentation, Exception e) {
        presentation.reportRenderError(e);
    }

    /** The UI half of reportRenderError, run on the main handler. */
    static void invokePipelineError(ArGlassesPresentation presentation, Exception e) {
        presentation.showPlayError("Native 失败\n" + e.getMessage());
        presentation.stopRenderer();
    }

    /**
     * Calls the listener directly with no null check, so the listener must be non-null.
     */
    static void invokeSurfaceReadyListener(IArGlassesVideoHost.OnRendererSurfaceReadyListener listener, Surface surface) {
        listener.onRendererSurfaceReady(surface);
    }

    static void invokeApplySeekFill(View fill, int pct) {
        applySeekFill(fill, pct);
    }
}
