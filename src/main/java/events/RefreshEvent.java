package events;

/** Posted after a list has loaded, so views that show it refresh; type 0 is the comment list. */
public class RefreshEvent {
    public int type;
}
