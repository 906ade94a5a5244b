package events;

import snapshot.MessageSnapshot;

/** Receives download status snapshots. */
public interface EventHandler {
    void onEvent(MessageSnapshot event);
}
