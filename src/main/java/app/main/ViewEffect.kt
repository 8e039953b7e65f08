package app.main

/** A one-shot effect for the screens MainActivity hosts (the selected organization changed: refresh). */
object ViewEffect {
    /** The effect itself, under the name the screens compare it with. */
    val Initialize: ViewEffect get() = this
}
