/*
 * Immutable brand data with colors, logo and name, not tied to Element2, with a hand-written hash
 * and text form.
 */
package app.forms

data class FormV2BrandElement (
    val id: String,
    val name: String,
    val linkColor: String,
    val primaryColor: String,
    val logo: String,
    val logoWithName: Boolean
) {
    // Fields are combined with logoWithName right after name
    override fun hashCode(): Int {
        // Multiplying by 31 before each add makes field order matter; Int overflow wraps and can
        // go negative.
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + logoWithName.hashCode()
        result = result * 31 + linkColor.hashCode()
        result = result * 31 + primaryColor.hashCode()
        result = result * 31 + logo.hashCode()
        return result
    }

    override fun toString(): String =
        "FormV2BrandElement(id=$id, name=$name, logoWithName=$logoWithName, linkColor=$linkColor, " +
            "primaryColor=$primaryColor, logo=$logo)"
}
