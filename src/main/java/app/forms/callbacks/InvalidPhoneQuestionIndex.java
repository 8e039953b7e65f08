/*
 * Immutable index value: two instances are equal exactly when their indexes match, and the hash
 * comes from the index, so equal values hash alike.
 */
package app.forms.callbacks;

import util.HashUtil;

public final class InvalidPhoneQuestionIndex {
    public final int index;

    public InvalidPhoneQuestionIndex(int i) {
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InvalidPhoneQuestionIndex) && this.index == ((InvalidPhoneQuestionIndex) obj).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        // Built by HashUtil.appendAndBuild from the prefix, the index and ")".
        return HashUtil.appendAndBuild(new StringBuilder("InvalidPhoneQuestion(index="), this.index, ")");
    }
}
