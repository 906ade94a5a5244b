/*
 * No-op transition whose transition() returns false, leaving the view unchanged; it also holds the
 * shared no-op and cross-fade instances.
 */
package app.transition;

/**
 * A transition that performs no transition.
 * 没有过渡
 */
public final class NoTransition implements ResourceTransition {
	public static final NoTransition noTransition = new NoTransition();
	public static final CrossFadeFactory crossFadeFactory = new CrossFadeFactory();
	public NoTransition() { }
	
	@Override
	public final boolean transition(Object current, com.bumptech.glide.request.target.ImageViewAdapter adapter) {
		return false;
	}
}
