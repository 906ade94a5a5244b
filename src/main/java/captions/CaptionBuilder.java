package captions;

/** A subtitle cue being built: its text and its text size, with the size's unit type. */
public final class CaptionBuilder {
    public CharSequence text;
    /** Text size; -Float.MAX_VALUE when unset. */
    public float textSize = -Float.MAX_VALUE;
    /** How textSize is measured; Integer.MIN_VALUE when unset. */
    public int textSizeType = Integer.MIN_VALUE;
}
