package binding;

/** Marks the id helpers that the player setup may be handed; no calls go through this type. */
public interface AbstractVideoPlayerBinding {
}
