/*
 * Sets a target's mode or text from a value according to a fixed mode, and always returns false.
 * Modes 0 and 1 treat the value as true when it is Boolean.TRUE or a string that parses as true,
 * ignoring case. They then set the target mode to -1 or 2, while false values leave the target
 * untouched.
 */
package app.filter;

import target.FilterTarget;

public final class ConditionRule extends FilterRule {

    public final int mode;

    public ConditionRule(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean apply(FilterTarget target, Object value) {
        switch (this.mode) {
            case 0:
                boolean isBoolean = value instanceof Boolean;
                boolean enabled = isBoolean && ((Boolean) value).booleanValue();
                boolean isString = value instanceof String;
                // A String such as "TRUE" counts as true; "yes" or "1" do not.
                if (!isBoolean && isString) {
                    String text = value.toString();
                    if (Boolean.parseBoolean(text)) {
                        enabled = true;
                    }
                }
                if (enabled) {
                    target.setMode(-1);
                    break;
                }
                break;
            case 1:
                boolean flagged = (value instanceof Boolean) && ((Boolean) value).booleanValue();
                if (!flagged && (value instanceof String)) {
                    String textValue = value.toString();
                    if (Boolean.parseBoolean(textValue)) {
                        flagged = true;
                    }
                }
                if (flagged) {
                    target.setMode(2);
                    break;
                }
                break;
            default:
                // Any other mode writes the value's text, with null becoming "null".
                target.setText(String.valueOf(value));
                break;
        }
        return false;
    }
}
