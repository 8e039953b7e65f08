/*
 * Identifies a method or constructor by its name and exact parameter types so that the two can be
 * compared and hashed. A constructor gets the empty name, so it never equals a method with a
 * non-empty name. A null parameter array becomes the shared NO_ARGS array, so equals and hashCode
 * never dereference null.
 */
package introspection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class SignatureKey {
    public final String name;
    public final Class[] parameterTypes;
    public static final Class[] NO_ARGS = new Class[0];

    public SignatureKey(Method method) {
        this(method.getName(), method.getParameterTypes());
    }

    public SignatureKey(Constructor constructor) {
        this("", constructor.getParameterTypes());
    }

    public SignatureKey(String name, Class[] parameterTypes) {
        this.name = name;
        this.parameterTypes = parameterTypes == null ? NO_ARGS : parameterTypes;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // An exact class check rather than instanceof, so only SignatureKey instances can match.
        if (other.getClass() != SignatureKey.class) {
            return false;
        }
        SignatureKey that = (SignatureKey) other;
        if (!this.name.equals(that.name)) {
            return false;
        }
        Class[] types = this.parameterTypes;
        int length = types.length;
        Class[] otherTypes = that.parameterTypes;
        if (otherTypes.length != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            // Class objects are compared by identity, so a type loaded by two different class
            // loaders counts as different.
            if (otherTypes[i] != types[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the name and the parameter count, so foo(int) and foo(String) share a
        // hash and equals tells them apart.
        return this.name.hashCode() + this.parameterTypes.length;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.name);
        builder.append("(");
        // The builder already holds the name and "("; the parameter count and the "-args)" suffix
        // are handed to Mm.a_2.k to finish the text.
        return Mm.a_2.k(builder, this.parameterTypes.length, "-args)");
    }
}
