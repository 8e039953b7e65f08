/*
 * Immutable index value: two instances are equal exactly when their indexes match, and the hash
 * comes from the index, so equal values hash alike.
 */
package app.forms.callbacks;

import util.HashUtil;

public final class InvalidEmailQuestionIndex {
    public final int index;

    public InvalidEmailQuestionIndex(int i) {
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InvalidEmailQuestionIndex) && this.index == ((InvalidEmailQuestionIndex) obj).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        // Built by HashUtil.appendAndBuild from the prefix, the index and ")".
        return HashUtil.appendAndBuild(new StringBuilder("InvalidEmailQuestion(index="), this.index, ")");
    }
}
