package app.event;

/**
 * Posted when adolescent mode starts; the featured list pauses and covers its players.
 */
public class AdolescentModelStartEvent {
}
