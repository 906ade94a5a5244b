/*
 * Returning true for message 1 consumes it; any other what returns false, so the Handler goes on
 * to its own handleMessage.
 */
package callback;

import android.os.Handler;
import android.os.Message;

import engine.ReusableBuffer;

/** Main-thread handler callback: message 1 recycles the resource it carries. */
public final class MessageCallback implements Handler.Callback {
    public final int kind;

    public MessageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((ReusableBuffer) message.obj).recycle();
            return true;
        }
        return false;
    }
}
