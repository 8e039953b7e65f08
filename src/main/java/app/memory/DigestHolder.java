package app.memory;

import java.security.MessageDigest;

import pool.Verifiable;

import pool.StateChecker;

public final class DigestHolder implements Verifiable {

    public final MessageDigest digest;

    public final StateChecker verifier = new StateChecker();

    public DigestHolder(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final StateChecker getVerifier() {
        return this.verifier;
    }
}
