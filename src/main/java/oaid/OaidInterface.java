package oaid;

import android.os.IInterface;

/**
 * The repackaged device-id service's binder interface (descriptor
 * org.repackage.com.zui.deviceidservice.IDeviceidInterface).
 */
public interface OaidInterface extends IInterface {
}
