package hashing;

/**
 * The step of a generated hashCode (the release build shared it between data classes, such as ResourceTiming's):
 * the hash so far plus the next long field's hash, times the multiplier.
 */
public final class HashHelpers {
    private HashHelpers() {
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
