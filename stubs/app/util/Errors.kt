// Stands in for the release build's shared thrower (R8 outlined it): the notification builder's list of
// Person objects can only be empty in the release build (Person is not kept), so an element found there is
// an unexpected one. Hands back the exception the caller throws.
package app.util

object Errors {
    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): Throwable =
        IllegalStateException("Unexpected element: " + iterator.next())
}
