/*
 * Pairs a SwitchingProvider with an int index in two final fields, with no behavior of its own.
 */
package app.di;

public final class IndexedRef {
    public final int index;
    public final SwitchingProvider target;

    public IndexedRef(SwitchingProvider switchingProvider0, int v) {
        this.index = v;
        this.target = switchingProvider0;
    }
}
