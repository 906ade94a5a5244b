/*
 * Spreads a notification through nested hubs, each re-notifying every ObserverHub2 it holds.
 */
package app.oaid;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ObserverHub2 {
    /**
     * Iteration works on a snapshot, so changes during notification are safe. Any element that is
     * not an ObserverHub2 fails the cast.
     */
    public final CopyOnWriteArraySet observers = new CopyOnWriteArraySet();

    public final void notifyObservers() {
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((ObserverHub2) it.next()).notifyObservers();
        }
    }
}
