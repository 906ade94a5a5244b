package com.blankj.utilcode.util;

/**
 * The utils' background tasks by kind; 0 is the one run once the application is set, which has
 * nothing to load ahead in this app.
 */
public final class UtilsTask implements Runnable {

    private final int kind;

    public UtilsTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
