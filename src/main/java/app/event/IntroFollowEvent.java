package app.event;

/**
 * Posted when the author of a video is followed or unfollowed from its intro.
 */
public class IntroFollowEvent {
    /** The author's id. */
    public String authorId;
}
