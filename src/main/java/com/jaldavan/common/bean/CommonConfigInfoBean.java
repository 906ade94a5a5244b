/*
 * Holds the ad configuration, a status plus one PositionBean per ad slot, and decides from app
 * state whether global ads should show. isAppGlobalAdSwitchOn checks four things in turn: the ADS
 * feature flag, adolescent mode, the app_global_ad slot from AppConfig.getModuleAdsConfig, and a
 * reward ad-free window kept in the "ad_free_config" preferences. isInformationModel separately
 * reads a boolean from the "personal_center" preferences.
 */
package com.jaldavan.common.bean;

import app.media.AppConfig;
import android.util.Log;

import com.bumptech.glide.CommonHelpers;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.global.AppFeature;

import feature.CursorUtils;
import storage.SpUtils;

import java.io.Serializable;

public class CommonConfigInfoBean implements Serializable {
    public String status;
    public ModuleAdPositonBean module_adsBean;


    /**
     * One field per ad slot. In this file only app_global_ad is read, and a null there counts as
     * no global slot.
     */
    public static class ModuleAdPositonBean {
        public PositionBean navi_page;
        public PositionBean detail_recommend;
        public PositionBean home_navi_stream;
        public PositionBean app_splash_ad;
        public PositionBean app_global_ad;
        public PositionBean reward_ad;
        public PositionBean app_exitapp_ad;
        public PositionBean home_block_h_ad;
        public PositionBean home_focus_ad;
        public PositionBean home_list_h_ad;
        public PositionBean setting_page_ad;
        public PositionBean search_mainpage_ad;
        public PositionBean searchresult_ad;
        public PositionBean fullscreen_ad;
        public PositionBean download_infoflow_ad;
        public PositionBean player_infoflow_ad;
        public PositionBean player_prevideo_ad;
        public PositionBean player_insertVideo_ad;
        public PositionBean player_pause_ad;


        /**
         * Prints only navi_page, detail_recommend and home_navi_stream, so the other slots never
         * appear in logs built from this string.
         */
        @Override
        public String toString() {
            return "ModuleAdPositonBean{" +
                   "navi_page='" + navi_page +

                   "'detail_recommend='" + detail_recommend + '\'' +
                   ", home_navi_stream='" + home_navi_stream +

                   '\'' +
                   '}';
        }

        /**
         * Settings for a single ad slot, all kept as strings, so callers convert numeric ones such
         * as size themselves.
         */
        public static class PositionBean {
            public String pos;
            public String posid;
            public String size;
            public String adBgIntervalTime;
            public String advendor;
            /**
             * adType and maxDuration start as "0" and "50" when an instance is built; every other
             * field starts null.
             */
            public String adType = "0";
            public String maxDuration = "50";

            public String appid;
            public String gmposid;
            public String newposid;

            /**
             * Leaves out adBgIntervalTime and newposid, so those two never show in this string.
             */
            @Override
            public String toString() {
                return "PositionBean{" +
                       "size='" + size + '\'' +
                       "pos='" + pos + '\'' +
                       ", posid='" + posid + '\'' +
                       ", advendor='" + advendor + '\'' +
                       ", adType='" + adType + '\'' +
                       ", maxDuration='" + maxDuration +

                       "', appid='" + appid + '\'' +
                       ", gmposid='" + gmposid + '\'' +

                       '}';
            }
        }
    }

    /**
     * 全局广告开关
     * 全局广告不展示原因有：
     * 1. 服务端没有配置广告返回
     * 2. 青少年模式下不显示广告
     * 3. 处于激励免广告时间内
     */
    public static boolean isAppGlobalAdSwitchOn() {
        // Starts false, so each failed gate returns false without an else branch: feature off,
        // adolescent mode on, no config, or a slot size not above zero.
        boolean result = false;
        //  广告开关
        if (CursorUtils.isFeatureEnabled(BaseApplication.getInstance(), AppFeature.ADS)) {
            if (!AppConfig.getInstance().getAdolescentModel()) {
                int id = 0;
                // The config comes back untyped and is cast here, so AppConfig must store a
                // ModuleAdPositonBean for this key.
                ModuleAdPositonBean obj = (ModuleAdPositonBean) AppConfig.getModuleAdsConfig(BaseApplication.getInstance());
                if (obj != null) {
                    if (obj.app_global_ad != null) {
                        // id stays 0 when app_global_ad is missing, so a missing slot is treated
                        // the same as a size of zero.
                        id = CommonHelpers.i(obj.app_global_ad.size);
                    }
                    if (id > 0) {
                        result = true;
                        AppConfig.getInstance();
                        // A stored 0, which is also the default when nothing was written, means no
                        // reward was verified, so result stays true. The cast requires the
                        // preference to be held as an Integer.
                        int tm_reward_verify = (Integer) SpUtils.get(AppConfig.context, "ad_free_config", "ad_free_reward_verify_time", 0);
                        if (tm_reward_verify != 0) {// 开启广告免费
                            AppConfig.getInstance();
                            // Length of the ad-free window in seconds, 1200 when unset. A stored 0
                            // skips the window check and leaves ads on.
                            int divider_time = (Integer) SpUtils.get(AppConfig.context, "ad_free_config", "ad_free_divider_time", 1200);
                            if (divider_time != 0) {
                                boolean is_ad_free = false;
                                // 优先使用服务器时间（秒）
                                int now_time = TimestampBean.getTm().mHasRecodeServerTime
                                        ? TimestampBean.getTm().getCurServerTime() : (int) (System.currentTimeMillis() / 1000L);
                                // Both times are in seconds. Example: reward verified at 1000 with
                                // a window of 1200. At now = 2000 the difference is 1000, which
                                // lies in (0, 1200], so ads are suppressed. At now = 2300 it is
                                // 1300, so ads show again. A difference of 0 or less, as when the
                                // clock is behind the stored time, also leaves ads on.
                                int result_time = now_time - tm_reward_verify;
                                Log.e("ad-debug", "isInTimeDivider result: " + result_time);
                                if (result_time <= divider_time && result_time > 0) {
                                    is_ad_free = true;
                                }
                                Log.e("ad-debug", " isAdFree : " + is_ad_free);
                                result = !is_ad_free;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the boolean stored under "isInformationModel" in "personal_center", or false when it
     * was never written.
     */
    public static boolean isInformationModel() {
        AppConfig.getInstance();
        return (Boolean) SpUtils.get(AppConfig.context, "personal_center", "isInformationModel", Boolean.FALSE);
    }
}
