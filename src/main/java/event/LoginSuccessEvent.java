package event;

/** Posted when the user has signed in; screens then reload what depends on the account. */
public class LoginSuccessEvent {
}
