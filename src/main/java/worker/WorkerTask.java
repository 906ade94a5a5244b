package worker;

import steps.TaskStep;

/** A job that a WorkerPool runs step by step (see TaskRunnable kind 21). */
public interface WorkerTask extends TaskStep {
}
