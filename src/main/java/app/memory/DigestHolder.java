/*
 * Wraps a MessageDigest with a Glide StateVerifier so it can be kept in a Glide FactoryPools pool,
 * which uses getVerifier to check pooled state.
 */
package app.memory;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.FactoryPools.Poolable;

import com.bumptech.glide.util.pool.StateVerifier;

public final class DigestHolder implements Poolable {

    public final MessageDigest digest;

    public final StateVerifier verifier = StateVerifier.newInstance();

    public DigestHolder(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.verifier;
    }
}
