/*
 * Base for rules that apply a value to a FilterTarget and report a boolean.
 */
package app.filter;

import target.FilterTarget;

public abstract class FilterRule {

    public String name;

    public abstract boolean apply(FilterTarget target, Object value);
}
