package com.jaldavan.common.media;

/**
 * Runs one JZMediaAliyunList step on the handler it is posted to, chosen by action: 0 seek complete,
 * 1 prepared, 2 player setup, 3 video size, 4 completion, anything else start.
 */
public final class BaseViewHolder2 implements Runnable {
    public final JZMediaAliyunList target;
    public final int action;

    public BaseViewHolder2(JZMediaAliyunList target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                JZMediaAliyunList.invokeSeekComplete(target);
                break;
            case 1:
                JZMediaAliyunList.invokePrepared(target);
                break;
            case 2:
                JZMediaAliyunList.invokeInitAliListPlayer(target);
                break;
            case 3:
                JZMediaAliyunList.invokeVideoSizeChanged(target);
                break;
            case 4:
                JZMediaAliyunList.invokeCompletion(target);
                break;
            default:
                JZMediaAliyunList.invokeStart(target);
                break;
        }
    }
}
