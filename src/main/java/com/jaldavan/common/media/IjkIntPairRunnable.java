/*
 * Packs a JZMediaIjk, two ints and a kind code into a Runnable. When run, it forwards the player
 * and both ints to one of two static JZMediaIjk methods.
 */
package com.jaldavan.common.media;

/**
 * 带两个 int 参数的 JZMediaIjk 回调投递器：按 {@link #kind} 选择要执行的静态方法，
 * 参数为 {@link #player}、{@link #arg1}、{@link #arg2}。
 */
public final class IjkIntPairRunnable implements Runnable {

    public final int kind;
    public final JZMediaIjk player;
    public final int arg1;
    public final int arg2;

    public IjkIntPairRunnable(JZMediaIjk player, int arg1, int arg2, int kind) {
        this.kind = kind;
        this.player = player;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                JZMediaIjk.dispatchVideoSizeChanged(player, arg1, arg2);
                return;
            default:
                // Every kind except 0 lands here, so kind 1 and any other value dispatch an info
                // event.
                JZMediaIjk.dispatchInfo(player, arg1, arg2);
        }
    }
}
