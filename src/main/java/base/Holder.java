package base;

/** Base of the timeline's holder types. */
public abstract class Holder {
}
