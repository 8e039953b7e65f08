package app.helpers

import android.animation.ValueAnimator
import android.net.Uri
import android.util.Log
import androidx.cardview.widget.CardView
import app.annotations.SubmissionDraft
import app.badge.Badge as BadgeRecord
import app.badges.BadgeType
import com.bumptech.glide.util.ByteBufferUtil as ByteBufferStore
import app.cardview.RoundRectDrawable
import app.cardview.ShadowPaddingCalc
import app.crypto.CryptoProvider
import app.device.DeviceType
import app.deviceinfo.DeviceInfo
import com.bumptech.glide.load.Options as EncodeOptions
import app.load.ResourceEncoder
import app.extensions.orZero
import okhttp3.Response as HttpResponse
import java.util.Locale as LocaleFrameworkDto
import app.locale3.LocaleOption
import app.logger.LogSource
import app.logging.LogAudience
import app.logging.LogLevel
import com.bumptech.glide.load.resource.gif.GifDrawable
import app.messages.LogMessages
import app.notificationcenter.AttachmentMapper
import app.records.RecordReader
import com.bumptech.glide.load.engine.Resource as ResourceHolder
import app.session.SessionRecord
import app.session2.RoundRectDrawableHolder
import androidx.work.impl.model.WorkSpec.WorkInfoPojo as WorkSpec
import app.submission.SubmissionUI
import app.support.WaitHelpers
import androidx.work.WorkInfo
import androidx.work.Data as WorkProgress
import androidx.work.WorkInfo.State as WorkState
import androidx.work.WorkInfo.PeriodicityInfo as WorkTimes
import com.branelor.api.models.MetaResponse
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.badges.remote.models.BadgeDTO
import com.branelor.badges.remote.models.SubscriptionBadges
import com.branelor.badges.remote.models.SubscriptionPayload
import com.google.android.gms.internal.measurement.R3
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Locale
import java.util.UUID

/**
 * Shared implementation whose behaviour for [getValue] is selected by [variant].
 */
open class AppDataHelper(val variant: Int) : ConfigSource, CryptoProvider, ResourceEncoder, RecordReader, DeviceInfo {

    constructor(attachmentsDataMapper: AttachmentMapper) : this(9)

    constructor(values: IntArray?, animator: ValueAnimator?) : this(28)

    // Each variant reads a different measurement flag.
    override fun getValue(): Any? {
        when (variant) {
            0 -> {
                a3_2.C.get()
                return c3_2.R.a() as Long
            }
            1 -> {
                a3_2.C.get()
                return (c3_2.z.a() as Long).toInt()
            }
            2 -> {
                W3_2.C.get()
                return Y3_2.a.a() as Boolean
            }
            3 -> {
                R3.C.get()
                return T3_2.c.a() as Boolean
            }
            else -> {
                R3.C.get()
                return T3_2.a.a() as Boolean
            }
        }
    }

    override fun getSessionId(): String {
        return ""
    }

    override fun getUserId(): String {
        return ""
    }

    override fun encode(model: Any, file: File, options: EncodeOptions): Boolean {
        val rh = model as ResourceHolder<*>
        val drawable = rh.get() as GifDrawable
        val d = drawable.buffer
        return try {
            ByteBufferStore.toFile(d.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("WebpEncoder", 5)) {
                Log.w("WebpEncoder", "Failed to encode WebP drawable data", e)
            }

            false
        }
    }

