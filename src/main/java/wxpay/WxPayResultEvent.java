package wxpay;

/** The result of a WeChat payment, posted on the EventBus: errCode 0 is success. */
public final class WxPayResultEvent {
    public final int errCode;

    public WxPayResultEvent(int errCode) {
        this.errCode = errCode;
    }
}
