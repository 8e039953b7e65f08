package app.helpers

import android.content.Context
import app.batchmetrics.BatchInfo
import app.batchmetrics.BatchObserver
import app.batchremoval.BatchRemovalReason
import app.callbacks.ReleaseCallback
import app.classinfo.RemoteOptionModel
import app.crypto.EngineFactory
import app.dvb.DvbCueParser
import app.features.FeatureInitializer
import app.http.HttpProtocol
import app.io.ByteSink
import app.lifecycle.ContextInitializer
import app.media.TrackFormat
import app.menu.MenuCallback
import app.menu.MenuModel
import app.network.RetrofitBuilder
import app.schedule.Teacher
import app.sdk.SdkHandle
import app.ssa.SsaCueParser
import app.staff.StaffDirectory
import app.staff.StaffMember
import app.startup.StartupHook
import app.subrip.SubripCueParser
import app.subtitles.CueParser
import app.subtitles.SubtitleParserFactory
import app.ttml.TtmlCueParser
import app.tx3g.Tx3gCueParser
import app.utils.StringUtils
import app.webvtt.VttBoxParser
import com.branelor.media.staff.provider.repository.remote.api.models.StaffDirectoryResponse
import com.branelor.media.staff.provider.repository.remote.api.models.StaffMemberResponse
import com.branelor.rooms.classes.provider.repository.models.TeacherDTO
import com.branelor.rooms.classinfo.provider.repository.remote.api.models.TeacherResponseDTO
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.R3
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.p3
import java.io.File
import java.security.Provider
import java.security.Signature

class MediaMappers(@JvmField val kind: Int) : FlagSupplier, ReleaseCallback, SubtitleParserFactory, ContextInitializer, StartupHook, BatchObserver, FeatureInitializer, MenuCallback, EngineFactory
{
    constructor(flag: Boolean) : this(27)

    constructor(basePaginationDataMapper: BasePaginationDataMapper, kind: Int) : this(kind)

    override fun getFlag(): Any =
        when (kind) {
            0 -> {
                a3_2.C.get()
                (c3_2.b0.a() as Long).toInt()
            }
            1 -> {
                n3_2.C.get()
                p3.b.a() as Boolean
            }
            2 -> {
                E3_2.C.get()
                G3_2.e.a() as Boolean
            }
            else -> {
                R3.C.get()
                T3_2.e.a() as Boolean
            }
        }

    override fun initialize(context: Context?) {}

    override fun onMenuClosed(menu: MenuModel?, allMenusAreClosing: Boolean) {}

    override fun shouldRetry(menu: MenuModel?): Boolean =
        false

    override fun onBatchRemoved(batchFile: File, removalReason: BatchRemovalReason) {}

    override fun release(value: Any?) {}

    override fun getInstance(algorithm: String?, provider: Provider?): Any =
        provider?.let {
            Signature.getInstance(algorithm, it)
        } ?: Signature.getInstance(algorithm)

    override fun getTrackType(format: TrackFormat): Int =
        when (format.sampleMimeType) {
            "text/vtt" -> 1
            "application/x-mp4-vtt" -> 2
            "text/x-ssa" -> 1
            "application/x-subrip" -> 1
            "application/x-quicktime-tx3g" -> 2
            "application/pgs" -> 2
            "application/dvbsubs" -> 2
            "application/ttml+xml" -> 1
            else -> throw IllegalArgumentException("Unsupported MIME type: ${format.sampleMimeType}")
        }

    override fun initializeSdk(sdkCore: SdkHandle, context: Context) {}

    override fun createParser(format: TrackFormat): CueParser =
        when (format.sampleMimeType) {
            "text/x-ssa" -> SsaCueParser(format.initializationData)
            "text/vtt" -> com.google.android.gms.internal.measurement.N1_2(22)
            "application/x-mp4-vtt" -> VttBoxParser(1)
            "application/x-subrip" -> SubripCueParser()
            "application/x-quicktime-tx3g" -> Tx3gCueParser(format.initializationData)
            "application/pgs" -> RetrofitBuilder(11)
            "application/dvbsubs" -> DvbCueParser(format.initializationData)
            "application/ttml+xml" -> TtmlCueParser()
            else -> throw IllegalArgumentException("Unsupported MIME type: ${format.sampleMimeType}")
        }

