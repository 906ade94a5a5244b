package dispatch;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Runs requests on its owner's handler, keeping the ids of the requests not yet run. */
public final class Dispatcher {
    /** Who the requests are run for: holds the handler they go to. */
    public static final class Owner {
        public final Object handler;

        public Owner(RequestHandler handler) {
            this.handler = handler;
        }
    }

    public final Owner owner;
    public final Set pendingIds = Collections.synchronizedSet(new HashSet());

    public Dispatcher(RequestHandler handler) {
        this.owner = new Owner(handler);
    }
}
