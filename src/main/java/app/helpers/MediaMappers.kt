@file:Suppress("RestrictedApi")

package app.helpers

import android.content.Context
import app.batchmetrics.BatchInfo
import app.batchmetrics.BatchObserver
import app.batchremoval.BatchRemovalReason
import app.callbacks.ReleaseCallback
import app.classinfo.RemoteOptionModel
import app.crypto.EngineFactory
import androidx.media3.extractor.text.dvb.DvbParser as DvbCueParser
import app.features.FeatureInitializer
import okhttp3.Protocol as HttpProtocol
import okio.Buffer as ByteSink
import app.lifecycle.ContextInitializer
import androidx.media3.common.Format as TrackFormat
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import app.helpers.AppDataHelper as BasePaginationDataMapper
import app.schedule.Teacher
import app.sdk.SdkHandle
import androidx.media3.extractor.text.ssa.SsaParser as SsaCueParser
import app.staff.StaffDirectory
import app.staff.StaffMember
import app.startup.StartupHook
import androidx.media3.extractor.text.subrip.SubripParser as SubripCueParser
import androidx.media3.extractor.text.SubtitleParser as CueParser
import androidx.media3.extractor.text.SubtitleParser.Factory as SubtitleParserFactory
import androidx.media3.extractor.text.ttml.TtmlParser as TtmlCueParser
import androidx.media3.extractor.text.tx3g.Tx3gParser as Tx3gCueParser
import app.utils.StringUtils
import androidx.media3.extractor.text.webvtt.Mp4WebvttParser as VttBoxParser
import androidx.media3.extractor.text.webvtt.WebvttParser
import androidx.media3.extractor.text.pgs.PgsParser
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

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {}

    override fun onOpenSubMenu(menu: MenuModel): Boolean =
        false

    override fun onBatchRemoved(batchFile: File, removalReason: BatchRemovalReason) {}

    override fun release(value: Any?) {}

    override fun getInstance(algorithm: String?, provider: Provider?): Any =
        provider?.let {
            Signature.getInstance(algorithm, it)
        } ?: Signature.getInstance(algorithm)

    override fun getCueReplacementBehavior(format: TrackFormat): Int =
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

    override fun create(format: TrackFormat): CueParser =
        when (format.sampleMimeType) {
            "text/x-ssa" -> SsaCueParser(format.initializationData)
            "text/vtt" -> WebvttParser()
            "application/x-mp4-vtt" -> VttBoxParser()
            "application/x-subrip" -> SubripCueParser()
            "application/x-quicktime-tx3g" -> Tx3gCueParser(format.initializationData)
            "application/pgs" -> PgsParser()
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
                .map { it.toString() }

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
                    response.fullName.orEmpty().indexOf(" ").coerceAtLeast(0)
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
                StringUtils.toInt(dto?.classCount),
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
