/*
 * Passes a notification down a tree of hubs. Each call notifies every hub in observers, and each
 * of those notifies its own.
 */
package app.oaid;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ObserverHub {
    /**
     * Copy-on-write, so hubs can be added or removed while a notification iterates. Elements must
     * be ObserverHub instances, or the cast throws.
     */
    public final CopyOnWriteArraySet observers = new CopyOnWriteArraySet();

    public final void notifyObservers() {
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((ObserverHub) it.next()).notifyObservers();
        }
    }
}
