/*
 * Fetches an org's remote flags and, inside flatMap, copies each key and value into the local
 * settings store, then yields DataResultSuccess(Unit). Keys absent from the remote map keep their
 * stored values.
 */
package app.rooms.settings

import app.core.base.DataResult
import app.core.base.DataResultSuccess
import app.core.base.flatMap
import app.flags.set
import app.state.SettingsStore
import flags.remote.LaunchDarklyFlagsRepository

class FeatureFlagRepository(
    private val localDataSource: SettingsStore,
    private val remoteDataSource: LaunchDarklyFlagsRepository
) {

    suspend fun fetchAndCache(orgId: Int): DataResult =
        remoteDataSource.fetchFlags(orgId).flatMap { remoteFlags: Map<String, Any?> ->
            remoteFlags.forEach { (key, value) ->
                localDataSource[key] = value
            }

            DataResultSuccess(Unit)
        }
}
