package steps;

import java.io.IOException;

/** One step of a worker's job; it answers the step to run next, or itself once the job is done. */
public interface TaskStep {
    TaskStep next() throws IOException;
}
