/*
 * Gathers unrelated static helpers in the companion of an abstract base class whose abstract
 * members describe a curve sampled over time. The helpers tune typefaces, set outlines, elevation
 * and tints on Material shape drawables, pick attachment icons and start downloads, and emit a
 * Compose box node. Others parse a GraphQL error array from a streaming reader and turn Gson
 * objects into telemetry records. Each parser wraps lookup and conversion failures in
 * JsonParseException. The remaining helpers build thread pools, preference stores and curve
 * instances. The helpers share no state, except that getInstance keeps a name-keyed registry
 * guarded by a lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.auth.countryselector

import actions.ActionBody
import androidx.fragment.app.FragmentActivity as HostActivity
import android.app.DownloadManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import com.google.android.material.shape.CutCornerTreatment as CutCornerStyle
import com.google.android.material.shape.RoundedCornerTreatment as RoundedCornerStyle
import com.google.android.material.shape.MaterialShapeDrawable as ShapeBackgroundDrawable
import com.google.android.material.shape.CornerTreatment as CornerStyle
import app.flow2.DispatchLambda2
import app.json.JsonReader
import le.e_2 as InternalLogger
import Yd.c_2 as LogAudience
import Yd.b_2 as LogLevel
import Hf.V_2 as LogManagerHolder
import callbacks.ContentLambda
import kotlin.collections.EmptyList
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import composable.ComposeContent
import androidx.compose.runtime.Composer as ComposerState
import composer.Updater
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import curves.ConstantSpline
import curves.GeneralSpline
import curves.LinearSpline
import datastore.MigrationInitializer
import datastore.SingleProcessStore
import androidx.core.graphics.drawable.DrawableCompat as TintHelper
import kotlin.time.DurationUnit as DurationUnitHolder
import enumjson.EnumJson
import enums.EnumSupport
import instances.InstanceHolder
import com.google.gson.JsonParser as JsonParsing
import app.core.AppUtils2.Companion.readAny
import app.core.AppUtils as ScrollParser
import keys.KeyHashHelper
import app.login.countrycode.MultiCaseLambda
import layout.BoxMeasurePolicy
import com.apollographql.apollo3.api.Error.Location as ErrorLocation
import messages.ErrorMessage
import androidx.compose.ui.Modifier as ModifierBox
import modifiers.ModifierHolder
import outlines.OutlineHelper
import outlines.OutlineHelperLegacy
import androidx.datastore.preferences.core.PreferenceDataStore as PreferenceStore
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.core.math.MathUtils as IntRanges
import com.apollographql.apollo3.api.Error as ResponseError
import rum.EventMeta
import storage.CorruptionHandler
import telemetry.Crash
import telemetry.Csp
import telemetry.DdSession
import telemetry.Display
import telemetry.FirstByte
import telemetry.Plan
import threads.PoolThreadFactory
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import uinodes.NodeSetters
import app.session2.ComposeHelpers as ViewportParser
import androidx.core.view.ViewCompat as ViewElevation
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Base type of the curves that createCurve returns: LinearSpline, ConstantSpline and GeneralSpline
 * are handed back as AppUtils, so each must extend it and supply the abstract members.
 */
abstract class AppUtils {

    abstract fun getTimePoints(): DoubleArray

    /**
     * Hook with an empty default; subclasses may override it to react to a floating action button
     * change.
     */
    open fun onButtonUpdated(button: FloatingActionButton) {}

    open fun reset() {}

    abstract fun getPos(t: Double): Double

    /**
     * Fills output rather than returning a value, so the caller owns the array and must size it to
     * the curve's dimension.
     */
    abstract fun getPos(t: Double, output: DoubleArray)

    abstract fun getPos(t: Double, output: FloatArray)

    abstract fun describe(): String

    abstract fun getSlope(t: Double): Double

    abstract fun getSlope(t: Double, output: DoubleArray)

