package core;

import android.content.Context;

/** What the Coolpad device-id reader runs for: the app context, whose package name the id service is asked about. */
public class UserNoticeCenterLayoutBinding {
    public Context context;
}
