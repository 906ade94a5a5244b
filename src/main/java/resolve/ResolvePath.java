package resolve;

import java.util.List;

/** The steps that lead from one data class to a transcoded class, tried in order. */
public final class ResolvePath {
    public final Class<?> dataClass;
    public final Class<?> resourceClass;
    public final Class<?> transcodeClass;
    public final List<ResolveStep> steps;
    public final Object listPool;

    public ResolvePath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<ResolveStep> steps,
            Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.steps = steps;
        this.listPool = listPool;
    }
}
