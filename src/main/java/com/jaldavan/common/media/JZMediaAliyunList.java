/*
 * Adapts the shared AliListPlayer to the Jzvd view framework. Player callbacks arrive on this
 * object, update local state such as the playing flag and the cached position, and then post tasks
 * to a Handler. Those tasks reach the Jzvd view through the private handle methods. The player
 * instance comes from AliListPlayerHelper and is bound only in initPlayerListeners, so the methods
 * that need it check for null first. Surfaces are shared through the static SAVED_SURFACE, and
 * each URL's video rotation is kept in SharedPreferences so later plays can restore it.
 */
package com.jaldavan.common.media;

import app.audio.ActionTask;
import app.audio.TypedDispatchTask;
import app.main.callbacks.StartupTaskRunner;
import callback.ResponseCallback;
import config.SdkConfig;
import constants.PathConstants;
import request.ApiRequest;
import json.JsonUtils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.jaldavan.common.bean.AliyunPlayAuthBean;
import com.jaldavan.common.bean.AliyunPlayInfoBean;
import com.jaldavan.common.bean.JzvdCustom;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * 阿里云视频播放
 */
public class JZMediaAliyunList extends JZMediaInterface implements
        IPlayer.OnPreparedListener,
        IPlayer.OnVideoSizeChangedListener,
        IPlayer.OnCompletionListener,
        IPlayer.OnErrorListener,
        IPlayer.OnInfoListener,
        IPlayer.OnSeekCompleteListener,
        IPlayer.OnRenderingStartListener,
        IPlayer.OnLoadingStatusListener {

    /**
     * Static and overwritten by every constructor; onVideoSizeChanged runs its rotation handling
     * only while this path is non-empty.
     */
    public static String AliyunVideoCachePath = "";// 视频文件缓冲
    private static final String TAG = "JZMediaAliyun";

    /**
     * Sent as the first argument of jzvd.onInfo for every InfoBean that onInfo forwards, with the
     * bean's InfoCode value as the second argument.
     */
    private static final int FROM_ALIYUN_PLAYER_INFO = 5768;
    /**
     * Stays null until initPlayerListeners fetches the shared instance from AliListPlayerHelper;
     * the guarded getters below return defaults while it is null.
     */
    AliListPlayer aliyunMediaPlayer;
    /**
     * -1 means the rotation for this instance is not yet known; onVideoSizeChanged fills it once,
     * from the cache or from the player, and then never changes it.
     */
    private int initialRotation = -1;
    /**
     * Kept locally rather than read from the player: set on start and on AutoPlayStart info,
     * cleared on pause, completion, error and release.
     */
    private boolean isPlaying;
    /**
     * Updated only by CurrentPosition info events, so getCurrentPosition returns the last reported
     * value rather than querying the player.
     */
    private long mCurrentPosition;
    private SparseArray<String> mSparseArray = new SparseArray<>();

    /**
     * The cache path must be set before initAliListPlayer, because later rotation handling depends
     * on it being non-empty.
     */
    public JZMediaAliyunList(Jzvd jzvd) {
        super(jzvd);
        AliyunVideoCachePath = SdkConfig.getCacheDirPath(jzvd.getContext()) + PathConstants.ALIYUN_VIDEO_DIR;
        initAliListPlayer();
    }

    /**
     * Asks the server for play info for a video ID and reports exactly one result to the listener:
     * the first entry's play URL on success, or "" on a parse failure, a missing list, an empty
     * list or a network error. For example, a response whose play info list is empty yields "".
     */
    public static void getPlayUrl(String currentUrl, OnPlayUrlResultListener listener) {
        ApiRequest request = new ApiRequest("/api/user/aliyun_video/getAliPlayInfo");
        request.params.put("videoId", currentUrl);// 视频ID
        request.cacheMode = CacheMode.NO_CACHE;
        request.execute(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                AliyunPlayInfoBean infoBean = (AliyunPlayInfoBean) JsonUtils.parse(AliyunPlayInfoBean.class, result);
                if (infoBean != null && infoBean.getPlayInfoList() != null && infoBean.getVideoBase() != null) {
                    List<AliyunPlayInfoBean.PlayInfoBean> playInfoBeanList = infoBean.getPlayInfoList().getPlayInfo();
                    if (playInfoBeanList != null && playInfoBeanList.size() > 0) {
                        String playUrl = playInfoBeanList.get(0).getPlayURL();
                        if (listener != null) listener.OnResult(playUrl);
                    } else {
                        if (listener != null) listener.OnResult("");
                    }
                } else {
                    if (listener != null) listener.OnResult("");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (listener != null) listener.OnResult("");
            }
        });
    }

    /**
     * Public static wrappers that let code outside this class call the private handlers below;
     * each one only delegates to its handler.
     */
    public static void invokeBufferProgress(JZMediaAliyunList list, long j) {
        list.handleBufferProgress(j);
    }

    public static void invokeCompletion(JZMediaAliyunList list) {
        list.handleCompletion();
    }

    public static void invokeError(JZMediaAliyunList list, ErrorInfo errorInfo) {
        list.handleError(errorInfo);
    }

    public static void invokeInfo(JZMediaAliyunList list, InfoBean infoBean) {
        list.handleInfoBean(infoBean);
    }

    public static void invokeInitAliListPlayer(JZMediaAliyunList list) {
        list.initPlayerListeners();
    }

    public static void invokeLoadingProgress(JZMediaAliyunList list, int i) {
        list.handleLoadingProgress(i);
    }

    public static void invokePrepared(JZMediaAliyunList list) {
        list.handlePrepared();
    }

    public static void invokeReleaseTask() {
        onReleaseTask();
    }

    public static void invokeSeekComplete(JZMediaAliyunList list) {
        list.handleSeekComplete();
    }

    public static void invokeStart(JZMediaAliyunList list) {
        list.handleStart();
    }

    public static void invokeVideoSizeChanged(JZMediaAliyunList list) {
        list.updateVideoSize();
    }

    /** Entry points for AliyunListActionTask, which picks one of them by its action code. */
    static void dispatchPrepared(JZMediaAliyunList list) {
        list.handlePrepared();
    }

    static void dispatchCompletion(JZMediaAliyunList list) {
        list.handleCompletion();
    }

    /** Reported to the view as the player's "video rendering start" info (3). */
    static void dispatchRenderingStart(JZMediaAliyunList list) {
        list.jzvd.onInfo(3, 0);
    }

    static void dispatchSeekComplete(JZMediaAliyunList list) {
        list.handleSeekComplete();
    }

    /** Reported to the view as "buffering start" info (701). */
    static void dispatchLoadingBegin(JZMediaAliyunList list) {
        list.jzvd.onInfo(701, 0);
    }

    /** Reported to the view as "buffering end" info (702). */
    static void dispatchLoadingEnd(JZMediaAliyunList list) {
        list.jzvd.onInfo(702, 0);
    }

    /**
     * Registers this instance as every listener on the shared player. Whichever instance ran this
     * most recently receives that player's callbacks.
     */
    private void initPlayerListeners() {
        aliyunMediaPlayer = AliListPlayerHelper.getInstance().getAliyunMediaPlayer();
        aliyunMediaPlayer.setOnPreparedListener(this);
        aliyunMediaPlayer.setOnVideoSizeChangedListener(this);
        aliyunMediaPlayer.setOnCompletionListener(this);
        aliyunMediaPlayer.setOnErrorListener(this);
        aliyunMediaPlayer.setOnInfoListener(this);
        aliyunMediaPlayer.setOnSeekCompleteListener(this);
        aliyunMediaPlayer.setOnRenderingStartListener(this);
        aliyunMediaPlayer.setOnLoadingStatusListener(this);
        // With no extra objects the display type defaults to 2. Otherwise objects[0] must be an
        // Integer, or the cast throws.
        if (jzvd.jzDataSource.objects == null) {
            Jzvd.setVideoImageDisplayType(2);
        } else {
            Jzvd.setVideoImageDisplayType((Integer) jzvd.jzDataSource.objects[0]);
        }
        aliyunMediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
    }

    private void handleCompletion() {
        jzvd.onCompletion();
    }

    /**
     * The error code value is passed as both the what and extra arguments; only JzvdCustom also
     * receives the message text.
     */
    private void handleError(ErrorInfo errorInfo) {
        if (jzvd instanceof JzvdCustom) {
            ((JzvdCustom) jzvd).onError(errorInfo.getCode().getValue(), errorInfo.getCode().getValue(), errorInfo.getMsg());
        } else {
            jzvd.onError(errorInfo.getCode().getValue(), errorInfo.getCode().getValue());
        }
    }

    /**
     * Narrows the long buffered value to int before handing it to the view.
     */
    private void handleBufferProgress(long percent) {
        jzvd.setBufferProgress((int) percent);
    }

    private void handleInfoBean(InfoBean infoBean) {
        jzvd.onInfo(FROM_ALIYUN_PLAYER_INFO, infoBean.getCode().getValue());
    }

    private void handleLoadingProgress(int percent) {
        jzvd.setBufferProgress(percent);
    }

    private void handlePrepared() {
        jzvd.onPrepared();
    }

    private void handleSeekComplete() {
        jzvd.onSeekComplete();
    }

    /**
     * Reports 0 x 0 when no player is bound.
     */
    private void updateVideoSize() {
        jzvd.onVideoSizeChanged(aliyunMediaPlayer != null ? aliyunMediaPlayer.getVideoWidth() : 0, aliyunMediaPlayer != null ? aliyunMediaPlayer.getVideoHeight() : 0);
    }

    private static void onReleaseTask() {
    }

    private void handleStart() {
        jzvd.onStatePlaying();
    }

    /**
     * Same request pattern as getPlayUrl, but failures are reported as null rather than "".
     * Callers therefore need a null check, not an empty-string check.
     */
    private void requestPlayAuth(String currentUrl, OnPlayAuthResultListener listener) {
        ApiRequest request = new ApiRequest("/api/user/aliyun_video/getvideoplayauth");
        request.params.put("videoId", currentUrl);// 视频ID
        request.cacheMode = CacheMode.NO_CACHE;
        request.execute(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String playAuth;
                AliyunPlayAuthBean infoBean = (AliyunPlayAuthBean) JsonUtils.parse(AliyunPlayAuthBean.class, result);
                if (infoBean != null && infoBean.getData() != null) {
                    playAuth = infoBean.getData().getPlayAuth();
                    if (listener != null) listener.OnResult(playAuth);
                } else {
                    if (listener != null) listener.OnResult(null);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (listener != null) {
                    listener.OnResult(null);
                }
            }
        });
    }

    /**
     * Registers a URL under a vid key in the list player; moveTo later switches playback by that
     * same key.
     */
    public void addVideoUrl(String vid, String mUrl) {
        if (aliyunMediaPlayer != null) {
            aliyunMediaPlayer.addUrl(vid, mUrl);
        }
    }

    /**
     * Reads the rotation saved for a source. For a URL "abc" the key is "rotate:abc", and -1 is
     * returned when nothing was saved or when there is no view.
     */
    public int getCacheRotation(Object obj) {
        if (jzvd == null) {
            return -1;
        }
        return jzvd.getContext().getSharedPreferences("ALIYUN_ROTATION", Context.MODE_PRIVATE).getInt("rotate:" + obj.toString(), -1);
    }

    /**
     * Returns the stored array reference itself; setCorrelationTable replaces it without copying.
     */
    public SparseArray<String> getCorrelationTable() {
        return mSparseArray;
    }

    public long getCurrentPosition() {
        if (aliyunMediaPlayer != null) {
            return mCurrentPosition;
        }
        return 0;
    }

    /**
     * Returns 0 while no player is bound.
     */
    public long getDuration() {
        if (aliyunMediaPlayer != null) {
            return aliyunMediaPlayer.getDuration();
        }
        return 0;
    }

    public IPlayer.ScaleMode getScaleModel() {
        if (aliyunMediaPlayer != null) {
            return aliyunMediaPlayer.getScaleMode();
        }
        return IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    }

    public float getVolume() {
        if (aliyunMediaPlayer != null) {
            return aliyunMediaPlayer.getVolume();
        }
        return 0.0f;
    }

    /**
     * Both handlers are bound to the looper of the calling thread, which therefore needs one. The
     * posted work runs later, never inside this call.
     */
    public void initAliListPlayer() {
        mMediaHandler = new Handler();
        handler = new Handler();
        mMediaHandler.post(new BaseViewHolder2(this, 2));
    }

    public boolean isLoop() {
        if (aliyunMediaPlayer != null) {
            return aliyunMediaPlayer.isLoop();
        }
        return false;
    }

    @Override // cn.jzvd.JZMediaInterface
    public boolean isPlaying() {
        return isPlaying;
    }

    public void moveTo(String vid) {
        if (aliyunMediaPlayer != null) {
            aliyunMediaPlayer.moveTo(vid);
        }
    }

    /**
     * Resets the playing flag and the position before posting, so the view reads the stopped state
     * when it is notified.
     */
    public void onCompletion() {
        isPlaying = false;
        mCurrentPosition = 0;
        handler.post(new BaseViewHolder2(this, 4));
    }

    /**
     * Clears the same state as onCompletion, then posts the error with dispatch code 26.
     */
    public void onError(ErrorInfo errorInfo) {
        isPlaying = false;
        mCurrentPosition = 0;
        handler.post(new TypedDispatchTask(26, this, errorInfo));
    }

    /**
     * Three info codes are consumed here: AutoPlayStart only marks playback as started,
     * BufferedPosition is posted as a buffer value, and CurrentPosition is cached without posting
     * anything. Every other code is posted with dispatch code 27.
     */
    public void onInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            isPlaying = true;
            return;
        }
        if (infoBean.getCode() == InfoCode.BufferedPosition) {
            long extraValue = infoBean.getExtraValue();
            handler.post(new ActionTask(this, extraValue, 5));
            return;
        }
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            mCurrentPosition = infoBean.getExtraValue();
            return;
        }
        handler.post(new TypedDispatchTask(27, this, infoBean));
    }

    public void onLoadingBegin() {

    }

    public void onLoadingEnd() {

    }

    /**
     * Only the percent is forwarded; the kbps rate is dropped.
     */
    public void onLoadingProgress(int percent, float kbps) {
        handler.post(new MediaEventRunnable(percent, 3, this));
    }

    public void onPrepared() {
        handler.post(new BaseViewHolder2(this, 1));
    }

    public void onRenderingStart() {

    }

    public void onSeekComplete() {
        handler.post(new BaseViewHolder2(this, 0));
    }

    /**
     * The first texture to become available is kept in the static SAVED_SURFACE, attached to the
     * player and used to prepare playback. Later textures are replaced with the saved one so the
     * view keeps showing the existing frames.
     */
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surfaceTexture;
            // initAliListPlayer only posts work, so the player may still be null right after it;
            // the second check then skips setSurface and prepare.
            if (aliyunMediaPlayer == null) {
                initAliListPlayer();
            }
            if (aliyunMediaPlayer != null) {
                aliyunMediaPlayer.setSurface(new Surface(JZMediaInterface.SAVED_SURFACE));
                prepare();
            }
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    /**
     * Returning false tells TextureView not to release the texture, so SAVED_SURFACE stays usable
     * for the next view.
     */
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        IPlayer iPlayer = aliyunMediaPlayer;
        if (iPlayer != null) {
            iPlayer.surfaceChanged();
        }
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * On the first size change for this instance, the rotation is taken from the cache, or
     * recorded from the player when none is cached. For example, a first play reporting 90 saves
     * 90 and needs no change. A later play of the same URL whose player reports 0 sets the texture
     * view rotation to 90.
     */
    public void onVideoSizeChanged(int i, int i2) {
        if (aliyunMediaPlayer != null) {
            if (!TextUtils.isEmpty(AliyunVideoCachePath)) {
                int i3 = this.initialRotation;
                if (i3 == -1) {
                    if (getCacheRotation(jzvd.jzDataSource.getCurrentUrl()) == -1) {
                        Log.d(TAG, "第一次播放, 记录角度:" + aliyunMediaPlayer.getVideoRotation());
                        this.initialRotation = aliyunMediaPlayer.getVideoRotation();
                        saveCacheRotation(jzvd.jzDataSource.getCurrentUrl(), aliyunMediaPlayer.getVideoRotation());
                    } else {
                        Log.d(TAG, "第一次播放, 获取角度:" + getCacheRotation(jzvd.jzDataSource.getCurrentUrl()));
                        this.initialRotation = getCacheRotation(jzvd.jzDataSource.getCurrentUrl());
                    }
                }
                if (this.initialRotation != aliyunMediaPlayer.getVideoRotation()) {
                    Log.d(TAG, "角度应旋转:" + this.initialRotation);
                    Jzvd.setTextureViewRotation(this.initialRotation);
                }
            }
        }
        // The view is notified of the size change only when a player is bound.
        if (aliyunMediaPlayer != null) {
            handler.post(new BaseViewHolder2(this, 3));
        }
    }

    @Override // cn.jzvd.JZMediaInterface
    public void pause() {
        IPlayer iPlayer = aliyunMediaPlayer;
        if (iPlayer != null) {
            isPlaying = false;
            iPlayer.pause();
        }
    }

    @Override // cn.jzvd.JZMediaInterface
    public void prepare() {
        Log.d("JZVD", "aliyunListPlayer :prepare");
        if (aliyunMediaPlayer != null) {
            aliyunMediaPlayer.prepare();
        }
    }

    /**
     * Clearing SAVED_SURFACE makes the next available texture be treated as new, which attaches it
     * and prepares again. Nothing is reset unless both the handler and the player exist.
     */
    @Override // cn.jzvd.JZMediaInterface
    public void release() {
        Log.d("JZVD", "release JZMediaAliyunList");
        if (mMediaHandler != null && aliyunMediaPlayer != null) {
            JZMediaInterface.SAVED_SURFACE = null;
            isPlaying = false;
            mCurrentPosition = 0;
            mMediaHandler.post(new StartupTaskRunner(6));
        }
    }

    /**
     * apply() writes asynchronously, so a getCacheRotation call right after may come before the
     * write reaches storage, though the in-memory preferences already hold it.
     */
    public void saveCacheRotation(Object obj, int i) {
        if (jzvd == null) {
            return;
        }
        jzvd.getContext().getSharedPreferences("ALIYUN_ROTATION", Context.MODE_PRIVATE).edit().putInt("rotate:" + obj.toString(), i).apply();
    }

    @Override // cn.jzvd.JZMediaInterface
    public void seekTo(long j) {
        IPlayer iPlayer = aliyunMediaPlayer;
        if (iPlayer != null) {
            iPlayer.seekTo(j);
        }

    }

    public void setCorrelationTable(SparseArray<String> sparseArray) {
        mSparseArray = sparseArray;
    }

    public void setLoop(boolean z) {
        if (aliyunMediaPlayer != null) {
            aliyunMediaPlayer.setLoop(z);
        }
    }

    public void setScaleModel(IPlayer.ScaleMode scaleMode) {
        if (aliyunMediaPlayer != null) {
            aliyunMediaPlayer.setScaleMode(scaleMode);
        }
    }

    @Override // cn.jzvd.JZMediaInterface
    public void setSpeed(float speed) {
        IPlayer iPlayer = aliyunMediaPlayer;
        if (iPlayer != null) {
            iPlayer.setSpeed(speed);
        }
    }

    @Override // cn.jzvd.JZMediaInterface
    public void setSurface(Surface surface) {
        IPlayer iPlayer = aliyunMediaPlayer;
        if (iPlayer != null) {
            iPlayer.setSurface(surface);
        }

    }

    /**
     * The player takes a single volume, so the larger channel wins: setVolume(0.3f, 0.8f) sets
     * 0.8.
     */
    @Override // cn.jzvd.JZMediaInterface
    public void setVolume(float f, float f2) {
        aliyunMediaPlayer.setVolume(Math.max(f, f2));
    }

    /**
     * The flag is set before the player starts, so isPlaying already reports true when the posted
     * task with code 5 runs.
     */
    @Override // cn.jzvd.JZMediaInterface
    public void start() {
        IPlayer iPlayer = aliyunMediaPlayer;
        if (iPlayer != null) {
            isPlaying = true;
            iPlayer.start();
            handler.post(new BaseViewHolder2(this, 5));
        }
    }

    /**
     * Receives null when the play auth request or its parsing fails.
     */
    public interface OnPlayAuthResultListener {
        void OnResult(String playAuth);
    }

    /**
     * Receives "" rather than null when no play URL could be obtained.
     */
    public interface OnPlayUrlResultListener {
        void OnResult(String videoUrl);
    }
}
