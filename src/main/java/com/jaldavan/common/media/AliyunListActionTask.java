/*
 * Runnable that calls one of JZMediaAliyunList's static dispatch methods on target, chosen by the
 * action code fixed at construction.
 */
package com.jaldavan.common.media;

public final class AliyunListActionTask implements Runnable {
    public final int action;
    public final JZMediaAliyunList target;

    public AliyunListActionTask(JZMediaAliyunList target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // The dispatch runs on whichever thread executes this task, not on the thread that created
        // it.
        switch (action) {
            case 0:
                JZMediaAliyunList.dispatchPrepared(target);
                break;
            case 1:
                JZMediaAliyunList.dispatchCompletion(target);
                break;
            case 2:
                JZMediaAliyunList.dispatchRenderingStart(target);
                break;
            case 3:
                JZMediaAliyunList.dispatchSeekComplete(target);
                break;
            case 4:
                JZMediaAliyunList.dispatchLoadingBegin(target);
                break;
            // Codes 0 to 4 each select a specific callback; any other value, negatives included,
            // dispatches loading end.
            default:
                JZMediaAliyunList.dispatchLoadingEnd(target);
                break;
        }
    }
}
