package download;

import java.util.ArrayList;

/** The downloads running in the upper layer, looked up by id. */
public final class TaskList {
    public static final TaskList instance = new TaskList();

    private final ArrayList<RunningTask> tasks = new ArrayList<>();

    /** The running tasks with the given id, in the order they were added. */
    public ArrayList getRunningTasks(int id) {
        ArrayList<RunningTask> result = new ArrayList<>();
        synchronized (tasks) {
            for (RunningTask task : tasks) {
                if (task.id == id) {
                    result.add(task);
                }
            }
        }
        return result;
    }
}
