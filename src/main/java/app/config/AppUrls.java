/*
 * Builds the app's web page and endpoint URLs once, when the class is first initialized. The
 * static block reads a base domain and a second domain from the "settings" preferences, falling
 * back to a default host, and copies both into the TypedHolder cache. It then appends fixed paths
 * to baseDomain. The two getters choose between the default and the English agreement or privacy
 * page, depending on whether the EMAIL_LOGIN feature is enabled for the given context.
 */
package app.config;

import android.content.Context;

import com.jaldavan.common.global.AppFeature;

import app.adapter2.TypedHolder;
import app.audio.StringUtils;
import app.media.AppConfig;
import app.util5.AppUtils;
import download.utils.CursorUtils;

abstract public class AppUrls {

    public static final String baseDomain;
    public static final String doubleBaseDomain;
    public static final String agreementUrl;
    public static final String privacyUrl;
    public static final String agreementUrlEn;
    public static final String privacyUrlEn;
    public static final String withdrawUrl;
    public static final String videoUrl;
    public static final String newMsgUrl;
    public static final String assaultsUrl;

    static {
        AppConfig.getInstance();
        // Because these fields are static final, a preference change made after class
        // initialization is not picked up while this class stays loaded.
        baseDomain = (String) AppUtils.getPreference(AppConfig.application, "settings", "config_base_domain", "https://api.service.example");
        TypedHolder.getInstance().putCacheEntry("config_base_domain", baseDomain);
        AppConfig.getInstance();
        doubleBaseDomain = (String) AppUtils.getPreference(AppConfig.application, "settings", "config_double_base_domain", "https://api.service.example");
        TypedHolder.getInstance().putCacheEntry("config_double_base_domain", doubleBaseDomain);
        // Every URL here is built on baseDomain and never on doubleBaseDomain, so both domain
        // reads must come first.
        privacyUrl = StringUtils.concat(baseDomain, "/user_file/privacy-new.html");
        agreementUrl = StringUtils.concat(baseDomain, "/user_file/agreement.html");
        privacyUrlEn = StringUtils.concat(baseDomain, "/user_file/privacy-en.html");
        agreementUrlEn = StringUtils.concat(baseDomain, "/user_file/agreement-en.html");
        withdrawUrl = StringUtils.concat(baseDomain, "/user/public/withdraw");
        videoUrl = StringUtils.concat(baseDomain, "/user/public/video");
        newMsgUrl = StringUtils.concat(baseDomain, "/user/public/Newmsg");
        assaultsUrl = StringUtils.concat(baseDomain, "/api/portal/videos/assaults");
    }

    public static String getAgreementUrl(Context context) {
        if (CursorUtils.isFeatureEnabled(context, AppFeature.EMAIL_LOGIN)) {
            return agreementUrlEn;
        }
        return agreementUrl;
    }

    public static String getPrivacyUrl(Context context) {
        if (CursorUtils.isFeatureEnabled(context, AppFeature.EMAIL_LOGIN)) {
            return privacyUrlEn;
        }
        return privacyUrl;
    }
}
