// Stands in for a helper R8 outlined into a library class under the short name Mm.a_2 (the end of a toString,
// introspection.SignatureKey): appends the number and the text to the builder and gives its string.
package Mm;

public final class a_2 {
    private a_2() {}

    public static String k(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }
}
