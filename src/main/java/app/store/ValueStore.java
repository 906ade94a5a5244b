/*
 * Maps string keys to SourceInfo values through put and get; where they are stored is left to
 * implementations.
 */
package app.store;

import app.proxy.SourceInfo;

public interface ValueStore {
    void put(String key, SourceInfo value);
    SourceInfo get(String key);
}
