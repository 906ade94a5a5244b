/*
 * Runs one of several lookups chosen by the kind fixed at construction, and compute takes its
 * input from args[0]. Kind 0 returns a lasting random id kept in SharedPreferences, and kind 1
 * builds an OaidCache for a Context. Kinds 2 to 4, and every other kind including negatives,
 * answer with a Boolean that says whether a given installed package, content provider or system
 * property is present. The package and provider checks catch their failures and answer false.
 */
package app.oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public final class IdTask extends BitReader {
    public final int kind;

    public IdTask(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object compute(Object[] args) {
        int kind = this.kind;
        PackageManager packageManager;
        if (kind == 0) {
            SharedPreferences sharedPreferences = (SharedPreferences) args[0];
            String string = sharedPreferences.getString("cdid", "");
            // A missing or empty value is replaced by a new random UUID. The UUID is saved
            // asynchronously with apply and returned at once, so later calls see the same id.
            if (TextUtils.isEmpty(string)) {
                string = UUID.randomUUID().toString();
                sharedPreferences.edit().putString("cdid", string).apply();
            }
            return string;
        } else if (kind != 1) {
            if (kind == 2) {
                packageManager = ((Context) args[0]).getPackageManager();
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed. That exception, like any other failure, is logged and reported as
                    // false.
                    return (packageManager.getPackageInfo("com.huawei.hwid", 0) != null || packageManager.getPackageInfo("com.huawei.hwid.tv", 0) != null || packageManager.getPackageInfo("com.huawei.hms", 0) != null) ? Boolean.TRUE : Boolean.FALSE;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.d("HWOAID", "getPackageInfo NameNotFoundException");
                    return Boolean.FALSE;
                } catch (Exception e) {
                    Log.d("HWOAID", "getPackageInfo Exception");
                    return Boolean.FALSE;
                }
            } else if (kind == 3) {
                try {
                    Context context = (Context) args[0];
                    // A null context or PackageManager skips the check and reaches the final
                    // false. Any throwable also gives false.
                    packageManager = context == null ? null : context.getPackageManager();
                    if (packageManager != null) {
                        return Boolean.valueOf(packageManager.resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null);
                    }
                } catch (Throwable e) {
                    return Boolean.FALSE;
                }
            } else if (kind == 4) {
                // Vivo's identifier service says it is there through this system property.
                return Boolean.valueOf("1".equals(PropertyResolver.getSystemProperty("persist.sys.identifierid.supported")));
            } else {
                // Every kind other than 0 to 4 lands here. The result is true only if the package
                // exists with a version code of at least 1. From API 28 the long version code is
                // read, because the int field is deprecated there.
                try {
                    PackageManager heytapPackageManager = ((Context) args[0]).getPackageManager();
                    PackageInfo packageInfo = heytapPackageManager.getPackageInfo("com.heytap.openid", 0);
                    if (packageInfo == null) {
                        return Boolean.FALSE;
                    }
                    if ((Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : (long) packageInfo.versionCode) < 1) {
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                } catch (PackageManager.NameNotFoundException e) {
                } catch (Throwable e) {
                    boolean debug = BuildFlags.enabled;
                }
            }
        } else {
            return new OaidCache((Context) args[0]);
        }
        // Fallback for branches that did not return, such as a caught failure in the last branch.
        return Boolean.FALSE;
    }
}
