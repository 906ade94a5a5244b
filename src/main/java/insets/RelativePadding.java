package insets;

/** A view's padding as it was before insets were added, with start and end in layout direction. */
public final class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
