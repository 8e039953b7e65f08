/*
 * Holds a language name and code, whose NamedValue id comes from the code alone: the high 64 bits
 * of a name-based UUID of the code's UTF-8 bytes. The same code always gives the same id. Equality
 * and hash use name and code.
 */
package app.chat.model

import java.util.UUID

class Language (val languageName: String, val code: String) : NamedValue(languageName, UUID.nameUUIDFromBytes(code.toByteArray(Charsets.UTF_8)).mostSignificantBits) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Language -> false
            languageName != other.languageName -> false
            code != other.code -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = languageName.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "Language(languageName=$languageName, code=$code)"
    }
}
