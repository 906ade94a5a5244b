package shape;

import strategy.CursorUtils;

/** Rounded corners (corner family 0). */
public final class DefaultStrategy extends CursorUtils {
}
