package app.task;

import android.app.Activity;
import android.os.AsyncTask;

import app.util.AppWorker;

/**
 * A background task whose role kind picks. Kind 1 is a scanner's inactivity timer (target is the
 * AppWorker of kind 7): after five idle minutes it closes the scanner activity; cancelling it
 * (when the scanner is used or charging) keeps the screen open.
 */
public final class BitmapDecodeTask extends AsyncTask<Object, Object, Object> {
    /** How long the scanner may stay idle, in ms. */
    public static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    public final int kind;
    public final Object target;

    public BitmapDecodeTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    protected Object doInBackground(Object... params) {
        if (kind == 1) {
            try {
                Thread.sleep(INACTIVITY_DELAY_MS);
                ((Activity) ((AppWorker) target).data).finish();
            } catch (InterruptedException e) {
                // Cancelled: the scanner was used again, so it stays open.
            }
        }
        return null;
    }
}
