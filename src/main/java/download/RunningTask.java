package download;

import snapshot.MessageSnapshot;

/**
 * A download that runs in the upper layer: its id, the lock its updates take, its current state and
 * the handler that decides whether an event moves that state on.
 */
public class RunningTask {
    public final Object lock = new Object();
    public final int id;
    public final State origin = new State();
    public final Handler handler;

    public RunningTask(int id, Object target) {
        this.id = id;
        this.handler = new Handler(origin, target);
    }

    /** The task's last known status; negative values are end states (-3 completed). */
    public static final class State {
        public volatile byte status;
    }

    /** Applies events to a task's state. */
    public static final class Handler {
        public final Object target;
        private final State state;

        Handler(State state, Object target) {
            this.state = state;
            this.target = target;
        }

        /** Takes a completion while the task has not ended yet. */
        public boolean updateMoreLikelyCompleted(MessageSnapshot event) {
            if (state.status < 0 || event.getStatus() != -3) {
                return false;
            }
            state.status = event.getStatus();
            return true;
        }

        /** Takes an event that changes the state of a task that has not ended. */
        public boolean updateKeepFlow(MessageSnapshot event) {
            if (state.status < 0 || state.status == event.getStatus()) {
                return false;
            }
            state.status = event.getStatus();
            return true;
        }

        /** Takes any event, for the only task of an id. */
        public boolean updateKeepAhead(MessageSnapshot event) {
            state.status = event.getStatus();
            return true;
        }
    }
}
