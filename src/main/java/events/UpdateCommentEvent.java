package events;

/** Posted when the comment count of the playing video changes; count is the new total. */
public class UpdateCommentEvent {
    public int count;
}
