package event;

/**
 * Posted when a filter row is picked: type is the filter's kind (0 area, 1 channel, 2 type,
 * 3 channel type) and value the chosen value.
 */
public class FilterSelectEvent {
    public int type;
    public String value;
}
