package snapshot;

/** A download task's status at one moment, as sent to its listener: the task id and status byte. */
public class MessageSnapshot {
    public final int id;
    private final byte status;

    public MessageSnapshot(int id, byte status) {
        this.id = id;
        this.status = status;
    }

    public byte getStatus() {
        return status;
    }
}
