/*
 * Runnable that calls one of JZMediaAliyun's static dispatch methods on target, chosen by the
 * action code fixed at construction.
 */
package com.jaldavan.common.media;

public final class AliyunActionTask implements Runnable {
    public final int action;
    public final JZMediaAliyun target;

    public AliyunActionTask(JZMediaAliyun target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // The dispatch runs on whichever thread executes this task, not on the thread that created
        // it.
        switch (action) {
            case 0:
                JZMediaAliyun.dispatchPrepared(target);
                break;
            case 1:
                JZMediaAliyun.dispatchCompletion(target);
                break;
            case 2:
                JZMediaAliyun.dispatchRenderingStart(target);
                break;
            case 3:
                JZMediaAliyun.dispatchSeekComplete(target);
                break;
            case 4:
                JZMediaAliyun.dispatchLoadingBegin(target);
                break;
            // Codes 0 to 4 each select a specific callback; any other value, negatives included,
            // dispatches loading end.
            default:
                JZMediaAliyun.dispatchLoadingEnd(target);
                break;
        }
    }
}
