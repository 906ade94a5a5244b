package app.shared;

import app.download.DownloadManager;
import progress.DownloadProgress;
import update.DownloadEventHandler;

/**
 * Main-thread steps of the url download engine. With a handler: its codes 100 and 101, resume
 * (1) or pause (0) every unfinished task of its DownloadTaskController at once. With a task:
 * mode 1 (prepared) and 2 (progress) save its state; mode 3: the task is done, so the manager
 * starts what waits for a free slot.
 */
public final class DownloadRunnable implements Runnable {
    private final DownloadTaskController controller;
    private final int mode;
    private final DownloadProgress progress;

    public DownloadRunnable(DownloadEventHandler handler, int resume) {
        this((DownloadTaskController) handler.payload, null, resume);
    }

    public DownloadRunnable(DownloadTaskController controller, DownloadProgress progress, int mode) {
        this.controller = controller;
        this.mode = mode;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (progress != null && (mode == 1 || mode == 2)) {
            controller.persist(progress);
            return;
        }
        if (mode == 3) {
            DownloadManager manager = DownloadManager.instance();
            if (manager != null) {
                manager.refresh();
            }
            return;
        }
        for (DownloadProgress progress : controller.tasks.values()) {
            // Done (5) and failed (4, 6) tasks are left as they are.
            if (progress.state == 5 || progress.state == 4 || progress.state == 6) {
                continue;
            }
            if (mode == 1 && progress.paused) {
                controller.startTask(progress);
            } else if (mode == 0 && !progress.paused) {
                controller.pauseTask(progress);
            }
        }
    }
}
