/*
 * Value type whose instances are all equal to one another and print the same fixed text.
 */
package app.chat2;

import app.serialization.ResultUtils;

public final class TranslateBannerDismissed2 extends ResultUtils {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other instance of this class counts as equal, since no field is compared.
        if (!(obj instanceof TranslateBannerDismissed2)) {
            return false;
        }
        ((TranslateBannerDismissed2) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant 1231 for every instance, which keeps it consistent with equals.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "TranslateBannerDismissed(enabled=true)";
    }
}
