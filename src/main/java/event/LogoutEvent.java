package event;

/** Posted when the user signs out; screens then drop what belongs to the account. */
public class LogoutEvent {
}
