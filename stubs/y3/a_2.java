// Stands in for a helper R8 outlined into a library class under the short name y3.a_2 (the step of a data class's
// hashCode over a long field, app.device.TimeInfo): (hash + the long's hash) times the multiplier.
package y3;

public final class a_2 {
    private a_2() {}

    public static int f(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
