package f4;

/** An input buffer of a subtitle decoder, returned to the decoder's free list once decoded. */
public class SubtitleInputBuffer extends e4.InputBuffer {
}
