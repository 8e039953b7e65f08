package app.ui.compose

/**
 * The callback that does nothing: the default of callbacks not set yet (StaffUserDialog's onDismissCallback) and
 * of the ones a screen remembers but leaves without effect (PagesScreenLambda). [kind] is the release build's case
 * number; each case does nothing.
 */
class DefaultNoFilterCallback(@Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
