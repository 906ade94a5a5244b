/*
 * Turns a CacheKey into a hex string of the digest it writes. keyCache is checked first, and
 * hashing happens only on a miss, using a DigestHolder borrowed from digestPool. The lookup and
 * the store each lock keyCache, and hex encoding locks the shared HexTables buffer.
 */
package cache;

import key.CacheKey;
import app.media.AppConfig;
import text.HexTables;
import pool.DigestPool;
import pool.PoolFactory;

public final class CacheKeyGenerator {
    public final com.bytedance.msdk.core.corelogic.SizedLruCache keyCache = new com.bytedance.msdk.core.corelogic.SizedLruCache(1000L);
    public final DigestPool digestPool = PoolFactory.create(10, new AppConfig(5));

    public final String generateKey(CacheKey resourceKey) {
        String string;
        synchronized (this.keyCache) {
            string = (String) this.keyCache.c(resourceKey);
        }

        // On a miss the holder goes back to the pool in finally, even if updateDiskCacheKey or
        // digest() throws.
        if (string == null) {
            DigestHolder digestHolder = (DigestHolder) this.digestPool.acquire();
            try {
                resourceKey.updateDiskCacheKey(digestHolder.digest);
                byte[] digest = digestHolder.digest.digest();

                // Hex-encode the digest into the shared buffer
                synchronized (HexTables.buffer) {
                    for (int i = 0; i < digest.length; i++) {
                        int index = i * 2;
                        byte b = digest[i];
                        // Masking to 0–255 keeps the sign out of the shift: byte 0xA3 gives 163,
                        // so 163>>>4 = 10 and 0xA3&0xF = 3 are the two table indexes.
                        int i2 = b & 0xFF;
                        char[] cArr = HexTables.hexDigits;
                        HexTables.buffer[index] = cArr[i2 >>> 4];
                        HexTables.buffer[index + 1] = cArr[b & 0xF];
                    }

                    // The string is built from the whole buffer, so the buffer's length must be
                    // twice the digest length.
                    string = new String(HexTables.buffer);
                }
            } finally {
                this.digestPool.release(digestHolder);
            }
        }

        // The key is stored again on a hit as well as on a miss.
        synchronized (this.keyCache) {
            this.keyCache.f(resourceKey, string);
        }

        return string;
    }
}
