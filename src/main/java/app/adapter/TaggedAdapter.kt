/*
 * Gathers many unrelated callback, converter and helper roles into one class, where kind selects
 * the role and delegate holds the single object that role works on. Each constructor fixes kind
 * and delegate, and most methods cast delegate to the type they need, so a method works only on an
 * instance built for it and otherwise throws ClassCastException. The roles include sampling ids by
 * a percentage, reading HTTP bodies with Gson, turning a jsoup tree into plain text, building a
 * multipart form submission, fetching a home feed, keeping only the newest batched events and
 * reading cached settings from a file. buildMultipartBody is the only method that replaces
 * delegate after construction; addChoiceAnswer and addTextAnswer then append to the builder it
 * installs.
 */
package app.adapter

import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import androidx.core.view.GravityCompat
import android.view.Gravity
import textselection.AdjustmentStrategy
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import batching.BatchEvent
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.chippewahillsmi.R
import com.branelor.media.home.provider.repository.remote.api.models.HomeSectionResponse
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import common.StreamCloser
import compat.AthleticsMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.helpers.RemoteDataMapper
import app.core.extensions.orFalse as toKodeinContext
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.GenericError as FetchError
import java.time.ZonedDateTime
import org.jsoup.nodes.CDataNode as HtmlCDataNode
import org.jsoup.nodes.Element as HtmlElement
import org.jsoup.nodes.Node as HtmlNode
import org.jsoup.nodes.TextNode as HtmlTextNode
import dom.HtmlStatics
import org.jsoup.internal.StringUtil
import app.attachments.ui.AttachmentActions as WorkScheduler
import app.attachments.ui.fileDownloadCoroutine
import rum.EventMeta
import app.home.HomeEvent
import app.home.HomeFeed
import app.home.HomeValsaLin as HomeFeedItem
import app.home.HomeDiningMenu as HomeMenu
import app.home.HomeMeta
import app.forms.FileUploadAnswer
import app.forms.DateTime as FreeTextAnswer
import app.forms.EmailAnswer as LongTextAnswer
import app.forms.MultipleSelectionAnswer
import app.forms.PhoneNumberAnswer
import app.forms.ScaleAnswer as RatingAnswer
import app.forms.SectionAnswer
import app.forms.TextAnswer as ShortTextAnswer
import app.forms.ESignatureAnswer as SignatureAnswer
import app.forms.FormV2Attachment
import app.forms.SubmitFormV2Body
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.model.Resolver
import textselection.SelectionHandleMode
import okhttp3.MultipartBody.Part as FormParts
import home.HomeApi
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import component.ApplicationComponent
import textselection.EditValue
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.util.Optional
import com.google.gson.stream.JsonReader as StreamingJsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.Strictness
import app.json.JsonReader
import app.mapping.MimeTypeParser
import okhttp3.MultipartBody.Builder as MultipartFormBuilder
import org.json.JSONException
import org.json.JSONObject
import app.extensions.orZero as toSlug
import persistence.FileStore
import inject.ValueProvider
import textselection.PackedIntRange
import remote.RemoteDataSource
import remote.RemoteService
import retrofit2.Converter as ResponseConverter
import sampling.SampleRateWarning
import sampling.Sampler
import serialization.EventMetaDeserializer
import sessions.SessionListener
import support.DefaultSettingsTransform
import support.VersionThreeSettingsTransform
import support.Settings
import support.SettingsJsonTransform
import app.ui.showStatusSnackbar
import app.ui.showStatusSnackbarWithAction
import textselection.TextFieldSelectionState
import time.TimeProvider
import tracing.IdConverter
import tracing.SampleRateProvider
import org.jsoup.select.NodeVisitor as HtmlNodeVisitor
import encoding.JsonEncoderConfig
import encoding.JsonObjectEncoder

