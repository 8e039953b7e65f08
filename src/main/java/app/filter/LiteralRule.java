/*
 * Writes the value's text to the target, with null becoming "null", and returns the result fixed
 * at construction whatever the value is.
 */
package app.filter;

import target.FilterTarget;

public final class LiteralRule extends FilterRule {

    public final boolean result;

    public LiteralRule(String name, boolean result) {
        this.result = result;
        this.name = name;
    }

    @Override
    public final boolean apply(FilterTarget target, Object value) {
        target.setText(String.valueOf(value));
        return this.result;
    }
}
