package common;

/** Marks the settings holders that the player setup may be handed; no calls go through this type. */
public interface AbstractVideoPlayerBinding {
}
