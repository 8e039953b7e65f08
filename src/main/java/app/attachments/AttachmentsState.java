/*
 * Immutable pair of limit flags, compared field by field in equals, with a toString that prints
 * both.
 */
package app.attachments;

public final class AttachmentsState {

    public final boolean attachmentsLimitReached;

    public final boolean docsLimitReached;

    public AttachmentsState(boolean attachmentsLimitReached, boolean docsLimitReached) {
        this.attachmentsLimitReached = attachmentsLimitReached;
        this.docsLimitReached = docsLimitReached;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentsState)) {
            return false;
        }
        AttachmentsState state = (AttachmentsState) obj;
        return this.attachmentsLimitReached == state.attachmentsLimitReached && this.docsLimitReached == state.docsLimitReached;
    }

    @Override
    public final int hashCode() {
        // Gives 31 times the attachments flag's hash plus the docs flag's hash; with Boolean
        // hashes 1231 for true and 1237 for false, (true, false) gives 38161 + 1237 = 39398.
        return Boolean.hashCode(this.docsLimitReached) + (Boolean.hashCode(this.attachmentsLimitReached) * 31);
    }

    @Override
    public final String toString() {
        return "State(attachmentsLimitReached=" + this.attachmentsLimitReached + ", docsLimitReached=" + this.docsLimitReached + ")";
    }
}
