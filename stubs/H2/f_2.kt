// Stands in for media3's BinarySearchSeeker.SeekTimestampConverter (protected in androidx.media3.extractor, so not
// implementable outside a seeker) as R8 left it on the merged class app.staff.ActionDispatcher: converts a seek
// time in microseconds to the stream's own timestamp (for FLAC, the sample number).
package H2

interface f_2 {
    fun timeUsToTargetTime(timeUs: Long): Long
}
