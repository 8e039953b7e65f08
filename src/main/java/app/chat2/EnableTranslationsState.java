/*
 * Value type with no fields: every instance equals every other, and the hash code and text form
 * are constant.
 */
package app.chat2;

import app.serialization.ResultUtils;

public final class EnableTranslationsState extends ResultUtils {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EnableTranslationsState) && true == true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "EnableTranslations(enabled=true)";
    }
}
