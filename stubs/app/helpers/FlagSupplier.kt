// Stands in for a library's flag-supplier interface (R8 merged its implementers into
// app.helpers.CodecProbeFactory and MediaMappers): getFlag() reads one measurement flag.
package app.helpers

interface FlagSupplier {
    fun getFlag(): Any
}
