/*
 * Packs a JZMediaIjk and a kind code into a Runnable. When run, it passes the player to one of
 * four static JZMediaIjk methods, chosen by kind.
 */
package com.jaldavan.common.media;

/**
 * JZMediaIjk 无参回调的投递器：按 {@link #kind} 选择要执行的静态方法，{@link #player} 为其参数。
 */
public final class IjkActionRunnable implements Runnable {

    public final int kind;
    public final JZMediaIjk player;

    public IjkActionRunnable(JZMediaIjk player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                JZMediaIjk.startPrepare(player);
                return;
            case 1:
                JZMediaIjk.dispatchPrepared(player);
                return;
            case 2:
                JZMediaIjk.dispatchCompletion(player);
                return;
            default:
                // Any kind other than 0, 1 or 2 ends up here.
                JZMediaIjk.dispatchSeekComplete(player);
        }
    }
}
