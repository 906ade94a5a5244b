package app.event;

/**
 * Posted when a comment is added to a video; the featured list then counts one more comment.
 */
public class AddCommentEvent {
    /** The id of the commented video, as a string. */
    public String infoId;
}
