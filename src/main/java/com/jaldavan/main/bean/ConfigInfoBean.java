/*
 * Turns a configuration body into stored app preferences. parseDataJson walks the DataBean
 * key/value lists section by section and writes each recognised value through
 * AppUtils.putPreference. Seven ad lists are each folded into one position object on a shared
 * ModuleAdPositonBean, which is then saved as a single Gson JSON string; the upgrade list is saved
 * the same way under its own key. The other sections write single settings, so their order matters
 * where two of them write the same key. The data field must be set before parseDataJson runs,
 * because its first statements read it.
 */
package com.jaldavan.main.bean;

import app.media.AppConfig;
import app.util5.AppUtils;

import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.CommonHelpers;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.bean.UpgradeBean;
import com.google.gson.Gson;

import java.util.List;

public class ConfigInfoBean extends BaseBean {
    /**
     * Config body read by parseDataJson; it is set through setData, and parseDataJson dereferences
     * it before writing anything, so it must be non-null by then.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 解析这个bean的数据
     */
    public void parseDataJson() {
        // The local shadows the field. A null body makes the read of isInformationModel on the
        // next lines throw NullPointerException, and no preference is written.
        ConfigInfoBean.DataBean data = getData();
        // AppConfig.getInstance() is called before each read of AppConfig.context throughout this
        // method, and its return value is never kept.
        AppConfig.getInstance();
        // Only the int 1 maps to true; 0, 2 or any other value maps to false, and a body without
        // the field holds 0.
        boolean isInformationModel = data.isInformationModel == 1;
        AppUtils.putPreference(AppConfig.context, "personal_center", "isInformationModel", isInformationModel);

        /**
         * 全局广告
         */
        List<DataBean.KeyValueObject> app_global_ad = data.getApp_global_ad();
        // One holder collects all seven ad positions below and is serialised once after the splash
        // section, so every ad section must finish before that write.
        CommonConfigInfoBean.ModuleAdPositonBean moduleAdPositonBean = new CommonConfigInfoBean.ModuleAdPositonBean();
        // Each ad section builds a fresh position. Key checks are exact, case-sensitive matches,
        // unknown keys are ignored, and a repeated key such as two "pos" entries leaves the later
        // value.
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean moduleAdApp_global_adPositon = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        // The built position is attached only on the branch where CommonHelpers.h returns false
        // for the list; otherwise the slot is set to null.
        if (!CommonHelpers.h(app_global_ad)) {
            for (DataBean.KeyValueObject keyValueObject : app_global_ad) {
                if ("size".equals(keyValueObject.key)) {
                    moduleAdApp_global_adPositon.size = keyValueObject.value;
                } else if ("pos".equals(keyValueObject.key)) {
                    moduleAdApp_global_adPositon.pos = keyValueObject.value;

                } else if ("advendor".equals(keyValueObject.key)) {
                    moduleAdApp_global_adPositon.advendor = keyValueObject.value;

                } else if ("posid".equals(keyValueObject.key)) {
                    moduleAdApp_global_adPositon.posid = keyValueObject.value;
                } else if ("appid".equals(keyValueObject.key)) {
                    moduleAdApp_global_adPositon.appid = keyValueObject.value;

                } else if ("adType".equals(keyValueObject.key)) {
                    moduleAdApp_global_adPositon.adType = keyValueObject.value;
                }
            }
            moduleAdPositonBean.app_global_ad = moduleAdApp_global_adPositon;
        } else {
            // Gson omits null fields by default, so a null slot is left out of the saved JSON
            // rather than written as null.
            moduleAdPositonBean.app_global_ad = null;
        }


        //视频激励广告位
        List<DataBean.KeyValueObject> key_reward_ad = data.getReward_ad();
        // Same key handling as the global section; the result goes to the reward_ad slot.
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean moduleAdPositon = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        if (!CommonHelpers.h(key_reward_ad)) {
            for (DataBean.KeyValueObject keyValueObject : key_reward_ad) {
                if ("size".equals(keyValueObject.key)) {
                    moduleAdPositon.size = keyValueObject.value;
                } else if ("pos".equals(keyValueObject.key)) {
                    moduleAdPositon.pos = keyValueObject.value;

                } else if ("advendor".equals(keyValueObject.key)) {
                    moduleAdPositon.advendor = keyValueObject.value;

                } else if ("posid".equals(keyValueObject.key)) {
                    moduleAdPositon.posid = keyValueObject.value;
                } else if ("appid".equals(keyValueObject.key)) {
                    moduleAdPositon.appid = keyValueObject.value;

                } else if ("adType".equals(keyValueObject.key)) {
                    moduleAdPositon.adType = keyValueObject.value;
                }
            }
            moduleAdPositonBean.reward_ad = moduleAdPositon;
        } else {
            moduleAdPositonBean.reward_ad = null;
        }

        //全屏广告位
        List<DataBean.KeyValueObject> key_fullscreen_ad = data.getFullscreen_ad();
        // Fullscreen list, same key handling, stored in the fullscreen_ad slot.
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean moduleAdPositon2 = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        if (!CommonHelpers.h(key_fullscreen_ad)) {
            for (DataBean.KeyValueObject keyValueObject : key_fullscreen_ad) {
                if ("size".equals(keyValueObject.key)) {
                    moduleAdPositon2.size = keyValueObject.value;
                } else if ("pos".equals(keyValueObject.key)) {
                    moduleAdPositon2.pos = keyValueObject.value;

                } else if ("advendor".equals(keyValueObject.key)) {
                    moduleAdPositon2.advendor = keyValueObject.value;

                } else if ("posid".equals(keyValueObject.key)) {
                    moduleAdPositon2.posid = keyValueObject.value;
                } else if ("appid".equals(keyValueObject.key)) {
                    moduleAdPositon2.appid = keyValueObject.value;

                } else if ("adType".equals(keyValueObject.key)) {
                    moduleAdPositon2.adType = keyValueObject.value;
                }
            }
            moduleAdPositonBean.fullscreen_ad = moduleAdPositon2;
        } else {
            moduleAdPositonBean.fullscreen_ad = null;
        }

        //我的 信息流广告位
        List<DataBean.KeyValueObject> key_my_infoflow_ad = data.getMy_infoflow_ad();
        // The my_infoflow_ad list fills the setting_page_ad slot, not a slot named after the list,
        // so code reading the saved JSON finds it there.
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean moduleAdPositon3 = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        if (!CommonHelpers.h(key_my_infoflow_ad)) {
            for (DataBean.KeyValueObject keyValueObject : key_my_infoflow_ad) {
                if ("size".equals(keyValueObject.key)) {
                    moduleAdPositon3.size = keyValueObject.value;
                } else if ("pos".equals(keyValueObject.key)) {
                    moduleAdPositon3.pos = keyValueObject.value;

                } else if ("advendor".equals(keyValueObject.key)) {
                    moduleAdPositon3.advendor = keyValueObject.value;

                } else if ("posid".equals(keyValueObject.key)) {
                    moduleAdPositon3.posid = keyValueObject.value;
                } else if ("appid".equals(keyValueObject.key)) {
                    moduleAdPositon3.appid = keyValueObject.value;

                } else if ("adType".equals(keyValueObject.key)) {
                    moduleAdPositon3.adType = keyValueObject.value;
                }
            }
            moduleAdPositonBean.setting_page_ad = moduleAdPositon3;
        } else {
            moduleAdPositonBean.setting_page_ad = null;
        }

        //播放列表 信息流广告位
        List<DataBean.KeyValueObject> key_player_infoflow_ad = data.getPlayer_infoflow_ad();
        // Player list positions go to the player_infoflow_ad slot.
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean moduleAdPositon4 = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        if (!CommonHelpers.h(key_player_infoflow_ad)) {
            for (DataBean.KeyValueObject keyValueObject : key_player_infoflow_ad) {
                if ("size".equals(keyValueObject.key)) {
                    moduleAdPositon4.size = keyValueObject.value;
                } else if ("pos".equals(keyValueObject.key)) {
                    moduleAdPositon4.pos = keyValueObject.value;

                } else if ("advendor".equals(keyValueObject.key)) {
                    moduleAdPositon4.advendor = keyValueObject.value;

                } else if ("posid".equals(keyValueObject.key)) {
                    moduleAdPositon4.posid = keyValueObject.value;
                } else if ("appid".equals(keyValueObject.key)) {
                    moduleAdPositon4.appid = keyValueObject.value;

                } else if ("adType".equals(keyValueObject.key)) {
                    moduleAdPositon4.adType = keyValueObject.value;
                }
            }
            moduleAdPositonBean.player_infoflow_ad = moduleAdPositon4;
        } else {
            moduleAdPositonBean.player_infoflow_ad = null;
        }

        //下载列表 信息流广告位
        List<DataBean.KeyValueObject> key_download_infoflow_ad = data.getDownload_infoflow_ad();
        // Download list positions go to the download_infoflow_ad slot.
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean moduleAdPositon5 = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        if (!CommonHelpers.h(key_download_infoflow_ad)) {
            for (DataBean.KeyValueObject keyValueObject : key_download_infoflow_ad) {
                if ("size".equals(keyValueObject.key)) {
                    moduleAdPositon5.size = keyValueObject.value;
                } else if ("pos".equals(keyValueObject.key)) {
                    moduleAdPositon5.pos = keyValueObject.value;

                } else if ("advendor".equals(keyValueObject.key)) {
                    moduleAdPositon5.advendor = keyValueObject.value;

                } else if ("posid".equals(keyValueObject.key)) {
                    moduleAdPositon5.posid = keyValueObject.value;
                } else if ("appid".equals(keyValueObject.key)) {
                    moduleAdPositon5.appid = keyValueObject.value;

                } else if ("adType".equals(keyValueObject.key)) {
                    moduleAdPositon5.adType = keyValueObject.value;
                }
            }
            moduleAdPositonBean.download_infoflow_ad = moduleAdPositon5;
        } else {
            moduleAdPositonBean.download_infoflow_ad = null;
        }

        //启动广告配置
        List<DataBean.KeyValueObject> key_splash_ad = data.getSplash_ad();
        // The splash section is the only one that also accepts adBgIntervalTime, which is kept as
        // text on the position and also written right away as an int preference.
        CommonConfigInfoBean.ModuleAdPositonBean.PositionBean moduleAdPositon6 = new CommonConfigInfoBean.ModuleAdPositonBean.PositionBean();
        if (!CommonHelpers.h(key_splash_ad)) {
            for (DataBean.KeyValueObject keyValueObject : key_splash_ad) {
                if ("size".equals(keyValueObject.key)) {
                    moduleAdPositon6.size = keyValueObject.value;
                } else if ("pos".equals(keyValueObject.key)) {
                    moduleAdPositon6.pos = keyValueObject.value;
                } else if ("advendor".equals(keyValueObject.key)) {
                    moduleAdPositon6.advendor = keyValueObject.value;
                } else if ("posid".equals(keyValueObject.key)) {
                    moduleAdPositon6.posid = keyValueObject.value;
                } else if ("appid".equals(keyValueObject.key)) {
                    moduleAdPositon6.appid = keyValueObject.value;
                } else if ("adType".equals(keyValueObject.key)) {
                    moduleAdPositon6.adType = keyValueObject.value;
                } else if ("adBgIntervalTime".equals(keyValueObject.key)) {
                    // The int write happens inside the loop, before the splash slot and the JSON
                    // are stored, so it is saved even if a later step in this method throws.
                    moduleAdPositon6.adBgIntervalTime = keyValueObject.value;
                    // The int that CommonHelpers.i returns for the text is what goes to
                    // settings/ad_splash_interval_time; the raw text stays only in the JSON.
                    int aInt = CommonHelpers.i(moduleAdPositon6.adBgIntervalTime);
                    AppConfig.getInstance();
                    AppUtils.putPreference(AppConfig.context, "settings", "ad_splash_interval_time", aInt);
                }
            }
            moduleAdPositonBean.app_splash_ad = moduleAdPositon6;
        } else {
            moduleAdPositonBean.app_splash_ad = null;
        }

        // Saved with a new Gson under a preference file and key that are both
        // yfy_config_module_ads_tag; the upgrade section later adds another key to the same file.
        AppUtils.putPreference(BaseApplication.getInstance(), "yfy_config_module_ads_tag", "yfy_config_module_ads_tag", new Gson().toJson(moduleAdPositonBean));

        List<DataBean.KeyValueObject> player_ua = data.getPlayer_ua();
        // A missing player_ua list writes nothing, and the sections after it still run.
        if (player_ua != null) for (DataBean.KeyValueObject keyValueObject : player_ua) {
            // Separate if checks rather than else-if; because the three keys differ, each entry
            // still matches at most one branch. Values are stored as text.
            if ("ua".equals(keyValueObject.key)) {
                AppConfig.getInstance();
                AppUtils.putPreference(AppConfig.context, "settings", "player_ua", keyValueObject.value);
            }
            if ("mgtv_ua".equals(keyValueObject.key)) {
                AppConfig.getInstance();
                AppUtils.putPreference(AppConfig.context, "settings", "player_mgtv_ua", keyValueObject.value);
            }
            if ("player_type".equals(keyValueObject.key)) {
                AppConfig.getInstance();
                AppUtils.putPreference(AppConfig.context, "settings", "player_type", keyValueObject.value);
            }
        }

        String is_vip = data.getIs_vip();
        AppConfig.getInstance();
        // A null is_vip, or any value other than the string "1", gives false.
        Boolean isVip = "1".equals(is_vip);
        AppUtils.putPreference(AppConfig.context, "settings", "area_vip", isVip);
        // vip_setting writes to the same settings/area_vip key after is_vip, so an is_vip_open
        // entry is the last write: is_vip "1" with is_vip_open "0" ends with false written last.
        List<DataBean.KeyValueObject> vip_setting = data.getVip_setting();
        if (!CommonHelpers.h(vip_setting)) {
            for (DataBean.KeyValueObject keyValueObject : vip_setting) {
                if ("is_vip_open".equals(keyValueObject.key)) {
                    String value = keyValueObject.value;
                    AppConfig.getInstance();
                    Boolean isVipOpen = "1".equals(value);
                    AppUtils.putPreference(AppConfig.context, "settings", "area_vip", isVipOpen);
                }
            }
        }

        /**
         * 播放记录与预加载配置
         */
        List<DataBean.KeyValueObject> playrecord = data.getPlayrecord();
        if (!CommonHelpers.h(playrecord)) {
            for (DataBean.KeyValueObject keyValueObject : playrecord) {
                if ("local".equals(keyValueObject.key)) {
                    // Stored as the raw string with no conversion, unlike area_vip, which is
                    // stored as a Boolean.
                    String localPlayerecordOpen = keyValueObject.value;
                    AppConfig.getInstance();
                    AppUtils.putPreference(AppConfig.context, "settings", "local_playerecord_open", localPlayerecordOpen);
                }
            }
        }
        List<DataBean.KeyValueObject> preload = data.getPreload();
        if (!CommonHelpers.h(preload)) {
            for (DataBean.KeyValueObject keyValueObject : preload) {
                if ("isOpen".equals(keyValueObject.key)) {
                    // The preload flag is also stored as the raw string.
                    String open = keyValueObject.value;
                    AppConfig.getInstance();
                    AppUtils.putPreference(AppConfig.context, "settings", "preload_open", open);
                }
            }
        }

        /**
         * 去除广告 相关配置
         */
        List<DataBean.KeyValueObject> no_ad_time = data.getNo_ad_time();
        if (!CommonHelpers.h(no_ad_time)) {
            for (DataBean.KeyValueObject keyValueObject : no_ad_time) {
                if ("time".equals(keyValueObject.key)) {
                    String time = keyValueObject.value;
                    AppConfig.getInstance();
                    // Integer.valueOf throws NumberFormatException for null or non-numeric text
                    // such as "10m". Nothing here catches it, so the exception leaves
                    // parseDataJson and the promote, activity, upgrade, home source and cold-start
                    // sections are skipped. For "30", the log shows 30 and the Integer 30 is
                    // stored.
                    Integer adFreeDividerTime = Integer.valueOf(time);
                    int intValue = adFreeDividerTime;
                    Log.e("config-log", "setAdFreeDividerTime : " + intValue);
                    // This value goes to its own preference file, ad_free_config, not to settings.
                    AppUtils.putPreference(AppConfig.context, "ad_free_config", "ad_free_divider_time", adFreeDividerTime);
                }
            }
        }
        /**
         *
         * 推广链接
         */
        List<DataBean.KeyValueObject> app_promote = data.getApp_promote();
        if (!CommonHelpers.h(app_promote)) {
            for (DataBean.KeyValueObject keyValueObject : app_promote) {
                if ("isOpen".equals(keyValueObject.key)) {
                    String open = keyValueObject.value;
                    AppConfig.getInstance();
                    // The promote flag is stored as text in settings/promote_open.
                    AppUtils.putPreference(AppConfig.context, "settings", "promote_open", open);
                }
            }
        }

        /**
         *
         * 开机活动
         */
        List<DataBean.KeyValueObject> activity_config = data.getActivity_config();
        if (!CommonHelpers.h(activity_config)) {
            for (DataBean.KeyValueObject keyValueObject : activity_config) {
                // The three activity keys go to separate settings preferences; a key missing from
                // the list writes nothing for that preference.
                if ("isOpen".equals(keyValueObject.key)) {
                    String open = keyValueObject.value;
                    AppConfig.getInstance();
                    AppUtils.putPreference(AppConfig.context, "settings", "activity_dialog_open", open);
                } else if ("imageUrl".equals(keyValueObject.key)) {
                    String imageUrl = keyValueObject.value;
                    AppConfig.getInstance();
                    AppUtils.putPreference(AppConfig.context, "settings", "activity_image_url", imageUrl);
                } else if ("activityUrl".equals(keyValueObject.key)) {
                    String activityUrl = keyValueObject.value;
                    AppConfig.getInstance();
                    AppUtils.putPreference(AppConfig.context, "settings", "activity_url", activityUrl);
                }
            }
        }

        //更新版本
        List<DataBean.KeyValueObject> upgrade_android = data.getUpgrade_android();
        if (!CommonHelpers.h(upgrade_android)) {
            // The upgrade object is created and written only on this branch; otherwise no upgrade
            // write happens, unlike the ad slots, which are set to null.
            UpgradeBean.DataBean upgradeBean = new UpgradeBean.DataBean();
            for (DataBean.KeyValueObject keyValueObject : upgrade_android) {
                if ("hasUpdate".equals(keyValueObject.key)) {
                    // hasUpdate, isForce and isIgnorable pass through CommonHelpers.i into int
                    // setters; updateContent, url, version_name and hash are stored as text.
                    upgradeBean.setHasUpdate(CommonHelpers.i(keyValueObject.value));

                } else if ("isForce".equals(keyValueObject.key)) {
                    upgradeBean.setIsForce(CommonHelpers.i(keyValueObject.value));

                } else if ("updateContent".equals(keyValueObject.key)) {
                    upgradeBean.setUpdateContent(keyValueObject.value);

                } else if ("isIgnorable".equals(keyValueObject.key)) {
                    upgradeBean.setIsIgnorable(CommonHelpers.i(keyValueObject.value));

                } else if ("url".equals(keyValueObject.key)) {
                    upgradeBean.setUrl(keyValueObject.value);
                } else if ("version_name".equals(keyValueObject.key)) {
                    upgradeBean.setVersion_name(keyValueObject.value);

                } else if ("hash".equals(keyValueObject.key)) {
                    upgradeBean.setHash(keyValueObject.value);
                }
            }
            // Saved as Gson JSON in the yfy_config_module_ads_tag file, next to the ad JSON, under
            // config_upgrade_tag.
            AppUtils.putPreference(BaseApplication.getInstance(), "yfy_config_module_ads_tag", "config_upgrade_tag", new Gson().toJson(upgradeBean));
        }

            //首页数据源
            if (getData() != null) {
                AppConfig.getInstance();
                AppUtils.putPreference(AppConfig.context, "app_config", "homeVideoSource", getData().homeVideoSource);
            }
            //'首页默认 tab位置 , string
            List<DataBean.KeyValueObject> cold_start_channel_selected = getData().getCold_start_channel_selected();
            if (cold_start_channel_selected != null) {
                for (DataBean.KeyValueObject keyValueObject : cold_start_channel_selected) {
                    if ("tab_selected_default".equals(keyValueObject.key)) {
                        AppConfig.getInstance();
                        //'首页默认 tab位置 , string
                        String tab_selected_default = keyValueObject.value;
                        // An empty or null tab value moves on to the next entry without writing
                        // anything.
                        if (TextUtils.isEmpty(tab_selected_default)) continue;
                        // A parse failure, for example on "first", is caught and printed and the
                        // loop goes on. Only valid ints reach preferences: "2" is stored as the
                        // int 2.
                        try {
                            //'首页默认 tab位置 , int;
                            int tab = Integer.parseInt(tab_selected_default);
                            AppUtils.putPreference(AppConfig.context, "app_config", "tab_selected_default", tab);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    } else if ("cate_id".equals(keyValueObject.key)) {
                        AppConfig.getInstance();
                        //'频道id',
                        String categoryId = keyValueObject.value;
                        try {
                            // cate_id has no empty check, so an empty string is stored as it is
                            // under home_cate_id.
                            AppUtils.putPreference(AppConfig.context, "app_config", "home_cate_id", categoryId);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
            }

    }

    /**
     * Replaces the body that parseDataJson reads; call it with a non-null body before
     * parseDataJson.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Config body: two int flags plus one list of key/value entries per config section, each
     * exposed through a plain getter and setter.
     */
    public static class DataBean {
        /**
         * Written unchanged as an int to app_config/homeVideoSource.
         */
        private int homeVideoSource;//首页数据源
        /**
         * parseDataJson treats only 1 as information mode.
         */
        private int isInformationModel;//是否为资讯模式 ：0：视频模式 1：资讯模式


        public int getHomeVideoSource() {
            return homeVideoSource;
        }

        public void setHomeVideoSource(int homeVideoSource) {
            this.homeVideoSource = homeVideoSource;
        }

        public int getIsInformationModel() {
            return isInformationModel;
        }

        public void setIsInformationModel(int isInformationModel) {
            this.isInformationModel = isInformationModel;
        }

        /**
         * 全局广告
         */
        private List<KeyValueObject> app_global_ad;

        public List<KeyValueObject> getApp_global_ad() {
            return app_global_ad;
        }

        public void setApp_global_ad(List<KeyValueObject> app_global_ad) {
            this.app_global_ad = app_global_ad;
        }

        /**
         * 启动广告配置信息
         */
        private List<KeyValueObject> splash_ad;

        public List<KeyValueObject> getSplash_ad() {
            return splash_ad;
        }

        public void setSplash_ad(List<KeyValueObject> splash_ad) {
            this.splash_ad = splash_ad;
        }

        /**
         * 内容平台配置信息
         */
        private List<KeyValueObject> content_platform;

        public List<KeyValueObject> getContent_platform() {
            return content_platform;
        }

        public void setContent_platform(List<KeyValueObject> content_platform) {
            this.content_platform = content_platform;
        }

        /**
         * 播放记录  状态信息
         */
        private List<KeyValueObject> playrecord;

        public List<KeyValueObject> getPlayrecord() {
            return playrecord;
        }

        public void setPlayrecord(List<KeyValueObject> playrecord) {
            this.playrecord = playrecord;
        }

        /**
         * 预加载  状态信息
         */
        private List<KeyValueObject> preload;

        public List<KeyValueObject> getPreload() {
            return preload;
        }

        public void setPreload(List<KeyValueObject> preload) {
            this.preload = preload;
        }

        /**
         * 推广链接配置信息
         */
        private List<KeyValueObject> app_promote;

        public List<KeyValueObject> getApp_promote() {
            return app_promote;
        }

        public void setApp_promote(List<KeyValueObject> app_promote) {
            this.app_promote = app_promote;
        }

        /**
         * 开机活动弹窗配置信息
         */
        private List<KeyValueObject> activity_config;

        public List<KeyValueObject> getActivity_config() {
            return activity_config;
        }

        public void setActivity_config(List<KeyValueObject> activity_config) {
            this.activity_config = activity_config;
        }

        /**
         * Keys read by parseDataJson: hasUpdate, isForce, updateContent, isIgnorable, url,
         * version_name and hash.
         */
        private List<KeyValueObject> upgrade_android;

        public List<KeyValueObject> getUpgrade_android() {
            return upgrade_android;
        }

        public void setUpgrade_android(List<KeyValueObject> upgrade_android) {
            this.upgrade_android = upgrade_android;
        }

        /**
         * 冷启动 tab位置 频道id
         */
        private List<KeyValueObject> cold_start_channel_selected;

        public List<KeyValueObject> getCold_start_channel_selected() {
            return cold_start_channel_selected;
        }

        public void setCold_start_channel_selected(List<KeyValueObject> cold_start_channel_selected) {
            this.cold_start_channel_selected = cold_start_channel_selected;
        }

        /**
         * 会员与播放器配置
         */
        private String is_vip;
        /**
         * Entries read here are ua, mgtv_ua and player_type; parseDataJson checks this list
         * against null directly.
         */
        private List<KeyValueObject> player_ua;
        private List<KeyValueObject> vip_setting;

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public List<KeyValueObject> getPlayer_ua() {
            return player_ua;
        }

        public void setPlayer_ua(List<KeyValueObject> player_ua) {
            this.player_ua = player_ua;
        }

        public List<KeyValueObject> getVip_setting() {
            return vip_setting;
        }

        public void setVip_setting(List<KeyValueObject> vip_setting) {
            this.vip_setting = vip_setting;
        }

        /**
         * 分开广告配置
         */
        //视频激励广告位
        private List<KeyValueObject> reward_ad;

        public List<KeyValueObject> getReward_ad() {
            return reward_ad;
        }

        public void setReward_ad(List<KeyValueObject> reward_ad) {
            this.reward_ad = reward_ad;
        }

        //全屏广告位
        private List<KeyValueObject> fullscreen_ad;

        public List<KeyValueObject> getFullscreen_ad() {
            return fullscreen_ad;
        }

        public void setFullscreen_ad(List<KeyValueObject> fullscreen_ad) {
            this.fullscreen_ad = fullscreen_ad;
        }

        //我的 信息流广告位
        private List<KeyValueObject> my_infoflow_ad;

        public List<KeyValueObject> getMy_infoflow_ad() {
            return my_infoflow_ad;
        }

        public void setMy_infoflow_ad(List<KeyValueObject> my_infoflow_ad) {
            this.my_infoflow_ad = my_infoflow_ad;
        }

        //播放列表 信息流广告位
        private List<KeyValueObject> player_infoflow_ad;

        public List<KeyValueObject> getPlayer_infoflow_ad() {
            return player_infoflow_ad;
        }

        public void setPlayer_infoflow_ad(List<KeyValueObject> player_infoflow_ad) {
            this.player_infoflow_ad = player_infoflow_ad;
        }

        //下载列表 信息流广告位
        private List<KeyValueObject> download_infoflow_ad;

        public List<KeyValueObject> getDownload_infoflow_ad() {
            return download_infoflow_ad;
        }

        public void setDownload_infoflow_ad(List<KeyValueObject> download_infoflow_ad) {
            this.download_infoflow_ad = download_infoflow_ad;
        }

        //广告去除的 时间间隔配置
        private List<KeyValueObject> no_ad_time;

        public List<KeyValueObject> getNo_ad_time() {
            return no_ad_time;
        }

        public void setNo_ad_time(List<KeyValueObject> no_ad_time) {
            this.no_ad_time = no_ad_time;
        }

        /**
         * One ad position held as text. The public fields and the accessors reach the same values,
         * so either can be used.
         */
        public static class PositionBean {
            public String size;
            public String pos;
            public String advendor;
            public String posid;
            public String appid;
            public String gmposid;
            /**
             * adType starts as "0", so an instance never given an adType reports "0"; every other
             * field starts null.
             */
            public String adType = "0";

            public String getAdType() {
                return adType;
            }

            public void setAdType(String adType) {
                this.adType = adType;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getPos() {
                return pos;
            }

            public void setPos(String pos) {
                this.pos = pos;
            }

            public String getAdvendor() {
                return advendor;
            }

            public void setAdvendor(String advendor) {
                this.advendor = advendor;
            }

            public String getPosid() {
                return posid;
            }

            public void setPosid(String posid) {
                this.posid = posid;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getGmposid() {
                return gmposid;
            }

            public void setGmposid(String gmposid) {
                this.gmposid = gmposid;
            }
        }

        /**
         * One entry of a config section. parseDataJson reads key and value directly and compares
         * the key as "literal".equals(key), so a null key matches no branch instead of throwing.
         */
        public static class KeyValueObject {
            public String key;
            public String value;
        }
    }


}