    override fun getSource(): String {
        return ""
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any? {
        return if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
    }

    override fun getRequestId(): String {
        return ""
    }

    override fun getDeviceType(): DeviceType {
        return DeviceType.MOBILE
    }

    override fun getDescription(): String {
        return ""
    }

    override fun getKeyAlias(): String {
        return ""
    }

    override fun getEnvironment(): String {
        return ""
    }

    override fun read(record: SessionRecord): Any? {
        return record.sessionState
    }

    override fun getEncodeStrategy(options: EncodeOptions): Int {
        return 1
    }

    override fun getLabel(): String {
        return ""
    }

    fun toWorkInfo(spec: Any?): Any? {
        val workSpecs = spec as List<WorkSpec>? ?: return null

        if (workSpecs.isEmpty()) {
            return null
        }

        val workSpec = workSpecs[0]
        val progress = if (workSpec.progress.isNotEmpty()) workSpec.progress[0] else WorkProgress.EMPTY
        val periodicityInfo = if (workSpec.intervalDuration != 0L) {
            WorkTimes(workSpec.intervalDuration, workSpec.flexDuration)
        } else null
        val nextScheduleTimeMillis = if (workSpec.state == WorkState.ENQUEUED) {
            val isBackedOff = workSpec.state == WorkState.ENQUEUED &&
                    workSpec.runAttemptCount > 0
            val hasPeriodicInfo = workSpec.intervalDuration != 0L
            androidx.work.impl.model.WorkSpec.calculateNextRunTime(
                isBackedOff,
                workSpec.runAttemptCount,
                workSpec.backoffPolicy,
                workSpec.backoffDelayDuration,
                workSpec.lastEnqueueTime,
                workSpec.periodCount,
                hasPeriodicInfo,
                workSpec.initialDelay,
                workSpec.flexDuration,
                workSpec.intervalDuration,
                workSpec.nextScheduleTimeOverride
            )
        } else Long.MAX_VALUE
        val workInfo = WorkInfo(
            UUID.fromString(workSpec.id),
            workSpec.state,
            HashSet(workSpec.tags),
            workSpec.output,
            progress,
            workSpec.runAttemptCount,
            workSpec.generation,
            workSpec.constraints,
            workSpec.initialDelay,
            periodicityInfo,
            nextScheduleTimeMillis,
            workSpec.stopReason
        )
        return workInfo
    }

    fun sha256(input: String): String? {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val valueBytes = input.toByteArray(Charsets.UTF_8)
            digest.update(valueBytes)
            val hashBytes = digest.digest()
            hashBytes.joinToString("") { "%02x".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            WaitHelpers.log(
                LogSource.DEFAULT,
                LogLevel.ERROR,
                LogAudience.USER,
                LogMessages.SHA256_FAILED,
                e,
                false
            )
            null
        }
    }

    fun updatePadding(holder: RoundRectDrawableHolder) {
        val view = holder.cardView as CardView
        if (!view.useCompatPadding) {
            holder.setShadowPadding(0, 0, 0, 0)
            return
        }
        val drawable = holder.background as RoundRectDrawable
        val elevation = drawable.padding
        val radius = drawable.radius
        val horizontal = Math.ceil(ShadowPaddingCalc.horizontalPadding(elevation, radius, view.preventCornerOverlap).toDouble()).toInt()
        val vertical = Math.ceil(ShadowPaddingCalc.verticalPadding(elevation, radius, view.preventCornerOverlap).toDouble()).toInt()
        holder.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }

    fun updateElevation(holder: RoundRectDrawableHolder, elevation: Float) {
        val drawable = holder.background as RoundRectDrawable
        val view = holder.cardView as CardView
        val useCompatPadding = view.useCompatPadding
        val preventCornerOverlap = view.preventCornerOverlap
        if (elevation != drawable.padding || drawable.insetForPadding != useCompatPadding ||
            drawable.insetForRadius != preventCornerOverlap
        ) {
            drawable.padding = elevation
            drawable.insetForPadding = useCompatPadding
            drawable.insetForRadius = preventCornerOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        updatePadding(holder)
    }

    /** The turn-in request of the submit screen's draft: its submission, the response and the attachments' ids. */
    fun toSubmissionDraft(draft: app.submit.model.SubmissionDraft): app.assignment.AssignmentSubmission =
        app.assignment.AssignmentSubmission(draft.submissionId, draft.response, draft.attachments.map { it.id })

    companion object {
        @JvmStatic
        fun withoutBody(response: HttpResponse?): HttpResponse? {
            if (response?.body != null) {
                val builder = response.newBuilder()
                builder.body(null)
                return builder.build()
            }
            return response
        }

        @JvmStatic
        fun toPlatformLocales(frameworkLocales: ArrayList<LocaleFrameworkDto>): ArrayList<LocaleOption> {
            return frameworkLocales.mapTo(ArrayList(frameworkLocales.size)) {
                val displayName = it.displayName
                val locale = Locale("zh").language
                val code = if (it.language == locale) {
                    val rawCodeSuffix = it.country.lowercase(Locale.ROOT)
                    val codeSuffix = when (rawCodeSuffix) {
                        "tw" -> "tw"
                        "cn" -> "cn"
                        else -> "cn"
                    }
                    "${it.language}-$codeSuffix"
                } else {
                    val python_lang_code = it.language
                    val uang = "ji"
                    if (python_lang_code == uang) "yi" else python_lang_code
                }
                LocaleOption(displayName, code)
            }
        }

        @JvmStatic
        fun toAttachmentUIs(attachments: List<Attachment>?): ArrayList<AttachmentUI> {
            val attachmentUIs = ArrayList<AttachmentUI>()

            attachments?.forEach {
                attachmentUIs.add(
                    toAttachmentUI(it)
                )
            }

            return attachmentUIs
        }

        @JvmStatic
        fun parseBadges(json: Any?): List<BadgeRecord> {
            return when (json) {
                is String -> {
                    val gson = Gson()
                    val itemType = object : TypeToken<Map<String, BadgeDTO>>() {
                    }.type
                    val convReturn: Map<String, BadgeDTO> = gson.fromJson(json.toString(), itemType)

                    val listBadge = mutableListOf<BadgeRecord>()

                    convReturn.forEach { (classId, badgeDto) ->
                        listBadge.add(BadgeRecord(badgeDto.classwork, classId, BadgeType.CLASSWORK))
                        listBadge.add(BadgeRecord(badgeDto.messages, classId, BadgeType.MESSAGES))
                        listBadge.add(BadgeRecord(badgeDto.stream, classId, BadgeType.STREAM))
                    }
                    listBadge
                }
                else -> emptyList()
            }
        }

        @JvmStatic
        fun toSubmissionDraft(submission: SubmissionUI): SubmissionDraft {
            val title = submission.title
            val attachmentsDto = submission.attachments.map { it.id }
            val entity = SubmissionDraft(title, submission.groupId, attachmentsDto)
            return entity
        }

        @JvmStatic
        fun toAttachmentUI(attachment: Attachment): AttachmentUI {
            return (AttachmentUI(
                id = attachment.id,
                fileName = attachment.fileName,
                url = attachment.publicUrl,
                mimeType = attachment.mimeType,
                isFlagged = attachment.isFlagged
            ))
        }

        @JvmStatic
        fun parseBadgeUpdate(subscriptionMessage: String): BadgeRecord? {
            val gson = Gson()
            val subscriptionPayload = gson.fromJson(subscriptionMessage, SubscriptionPayload::class.java) ?: return null
            val userBadges = subscriptionPayload.data?.userBadges
            val badgeCount = gson.fromJson(userBadges?.data, SubscriptionBadges::class.java)

            return when (userBadges?.badgeType) {
                "messages" -> BadgeRecord(
                    badgeCount?.messages.orZero(), userBadges?.classId.orEmpty(), BadgeType.MESSAGES
                )
                "stream" -> BadgeRecord(
                    badgeCount?.stream.orZero(), userBadges?.classId.orEmpty(), BadgeType.STREAM
                )
                "classwork" -> BadgeRecord(
                    badgeCount?.classwork.orZero(), userBadges?.classId.orEmpty(), BadgeType.CLASSWORK
                )
                else -> null
            }
        }

        @JvmStatic
        fun buildSubscriptionMessage(clientId: String, userId: String, token: String, host: String, id: UUID): String {
            val requestIdStr = id.toString()

            val extensionsBody = mapOf(
                "authorization" to mapOf(
                    "host" to host,
                    "Authorization" to token
                )
            )

            val query = "subscription onUpdateUserBadges(\$userId: String!, \$clientId: String!) {  onUpdateUserBadges(user_id: \$userId, client_id: \$clientId) {    badges\n    class_id\n    badge_type\n    __typename\n  }\n}\n"

            val dataJson = "{\"query\":\"subscription onUpdateUserBadges(\$userId: String!, \$clientId: String!) {\\n  onUpdateUserBadges(user_id: \$userId, client_id: \$clientId) {\\n    badges\\n    class_id\\n    badge_type\\n    __typename\\n  }\\n}\\n\",\"variables\":{\"clientId\":\"" +
                    clientId + "\",\"userId\":\"" + userId + "\"}}"

            val payload = mapOf(
                "extensions" to extensionsBody,
                "query" to query,
                "data" to dataJson
            )

            val message = mapOf(
                "id" to requestIdStr,
                "type" to "start",
                "payload" to payload
            )

            return Gson().toJson(message)
        }

        @JvmStatic
        fun lastPageNumber(response: MetaResponse?): Int {
            return response?.links?.last?.let {
                Uri.parse(it).getQueryParameter("page_no")?.toInt()
            } ?: 1
        }

        // Hop-by-hop headers are not forwarded.
        @JvmStatic
        fun isEndToEndHeader(name: String?): Boolean {
            return !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(name, ignoreCase = true) && !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                    !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(name, ignoreCase = true) &&
                    !"Transfer-Encoding".equals(name, ignoreCase = true) && !"Upgrade".equals(name, ignoreCase = true)
        }
    }
}
