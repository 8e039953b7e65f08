package events

/**
 * A value exposed through an observable that must be acted on once (a navigation, a snackbar):
 * [getContentIfNotHandled] hands it out the first time only, [content] always. An event created with
 * `hasBeenHandled = true` is a placeholder that nobody acts on.
 */
open class Event<out T>(val content: T, hasBeenHandled: Boolean = false) {

    var hasBeenHandled: Boolean = hasBeenHandled
        private set

    /** The content, or null when it was already handed out. */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /** The content, whether or not it was handed out. */
    fun peekContent(): T = content
}
