/*
 * onCreate styles the system bars and registers on EventBus. It then fills the version text and
 * shows each switch from its stored flag. The cache size is read with fallbacks, and the
 * self-update row is shown by feature flag. onActivityResult handles request 0x1001: it either
 * reports the missing install permission or hands the downloaded package to the installer through
 * a FileProvider URI. checkLoginStatus gates actions on a stored SSO token.
 */
package com.jaldavan.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cache.CacheUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.global.AppFeature;
import user.databinding.SettingBindingBase;
import app.media.handler.EventBus;
import app.media.handler.Subscribe;
import app.event.AdolescentModelEvent;
import feature.FeatureUtils;
import app.loading.LoadingActivity;
import login.LoginUtils;
import paths.AppPaths;
import prefs.PreferenceUtils;
import app.media.AppConfig;
import app.audio.StringUtils;
import systembar.BarStyler;
import update.DownloadServiceContext;
import util.AppUtils;
import app.util7.Helpers;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings screen: playback and message switches, cache size, version, optional self-update and
 * account removal. It stays on EventBus until finish() or onDestroy().
 */
@Route(path = "/user/Setting")
public class SettingActivity extends LoadingActivity<SettingBindingBase, BaseViewModel> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * While null, request 0x1001 results are ignored; when set, its activity is used for the
     * permission check and to launch the installer.
     */
    public DownloadServiceContext upgradeHelper;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarStyler p = BarStyler.of(this);
        p.config.statusBarColor = 0;
        p.darkStatusText(true);
        p.navigationBarColor(R.color.white);
        p.navigationBarAlpha(0.2f, true);
        p.apply();
        // Balanced by unregister in finish(), or in onDestroy() when the screen goes without
        // finishing. While registered, an AdolescentModelEvent closes this screen.
        EventBus.getDefault().register(this);
        String s = Helpers.getVersionName(this);
        binding.setVersion(s);
        binding.setActivity(this);
        // The row is only ever made visible here; logged out, it keeps its layout default.
        if (LoginUtils.isLoggedIn())
            binding.removeAccountRow.setVisibility(View.VISIBLE);
        boolean loopPlay = AppConfig.getInstance().isLoopPlay();
        // Each switch icon mirrors one flag: switch_on for true, switch_off for false.
        int v = loopPlay ? R.drawable.switch_on : R.drawable.switch_off;
        binding.loopPlaySwitch.setImageResource(v);
        boolean c = AppConfig.getInstance().isAutoPlay();
        int i = c ? R.drawable.switch_on : R.drawable.switch_off;
        binding.autoPlaySwitch.setImageResource(i);
        boolean c1 = AppConfig.getInstance().isNoWifiTip();
        int tTmp = c1 ? R.drawable.switch_on : R.drawable.switch_off;
        binding.noWifiTipSwitch.setImageResource(tTmp);
        // Push and recommend flags come from the "settings" preferences and default to TRUE when
        // unset, so both show on until changed. The casts assume booleans are stored there.
        boolean isOpen = (Boolean) PreferenceUtils.get(AppConfig.getInstance().application, "settings", "push_msg", Boolean.TRUE);
        int pushIcon = isOpen ? R.drawable.switch_on : R.drawable.switch_off;
        binding.pushMsgSwitch.setImageResource(pushIcon);
        boolean isOpen2 = (Boolean) PreferenceUtils.get(AppConfig.getInstance().application, "settings", "recommend_msg", Boolean.TRUE);
        int recommendIcon = isOpen2 ? R.drawable.switch_on : R.drawable.switch_off;
        binding.recommendMsgSwitch.setImageResource(recommendIcon);
        TextView view1 = binding.versionText;
        // Image disk cache size plus the remaining cache size
        String str = "0MB";
        try {
            long cache;
            try {
                // The image disk cache folder under the app's cache directory.
                cache = CacheUtils.getFolderSize(new File(BaseApplication.getInstance().getCacheDir() + "/image_manager_disk_cache"));
            } catch (Exception e) {
                e.printStackTrace();
                cache = 0L;
            }
            str = CacheUtils.formatSize(cache + CacheUtils.getExtraCacheSize());
        } catch (Exception e) {
        }
        view1.setText(str);
        // The feature flag is negated: off gives GONE, on gives VISIBLE.
        binding.selfUpdateRow.setVisibility(!FeatureUtils.isFeatureEnabled(this, AppFeature.SELF_UPDATE) ? View.GONE : View.VISIBLE);
        binding.titleLayout.setOnClickListener(new AdolescentModelClickListener());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x1001 is 4097.
        if (requestCode == 0x1001 && upgradeHelper != null) {
            // 0x1A is API 26. From that level the app must hold the "install unknown apps"
            // permission; below it the install starts directly.
            if (Build.VERSION.SDK_INT >= 0x1A && !upgradeHelper.activity.getPackageManager().canRequestPackageInstalls()) {
                String string = "需允许「安装未知应用」才能安装";
                // Only a toast is shown and nothing is launched.
                AppUtils.showToastWithAppContext(string);
            } else {
                // init() runs before rootDir is read.
                AppPaths.init();
                String s = AppPaths.rootDir;
                String path = s + "/(null)yfy_0.apk";
                File f = new File(path);
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                // The authority is the package name plus ".UpgradeFileProvider".
                // FileProvider.getUriForFile throws IllegalArgumentException if no provider with
                // that authority serves the path.
                String fileAuth = StringUtils.concat(BaseApplication.getInstance().getPackageName(), ".UpgradeFileProvider");
                Activity currentActivity = upgradeHelper.activity;
                Uri uri = FileProvider.getUriForFile(currentActivity, fileAuth, f);
                // The read grant lets the installer open the content URI.
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                currentActivity.startActivity(installIntent);
            }
        }
    }

    /**
     * Unregisters after super.finish(). onDestroy checks isRegistered first, so a screen closed
     * through finish() is not unregistered twice.
     */
    @Override
    public final void finish() {
        super.finish();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread, whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdolescentModelEvent(AdolescentModelEvent event) {
        finish();
    }

    /**
     * The data-bound layout for this screen.
     */
    @Override public final int getLayoutId() {
        return R.layout.setting;
    }

    @Override public final void onRetry() {
    }

    @Override public final BaseViewModel createViewModel() {
        return null;
    }

    /**
     * Returns false when the SSO token is null or empty, after passing "/user/Login" to AppHelpers.x;
     * returns true otherwise.
     */
    public final boolean checkLoginStatus() {
        if (TextUtils.isEmpty(AppConfig.getInstance().getSsoToken())) {
            androidx.fragment.app.AppHelpers.x("/user/Login");
            return false;
        }
        return true;
    }

}
