package shape;

import strategy.CursorUtils;

/** Cut corners (corner family 1). */
public final class AlternateStrategy extends CursorUtils {
}
