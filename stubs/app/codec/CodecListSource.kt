// Stands in for media3's MediaCodecUtil.MediaCodecListCompat (private in media3): the device's codec list.
package app.codec

import android.media.MediaCodecInfo

interface CodecListSource {
    fun getCodecCount(): Int

    fun getCodecInfo(index: Int): MediaCodecInfo

    fun isHardwareAccelerated(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean

    fun isSecurePlaybackSupported(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean

    fun isSecureDecodersExplicit(): Boolean
}
