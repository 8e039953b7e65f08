package recording

/** Told that the recording sheet was left without a recording (RecordAudioMessageFragment cancelled). */
fun interface NoFileRecordedListener {
    fun onNoFileRecorded()
}
