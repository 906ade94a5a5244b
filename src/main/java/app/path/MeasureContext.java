package app.path;

/**
 * What the timeline's items are measured and placed against. The measuring side hands in its
 * own state, which each item reads through the type it expects.
 */
public interface MeasureContext {
}
