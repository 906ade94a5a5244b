/*
 * Packs one int argument, a kind code and a target object into a Runnable. When run, it casts the
 * target to the type that kind implies and passes it, with the argument, to that type's static
 * progress method. The target must match the kind; otherwise the cast throws ClassCastException
 * when run executes.
 */
package com.jaldavan.common.media;

/**
 * 带一个 int 参数的投递器：按 {@link #kind} 把 {@link #arg} 交给对应播放器的静态回调方法，
 * {@link #target} 是该回调所属的对象。
 */
public final class MediaEventRunnable implements Runnable {

    /** 0=JZMediaExo.onBufferingUpdate / 1=JZMediaMedia3.BufferingUpdate / 2=JZMediaAliyun / 3=JZMediaAliyunList / 其余=JZMediaIjk */
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * Parameters come in the order arg, kind, target, which differs from the order of the fields.
     */
    public MediaEventRunnable(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                JZMediaExo.onBufferingUpdate.dispatchBufferProgress((JZMediaExo.onBufferingUpdate) target, arg);
                return;
            case 1:
                JZMediaMedia3.BufferingUpdate.dispatchBufferProgress((JZMediaMedia3.BufferingUpdate) target, arg);
                return;
            case 2:
                JZMediaAliyun.dispatchBufferProgress((JZMediaAliyun) target, arg);
                return;
            case 3:
                JZMediaAliyunList.invokeLoadingProgress((JZMediaAliyunList) target, arg);
                return;
            default:
                JZMediaIjk.dispatchBufferProgress((JZMediaIjk) target, arg);
        }
    }
}
