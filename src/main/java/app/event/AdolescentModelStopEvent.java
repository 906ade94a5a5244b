package app.event;

/**
 * Posted when adolescent mode stops; the featured list uncovers and resets its players.
 */
public class AdolescentModelStopEvent {
}
