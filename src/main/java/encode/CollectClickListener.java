package encode;

/** Marks the image encoders and decoders that the image registry may hand work to; no calls go through this type. */
public interface CollectClickListener {
}
