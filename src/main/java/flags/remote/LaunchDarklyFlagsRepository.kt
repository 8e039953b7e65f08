/*
 * Fetches feature flags for a user from FlagsApi and wraps them in a DataResult. A non-successful
 * response or any thrown Exception yields DataResultFailure(UnitValue), and a missing body becomes
 * an empty map.
 */
package flags.remote

import api.FlagsApi
import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.UnitValue
import com.launchdarkly.sdk.android.w_2

class LaunchDarklyFlagsRepository(private val api: FlagsApi, val ldClient: w_2) {

    suspend fun fetchFlags(userId: Int): DataResult {
        return try {
            val response = api.getFlags(userId)
            if (!response.isSuccessful) return DataResultFailure(UnitValue)
            val testData = DataResultSuccess(response.body() ?: emptyMap())
            testData

        } catch (e: Exception) {
            DataResultFailure(UnitValue)
        }
    }
}
