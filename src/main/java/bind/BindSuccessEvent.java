package bind;

/** Posted on the event bus once a phone number has been bound to the account. */
public class BindSuccessEvent {
}
