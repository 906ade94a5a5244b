package app.event;

/**
 * Posted when a comment is added to a video; the featured list then counts one more comment. As a
 * CommentAddEvent it reaches the collection pages too.
 */
public class AddCommentEvent extends CommentAddEvent {
}
