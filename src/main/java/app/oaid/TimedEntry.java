/*
 * CallbackHolder subclass that carries a mutable long timestamp.
 */
package app.oaid;

import ui.widget.CallbackHolder;

public final class TimedEntry extends CallbackHolder {
    public long timestamp;
}
