package app.adapter

import accessibility.ViewCommand
import adjust.AdjustmentStrategy
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import batching.BatchEvent
import bytes.ByteString
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.chippewahillsmi.R
import com.branelor.media.home.provider.repository.remote.api.models.HomeSectionResponse
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import common.StreamCloser
import compat.AthleticsMapper
import coroutines.CoroutineLauncher
import app.helpers.RemoteDataMapper
import dates.toKodeinContext
import dates.toZonedDateTime
import dom.HtmlCDataNode
import dom.HtmlElement
import dom.HtmlNode
import dom.HtmlTextNode
import app.attachments.ui.FileDownloadCoroutine
import download.WorkScheduler
import events.EventMeta
import app.home.HomeEvent
import app.home.HomeFeed
import feed.HomeFeedItem
import feed.HomeMenu
import app.home.HomeMeta
import forms.DropdownAnswer
import app.forms.FileUploadAnswer
import forms.FreeTextAnswer
import forms.LongTextAnswer
import app.forms.MultipleSelectionAnswer
import app.forms.PhoneNumberAnswer
import forms.RatingAnswer
import app.forms.SectionAnswer
import forms.ShortTextAnswer
import forms.SignatureAnswer
import forms.SingleChoiceAnswer
import app.forms.SubmitFormV2Body
import graphql.CustomScalarAdapters
import app.model.Resolver
import handles.SelectionHandleMode
import helpers.FormParts
import home.HomeApi
import okhttp3.MediaType
import http.MediaTypes
import okhttp3.MultipartBody
import http.MultipartPart
import okhttp3.ResponseBody
import injection.ApplicationComponent
import input.EditValue
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.util.Optional
import json.StreamingJsonReader
import app.json.JsonReader
import app.mapping.MimeTypeParser
import app.logging.LogAudience
import app.logging.LogLevel
import app.logging.LogManagerHolder
import multipart.MultipartFormBuilder
import org.json.JSONException
import org.json.JSONObject
import parsing.toSlug
import persistence.FileStore
import providers.ValueProvider
import ranges.PackedIntRange
import remote.RemoteDataSource
import remote.RemoteService
import rest.FlagStateCollector
import rest.ResponseConverter
import sampling.SampleRateWarning
import sampling.Sampler
import scheduling.IoDispatcher
import scopes.LaunchScope
import serialization.EventMetaDeserializer
import sessions.SessionListener
import support.DefaultSettingsTransform
import support.VersionThreeSettingsTransform
import app.ui.ViewExtensionsKt
import textselection.TextFieldSelectionState
import time.TimeProvider
import tracing.IdConverter
import tracing.SampleRateProvider
import traversal.HtmlNodeVisitor
import encoding.JsonEncoderConfig
import encoding.JsonObjectEncoder
import util.ListUtils

