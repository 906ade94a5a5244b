/*
 * Passes cache events on through the main thread. Each message it receives carries a file and an
 * integer, and these are copied into a new message posted to every registered listener, each of
 * which is itself a ListenerNotifier.
 */
package app.proxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerNotifier extends Handler implements CacheListener {
    public final CopyOnWriteArrayList listeners;

    public ListenerNotifier(String str, CopyOnWriteArrayList copyOnWriteArrayList) {
        super(Looper.getMainLooper());
        this.listeners = copyOnWriteArrayList;
    }

    @Override
    public final void handleMessage(Message message) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            File file = (File) message.obj;
            int i = message.arg1;
            // Listeners must be ListenerNotifier instances, because any other CacheListener fails
            // this cast with a ClassCastException.
            ListenerNotifier listenerNotifier = (ListenerNotifier) ((CacheListener) it.next());
            Message obtainMessage = listenerNotifier.obtainMessage();
            obtainMessage.arg1 = i;
            obtainMessage.obj = file;
            listenerNotifier.sendMessage(obtainMessage);
        }
    }
}
