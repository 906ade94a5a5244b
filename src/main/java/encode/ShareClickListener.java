package encode;

/** The options an image encoder is given along with the data it writes; the encoders here need none of them. */
public final class ShareClickListener {
}
