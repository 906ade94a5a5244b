package permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;

/** Intents that lead the user to where refused permissions can be granted by hand. */
public final class PermissionIntents {
    private PermissionIntents() {
    }

    /** The app's own settings page, where each of its permissions can be switched on. */
    public static Intent getSmartPermissionIntent(Activity activity, ArrayList<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        return intent;
    }
}
