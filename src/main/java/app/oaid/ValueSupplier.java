/*
 * Produces a string on demand, as getOrFetch does on a cache miss.
 */
package app.oaid;

import java.net.SocketException;

public interface ValueSupplier {
    String get() throws SocketException;
}
