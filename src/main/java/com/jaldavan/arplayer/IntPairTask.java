package com.jaldavan.arplayer;

/**
 * Passes two ints to one of two handlers. target must be a PipelinePlaybackListener for kind 0 and
 * an ARPlayerManager otherwise.
 */
public final class IntPairTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int first;
    public final int second;

    public IntPairTask(int first, int second, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PipelinePlaybackListener.invokeVideoFormatReady((PipelinePlaybackListener) target, first, second);
                return;
            default:
                ARPlayerManager.dispatchAudioTrack((ARPlayerManager) target, first, second);
                return;
        }
    }
}
