package snapshot;

/**
 * The snapshot of a task whose download finished (status -3) while its completion is still being
 * handed on: it carries the completed snapshot.
 */
public final class BlockCompleteSnapshot extends MessageSnapshot {
    public final MessageSnapshot completed;

    public BlockCompleteSnapshot(MessageSnapshot completed) {
        super(completed.id, completed.getStatus());
        this.completed = completed;
    }
}
