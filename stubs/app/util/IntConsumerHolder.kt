// Stand-in for a library's int consumer that the release build's merged runnable (DeferredAction, last case)
// hands a value to; no app code names its implementation.
package app.util

fun interface IntConsumerHolder {
    fun accept(value: Int)
}
