/*
 * Wraps a single TransitionFactory with value semantics: two instances are equal when their B
 * fields are both null or equal, and the hash comes from B, so equal instances hash alike.
 */
package com.bumptech.glide;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.request.transition.TransitionFactory;

public final class a_2 implements Cloneable {
    public TransitionFactory B;

    @Override
    public final a_2 clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same TransitionFactory
            // reference.
            Object clone = super.clone();
            return (a_2) clone;
        } catch (CloneNotSupportedException e) {
            // Cannot happen here, because the class implements Cloneable.
            throw new RuntimeException(e);
        }
    }

    public final boolean b(Object obj) {
        if (!(obj instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) obj;
        return Util.bothNullOrEqual(this.B, other.B);
    }

    public final int c() {
        TransitionFactory value = this.B;
        if (value != null) {
            return value.hashCode();
        }
        // A null B hashes to 0, which agrees with b treating two null factories as equal.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof a_2) {
            return b(obj);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return c();
    }
}
