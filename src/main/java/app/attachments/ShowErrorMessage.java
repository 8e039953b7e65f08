/*
 * DialogState carrying one int message; equals and hashCode depend only on that int, and toString
 * builds its text through util.HashUtil.appendAndBuild.
 */
package app.attachments;

public final class ShowErrorMessage implements DialogState {

    public final int message;

    public ShowErrorMessage(int message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowErrorMessage)) {
            return false;
        }
        ShowErrorMessage other = (ShowErrorMessage) obj;
        return this.message == other.message;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so message 7 hashes to 7.
        return Integer.hashCode(this.message);
    }

    @Override
    public final String toString() {
        return util.HashUtil.appendAndBuild(new StringBuilder("ShowErrorMessage(message="), this.message, ")");
    }
}
