package app.helpers

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.os.SystemClock
import android.os.Trace
import android.view.View
import app.bitmaps.BitmapProvider
import app.codec.CodecAdapter
import app.codec.CodecAdapterFactory
import app.codec.CodecConfiguration
import app.compat.PlatformInfo
import app.connectivity.NetworkInfoSource
import app.crypto.EngineFactory
import app.device.NetworkInfo
import app.insets.InsetsState
import app.keys.DigestUpdater
import app.padding.InsetsListener
import app.padding.PaddingState
import app.progress.ProgressListener
import app.requests.ClockSource
import app.source.OwnerSource
import app.startup.StartupHook
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.R3
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.p3
import java.io.IOException
import java.security.MessageDigest
import java.security.Provider
import java.util.Arrays
import javax.crypto.KeyAgreement

open class MediaCodecHelper(@JvmField val kind: Int) : FlagSupplier, StartupHook, ClockSource, InsetsListener, BitmapProvider, EngineFactory, DigestUpdater, ProgressListener, CodecAdapterFactory, NetworkInfoSource
{
    override fun getFlag(): Any =
        when (kind) {
            0 -> {
                a3_2.C.get()
                c3_2.A.a() as Boolean
            }
            1 -> {
                n3_2.C.get()
                p3.c.a() as Boolean
            }
            2 -> {
                L3_2.C.get()
                N3_2.a.a() as Boolean
            }
            else -> {
                R3.C.get()
                T3_2.d.a() as Boolean
            }
        }

    override fun elapsedRealtime(): Long =
        SystemClock.elapsedRealtime()

    override fun updateDigest(bytes: ByteArray?, value: Any?, digest: MessageDigest?) {}

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap =
        Bitmap.createBitmap(width, height, config)

    override fun getInstance(algorithm: String?, provider: Provider?): Any =
        provider?.let {
            KeyAgreement.getInstance(algorithm, it)
        } ?: KeyAgreement.getInstance(algorithm)

    override fun initialize(context: Context) {}

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
        var codec: MediaCodec? = null
        return try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            val adapter = OwnerSource()
            adapter.codec = codec
            if (PlatformInfo.sdkInt < 21) {
                adapter.inputBuffers = codec.getInputBuffers()
                adapter.outputBuffers = codec.getOutputBuffers()
            }
            adapter
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun createDirtyBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap =
        Bitmap.createBitmap(width, height, config)

    override fun releaseResources() {}

    override fun onProgress(level: Int) {}

    override fun onStart() {}

    override fun onStop() {}

    override fun createDefaultInsets(): NetworkInfo =
        NetworkInfo()

    override fun applyPaddingToInsets(view: View, insets: InsetsState, padding: PaddingState): InsetsState {
        padding.bottom += insets.bottomInset()
        val isRtl =
            view.layoutDirection == 1
        val left =
            insets.leftInset()
        val right =
            insets.rightInset()
        padding.start += if (isRtl) right else left
        padding.end += if (isRtl) left else right
        view.setPaddingRelative(
            padding.start,
            padding.top,
            padding.end,
            padding.bottom
        )
        return insets
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: CodecConfiguration): MediaCodec {
            val name = configuration.codecInfo.name
            Trace.beginSection("createCodec:" + name)
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        // Piecewise-linear lookup of |value| in the sorted inputs, keeping the sign of value.
        @JvmStatic
        fun interpolate(value: Float, inputs: FloatArray, outputs: FloatArray): Float {
            val abs = Math.abs(value)
            val signum = Math.signum(value)
            val index = Arrays.binarySearch(inputs, abs)
            val result = if (index >= 0) {
                signum * outputs[index]
            } else {
                val lowerIndex = -(index + 1) - 1
                val lastIndex = inputs.size - 1
                if (lowerIndex >= lastIndex) {
                    val lastInput = inputs[inputs.size - 1]
                    val lastOutput = outputs[inputs.size - 1]
                    if (lastInput != 0.0f) lastOutput / lastInput * value else 0.0f
                } else {
                    val upperInput: Float
                    val upperOutput: Float
                    val lowerOutput: Float
                    val lowerInput: Float
                    if (lowerIndex == -1) {
                        upperInput = inputs[0]
                        upperOutput = outputs[0]
                        lowerOutput = 0.0f
                        lowerInput = 0.0f
                    } else {
                        lowerInput = inputs[lowerIndex]
                        upperInput = inputs[lowerIndex + 1]
                        lowerOutput = outputs[lowerIndex]
                        upperOutput = outputs[lowerIndex + 1]
                    }
                    val fraction = if (upperInput == lowerInput) 0.0f else (abs - lowerInput) / (upperInput - lowerInput)
                    val clamped = Math.max(0.0f, Math.min(1.0f, fraction))
                    val range = upperOutput - lowerOutput
                    val interpolated = range * clamped + lowerOutput
                    signum * interpolated
                }
            }
            return result
        }
    }
}
