package app.event;

/**
 * Posted when a new message arrives, so the home tab can mark its message icon.
 */
public class NewMsgEvent {
}
