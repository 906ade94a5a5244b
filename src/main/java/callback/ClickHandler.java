package callback;

/**
 * Implemented by a binding whose layout has click expressions: each ClickListener passes on its
 * tap with its own source id, which picks the expression to run. The bindings override the
 * handler under one of three names; each of the others hands on to the next, so whichever one a
 * binding overrides is reached from handleClick.
 */
public interface ClickHandler {

    default void handleClick(int sourceId) {
        onClick(sourceId);
    }

    default void onClick(int sourceId) {
        _internalCallbackOnClick(sourceId);
    }

    /** The end of the chain: a binding that overrides none of the three has no click expression. */
    default void _internalCallbackOnClick(int sourceId) {
    }
}
