/*
 * Invoked with one value: kind 0 casts it to a destination and selects that product, while any
 * other kind resets view-model state.
 */
package app.main

class ActivityCallback(
    private val viewModel: MainViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.selectProduct(value as app.main.NavDestination, null)
            else -> viewModel.resetState()
        }
    }
}
