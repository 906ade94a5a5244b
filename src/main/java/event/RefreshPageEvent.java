package event;

/** Asks the open list pages to reload their first page. */
public class RefreshPageEvent {
}
