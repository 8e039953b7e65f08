// Stands in for the two functions Datadog's deterministic trace sampler is built from (dd-sdk-android-trace,
// not served by the registry), under the names the merged class app.adapter.TaggedAdapter uses: the id an
// item is sampled by (an unsigned 64-bit value) and the sample rate in percent.
package tracing

fun interface IdConverter {
    fun invoke(item: Any): Any?
}

fun interface SampleRateProvider {
    fun invoke(): Float?
}
