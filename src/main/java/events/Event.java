package events;

/** A download's state change: the task's id and its new status (negative for end states). */
public class Event {
    public final int id;
    private final byte status;

    public Event(int id, byte status) {
        this.id = id;
        this.status = status;
    }

    public byte getStatus() {
        return status;
    }
}
