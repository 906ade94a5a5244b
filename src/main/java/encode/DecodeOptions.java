package encode;

/** The options an image is decoded and encoded with; the decoders here use only the sizes they are given. */
public final class DecodeOptions {
}
