// Stands in for Datadog's Sampler and its sample-rate warning messages (dd-sdk-android-core, not served by
// the registry) under the names the merged class app.adapter.TaggedAdapter uses for them.
package sampling

/** Sampler: whether an item is kept, and the sample rate (percent, 0..100) it keeps items at. */
interface Sampler {
    fun isWithinPercent(item: Any): Boolean

    fun clampPercent(): Float
}

/** The warning logged when a sample rate is out of range: kind 0 below 0, kind 1 above 100. */
class SampleRateWarning(private val kind: Int, private val value: Float) : () -> String {
    override fun invoke(): String =
        if (kind == 0) "Sample rate value provided $value is below 0, setting it to 0."
        else "Sample rate value provided $value is above 100, setting it to 100."
}
