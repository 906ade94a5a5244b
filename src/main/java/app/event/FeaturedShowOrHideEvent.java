package app.event;

/**
 * Posted when the featured tab is shown or hidden.
 */
public class FeaturedShowOrHideEvent {
}
