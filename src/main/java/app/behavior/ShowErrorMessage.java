/*
 * Value holder for an int message. Two instances are equal exactly when their ints match, and
 * hashCode uses Integer.hashCode of that int. toString passes the prefix, the number and a closing
 * parenthesis to HashUtil.appendAndBuild.
 */
package app.behavior;

import util.HashUtil;

public final class ShowErrorMessage {
    public final int message;

    public ShowErrorMessage(int i) {
        this.message = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowErrorMessage)) {
            return false;
        }
        ShowErrorMessage showErrorMessage = (ShowErrorMessage) obj;
        if (!(this.message == showErrorMessage.message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.message);
    }

    public String toString() {
        return HashUtil.appendAndBuild(new StringBuilder("ShowErrorMessage(message="), this.message, ")");
    }
}
