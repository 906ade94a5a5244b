/*
 * Application-wide lifecycle callbacks that keep the shared ActivityStack list and count started
 * activities on the BaseApplication. When the count falls to zero, onActivityStopped stores the
 * time in seconds; when the next activity starts, onActivityStarted compares it with the current
 * time and sets app.foreground true only after a long enough absence.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import com.jaldavan.base.base.BaseApplication;

import app.browser.BrowserUtils;
import app.media.AppConfig;
import app.util5.AppUtils;
import app.util7.ActivityStack;

import java.util.Date;
import java.util.Stack;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final BaseApplication app;

    public ActivityLifecycleTracker(BaseApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        // The stack is created lazily here, and onActivityDestroyed relies on this having already
        // run.
        if (null == ActivityStack.activities) {
            ActivityStack.activities = new Stack<>();
        }
        ActivityStack.activities.add(activity);
        if (BrowserUtils.isLandscapeScreen(activity)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("application", "进入前台");
        app.activityCount++;
        // Epoch milliseconds divided by 1000 give seconds; the string round-trip yields an Integer
        // and parses only while the value fits in an int.
        app.lastSeenMs = Integer.valueOf(new Date().getTime() / 1000 + "");//单位为秒

        // Minimum background time in seconds, read from the settings preferences, defaulting to
        // 300.
        int secs = (Integer) AppUtils.getPreference(AppConfig.getInstance().context, "settings", "ad_splash_interval_time", 300);

        if (app.activityCount == 1) {
            if (app.firstSeenMs > 0) {
                long diff = app.lastSeenMs - app.firstSeenMs;
                // Example with the default 300: stopped at 1000 and started at 1400 gives 400, so
                // foreground becomes true; gaps of 200 or 20000 give false.
                if (diff > secs && diff < 10000L) {
                    app.foreground = true;
                    Log.d("application", "后台呆了" + (app.lastSeenMs - app.firstSeenMs) + "秒");
                } else {
                    app.foreground = false;
                }
            } else {
                app.foreground = false;
            }
        } else {
            // Only the start that takes the count from 0 to 1 can set true; any further start
            // clears it.
            app.foreground = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        app.activityCount--;
        if (app.activityCount == 0) {
            Log.d("application", "切入后台");
            app.firstSeenMs = Integer.valueOf(new Date().getTime() / 1000 + "");//单位为秒
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d("application", "onActivityPaused");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (null != activity) {
            ActivityStack.activities.remove(activity);
        }
    }
}
