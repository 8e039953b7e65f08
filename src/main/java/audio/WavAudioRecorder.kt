package audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Records the microphone as 16-bit mono PCM at [SAMPLE_RATE] into the WAV file at [path] (the voice messages of
 * a chat thread, RecordAudioMessageFragment): the samples go to a side file while recording; [stopRecording] writes
 * the RIFF/WAVE header followed by them to [path].
 */
class WavAudioRecorder(private val path: String) {

    private var recorder: AudioRecord? = null
    private var worker: Thread? = null
    @Volatile
    private var recording = false
    private val pcmFile = File("$path.pcm")

    @Throws(IOException::class)
    fun startRecording() {
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING).coerceAtLeast(4096)
        val audioRecord = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize)
        } catch (e: RuntimeException) {
            throw IOException("The microphone can't be opened", e)
        }
        if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release()
            throw IOException("The microphone can't be opened")
        }
        val output = FileOutputStream(pcmFile)
        recorder = audioRecord
        recording = true
        audioRecord.startRecording()
        worker = Thread {
            val buffer = ByteArray(bufferSize)
            output.use { out ->
                while (recording) {
                    val read = audioRecord.read(buffer, 0, buffer.size)
                    if (read > 0) out.write(buffer, 0, read)
                }
            }
        }.apply { start() }
    }

    fun stopRecording() {
        val audioRecord = recorder ?: return
        recording = false
        worker?.join()
        worker = null
        try {
            audioRecord.stop()
        } catch (e: IllegalStateException) {
            // Never started: nothing was captured.
        }
        audioRecord.release()
        recorder = null
        writeWav()
    }

    private fun writeWav() {
        val dataLength = pcmFile.length()
        RandomAccessFile(path, "rw").use { wav ->
            wav.setLength(0)
            wav.write(header(dataLength))
            pcmFile.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    wav.write(buffer, 0, read)
                }
            }
        }
        pcmFile.delete()
    }

    private fun header(dataLength: Long): ByteArray {
        val byteRate = SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt((36 + dataLength).toInt()).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(CHANNELS.toShort())
        header.putInt(SAMPLE_RATE).putInt(byteRate).putShort((CHANNELS * BITS_PER_SAMPLE / 8).toShort())
        header.putShort(BITS_PER_SAMPLE.toShort())
        header.put("data".toByteArray()).putInt(dataLength.toInt())
        return header.array()
    }

    private companion object {
        const val SAMPLE_RATE = 44100
        const val CHANNELS = 1
        const val BITS_PER_SAMPLE = 16
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
    }
}
