/*
 * Mutable box for one untyped header value, null until assigned.
 */
package app.holder2;

public final class ValueHolder {
    public Object header;

    public ValueHolder() {
    }
}
