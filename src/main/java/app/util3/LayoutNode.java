package app.util3;

/**
 * A node of a laid-out view tree, as CursorUtils.applyLayout receives it; nothing in the app
 * reads its contents yet.
 */
public class LayoutNode {
}
