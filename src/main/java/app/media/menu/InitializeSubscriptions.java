/*
 * An immutable SubscriptionOptions value made of two flags, with equality, hashing and text all
 * built from both fields.
 */
package app.media.menu;

public final class InitializeSubscriptions implements SubscriptionOptions {
    public final boolean isSchool;
    public final boolean singleOrganization;

    public InitializeSubscriptions(boolean isSchool, boolean singleOrganization) {
        this.isSchool = isSchool;
        this.singleOrganization = singleOrganization;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof InitializeSubscriptions)) {
            return false;
        }
        InitializeSubscriptions initializeSubscriptions = (InitializeSubscriptions) obj;
        return this.isSchool == initializeSubscriptions.isSchool && this.singleOrganization == initializeSubscriptions.singleOrganization;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times isSchool's hash plus singleOrganization's hash. For example, both
        // true gives 1231*31+1231 = 39392, and isSchool true with singleOrganization false gives
        // 38161+1237 = 39398.
        return Boolean.hashCode(this.singleOrganization) + (Boolean.hashCode(this.isSchool) * 31);
    }

    @Override
    public final String toString() {
        return "InitializeSubscriptions(isSchool=" + this.isSchool + ", singleOrganization=" + this.singleOrganization + ")";
    }
}
