/*
 * Packs one target object and a kind code into a Runnable. When run, it casts the target to the
 * type that kind implies and hands it to one of four static methods, ranging from ijk timeout
 * reporting to Aliyun player release.
 */
package com.jaldavan.common.media;

import com.aliyun.player.AliPlayer;

/**
 * 单参数投递器：按 {@link #kind} 把 {@link #target} 交给对应的静态方法执行。
 */
public final class SingleArgRunnable implements Runnable {

    /** 0=JZMediaIjk (m3u8 timeout) / 1=AliPlayer / 2=JZMediaExo / 其余=JZMediaMedia3 (audio switch end) */
    public final int kind;
    public final Object target;

    public SingleArgRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                JZMediaIjk.dispatchTimeoutError((JZMediaIjk) target);
                return;
            case 1:
                JZMediaAliyun.releasePlayer((AliPlayer) target);
                return;
            case 2:
                JZMediaExo.dispatchPrepared((JZMediaExo) target);
                return;
            default:
                // Reached by kind 3 and by every other value outside 0 to 2.
                JZMediaMedia3.dispatchClearAudioSwitch((JZMediaMedia3) target);
        }
    }
}
