package app.tagflow;

/**
 * Stand-in for the tag click listener of the tag flow layout library (com.zhy.view.flowlayout),
 * which no registry serves, under the name this app's code uses.
 */
public interface ItemListener {
    /** A tap on the tag at position. */
    void onItemClick(int position);
}
