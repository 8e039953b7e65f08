/*
 * Replaces the stored user identifier, keeping the current device ID and marking the identity
 * Updated.
 */
package amplitude

import analytics.AmplitudePlugin
import app.identity.Identity
import app.identity.IdentityState

internal class IdentityUpdater(
    private val plugin: AmplitudePlugin,
    private val identifier: String
) {

    suspend fun run() {
        // This suspends until readiness resolves; if it resolves false, nothing changes.
        val result = plugin.ready.await()
        if (result) {
            plugin.container().manager.run {
                val identity = getIdentity()
                setIdentity(Identity(identifier, identity.deviceId), IdentityState.Updated)
            }
        }
    }
}
