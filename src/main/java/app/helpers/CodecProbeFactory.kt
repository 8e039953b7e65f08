package app.helpers

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import app.chat.model.Notification2
import app.codec.CodecListSource
import app.crypto.EngineFactory
import app.device.CoroutineContextHolder
import app.device.NetworkInfo
import app.features.SdkFeature
import app.filter.ContextFilter
import app.filter.FilterContext
import app.locale.LanguageModel
import app.media.MediaUtil
import androidx.media3.common.Format as TrackFormat
import app.notifications.NotificationGroup
import app.requests.RequestFactory
import app.requests.Requests
import app.sdk.SdkHandle
import app.serialization.Serializer
import app.startup.StartupHook
import androidx.media3.extractor.text.SubtitleParser as CueParser
import androidx.media3.extractor.text.SubtitleParser.Factory as SubtitleParserFactory
import app.transport.UploadRequest
import app.upload.UploadContext
import com.branelor.locale.android.local.LanguageDTO
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.R3
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.launchdarkly.sdk.LDContext
import java.security.Provider
import javax.crypto.Cipher

class CodecProbeFactory(@JvmField val kind: Int) : FlagSupplier, com.launchdarkly.sdk.android.t_2, SubtitleParserFactory, StartupHook, RequestFactory, ContextFilter, SdkFeature, Serializer<NetworkInfo>, EngineFactory, CodecListSource
{
    constructor(flag: Boolean) : this(20)

    override fun getFlag(): Any =
        when (kind) {
            0 -> {
                a3_2.C.get()
                (c3_2.t.a() as Long).toInt()
            }
            1 -> {
                y3_2.C.get()
                A3_2.a.a() as Boolean
            }
            2 -> {
                m3_2.C.get()
                o3_2.a.a() as Boolean
            }
            else -> {
                R3.C.get()
                T3_2.b.a() as Boolean
            }
        }

    override fun initialize(context: Context?) {}

    override fun getCodecCount(): Int =
        MediaCodecList.getCodecCount()

    override fun getCodecInfo(index: Int): MediaCodecInfo =
        MediaCodecList.getCodecInfoAt(index)

    override fun isHardwareAccelerated(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean =
        false

    override fun isSecurePlaybackSupported(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean =
        "secure-playback" == feature && "video/avc" == mimeType

    override fun isSecureDecodersExplicit(): Boolean =
        false

    override fun createRequest(context: CoroutineContextHolder, batch: List<*>, batchMetadata: ByteArray?, executionContext: UploadContext?): UploadRequest =
        Requests.none

    override fun getInstance(algorithm: String?, provider: Provider?): Any =
        provider?.let {
            Cipher.getInstance(algorithm, it)
        } ?: Cipher.getInstance(algorithm)

    override fun getCueReplacementBehavior(format: TrackFormat): Int =
        1

    override fun initializeSdk(sdkCore: SdkHandle, context: Context) {}

    override fun create(format: TrackFormat): CueParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun serializeConnectivity(model: NetworkInfo): String {
        val jsonObject = JsonObject()
        jsonObject.add("connectivity", JsonPrimitive(model.connectivity.jsonValue))
        val carrierName = model.carrierName
        if (carrierName != null) {
            jsonObject.addProperty("carrier_name", carrierName)
        }
        val carrierId = model.carrierId
        if (carrierId != null) {
            MediaUtil.addNumberProperty(carrierId, jsonObject, "carrier_id")
        }
        val upKbps = model.upKbps
        if (upKbps != null) {
            MediaUtil.addNumberProperty(upKbps, jsonObject, "up_kbps")
        }
        val downKbps = model.downKbps
        if (downKbps != null) {
            MediaUtil.addNumberProperty(downKbps, jsonObject, "down_kbps")
        }
        val strength = model.strength
        if (strength != null) {
            MediaUtil.addNumberProperty(strength, jsonObject, "strength")
        }
        val cellularTechnology = model.cellularTechnology
        if (cellularTechnology != null) {
            jsonObject.addProperty("cellular_technology", cellularTechnology)
        }
        return jsonObject.asJsonObject.toString()
    }

    override fun supportsFormat(format: TrackFormat): Boolean =
        false

    override fun matches(context: FilterContext): Boolean =
        false

    override fun p(context: LDContext?): LDContext? =
        context

    companion object {
        @JvmStatic
        fun toLanguageModels(languages: List<LanguageDTO>): List<LanguageModel> =
            languages.map {
                LanguageModel(
                    it.language,
                    it.code
                )
            }

        @JvmStatic
        fun toLocationRecord(model: NotificationGroup): Notification2 =
            Notification2(
                model.id,
                model.title,
                model.body,
                model.imageUrl
            )

        @JvmField
        var sharedInstance: CodecProbeFactory? = null

        @Volatile
        @JvmField
        var instance: CodecProbeFactory? = null
    }
}
