package deviceid;

import android.os.IInterface;

/** An id service found in this process, used as it is instead of through a proxy. */
public interface AbstractVideoPanelBinding extends IInterface {
}
