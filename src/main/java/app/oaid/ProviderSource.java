package app.oaid;

import android.content.Context;

import ui.widget.CallbackHolder;

/**
 * A source of the device's OAID: whether it works on this device, and the id it reads (a
 * CallbackHolder with the id and whether it is usable). Providers use either name of each pair
 * (isSupported or isAvailable, getOaid or fetch) and the other reaches the same method; a provider
 * overrides one of each pair. query is the reader's name for getOaid.
 */
public interface ProviderSource {
    default boolean isSupported(Context context) {
        return isAvailable(context);
    }

    default boolean isAvailable(Context context) {
        return isSupported(context);
    }

    default CallbackHolder getOaid(Context context) {
        return fetch(context);
    }

    default CallbackHolder fetch(Context context) {
        return getOaid(context);
    }

    default CallbackHolder query(Context context) {
        return getOaid(context);
    }
}
