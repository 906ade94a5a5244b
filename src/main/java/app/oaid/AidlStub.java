/*
 * Abstract Binder that also implements IdInterface, with a zero DESCRIPTOR_CODE constant.
 */
package app.oaid;

import android.os.Binder;

public abstract class AidlStub extends Binder implements IdInterface {
    public static final int DESCRIPTOR_CODE = 0;
}
