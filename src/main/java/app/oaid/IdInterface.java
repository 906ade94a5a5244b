/*
 * Marker extension of IInterface that adds no methods of its own.
 */
package app.oaid;

import android.os.IInterface;

public interface IdInterface extends IInterface {
}
