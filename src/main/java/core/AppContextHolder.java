package core;

import android.content.Context;

import com.jaldavan.base.base.BaseApplication;

/** The application context for code that has none of its own. */
public final class AppContextHolder {
    public static Context context = BaseApplication.getInstance();

    private AppContextHolder() {
    }
}
