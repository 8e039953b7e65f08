// Stands in for Play measurement's flag value supplier (obfuscated, no readable counterpart) as R8 left it on the
// merged class app.mapping.MimeTypeParser: getFlagValue() reads one measurement flag (see PhenotypeFlags.kt).
package app.supplier

interface ValueSupplier {
    fun getFlagValue(): Any?
}
