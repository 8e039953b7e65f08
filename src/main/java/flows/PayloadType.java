/*
 * Enum of two payload kinds, Text at ordinal 0 and Binary at ordinal 1.
 */
package flows;

public enum PayloadType {
    Text,
    Binary;

    private PayloadType() {
    }
}
