// Stands in for a library's release callback (R8 merged its implementers): release() lets go of a value.
package app.callbacks

interface ReleaseCallback {
    fun release(value: Any?) {}
}
