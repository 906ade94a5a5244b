package common;

import java.lang.reflect.Type;

/** A settings holder that the player setup may be handed: it gives the type of the value it holds. */
public interface AbstractVideoPlayerBinding {
    Type playWhenReady();
}
