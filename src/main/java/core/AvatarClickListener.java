package core;

import android.os.IInterface;

/** The device-id manager service of some phones, as seen from this app. */
public interface AvatarClickListener extends IInterface {
}
