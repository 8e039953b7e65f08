// Stands in for a library's value-source interface (R8 merged the implementers into app.helpers.ConfigHelper
// and its siblings; the real interface has no name the sources import): getValue() reads one setting.
package app.helpers

interface ConfigSource {
    fun getValue(): Any?
}
