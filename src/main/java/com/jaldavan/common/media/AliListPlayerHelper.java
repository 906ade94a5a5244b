/*
 * Keeps one process-wide Aliyun list player that preloads the two videos after the current one.
 * initAliListPlayer must run first: until then, and after release, addVideoUrl and moveTo do
 * nothing because the player field is null. Each video is queued under a vid key, and moveTo later
 * switches playback by that same key. The id-to-vid table is only stored and handed back here; no
 * player call reads it.
 */
package com.jaldavan.common.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.jaldavan.base.base.BaseApplication;

import app.core.AppHelper;

public class AliListPlayerHelper {

    public static AliListPlayerHelper getInstance() {
        return SingleHolder.instance;
    }

    public static class SingleHolder {
        /**
         * The holder class is loaded on the first getInstance call, so the instance is created
         * then, exactly once.
         */
        private static AliListPlayerHelper instance = new AliListPlayerHelper();

        private SingleHolder() {
        }
    }

    Context mContext;
    AliListPlayer aliyunMediaPlayer;
    //存放所有的视频id与vid的关系
    private SparseArray<String> mSparseArray = new SparseArray<>();

    /**
     * Stores the caller's map reference itself, so later edits by the caller show up in
     * getCorrelationTable.
     */
    public void setCorrelationTable(SparseArray<String> sparseArray) {
        this.mSparseArray = sparseArray;
    }

    public SparseArray<String> getCorrelationTable() {
        return mSparseArray;
    }

    /**
     * 初始化轮播器
     */
    public void initAliListPlayer(Context mContext) {
        this.mContext = mContext;
        //通过AliPlayerFactory创建轮播实例
        aliyunMediaPlayer = AliPlayerFactory.createAliListPlayer(mContext);

        // 设置提前准备个数，如果为2，则会在播放当前后两个视频准备
        aliyunMediaPlayer.setPreloadCount(2);

        //获取配置，并设置一些参数
        PlayerConfig config = aliyunMediaPlayer.getConfig();
        config.mNetworkTimeout = 5000;
        config.mNetworkRetryCount = 2;
        // Builds a user agent shaped like "yfy android13 <versionName> <romType>": the OS release
        // is appended with no space before it.
        StringBuilder sb = new StringBuilder("yfy ");
        sb.append("android");
        sb.append(Build.VERSION.RELEASE);
        sb.append(" ");
        Context context = BaseApplication.getInstance();
        PackageInfo packageInfo;
        try {
            PackageManager manager = context.getPackageManager();
            packageInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            packageInfo = null;
            e.printStackTrace();
        }
        sb.append(packageInfo.versionName);
        sb.append(" ");
        sb.append(AppHelper.getRomType());
        config.mUserAgent = sb.toString();
        config.mMaxDelayTime = 1000;

        // 设置缓存区时长，单位毫秒
        config.mMaxBufferDuration = 50000;

        // 高缓冲时长，单位毫秒
        config.mHighBufferDuration = 10;

        // 起播缓冲时长，单位毫秒
        config.mStartBufferDuration = 10;
        // The edited config object is written back only once every field has been set.
        aliyunMediaPlayer.setConfig(config);
    }

    /**
     * The vid given here is the key that moveTo later uses to select this url.
     */
    public void addVideoUrl(String url, String vid) {
        if (aliyunMediaPlayer != null)
            aliyunMediaPlayer.addUrl(url, vid);
    }

    public AliListPlayer getAliyunMediaPlayer() {
        return aliyunMediaPlayer;
    }


    public void moveTo(String vid) {
        if (aliyunMediaPlayer != null)
            aliyunMediaPlayer.moveTo(vid);
    }

    public void release() {
        aliyunMediaPlayer.release();
        // With the field null again, addVideoUrl and moveTo are skipped until initAliListPlayer is
        // called again.
        aliyunMediaPlayer=null;
    }

}
