/*
 * Connects an asynchronous service binding to a waiting thread. On connect, the
 * IdInterfaceConverter turns the binder into an object that is kept in result, and then the
 * CountDownLatch is counted down. A disconnect also counts the latch down without setting result,
 * so result can still be null once the latch opens.
 */
package app.oaid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class OaidServiceConnection implements ServiceConnection {
    public final IdInterfaceConverter callback;
    public final CountDownLatch latch;
    /**
     * Written before countDown. Reading it after await returns sees that write, because of the
     * latch's ordering guarantee.
     */
    public Object result;

    public OaidServiceConnection(CountDownLatch countDownLatch, IdInterfaceConverter idInterfaceConverter) {
        this.latch = countDownLatch;
        this.callback = idInterfaceConverter;
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
    }

    @Override
    public final void onNullBinding(ComponentName componentName) {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        CountDownLatch countDownLatch = this.latch;
        Objects.toString(componentName);
        boolean debug = BuildFlags.enabled;
        try {
            // A conversion failure is swallowed and leaves result unset.
            this.result = this.callback.asInterface(iBinder);
        } catch (Throwable th) {
            boolean debugOnError = BuildFlags.enabled;
        }
        // the waiting thread is released whether or not the conversion succeeded
        try {
            countDownLatch.countDown();
        } catch (Exception e) {
            boolean debugOnCountDown = BuildFlags.enabled;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        CountDownLatch countDownLatch = this.latch;
        Objects.toString(componentName);
        boolean debug = BuildFlags.enabled;
        try {
            // Releases the waiter even though no result arrived.
            countDownLatch.countDown();
        } catch (Exception e) {
            boolean debugOnCountDown = BuildFlags.enabled;
        }
    }
}
