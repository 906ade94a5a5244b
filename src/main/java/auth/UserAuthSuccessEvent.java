package auth;

/** Posted on the event bus once the user's identity check has passed. */
public class UserAuthSuccessEvent {
}
