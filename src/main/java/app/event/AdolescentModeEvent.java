package app.event;

/**
 * Posted when adolescent mode is switched; an open collection player then closes.
 */
public class AdolescentModeEvent {
}
