package app.event;

/**
 * Posted when a comment is added to a collection video; that video counts one more comment.
 */
public class CommentAddEvent {
    /** The id of the commented video, as a string. */
    public String infoId;
}