    companion object {
        // Compared against the configuration's font weight adjustment in adjustTypefaceWeight,
        // where zero means no change.
        const val NO_OFFSET = 0
        const val NO_INDEX = 0
        const val NO_FLAGS = 0
        const val NO_MODE = 0

        @JvmField
        var thread: Thread? = null

        @JvmStatic
        fun adjustTypefaceWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            // fontWeightAdjustment exists only from API 31, and Int.MAX_VALUE is the platform's
            // undefined marker, so both that value and zero fall through to return null.
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE && configuration.fontWeightAdjustment != NO_OFFSET) {
                if (typeface != null) {
                    return typeface.let {
                        // Adds the adjustment to the current weight and clamps the sum to the
                        // valid range 1 to 1000, keeping italics; for example 400 + 300 gives 700,
                        // and 900 + 300 gives 1200, which is clamped to 1000.
                        Typeface.create(
                            it,
                            IntRanges.clamp(
                                typeface.weight + configuration.fontWeightAdjustment,
                                1, 1000
                            ), typeface.isItalic
                        )
                    }
                }
            }
            // Null means the caller should keep its own typeface: this covers older platforms, no
            // adjustment and a null input alike.
            return null
        }

        @JvmStatic
        fun readErrors(reader: JsonReader): List<Any?> {
            // 10 is the reader's token for a JSON null
            if (reader.peek() == 10) {
                reader.nextNull()
                return EmptyList
            }
            reader.beginArray()
            val errors = ArrayList<Any?>()
            while (reader.hasNext()) {
                reader.beginObject()
                var locations: ArrayList<ErrorLocation>? = null
                var path: ArrayList<Any>? = null
                var extensions: Map<*, *>? = null
                var nonStandardFields: LinkedHashMap<String, Any?>? = null
                // Stays empty when the object has no message field or its value is null.
                var message = ""
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    when (name) {
                        "extensions" -> {
                            // extensions keeps the value only when readAny yields a map; any other
                            // shape is dropped to null.
                            val value = reader.readAny()
                            extensions = value as? Map<*, *>
                        }
                        "locations" -> {
                            if (reader.peek() == 10) {
                                reader.nextNull()
                                locations = null
                            } else {
                                val list = ArrayList<ErrorLocation>()
                                locations = list
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    reader.beginObject()
                                    // Minus one marks a line or column the server did not send, so
                                    // a location can still be built from a partial object.
                                    var line = -1
                                    var column = -1
                                    while (reader.hasNext()) {
                                        when (reader.nextName()) {
                                            "line" -> line = reader.nextInt()
                                            "column" -> column = reader.nextInt()
                                            else -> reader.skipValue()
                                        }
                                    }
                                    reader.endObject()
                                    list.add(ErrorLocation(line, column))
                                }
                                reader.endArray()
                            }
                        }
                        "path" -> {
                            if (reader.peek() == 10) {
                                reader.nextNull()
                                path = null
                            } else {
                                val list = ArrayList<Any>()
                                path = list
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    // Numeric tokens are read as ints, everything else as strings
                                    val kind = EnumSupport.ordinalOf(reader.peek())
                                    if (kind != 6 && kind != 7) {
                                        // Strings are required here: the non-null assertion throws
                                        // if nextString returns null.
                                        list.add(reader.nextString()!!)
                                    } else {
                                        list.add(reader.nextInt())
                                    }
                                }
                                reader.endArray()
                            }
                        }
                        "message" -> message = reader.nextString() ?: ""
                        else -> {
                            // Created only when an unrecognised key appears, so errors with only
                            // standard fields carry a null map instead of an empty one.
                            if (nonStandardFields == null) {
                                nonStandardFields = LinkedHashMap()
                            }
                            // Unknown keys are kept verbatim; a duplicate key overwrites the
                            // earlier value but keeps its first insertion position.
                            nonStandardFields[name] = reader.readAny()
                        }
                    }
                }
                reader.endObject()
                // The unchecked cast passes the extensions through as string-keyed; endObject must
                // come first so the next loop pass starts at the following array element.
                errors.add(ResponseError(message, locations, path, extensions as Map<String, Any?>?, nonStandardFields))
            }
            reader.endArray()
            return errors
        }

        @JvmStatic
        fun setElevation(view: ViewGroup, elevation: Float) {
            val background = view.background
            if (background is ShapeBackgroundDrawable)
                background.setElevation(
                    elevation
                )
        }

        @JvmStatic
        fun setAttachmentIcon(view: ImageView, attachmentUIModel: AttachmentUI?) {
            if (attachmentUIModel != null) {
                val fileType = attachmentUIModel.fileType
                if (fileType != null) {
                    // Chooses by enum ordinal: 2 to 5 map to fixed document icons, 6 loads an
                    // image preview, 10 chooses between two link icons, and every other ordinal
                    // gets the generic file icon.
                    when (fileType.ordinal) {
                        2 -> {
                            view.setImageResource(R.drawable.ic_pdf)
                        }
                        3 -> {
                            view.setImageResource(R.drawable.ic_doc)
                        }
                        4 -> {
                            view.setImageResource(R.drawable.ic_xls)
                        }
                        5 -> {
                            view.setImageResource(R.drawable.ic_ppt)
                        }
                        6 -> {
                            // Loads the thumbnail, or the full url when the thumbnail string is
                            // empty, centre-cropped with rounded corners; the image icon shows
                            // while loading and on failure.
                            checkNotNull(
                                Glide.with(view.context)
                                    .load(
                                        attachmentUIModel.thumbnail.ifEmpty { null } ?: attachmentUIModel.url
                                    )
                                    .placeholder(R.drawable.ic_image)
                                    .transform(
                                        CenterCropTransform(),
                                        RoundedCornersTransform(android.support.v4.media.session.c_2.x(4))
                                    )
                                    .error(R.drawable.ic_image)
                                    .into(view)
                            )
                        }
                        10 -> {
                            // Shows the colour drive icon when c_2.Q accepts the url, otherwise
                            // the plain link icon.
                            if (android.support.v4.media.session.c_2.Q(attachmentUIModel.url))
                                view.setImageResource(R.drawable.ic_google_drive_color)
                            else
                                view.setImageResource(R.drawable.ic_link_attachments)
                        }
                        else -> {
                            view.setImageResource(R.drawable.ic_generic_file)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun setOutlinePath(outline: Outline, path: Path) {
            when {
                Build.VERSION.SDK_INT >= 30 -> {
                    OutlineHelper.setPath(outline, path)
                }
                Build.VERSION.SDK_INT >= 29 -> {
                    try {
                        OutlineHelperLegacy.setPath(outline, path)
                    } catch (_: IllegalArgumentException) {
                    }
                }
                // Below API 29 a non-convex path is skipped entirely rather than attempted.
                path.isConvex -> {
                    OutlineHelperLegacy.setPath(outline, path)
                }
            }
        }

        @JvmStatic
        fun updateParentElevation(view: View, drawable: ShapeBackgroundDrawable) {
            if (drawable.isElevationOverlayEnabled) {
                var parent: ViewParent? = view.parent
                var offset = 0.0f
                // The walk stops at the first parent that is not a View, which is the root of the
                // hierarchy.
                while (parent is View) {
                    offset += ViewElevation.getElevation(parent)
                    parent = parent.parent
                }
                drawable.parentAbsoluteElevation = offset
            }
        }

        @JvmStatic
        fun updateBackgroundOffset(itemView: ViewGroup) {
            val background = itemView.background
            if (background is ShapeBackgroundDrawable) {
                updateParentElevation(itemView, background)
            }
        }

        @JvmStatic
        fun colorToRgbaString(color: Int): String {
            return String.format(
                Locale.US, "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }

        @JvmStatic
        fun packFloatPair(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun composeContainer(modifier: ModifierBox, content: ComposeContent, composerImpl: ComposerState, changedFlags: Int) {
            composerImpl.startRestartGroup(-2105228848)
            // Skip when nothing changed and the composer allows skipping
            if ((((if (composerImpl.changed(modifier)) 4 else 2) or changedFlags) and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val measurePolicy = BoxMeasurePolicy.INSTANCE
                val currentCompositeKeyHash: Int = composerImpl.compoundKeyHash
                val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
                val combinedModifier = ModifierHolder.materialize(composerImpl, modifier)
                val nodeFactory = NodeSetters.nodeFactory
                composerImpl.startReusableNode()
                // A new node is created only while the composer is inserting; otherwise the
                // existing node at this slot is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(NodeSetters.setMeasurePolicy, composerImpl, measurePolicy)
                Updater.set(NodeSetters.setLocalMap, composerImpl, currentCompositionLocalMap)
                val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only on first insertion or when the remembered hash
                // differs, avoiding a redundant node update on each recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                    KeyHashHelper.applyKeyHash(
                        currentCompositeKeyHash,
                        composerImpl,
                        currentCompositeKeyHash,
                        setCompositeKeyHash
                    )
                }
                Updater.set(NodeSetters.setModifier, composerImpl, combinedModifier)
                // endNode must follow the content call so the children attach to this node and the
                // reusable node start is balanced.
                content.invoke(composerImpl, 6)
                composerImpl.endNode()
            }
            // Every path closes the restart group opened at the start, and the returned scope,
            // when present, is given a lambda that reruns this function with the same modifier,
            // content and flags.
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateScope(ContentLambda(
                    changedFlags, 11, modifier, content
                ))
            }
        }

        @JvmStatic
        fun createThreadPool(isWorker: Boolean): ExecutorService {
            val factory = PoolThreadFactory(isWorker)
            return Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime()
                    .availableProcessors() - 1, 4)), factory
            )
        }

        @JvmStatic
        fun overlayDrawable(
            tab: Drawable?,
            overlay: Drawable?,
            initialX: Int,
            initialY: Int
        ): Drawable? {
            val layer: Drawable? = tab
            if(layer == null) { return overlay
            }
            if (overlay == null) {
                return layer
            }
            var intrinsicWidth = initialX
            if (intrinsicWidth == -1) {
                intrinsicWidth = overlay.intrinsicWidth
                if (intrinsicWidth == -1) {
                    intrinsicWidth = layer.intrinsicWidth
                }
            }
            var height = initialY
            if (height == -1) {
                height = overlay.intrinsicHeight
                if (height == -1) {
                    height = layer.intrinsicHeight
                }
            }
            // Shrink the overlay to fit inside the base layer, keeping its aspect ratio
            if (intrinsicWidth > layer.intrinsicWidth || height > layer.intrinsicHeight) {
                val aspectRatio = intrinsicWidth.toFloat() / height
                val layerAspectRatio = layer.intrinsicWidth.toFloat() / layer.intrinsicHeight
                if (aspectRatio >= layerAspectRatio) {
                    intrinsicWidth = layer.intrinsicWidth
                    height = (intrinsicWidth / aspectRatio).toInt()
                } else {
                    height = layer.intrinsicHeight
                    intrinsicWidth = (aspectRatio * height).toInt()
                }
            }
            val layerDrawable = LayerDrawable(arrayOf(layer, overlay))
            // Index 1 is the overlay, so only it is resized and positioned; the tab keeps its own
            // bounds.
            layerDrawable.setLayerSize(1, intrinsicWidth, height)
            layerDrawable.setLayerGravity(1, 17)
            return layerDrawable
        }

        @JvmStatic
        fun convertTimeUnit(time: Long, sourceUnit: DurationUnitHolder, targetUnit: DurationUnitHolder): Long {
            // Delegates to java.util.concurrent.TimeUnit.convert, which truncates toward zero and
            // saturates at Long.MIN_VALUE or Long.MAX_VALUE on overflow; 1500 milliseconds
            // converted to seconds gives 1.
            return targetUnit.timeUnit.convert(time, sourceUnit.timeUnit)
        }

        @JvmStatic
        fun createDataStore(
            fileLocation: CorruptionHandler?,
            migrations: List<*>,
            scope: CoroutineScopeHolder,
            produceFile: DispatchLambda2
        ): PreferenceStore {
            val serializer = PreferencesSerializer
            return PreferenceStore(
                SingleProcessStore(
                    MultiCaseLambda(17, produceFile),
                    listOf(MigrationInitializer(migrations, null)), fileLocation, scope
                )
            )
        }

        @JvmStatic
        fun createInterpolator(id: Int): CornerStyle {
            if (id != 0) {
                if(id == 1) {
                    return CutCornerStyle()
                }
                return RoundedCornerStyle()
            }
            return RoundedCornerStyle()
        }

        @JvmStatic
        fun createTintableDrawableIfNeeded(drawable: Drawable?, tint: ColorStateList?, tintMode: PorterDuff.Mode?): Drawable? {
            return if(drawable == null) {
                null
            } else {
                if(tint == null) {
                    return drawable
                }
                // mutate() gives this drawable its own state, so the tint mode set next does not
                // reach other drawables that share the same resource.
                val wrappedDrawable = drawable.mutate()
                if (tintMode != null)
                    TintHelper.setTintMode(wrappedDrawable, tintMode)
                wrappedDrawable
            }
        }

        @JvmStatic
        fun downloadAttachment(attachmentUIModel: AttachmentUI, activity: HostActivity) {
            val dm = activity.getSystemService("download") as DownloadManager
            dm.enqueue(
                DownloadManager.Request(Uri.parse(attachmentUIModel.url))
                    .setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    )
                    .setDestinationInExternalFilesDir(
                        activity, Environment.DIRECTORY_DOWNLOADS,
                        attachmentUIModel.fileName
                    )
                    .setTitle(attachmentUIModel.fileName)
                    .setMimeType(attachmentUIModel.mimeType)
            )
        }

        @JvmStatic
        fun parseEventMeta(jsonString: String, internalLogger: InternalLogger): EventMeta? {
            try {
                val jsonObject = JsonParsing.parseString(jsonString).asJsonObject
                // A missing key makes get return null, so the call here throws
                // NullPointerException, which is wrapped below, as is the IllegalStateException
                // from a value of the wrong kind.
                val type = jsonObject.get("type").asString
                val eventMeta: EventMeta?
                if (type == "view") {
                    val viewId = jsonObject.get("viewId").asString
                    val documentVersion = jsonObject.get("documentVersion").asLong
                    eventMeta = EventMeta(viewId, documentVersion)
                } else {
                    LogManagerHolder.B(
                        internalLogger, LogLevel.ERROR, LogAudience.USER,
                        ErrorMessage(type, 10), null, false, 56
                    )
                    eventMeta = null
                }
                return eventMeta
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into RUM event meta", e)
            } catch (e: ClassCastException) {
                throw JsonParseException("Unable to parse json into RUM event meta", e)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into RUM event meta", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into RUM event meta", e)
            }
        }

        @JvmStatic
        fun parseCrash(jsonObject: JsonObject): Crash {
            try {
                // count is required: if it is absent, the null element throws, and the exception
                // is wrapped as JsonParseException.
                val count = jsonObject.get("count").asLong
                return Crash(count)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Crash", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Crash", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Crash", e)
            }
        }

        @JvmStatic
        fun parseCsp(jsonObject: JsonObject): Csp {
            try {
                // An absent or null disposition leaves the value at 0.
                val disposition = jsonObject.get("disposition")
                var dispositionValue = 0
                if (disposition != null) {
                    val value = disposition.asString
                    if (value != null) {
                        // Picks the first of the candidate values whose JSON name equals the
                        // string; an unknown name makes first throw NoSuchElementException, which
                        // none of the catches handle, so it propagates unwrapped.
                        dispositionValue = EnumSupport.valuesOf(2).first { EnumJson.dispositionName(it) == value }
                    }
                }
                return Csp(dispositionValue)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Csp", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Csp", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Csp", e)
            }
        }

        @JvmStatic
        fun parseDdSession(jsonObject: JsonObject): DdSession {
            try {
                val planElement = jsonObject.get("plan")
                // Plan stays null when the key is absent, while an unmatched string fails in first
                // just as in parseCsp.
                var plan: Plan? = null
                if (planElement != null) {
                    val value = planElement.asString
                    if (value != null) {
                        // Compares against the string form of each plan's jsonValue, so a numeric
                        // value must arrive as its exact text.
                        plan = Plan.values().first { it.jsonValue.toString() == value }
                    }
                }
                val preconditionElement = jsonObject.get("session_precondition")
                // Defaults to 0 when session_precondition is absent, mirroring the disposition
                // handling.
                var precondition = 0
                if (preconditionElement != null) {
                    val value = preconditionElement.asString
                    if (value != null) {
                        precondition = EnumSupport.valuesOf(7).first { EnumJson.preconditionName(it) == value }
                    }
                }
                return DdSession(plan, precondition)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type DdSession", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type DdSession", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type DdSession", e)
            }
        }

        @JvmStatic
        fun parseFirstByte(jsonObject: JsonObject): FirstByte {
            try {
                // Both fields are required and must convert to long; a fractional number fails
                // with NumberFormatException, which is then wrapped.
                val duration = jsonObject.get("duration").asLong
                val start = jsonObject.get("start").asLong
                return FirstByte(duration, start)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type FirstByte", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type FirstByte", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type FirstByte", e)
            }
        }

        @JvmStatic
        fun parseDisplay(jsonObject: JsonObject): Display {
            try {
                val viewportElement = jsonObject.get("viewport")
                // Both nested objects are optional, but if present each must be an object;
                // asJsonObject throws IllegalStateException otherwise.
                val viewport = if (viewportElement != null) ViewportParser.parseViewport(viewportElement.asJsonObject) else null
                val scrollElement = jsonObject.get("scroll")
                val scroll = if (scrollElement != null) ScrollParser.parseScrollJson(scrollElement.asJsonObject) else null
                return Display(viewport, scroll)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Display", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Display", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Display", e)
            }
        }

        @JvmStatic
        fun parseAction(jsonObject: JsonObject): ActionBody {
            try {
                // id is required and read as a string; a number is also accepted since Gson's
                // asString converts primitives.
                val id = jsonObject.get("id").asString
                return ActionBody(id)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            }
        }

        @JvmStatic
        fun createCurve(type: Int, times: DoubleArray, values: Array<DoubleArray>): AppUtils {
            var curveType = type
            // A single point can only be a constant curve
            if (times.size == 1) {
                curveType = 2
            }
            if (curveType != 0) {
                if (curveType != 2) {
                    val spline = GeneralSpline()
                    val length = values[0].size
                    // The scratch buffer matches the width of the first value row, so every row is
                    // expected to have that width.
                    spline.scratch = DoubleArray(length)
                    spline.times = times
                    spline.values = values
                    if (length > 2) {
                        var previous = 0.0
                        var i = 0
                        while (i < times.size) {
                            val current = values[i][0]
                            if (i > 0) {
                                Math.hypot(current - previous, current - previous)
                            }
                            i++
                            previous = current
                        }
                    }
                    return spline
                }
                // A constant curve keeps only the first time and value row; any further entries
                // are ignored.
                val time = times[0]
                val value = values[0]
                val constant = ConstantSpline()
                constant.time = time
                constant.value = value
                return constant
            }
            // The linear curve is handed the arrays directly.
            return LinearSpline(times, values)
        }

        @JvmStatic
        fun withCheckedState(states: IntArray): IntArray {
            for (i in states.indices) {
                val state = states[i]
                if (state == android.R.attr.state_checked) {
                    return states
                }
                // Reuse the first empty slot instead of growing the array
                if (state == 0) {
                    val copy = states.clone()
                    copy[i] = android.R.attr.state_checked
                    return copy
                }
            }
            // No zero slot and no checked state: grow by one, so [a, b] becomes [a, b, checked].
            val copy = states.copyOf(states.size + 1)
            copy[states.size] = android.R.attr.state_checked
            return copy
        }

        @JvmStatic
        fun getColorStateList(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        @JvmStatic
        fun getInstance(instanceName: String): InstanceHolder {
            // The lookup and insert happen under the shared lock so that concurrent first calls
            // for one name cannot create two holders.
            val holder = synchronized(InstanceHolder.lock) {
                val instances = InstanceHolder.instances
                var instance = instances[instanceName]
                if (instance == null) {
                    instance = InstanceHolder()
                    instances[instanceName] = instance
                }
                instance as InstanceHolder
            }
            return holder
        }
    }
}
