package app.organization.events

/**
 * Ignores its argument and always returns null, so it can serve as a do-nothing callback.
 */
object NoOpLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
