package app.chat.model2

/**
 * State of a loading/submitting operation shown by a screen: loading, success or error (the
 * subclasses in this package), or [IsIdle] before anything was asked for.
 */
abstract class FormsStatus {
    abstract val data: Any?

    /** Nothing requested yet. */
    object IsIdle : FormsStatus() {
        override val data: Any?
            get() = null

        override fun toString(): String = "Idle"
    }
}
