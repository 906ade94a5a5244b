package tbslog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Facts about this app's build that the web engine download compares between runs. */
public final class AppMetadata {

    private AppMetadata() {
    }

    /** The app's version code, 0 when it can't be read. */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The app's manifest meta-data as text, null when it has none. */
    public static String getMetadata(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || metaData.isEmpty()) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (String key : new java.util.TreeSet<>(metaData.keySet())) {
                sb.append(key).append('=').append(metaData.get(key)).append(';');
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