    override fun onBatchCreated(batchFile: File, batchMetadata: BatchInfo) {}

    override fun supportsFormat(format: TrackFormat): Boolean =
        when (format.sampleMimeType) {
            "text/x-ssa", "text/vtt", "application/x-mp4-vtt", "application/x-subrip", "application/x-quicktime-tx3g", "application/pgs", "application/dvbsubs", "application/ttml+xml" -> true
            else -> false
        }

    fun toStaffDirectory(response: StaffDirectoryResponse): StaffDirectory {
        val list =
            buildList<StaffMember> {
                response.directory?.forEach {
                    add(MediaMappers.Companion.toStaffMember(it))
                }
                response.directories?.forEach {
                    add(MediaMappers.Companion.toStaffMember(it))
                }
                response.results?.forEach {
                    add(MediaMappers.Companion.toStaffMember(it))
                }
            }
        return StaffDirectory(
            BasePaginationDataMapper.lastPageNumber(response.meta),
            list
        )
    }

    companion object {
        @JvmStatic
        fun isDalvikRuntime(): Boolean {
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        @JvmStatic
        fun alpnProtocolNames(protocols: List<HttpProtocol>): List<String> =
            protocols
                .filter { it != HttpProtocol.HTTP_1_0 }
                .map { it.value }

        @JvmStatic
        fun encodeProtocols(protocols: List<HttpProtocol>): ByteArray {
            val buffer = ByteSink()
            // Each protocol name is written with a one-byte length prefix.
            for (protocol in alpnProtocolNames(protocols)) {
                buffer.writeByte(protocol.length)
                buffer.writeUtf8(protocol)
            }
            return buffer.readByteArray(buffer.size)
        }

        // First and last name fall back to the parts of the full name around its first space.
        @JvmStatic
        fun toStaffMember(response: StaffMemberResponse): StaffMember =
            StaffMember(
                StringUtils.toLongOrZero(response.id),
                response.avatar.orEmpty(),
                response.first ?: response.fullName.orEmpty().substring(
                    0,
                    response.fullName.orEmpty().indexOf(" ")
                ),
                response.last ?: response.fullName.orEmpty().substring(
                    response.fullName.orEmpty().indexOf(" ") + 1
                ),
                response.fullName.orEmpty(),
                response.email.orEmpty(),
                response.phoneNumber.orEmpty(),
                response.link.orEmpty(),
                response.title.orEmpty(),
                response.department.orEmpty(),
                response.filterColor.orEmpty()
            )

        @JvmStatic
        fun toTeacherModel(dto: TeacherDTO?): Teacher =
            Teacher(
                dto?.id ?: StringBuilder().toString(),
                dto?.userId ?: StringBuilder().toString(),
                dto?.avatarUrl ?: StringBuilder().toString(),
                StringUtils.orZero(dto?.classCount),
                dto?.email.orEmpty(),
                dto?.entityType.orEmpty(),
                dto?.firstName.orEmpty(),
                dto?.lastName.orEmpty()
            )

        @JvmStatic
        fun toTeacherInfo(dto: TeacherResponseDTO?): RemoteOptionModel =
            RemoteOptionModel(
                dto?.id ?: StringBuilder().toString(),
                dto?.firstName ?: StringBuilder().toString(),
                dto?.lastName ?: StringBuilder().toString(),
                dto?.email ?: StringBuilder().toString(),
                dto?.avatarUrl ?: StringBuilder().toString(),
                dto?.entityType ?: StringBuilder().toString(),
                dto?.classCount ?: StringBuilder().toString(),
                dto?.createdAt ?: StringBuilder().toString(),
                dto?.updatedAt ?: StringBuilder().toString(),
                dto?.archivedAt ?: StringBuilder().toString()
            )
    }
}