class TaggedAdapter : WorkScheduler, Resolver, Sampler, HtmlNodeVisitor, ResponseConverter<ResponseBody, Any?>, SessionListener,
    ValueProvider, ViewCommand {
    /**
     * Role selector that is fixed at construction; convert, onAttachmentOpened and
     * onAttachmentShared branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * The object the current role works on. Its runtime type must match what the called method
     * casts it to, such as a File for readCachedSettings or a CoroutineScope for downloadFile.
     */
    @JvmField
    var delegate: Any?

    // The sampler's configured rate (kind 11)
    private var sampleRateProvider: SampleRateProvider? = null

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * The flag argument is not stored, so only kind is kept and delegate starts as null.
     */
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

    /**
     * Used with isWithinPercent: the converter turns an item into the unsigned id that is tested,
     * and the provider supplies the rate that clampPercent bounds.
     */
    constructor(idConverter: IdConverter, sampleRateProvider: SampleRateProvider) {
        this.kind = 11
        this.delegate = idConverter
        this.sampleRateProvider = sampleRateProvider
    }

    constructor(gson: Gson, adapter: TypeAdapter<*>) {
        this.kind = 18
        this.delegate = adapter
    }

    /**
     * Points delegate at the settings cache file inside the store's root directory, which
     * readCachedSettings later opens.
     */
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

    /**
     * Picks the delegate from kind alone: 29 gives a SparseArray with capacity 10, 19 gives
     * AthleticsMapper(15) on Android P or later and MimeTypeParser(15) on earlier versions, and
     * any other kind gives a coroutine scope for downloadFile. The SupervisorJob keeps one failed
     * download from cancelling the scope's other coroutines.
     */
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
            delegate = CoroutineScope(SupervisorJob())
        }
    }

    /**
     * Needs delegate to be an ApplicationComponent and returns its application context.
     */
    override fun get(): Any? =
        (delegate as ApplicationComponent).applicationContext

    /**
     * Accessibility action that closes a drawer child. It returns true only when the view is an
     * edge drawer and is not in lock mode 2, which DrawerLayout defines as locked open. In every
     * other case nothing happens and false lets other handlers act.
     */
    override fun perform(view: View, arguments: ViewCommand.CommandArguments?): Boolean {
        val drawer = delegate as DrawerLayout
        // A drawer view is one laid out against the left or right edge (DrawerLayout.isDrawerView)
        val isDrawerView = GravityCompat.getAbsoluteGravity((view.layoutParams as DrawerLayout.LayoutParams).gravity, view.layoutDirection) and (Gravity.LEFT or Gravity.RIGHT) != 0
        return if (isDrawerView && drawer.getDrawerLockMode(view) != 2) {
            // The second argument animates the close instead of jumping.
            drawer.closeDrawer(view, true)
            true
        } else {
            false
        }
    }

    /**
     * Keeps an item when its scaled id falls below a threshold set by the percent. A clamped rate
     * of 100 keeps everything and 0 drops everything without touching the id. For example, at 25
     * the threshold is about a quarter of ULong.MAX_VALUE, so roughly one id in four passes.
     */
    override fun isWithinPercent(item: Any): Boolean {
        val percent = clampPercent()
        if (percent >= 100f) return true
        if (percent <= 0f) return false
        // The scaled id is kept when it falls inside the sampled share of the unsigned range.
        val expiresAt = ((delegate as IdConverter).invoke(item) as ULong) * 1111111111111111111UL
        return expiresAt < (ULong.MAX_VALUE.toDouble() * percent / 100.0f).toULong()
    }

    /**
     * Kind 15 wraps another converter's result in an Optional, so a null result becomes
     * Optional.empty(). Every other kind reads one JSON value with the TypeAdapter delegate.
     */
    override fun convert(o: ResponseBody): Any? {
        when (kind) {
            15 -> {
                val body = o as ResponseBody
                val factory = delegate as ResponseConverter<ResponseBody, *>
                return Optional.ofNullable(factory.convert(body))
            }
            else -> {
                val body = o as ResponseBody
                val reader = StreamingJsonReader(body.charStream())
                // Strict mode rejects lenient JSON such as unquoted names or trailing commas
                // instead of accepting it.
                reader.setStrictness(Strictness.STRICT)
                try {
                    val result = (delegate as TypeAdapter<*>).read(reader)
                    // Any token after the first complete value, for example a second object, fails
                    // the whole conversion.
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    }
                    return result
                } finally {
                    // The body is closed on both the success path and the exception path.
                    body.close()
                }
            }
        }
    }

    /**
     * Uses 20 when there is no provider or it returns null. Values outside 0..100 are clamped, and
     * a SampleRateWarning carrying the raw value is created first: code 0 when the value is too
     * low, 1 when it is too high. For example, -5 becomes 0 and 130 becomes 100.
     */
    override fun clampPercent(): Float {
        var value = sampleRateProvider?.invoke() ?: 20.0f
        if (value < 0f) {
            Yd.a_2.b.a(Yd.b_2.WARN, Yd.c_2.USER, SampleRateWarning(0, value), null, false)
            value = 0f
        } else if (value > 100f) {
            Yd.a_2.b.a(Yd.b_2.WARN, Yd.c_2.USER, SampleRateWarning(1, value), null, false)
            value = 100f
        }
        return value
    }

    /**
     * Runs after a node's children have been visited. When a block element is followed by text or
     * by an element not formatted as a block, a space is added so the words on each side stay
     * apart. For example, "<p>a</p>b" becomes "a b".
     */
    override fun tail(node: HtmlNode, depth: Int) {
        if (node is HtmlElement) {
            val next = node.nextSibling()
            if (node.tag().isBlock && (next is HtmlTextNode || next is HtmlElement && !next.tag().formatAsBlock())) {
                val builder = delegate as StringBuilder
                if (!HtmlStatics.lastCharIsWhitespace(builder)) {
                    builder.append(' ')
                }
            }
        }
    }

    /**
     * Download-success callback. Kind 6 updates a MessagesThreadAttachmentsFragment, and any other
     * kind updates a ThreadInfoFragment. Both mark the url as done in the adapter and show the
     * success snackbar.
     */
    override fun onAttachmentOpened(url: String) {
        when (kind) {
            6 -> {
                val fragment = delegate as MessagesThreadAttachmentsFragment
                fragment.adapter.onDownloadCompleted(url)
                val binding = fragment.binding
                // When the fragment's binding is null, the adapter is still updated but no
                // snackbar is shown.
                if (binding != null) {
                    val snackbar: View? = binding.root
                    if (snackbar != null) {
                        (snackbar).showStatusSnackbar(fragment.resources.getString(R.string.download_successful), false)
                    }
                }
            }
            else -> {
                val fragment = delegate as ThreadInfoFragment
                fragment.attachmentsAdapter.onDownloadCompleted(url)
                (fragment.binding!!.root as ConstraintLayout).showStatusSnackbar(fragment.resources.getString(R.string.download_successful), false)
            }
        }
    }

    /**
     * Lets the wrapped resolver read the fields of one JSON object. This method consumes the
     * enclosing braces, so the inner resolver sees only the object's contents.
     */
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

    /**
     * Starts a new builder on every call, which replaces whatever delegate held before. Answers
     * are written in list order as repeated "answers[]" fields, and each answer begins with its
     * element_id part, followed by its value parts. Answer types not matched below add nothing.
     */
    fun buildMultipartBody(body: SubmitFormV2Body): MultipartBody {
        delegate = MultipartFormBuilder()
        for (answer in body.submitFormV2BodyData.submitFormV2BodyDataAttributes.formV2Answers) {
            when (answer) {
                is RatingAnswer -> addChoiceAnswer(answer.id, answer.answer)
                is MultipleSelectionAnswer -> {
                    val elementId = answer.id
                    // Writes one element_id and element_choice_id pair per selected choice, so
                    // three selections produce six parts and an empty selection produces none.
                    for (selectionAnswer in answer.answer.selected) {
                        val r1 = delegate as MultipartFormBuilder?
                            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                        r1.addFormDataPart("data[attributes][answers][][element_id]", elementId.toString())
                        val r2 = delegate as MultipartFormBuilder?
                            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                        r2.addFormDataPart("data[attributes][answers][][element_choice_id]", selectionAnswer.toString())
                    }
                }
                is SignatureAnswer -> {
                    val elementId = answer.id
                    val r1 = delegate as MultipartFormBuilder?
                        ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                    r1.addFormDataPart("data[attributes][answers][][element_id]", elementId.toString())
                    val r2 = delegate as MultipartFormBuilder?
                        ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                    r2.addFormDataPart("data[attributes][answers][][answer_text]", answer.answer)
                    val r3 = delegate as MultipartFormBuilder?
                        ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                    // A signature answer carries three parts: element_id, the signature text and
                    // accepted_at.
                    r3.addFormDataPart("data[attributes][answers][][accepted_at]", answer.acceptedAt)
                }
                is FileUploadAnswer -> {
                    val elementId = answer.id
                    val attachments = answer.answer as List<FormV2Attachment>
                    val r1 = delegate as MultipartFormBuilder?
                        ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                    // A file answer writes its element_id once, followed by one file part per
                    // attachment. With no attachments, only the element_id is sent.
                    r1.addFormDataPart("data[attributes][answers][][element_id]", elementId.toString())
                    for (attachment in attachments) {
                        val r2 = delegate as MultipartFormBuilder?
                            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
                        // The path is the attachment's directory joined to its file name with "/".
                        // The part's media type comes from the attachment's mimeType, and the
                        // file's own name is sent as the filename.
                        val file = File(attachment.directory + "/" + attachment.fileName)
                        val part = FormParts.createFormData(
                            "data[attributes][answers][][files][]",
                            file.name,
                            file.asRequestBody(attachment.mimeType.toMediaType())
                        )
                        r2.addPart(part)
                    }
                }
                is ShortTextAnswer -> addTextAnswer(answer.id, answer.answer)
                is LongTextAnswer -> addTextAnswer(answer.id, answer.answer)
                is PhoneNumberAnswer -> addTextAnswer(answer.id, answer.answer)
                is SectionAnswer -> addTextAnswer(answer.id, "")
                is FreeTextAnswer -> addTextAnswer(answer.id, answer.answer)
            }
        }
        val r1 = delegate as MultipartFormBuilder?
            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
        // viewed_at is always added last, so the body is never empty when build() runs.
        r1.addFormDataPart("data[attributes][viewed_at]", body.viewedAt)
        val r2 = delegate as MultipartFormBuilder?
            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
        // build() checks that there is at least one part
        return r2.build()
    }

    /**
     * Appends an element_id and element_choice_id pair. It needs delegate to already be a
     * multipart builder, which buildMultipartBody sets up.
     */
    fun addChoiceAnswer(elementId: Int, choiceId: String) {
        val r1 = delegate as MultipartFormBuilder?
            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
        r1.addFormDataPart("data[attributes][answers][][element_id]", elementId.toString())
        val r2 = delegate as MultipartFormBuilder?
            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
        r2.addFormDataPart("data[attributes][answers][][element_choice_id]", choiceId)
    }

    /**
     * Runs when a node is first visited and appends its text to the StringBuilder delegate. Text
     * whose parent preserves whitespace, and CDATA, is copied as is. Other text has runs of
     * whitespace collapsed, and leading whitespace is dropped when the builder already ends in
     * whitespace.
     */
    override fun head(node: HtmlNode, depth: Int) {
        val builder = delegate as StringBuilder
        if (node is HtmlTextNode) {
            val text = node.text()
            if (HtmlStatics.preserveWhitespace(node.parentNode()) || node is HtmlCDataNode) {
                builder.append(text)
            } else {
                StringUtil.appendNormalisedWhitespace(builder, text, HtmlStatics.lastCharIsWhitespace(builder))
            }
        } else if (node is HtmlElement) {
            // Skipping elements while the builder is empty keeps the output from starting with a
            // space.
            if (builder.length <= 0) return
            // Block elements and br start a new word boundary, so "a<br>b" becomes "a b" rather
            // than "ab".
            if (node.tag().isBlock || node.normalName() == "br") {
                if (!HtmlStatics.lastCharIsWhitespace(builder)) {
                    builder.append(' ')
                }
            }
        }
    }

    /**
     * Appends an element_id and answer_text pair. Like addChoiceAnswer, it needs the builder that
     * buildMultipartBody installs.
     */
    fun addTextAnswer(elementId: Int, text: String) {
        val r1 = delegate as MultipartFormBuilder?
            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
        r1.addFormDataPart("data[attributes][answers][][element_id]", elementId.toString())
        val r2 = delegate as MultipartFormBuilder?
            ?: throw UninitializedPropertyAccessException("lateinit property responses has not been initialized")
        r2.addFormDataPart("data[attributes][answers][][answer_text]", text)
    }

    /**
     * Returns as soon as the coroutine is launched. The download runs on the IO dispatcher in the
     * scope held by delegate, and this adapter is passed along as the scheduler for its callbacks.
     */
    fun downloadFile(url: String, descriptor: ParcelFileDescriptor?, listener: WorkScheduler) {
        (delegate as CoroutineScope).launch(
            Dispatchers.IO,
            block = { fileDownloadCoroutine(descriptor, listener, url, this@TaggedAdapter) }
        )
    }

    /**
     * Encodes one value to a JSON string using the encoders, value encoders, default encoder and
     * null handling from the JsonEncoderConfig delegate.
     */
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
            // The writer is flushed so buffered output reaches the StringWriter before it is read.
            encoder.jsonWriter.flush()
        } catch (e: IOException) {
        }
        // After an IOException, this returns whatever had been written by then, which may be
        // partial or empty.
        return writer.toString()
    }

    // Drops every event whose version is older than the newest one seen for the same id.
    fun keepLatestPerKey(batch: List<*>): ArrayList<Any?> {
        // Maps each id to the highest version seen in the batch.
        val maxByClip = LinkedHashMap<String, Long>()
        // Remembers the decoded metadata per event so the second pass does not decode again.
        // Events are keys here, so equal events share one entry.
        val keptByJob = LinkedHashMap<BatchEvent, EventMeta>()

        for (job in batch) {
            val it = job as BatchEvent
            // Events whose data decodes to null are skipped here and later kept unchanged.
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
        // The second pass keeps the input order. Every event at the highest version for its id
        // survives, so ties are all kept. For example, versions 1, 3 and 3 for the same id keep
        // both 3s.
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

    /**
     * Download-failure callback, split by kind just like onAttachmentOpened. The failed entry is
     * taken from the url the fragment stores, not from the message argument.
     */
    override fun onAttachmentShared(message: String) {
        when (kind) {
            6 -> {
                val fragment = delegate as MessagesThreadAttachmentsFragment
                fragment.adapter.onDownloadFailed(fragment.attachmentUrl)
                val binding = fragment.binding
                if (binding != null) {
                    val snackbar: View? = binding.root
                    if (snackbar != null) {
                        (snackbar).showStatusSnackbarWithAction(R.string.error_message, true)
                    }
                }
            }
            else -> {
                val fragment = delegate as ThreadInfoFragment
                fragment.attachmentsAdapter.onDownloadFailed(fragment.downloadUrl)
                (fragment.binding!!.root as ConstraintLayout).showStatusSnackbarWithAction(R.string.error_message, true)
            }
        }
    }

    /**
     * Returns DataResultFailure when the call throws, the HTTP status is not successful, or the
     * body is null. Otherwise it maps the response into a HomeFeed wrapped in DataResultSuccess.
     */
    suspend fun fetchHomeFeed(sectionId: Long): Any {
        val error = FetchError
        val response = try {
            (delegate as HomeApi).getHomeSection(sectionId)
        } catch (e: Exception) {
            return DataResultFailure(error)
        }
        if (!response.raw().isSuccessful) return DataResultFailure(error)
        val result = response.body() as HomeSectionResponse? ?: return DataResultFailure(error)

        // A missing list becomes an empty list and missing text becomes "". Dates go through
        // ZonedDateTime.parse, which runs outside the try, so an unparsable date string throws to
        // the caller instead of producing a failure result.
        val events = result.home?.events?.map { event ->
            HomeEvent(
                id = event.id.toSlug(),
                title = event.title ?: "",
                venue = event.venue ?: "",
                allDay = event.allDay.toKodeinContext(),
                startDateTime = event.startAt?.let(ZonedDateTime::parse),
                endDateTime = event.endAt?.let(ZonedDateTime::parse),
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

        // A missing meta block or logo yields an empty logoUrl rather than null.
        val meta = HomeMeta(logoUrl = result.meta?.logoUrl ?: "")

        return DataResultSuccess(
            HomeFeed(
                valsaLin = valsaLin,
                events = events,
                diningMenus = menus,
                meta = meta,
            )
        )
    }

    fun reset() {
    }

    @Throws(JSONException::class)
    fun parseSettings(jsonObject: JSONObject): Settings {
        // getInt throws JSONException when settings_version is missing or not numeric.
        val version = jsonObject.getInt("settings_version")
        val transformKind = 10
        // Only version 3 has its own transform. Every other version logs an error and falls back
        // to default values.
        val factory: SettingsJsonTransform = when (version) {
            3 -> VersionThreeSettingsTransform(transformKind)
            else -> {
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null)
                DefaultSettingsTransform(transformKind)
            }
        }
        val adapter = delegate as TimeProvider
        // The TimeProvider delegate lets the transform base any time values on the current time.
        return factory.buildFromJson(adapter, jsonObject)
    }

    /**
     * Returns null when the cache file does not exist, or when reading or parsing it fails, in
     * which case the failure is logged. Log levels 3 and 2 are Android's DEBUG and VERBOSE.
     */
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
            // Runs on every path, including the missing-file path where no stream was opened.
            StreamCloser.closeOrLog(inputStream, "Error while closing settings cache file.")
        }
    }

    /**
     * Updates the selection held by the TextFieldSelectionState delegate, with both fixed flags
     * passed as false. It then switches the handles from the result: a collapsed range, where
     * start equals end, shows the cursor handle, and any other range shows selection handles.
     */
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
