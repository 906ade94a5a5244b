package observer;

import android.database.ContentObserver;
import android.os.Handler;

import app.vms.VmsClient;

/** Watches one id of the vendor's id provider and asks the client to read it again when it changes. */
public final class IdObserver extends ContentObserver {
    public final int kind;
    public VmsClient client;
    /** The id watched: 0 = OAID. */
    public int type;

    public IdObserver(int kind, Handler handler) {
        super(handler);
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) {
            VmsClient.requestOaid(type);
        }
    }
}
