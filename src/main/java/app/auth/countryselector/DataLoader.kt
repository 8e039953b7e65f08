/*
 * Runs the login view model's dataSource load from a suspending call.
 */
package app.auth.countryselector

internal class DataLoader(
    private val viewModel: LoginViewModel
) {
    suspend fun load() {
        viewModel.dataSource.load()
    }
}
