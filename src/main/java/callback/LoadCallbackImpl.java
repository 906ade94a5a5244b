package callback;

/**
 * The callback that the web engine's start-up reports to; kind picks its role and target is what
 * it hands the result on to.
 */
public final class LoadCallbackImpl {
    public final int kind;
    public final boolean flag;
    public Object target;

    public LoadCallbackImpl(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
