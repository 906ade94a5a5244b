package com.blankj.utilcode.util;

/**
 * The utils' background tasks by kind; 0 is the one run once the application is set, which has
 * nothing to load ahead in this app.
 */
public final class a_2 implements Runnable {

    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
