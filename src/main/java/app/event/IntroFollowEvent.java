package app.event;

/**
 * Posted when the author of a video is unfollowed from its intro: the lists show the author's
 * videos as not followed.
 */
public class IntroFollowEvent {
    /** The author's id. */
    public String authorId;
}
