// Stands in for media3's MediaCodecUtil.MediaCodecListCompat (private in media3) as R8 left it on the merged class
// app.layout.ConfigHolder (its MediaCodecListApi21 case): the device's codec list and its feature queries.
package codecs

import android.media.MediaCodecInfo

interface CodecSource {
    fun codecCount(): Int

    fun getCodecInfo(index: Int): MediaCodecInfo?

    fun isSupported(): Boolean

    fun isFeatureSupported(feature: String?, mimeType: String?, newInstance: MediaCodecInfo.CodecCapabilities): Boolean

    fun isFeatureRequired(feature: String?, newInstance: MediaCodecInfo.CodecCapabilities): Boolean
}
