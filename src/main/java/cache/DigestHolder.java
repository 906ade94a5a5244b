/*
 * Pairs a MessageDigest with its own DigestState, returned by getState, so one holder can be
 * pooled and reused for hashing.
 */
package cache;

import java.security.MessageDigest;

import pool.DigestHasher;
import pool.DigestState;

public final class DigestHolder implements DigestHasher {
    public final MessageDigest digest;
    public final DigestState digestState = new DigestState();

    public DigestHolder(MessageDigest digest) {

        this.digest = digest;
    }

    @Override
    public final DigestState getState() {

        return digestState;
    }
}
