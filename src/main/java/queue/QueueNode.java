package queue;

/**
 * A node of the singly linked queue of posts waiting for delivery (TypedHandler's enqueue/poll,
 * drained by TaskRunnable): each node points at the one posted after it.
 */
public class QueueNode {
    /** The node queued after this one, or null at the tail. */
    public QueueNode next;
}
