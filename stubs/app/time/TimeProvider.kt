// Stands in for a monitoring SDK (Datadog, not served) time source as the release build left it on the merged class
// app.mapping.MimeTypeParser: the start and end time of the span being measured, in epoch milliseconds.
package app.time

interface TimeProvider {
    fun getStartTime(): Long

    fun getEndTime(): Long
}
