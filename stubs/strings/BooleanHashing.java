// Stands in for kotlin.jvm.internal.Intrinsics.stringPlus under the name NativeBridgeProvider gives it: concat(a, b)
// is a + String.valueOf(b).
package strings;

public final class BooleanHashing {
    private BooleanHashing() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
