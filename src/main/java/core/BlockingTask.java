package core;

/** A step that runs on a worker while the caller waits for it to finish. */
public interface BlockingTask {
    void run();
}
