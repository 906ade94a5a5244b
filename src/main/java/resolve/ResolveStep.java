package resolve;

import java.util.List;

import transform.buffer.BufferTransform;

/** One way from a data class to a resource class (its decoders) and on to the transcoded class. */
public final class ResolveStep {
    public final Class<?> dataClass;
    public final Class<?> resourceClass;
    public final Class<?> transcodeClass;
    public final List<?> decoders;
    public final BufferTransform transcoder;
    public final Object listPool;

    public ResolveStep(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<?> decoders,
            BufferTransform transcoder, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
    }
}