class TaggedAdapter : WorkScheduler, Resolver, Sampler, HtmlNodeVisitor, ResponseConverter, SessionListener,
    ValueProvider, ViewCommand {
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any?

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.delegate = null
    }

    constructor(listeners: Array<SessionListener>) {
        this.kind = 17
        this.delegate = listeners
    }

    constructor(eventMetaDeserializer: EventMetaDeserializer) {
        this.kind = 27
        this.delegate = eventMetaDeserializer
    }

    constructor(remote: TaggedAdapter) {
        this.kind = 22
        this.delegate = remote
    }

    constructor(homeApi: HomeApi) {
        this.kind = 25
        this.delegate = homeApi
    }

    constructor(remote: RemoteDataSource) {
        this.kind = 13
        this.delegate = remote
    }

    constructor(idConverter: IdConverter, sampleRateProvider: SampleRateProvider) {
        this.kind = 11
        this.delegate = idConverter
    }

    constructor(gson: Gson, adapter: TypeAdapter<*>) {
        this.kind = 18
        this.delegate = adapter
    }

    constructor(crashlyticsConfig: FileStore) {
        this.kind = 0
        this.delegate = File(crashlyticsConfig.rootDir as File, "com.crashlytics.settings.json")
    }

    constructor(remote: RemoteService) {
        this.kind = 26
        this.delegate = remote
    }

    constructor(remote: RemoteDataMapper) {
        this.kind = 10
        this.delegate = remote
    }

    constructor(wrappedAdapter: Resolver) {
        this.kind = 8
        this.delegate = wrappedAdapter
    }

    constructor(kind: Int) {
        this.kind = kind
        val safeKind = kind
        if (safeKind == 29) {
            this.delegate = SparseArray<Any>(10)
        } else if (safeKind == 19) {
            delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                AthleticsMapper(15)
            } else {
                MimeTypeParser(15)
            }
        } else {
            delegate = CoroutineLauncher.scopeOf(CoroutineLauncher.supervisorJob())
        }
    }

    override fun getValue(): Any? =
        (delegate as ApplicationComponent).instance

    override fun openDrawer(view: View): Boolean {
        val drawer = delegate as DrawerLayout
        return if (DrawerLayout.k(view) && drawer.g(view) != 2) {
            drawer.b(view, true)
            true
        } else {
            false
        }
    }

    override fun isWithinPercent(item: Any): Boolean {
        val percent = clampPercent()
        if (percent >= 100f) return true
        if (percent <= 0f) return false
        // The scaled id is kept when it falls inside the sampled share of the unsigned range.
        val expiresAt = ((delegate as IdConverter).invoke(item) as ULong) * 1111111111111111111UL
        return expiresAt < (ULong.MAX_VALUE.toDouble() * percent / 100.0f).toULong()
    }

    override fun convert(o: Any?): Any? {
        when (kind) {
            15 -> {
                val body = o as ResponseBody
                val factory = delegate as ResponseConverter
                return Optional.ofNullable(factory.convert(body))
            }
            else -> {
                val body = o as ResponseBody
                val reader = StreamingJsonReader(body.charStream())
                reader.setStrictness(2)
                try {
                    val result = (delegate as TypeAdapter<*>).read(reader)
                    if (reader.peek() != 10) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    }
                    return result
                } finally {
                    body.close()
                }
            }
        }
    }

    override fun clampPercent(): Float {
        var value = 20.0f
        if (value < 0f) {
            LogManagerHolder.DEFAULT.log(LogLevel.WARN, LogAudience.USER, SampleRateWarning(0, value))
            value = 0f
        } else if (value > 100f) {
            LogManagerHolder.DEFAULT.log(LogLevel.WARN, LogAudience.USER, SampleRateWarning(1, value))
            value = 100f
        }
        return value
    }

    override fun appendSeparator(node: HtmlNode, depth: Int) {
        if (node is HtmlElement) {
            val next = node.nextSibling()
            if (node.tag.isBlock && (next is HtmlTextNode || next is HtmlElement && !next.tag.formatAsBlock)) {
                val builder = delegate as StringBuilder
                if (!HtmlTextNode.lastCharIsWhitespace(builder)) {
                    builder.append(' ')
                }
            }
        }
    }

    override fun onAttachmentOpened(url: String) {
        when (kind) {
            6 -> {
                val fragment = delegate as MessagesThreadAttachmentsFragment
                fragment.adapter.onDownloadCompleted(url)
                val binding = fragment.binding
                if (binding != null) {
                    val snackbar: CoordinatorLayout? = binding.root
                    if (snackbar != null) {
                        ViewExtensionsKt.showSnackbar(
                            snackbar,
                            fragment.resources.getString(R.string.download_successful),
                            false,
                            14
                        )
                    }
                }
            }
            else -> {
                val fragment = delegate as ThreadInfoFragment
                fragment.attachmentsAdapter.onDownloadCompleted(url)
                ViewExtensionsKt.showSnackbar(
                    fragment.binding!!.root as ConstraintLayout,
                    fragment.resources.getString(R.string.download_successful),
                    false,
                    14
                )
            }
        }
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? {
        reader.beginObject()
        val result = (delegate as Resolver).resolve(reader, customScalarAdapters)
        reader.endObject()
        return result
    }

    override fun notifyListeners(sessionId: String, clearedAll: Boolean) {
        val listeners = delegate as Array<SessionListener>
        // Only the first two listeners are notified.
        for (index in 0 until 2) {
            listeners[index].notifyListeners(sessionId, clearedAll)
        }
    }

    fun buildMultipartBody(body: SubmitFormV2Body): MultipartBody {
        delegate = MultipartFormBuilder()
        for (answer in body.data.attributes.answers) {
            when (answer) {
                is RatingAnswer -> addChoiceAnswer(answer.elementId, answer.value.toString())
                is SingleChoiceAnswer -> addChoiceAnswer(answer.elementId, answer.choiceId.toString())
                is MultipleSelectionAnswer -> {
                    val elementId = answer.elementId
                    for (selectionAnswer in answer.selection.choices) {
                        val r1 = delegate as MultipartFormBuilder?
                            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                        r1.addFormDataPart("data[attributes][answers][][element_id]", elementId.toString())
                        val r2 = delegate as MultipartFormBuilder?
                            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                        r2.addFormDataPart("data[attributes][answers][][element_choice_id]", selectionAnswer.id.toString())
                    }
                }
                is DropdownAnswer -> addChoiceAnswer(answer.elementId, answer.choiceId)
                is SignatureAnswer -> {
                    val elementId = answer.elementId
                    val r1 = delegate as MultipartFormBuilder?
                        ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                    r1.addFormDataPart("data[attributes][answers][][element_id]", elementId.toString())
                    val r2 = delegate as MultipartFormBuilder?
                        ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                    r2.addFormDataPart("data[attributes][answers][][answer_text]", answer.text)
                    val r3 = delegate as MultipartFormBuilder?
                        ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                    r3.addFormDataPart("data[attributes][answers][][accepted_at]", answer.acceptedAt)
                }
                is FileUploadAnswer -> {
                    val elementId = answer.elementId
                    val attachments = answer.attachments
                    val r1 = delegate as MultipartFormBuilder?
                        ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                    r1.addFormDataPart("data[attributes][answers][][element_id]", elementId.toString())
                    for (attachment in attachments) {
                        val r2 = delegate as MultipartFormBuilder?
                            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                        val file = File(attachment.directory + "/" + attachment.fileName)
                        val part = FormParts.createFormData(
                            "data[attributes][answers][][files][]",
                            file.name,
                            FlagStateCollector(MediaTypes.get(attachment.mimeType), file, 1)
                        )
                        (r2.parts as ArrayList<MultipartPart>).add(part)
                    }
                }
                is ShortTextAnswer -> addTextAnswer(answer.elementId, answer.text)
                is LongTextAnswer -> addTextAnswer(answer.elementId, answer.text)
                is PhoneNumberAnswer -> addTextAnswer(answer.elementId, answer.text)
                is SectionAnswer -> addTextAnswer(answer.elementId, "")
                is FreeTextAnswer -> addTextAnswer(answer.elementId, answer.text)
            }
        }
        val r1 = delegate as MultipartFormBuilder?
            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
        r1.addFormDataPart("data[attributes][viewed_at]", body.viewedAt)
        val r2 = delegate as MultipartFormBuilder?
            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
        val parts = r2.parts as ArrayList<*>
        check(parts.isNotEmpty()) { "Multipart body must have at least one part." }
        return MultipartBody(r2.boundary as ByteString, r2.type as MediaType, ListUtils.toImmutableList(parts))
    }

    fun addChoiceAnswer(elementId: Int, choiceId: String) {
        val r1 = delegate as MultipartFormBuilder?
            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
        r1.addFormDataPart("data[attributes][answers][][element_id]", elementId.toString())
        val r2 = delegate as MultipartFormBuilder?
            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
        r2.addFormDataPart("data[attributes][answers][][element_choice_id]", choiceId)
    }

    override fun appendNodeText(node: HtmlNode, depth: Int) {
        val builder = delegate as StringBuilder
        if (node is HtmlTextNode) {
            val text = node.text()
            if (HtmlElement.preserveWhitespace(node.parentNode) || node is HtmlCDataNode) {
                builder.append(text)
            } else {
                WhitespaceUtil.appendNormalizedWhitespace(text, builder, HtmlTextNode.lastCharIsWhitespace(builder))
            }
        } else if (node is HtmlElement) {
            if (builder.length <= 0) return
            if (node.tag.isBlock || node.normalName() == "br") {
                if (!HtmlTextNode.lastCharIsWhitespace(builder)) {
                    builder.append(' ')
                }
            }
        }
    }

    fun addTextAnswer(elementId: Int, text: String) {
        val r1 = delegate as MultipartFormBuilder?
            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
        r1.addFormDataPart("data[attributes][answers][][element_id]", elementId.toString())
        val r2 = delegate as MultipartFormBuilder?
            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
        r2.addFormDataPart("data[attributes][answers][][answer_text]", text)
    }

    fun downloadFile(url: String, descriptor: ParcelFileDescriptor?, listener: WorkScheduler) {
        CoroutineLauncher.launch(
            delegate as LaunchScope,
            IoDispatcher,
            null,
            FileDownloadCoroutine(descriptor, listener, url, this, null),
            2
        )
    }

    fun serialize(o: Any?): String {
        val writer = StringWriter()
        try {
            val converter = delegate as JsonEncoderConfig
            val encoder = JsonObjectEncoder(
                writer,
                converter.encoders,
                converter.valueEncoders,
                converter.defaultEncoder,
                converter.ignoreNulls
            )
            encoder.add(o)
            encoder.close()
            encoder.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    // Drops every event whose version is older than the newest one seen for the same id.
    fun keepLatestPerKey(batch: List<*>): ArrayList<Any?> {
        val maxByClip = LinkedHashMap<String, Long>()
        val keptByJob = LinkedHashMap<BatchEvent, EventMeta>()

        for (job in batch) {
            val it = job as BatchEvent
            val key = (delegate as EventMetaDeserializer).deserialize(it.data) as EventMeta? ?: continue
            keptByJob[it] = key
            val existing = maxByClip[key.id]
            if (existing == null) {
                maxByClip[key.id] = key.version
            } else {
                maxByClip[key.id] = kotlin.math.max(key.version, existing)
            }
        }

        val filtered = ArrayList<Any?>()
        for (job in batch) {
            val it = job as BatchEvent
            if (keptByJob.containsKey(it)) {
                val key = keptByJob.getValue(it)
                if (key.version == maxByClip.getValue(key.id)) {
                    filtered.add(job)
                }
            } else {
                filtered.add(job)
            }
        }

        return filtered
    }

    override fun onAttachmentShared(message: String) {
        when (kind) {
            6 -> {
                val fragment = delegate as MessagesThreadAttachmentsFragment
                fragment.adapter.onDownloadFailed(fragment.attachmentUrl)
                val binding = fragment.binding
                if (binding != null) {
                    val snackbar: CoordinatorLayout? = binding.root
                    if (snackbar != null) {
                        ViewExtensionsKt.showSnackbarRes(snackbar, R.string.error_message, true, null, null, 124)
                    }
                }
            }
            else -> {
                val fragment = delegate as ThreadInfoFragment
                fragment.attachmentsAdapter.onDownloadFailed(fragment.downloadUrl)
                ViewExtensionsKt.showSnackbarRes(
                    fragment.binding!!.root as ConstraintLayout,
                    R.string.error_message,
                    true,
                    null,
                    null,
                    124
                )
            }
        }
    }

    suspend fun fetchHomeFeed(sectionId: Long): Any {
        val error = FetchError
        val response = try {
            (delegate as HomeApi).getHomeSection(sectionId)
        } catch (e: Exception) {
            return DataResultFailure(error)
        }
        if (!response.raw.isSuccessful) return DataResultFailure(error)
        val result = response.body as HomeSectionResponse? ?: return DataResultFailure(error)

        val events = result.home?.events?.map { event ->
            HomeEvent(
                id = event.id.toSlug(),
                title = event.title ?: "",
                venue = event.venue ?: "",
                allDay = event.allDay.toKodeinContext(),
                startTime = event.startAt?.toZonedDateTime(),
                endTime = event.endAt?.toZonedDateTime(),
                customSectionId = event.customSectionId.toSlug(),
            )
        } ?: emptyList()

        val valsaLin = result.home?.valsaLin?.map { item ->
            HomeFeedItem(
                item.id.toSlug(),
                item.title ?: "",
                item.content ?: "",
                item.contentText ?: "",
                item.status ?: "",
                item.timeAgo ?: "",
                item.author ?: "",
                item.authorAvatar ?: "",
                item.coverImage ?: "",
                item.link ?: "",
                item.source ?: "",
                item.galleryImages ?: emptyList(),
                item.imageLarge ?: "",
            )
        } ?: emptyList()

        val menus = result.home?.menus?.map { menu ->
            HomeMenu(
                breakfast = menu.breakfast ?: "",
                lunch = menu.lunch ?: "",
                dinner = menu.dinner ?: "",
            )
        } ?: emptyList()

        val meta = HomeMeta(logoUrl = result.meta?.logoUrl ?: "")

        return DataResultSuccess(
            HomeFeed(
                valsaLinList = valsaLin,
                eventsList = events,
                menus = menus,
                meta = meta,
            )
        )
    }

    fun reset() {
    }

    @Throws(JSONException::class)
    fun parseSettings(jsonObject: JSONObject): Settings {
        val version = jsonObject.getInt("settings_version")
        val transformKind = 10
        val factory: SettingsJsonTransform = when (version) {
            3 -> VersionThreeSettingsTransform(transformKind)
            else -> {
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null)
                DefaultSettingsTransform(transformKind)
            }
        }
        val adapter = delegate as TimeProvider
        return factory.buildFromJson(adapter, jsonObject)
    }

    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var inputStream: FileInputStream? = null
        return try {
            val file = delegate as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                null
            } else {
                inputStream = FileInputStream(file)
                JSONObject(StreamCloser.readToString(inputStream))
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            null
        } finally {
            StreamCloser.closeOrLog(inputStream, "Error while closing settings cache file.")
        }
    }

    fun setSelectionMode(owner: EditValue?, ownerId: Long, allowPick: Boolean, selectedUris: AdjustmentStrategy?) {
        val selectionMode = TextFieldSelectionState.updateSelection(
            delegate as TextFieldSelectionState,
            owner,
            ownerId,
            allowPick,
            false,
            selectedUris,
            false
        )
        val nextState = if (PackedIntRange.isCollapsed(selectionMode)) SelectionHandleMode.Cursor else SelectionHandleMode.Selection
        (delegate as TextFieldSelectionState).setHandleMode(nextState)
    }
}
