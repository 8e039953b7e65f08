// Stand-ins for Datadog's RateBasedSampler and the RUM session-end sampler (dd-sdk-android-core/rum, not
// served by the registry), under their minified names.
package m4

import kotlin.random.Random

/** RateBasedSampler: samples in at [sampleRate] percent. */
class b_2(@JvmField val sampleRate: Float) {
    fun a(): Boolean = sampleRate >= 100f || (sampleRate > 0f && Random.nextFloat() * 100f < sampleRate)
}

/** The sampler reporting through the SDK's internal logger. */
class j_2(@JvmField val logger: le.e_2)
