package locale

import app.core.base.DataResult
import app.sync5.SyncRepository

/**
 * The push device's registration step, under the name the release build left it: registers (or updates) this
 * device's push [token][invoke] for the signed-in user with the school's server (PUT notification_devices,
 * through the notification device repository [repository]) as an Android device of the app [appName]. The
 * server's device on success, else the failure.
 */
class GetCurrentLocaleUseCase(
    private val appName: String,
    private val repository: SyncRepository,
) {
    suspend operator fun invoke(token: String): DataResult = repository.updateDevice(token, PLATFORM, appName)

    companion object {
        const val PLATFORM = "android"
    }
}
