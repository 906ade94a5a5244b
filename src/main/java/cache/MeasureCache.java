package cache;

/** The measured size a timeline item keeps between layout passes. */
public final class MeasureCache {
}
