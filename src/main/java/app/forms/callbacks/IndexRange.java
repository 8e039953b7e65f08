/*
 * Immutable pair of start and end indexes, with no check on their order.
 */
package app.forms.callbacks;

public final class IndexRange {
    public final int startIndex;
    public final int endIndex;

    public IndexRange(int i, int i2) {
        this.startIndex = i;
        this.endIndex = i2;
    }
}
