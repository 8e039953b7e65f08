/*
 * Static helpers for several libraries: Compose theming and layout, Room query pooling and cursor
 * column lookup, coroutine channel closing and Result failures, Gson parsing into rum model types,
 * Glide image header probing, Media3 subtitle cue output, and JSON token reading. The file-level
 * suppressions let the code reach internal library members, such as Result.Failure and the
 * internal setters of Material Colors. Most helpers stand alone, but a few chain together:
 * getColumnIndexOrThrow builds on getColumnIndex, toCuesWithTiming sends events through
 * outputSubtitleEvent, and readAny recurses for nested arrays and objects. Shared state is limited
 * to the navigator name cache and Room's query pool, which is locked while it is read and changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "DEPRECATION_ERROR", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.core

import android.database.Cursor
import android.util.Log
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalShapes
import androidx.compose.material.LocalTypography
import androidx.compose.material.CompatRippleTheme as MaterialRippleTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.contentColorFor
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.text.TextRange
import androidx.media3.common.C
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.room.RoomSQLiteQuery
import binding.ContextBinding
import binding.DetachedSource
import callbacks.ContextCallbackTask
import app.json.JsonReader
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import platform.Os
import rum.Account
import rum.Application
import rum.Synthetics
import rum.SyntheticsData
import rum.SyntheticsInfo

abstract class AppUtils2 {

    companion object {
        const val STABLE_MARKER = 0

        @JvmField
        var cachedImageVector: ImageVector? = null

        const val STABLE_FLAGS = 0
        const val STABILITY = 0
        const val STABLE_STATE = 0
        const val STABLE_VALUE = 0

        /**
         * Builds a Material theme: it keeps one Colors instance across recompositions, derives
         * content alphas and text selection colors from the current colors, and provides them
         * together with shapes, typography, the ripple indication and the ripple theme to content,
         * which is wrapped in typography.body1 as the default text style.
         */
        @Composable
        @JvmStatic
        fun MaterialTheme(
            colors: Colors,
            typography: Typography,
            shapes: Shapes,
            content: @Composable () -> Unit
        ) {
            // The copy is made only once, and its fields are overwritten on every recomposition,
            // so LocalColors keeps the same object identity while its values follow the colors
            // argument.
            val rememberedColors = remember { colors.copy() }
            rememberedColors.primary = colors.primary
            rememberedColors.primaryVariant = colors.primaryVariant
            rememberedColors.secondary = colors.secondary
            rememberedColors.secondaryVariant = colors.secondaryVariant
            rememberedColors.background = colors.background
            rememberedColors.surface = colors.surface
            rememberedColors.error = colors.error
            rememberedColors.onPrimary = colors.onPrimary
            rememberedColors.onSecondary = colors.onSecondary
            rememberedColors.onBackground = colors.onBackground
            rememberedColors.onSurface = colors.onSurface
            rememberedColors.onError = colors.onError
            rememberedColors.isLight = colors.isLight
            val rippleIndication = rememberRipple()

            val primaryColor = rememberedColors.primary
            val backgroundColor = rememberedColors.background
            // contentColorFor maps the background to its paired on-color; if the background
            // matches no palette slot, the result is unspecified and takeOrElse falls back to the
            // ambient LocalContentColor.
            val contentColor = rememberedColors.contentColorFor(backgroundColor)
                .takeOrElse { LocalContentColor.current }
            val localContentColor = LocalContentColor.current
            // LocalColors here is still the enclosing theme's value, because rememberedColors is
            // provided only further down. The result is 0.74 for a light theme with content
            // luminance above 0.5 or a dark theme with luminance below 0.5, and 0.6 otherwise.
            val mediumAlpha = if (
                if (LocalColors.current.isLight) localContentColor.luminance() > 0.5
                else localContentColor.luminance() < 0.5
            ) 0.74f else 0.6f
            val contentColorWithAlpha = contentColor.copy(alpha = mediumAlpha)

            // Selection colors are recomputed only when the primary color, the background or the
            // alpha-adjusted content color changes.
            val selectionColors = remember(primaryColor, backgroundColor, contentColorWithAlpha) {
                val handleColor = rememberedColors.primary
                val highContrastRatio = AppUtils.contrastRatio(primaryColor, 0.4f, contentColorWithAlpha, backgroundColor)
                val lowContrastRatio = AppUtils.contrastRatio(primaryColor, 0.2f, contentColorWithAlpha, backgroundColor)
                // There are three outcomes: keep 0.4 if that alpha already reaches a 4.5 ratio,
                // drop to 0.2 if even 0.2 fails, and otherwise search between 0.2 and 0.4.
                var alpha = 0.4f
                if (!(highContrastRatio >= 4.5f)) {
                    if (!(lowContrastRatio < 4.5f)) {
                        // Binary search for the alpha whose contrast ratio lands just above 4.5
                        var lowAlpha = 0.2f
                        alpha = 0.4f
                        var highAlpha = 0.4f
                        var attempts = 0
                        // Each pass measures alpha's ratio against 4.5. A ratio below 4.5 makes
                        // alpha the new upper bound, and a ratio more than 1% above it makes alpha
                        // the new lower bound. For example, 0.4 fails, so high=0.4 and alpha=0.3;
                        // if 0.3 gives 4.7, the difference is about 0.044, so low=0.3 and
                        // alpha=0.35.
                        while (attempts < 7) {
                            val difference = AppUtils.contrastRatio(primaryColor, alpha, contentColorWithAlpha, backgroundColor) / 4.5f - 1.0f
                            if (0.0f <= difference && difference <= 0.01f) {
                                break
                            }
                            if (difference < 0.0f) {
                                highAlpha = alpha
                            } else {
                                lowAlpha = alpha
                            }
                            // After the seventh attempt the loop exits with this new midpoint,
                            // which has not been measured itself.
                            alpha = (highAlpha + lowAlpha) / 2.0f
                            attempts++
                        }
                    } else {
                        alpha = 0.2f
                    }
                }
                TextSelectionColors(handleColor, primaryColor.copy(alpha = alpha))
            }

            val currentContentColor = LocalContentColor.current
            // This also reads the outer theme's colors. Alpha is 0.87 for a light theme with
            // content luminance at or below 0.5, or a dark theme with luminance at or above 0.5,
            // and 1.0 otherwise.
            val highAlpha = if (
                if (LocalColors.current.isLight) !(currentContentColor.luminance() > 0.5)
                else !(currentContentColor.luminance() < 0.5)
            ) 0.87f else 1.0f

            // Every theme value is provided in one scope, so anything inside content sees a
            // consistent set.
            CompositionLocalProvider(
                LocalColors provides rememberedColors,
                LocalContentAlpha provides highAlpha,
                LocalIndication provides rippleIndication,
                LocalRippleTheme provides MaterialRippleTheme,
                LocalShapes provides shapes,
                LocalTextSelectionColors provides selectionColors,
                LocalTypography provides typography
            ) {
                // body1 becomes the default text style for content, and any nested
                // ProvideTextStyle can still override it.
                ProvideTextStyle(value = typography.body1, content = content)
            }
        }

        /**
         * Returns the position of alignmentLine for placeable, or Int.MIN_VALUE when neither
         * placeable's own measure result nor its child defines that line. It throws if placeable
         * has no child.
         */
        @JvmStatic
        fun calculateAlignmentAndPlaceChildAsNeeded(
            placeable: LookaheadCapablePlaceable,
            alignmentLine: HorizontalAlignmentLine
        ): Int {
            val child = placeable.child
                ?: error("Child of $placeable cannot be null when calculating alignment line")
            var position = Int.MIN_VALUE
            // A line reported by placeable's own measure result is used directly, with no
            // placement pass.
            if (placeable.measureResult.alignmentLines.containsKey(alignmentLine)) {
                val line = placeable.measureResult.alignmentLines[alignmentLine]
                if (line != null) {
                    position = line
                }
            } else {
                val positionInChild = child[alignmentLine]
                if (positionInChild != Int.MIN_VALUE) {
                    // The flags are raised only around replace(), so the re-placement runs as a
                    // shallow pass for alignment and the child's position is current when it is
                    // read below.
                    child.isShallowPlacing = true
                    placeable.isPlacingForAlignment = true
                    placeable.replace()
                    child.isShallowPlacing = false
                    placeable.isPlacingForAlignment = false
                    // The child's line offset is moved into placeable's coordinates by adding the
                    // child's offset; with a HorizontalAlignmentLine that is the y offset. For
                    // example, a line at 12 in a child placed at y=30 gives 42.
                    position = positionInChild +
                        if (alignmentLine is HorizontalAlignmentLine) child.position.y else child.position.x
                }
            }
            return position
        }

        /**
         * Returns a RoomSQLiteQuery for query with room for argumentCount arguments, reusing a
         * pooled instance when one is large enough and creating one otherwise.
         */
        @JvmStatic
        fun acquireQuery(argumentCount: Int, query: String): RoomSQLiteQuery {
            val queryPool = RoomSQLiteQuery.queryPool
            synchronized(queryPool) {
                // ceilingEntry picks the smallest pooled capacity that is at least argumentCount.
                // With pooled keys 3 and 8, a request for 5 takes the 8 entry and removes it from
                // the pool, so no other caller can get it while it is in use.
                val entry = queryPool.ceilingEntry(argumentCount)
                if (entry != null) {
                    queryPool.remove(entry.key)
                    val sqliteQuery = entry.value
                    sqliteQuery.init(query, argumentCount)
                    return sqliteQuery
                }
            }
            // Reached only when the pool had no entry large enough; init runs again after acquire,
            // so both paths return a query in the same state.
            val sqliteQuery = RoomSQLiteQuery.acquire(query, argumentCount) // its constructor is private to Room
            sqliteQuery.init(query, argumentCount)
            return sqliteQuery
        }

        /**
         * Suspends a producer until its channel is closed or the coroutine is cancelled, then
         * always runs block, which makes block the place to release whatever the producer
         * registered.
         */
        @JvmStatic
        suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
            // Called from another coroutine, this would wait on a channel it does not own, so the
            // call is rejected before anything is registered.
            if (coroutineContext[Job] !== scope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // invokeOnClose accepts one handler per channel, so registering another close
                // handler on the same scope throws.
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                // The finally block runs block on normal close and on cancellation alike.
                block()
            }
        }

        /** Throws the failure a coroutine resumed with (kotlin.Result's throwOnFailure). */
        @JvmStatic
        fun throwIfFailure(result: Result<Any?>) {
            // On success the value is discarded; only the failure case has an effect.
            result.getOrThrow()
        }

        /**
         * Wraps exception in the internal Result.Failure class directly, which throwOnFailure then
         * recognises when it is passed around as a raw value.
         */
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun createFailure(exception: Throwable): Result.Failure {
            return Result.Failure(exception)
        }

        /**
         * Reads required test_id and result_id strings and an optional injected flag. A missing
         * required key makes get return null, and the resulting NullPointerException, like the
         * state and number errors, is rethrown as JsonParseException with the cause attached.
         */
        @JvmStatic
        fun parseSynthetics(jsonObject: JsonObject): Synthetics {
            try {
                val testId = jsonObject.get("test_id").asString
                val resultId = jsonObject.get("result_id").asString
                // The safe call turns an absent injected key into a null field instead of an
                // error.
                val injected = jsonObject.get("injected")?.asBoolean
                return Synthetics(testId, resultId, injected)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Synthetics", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Synthetics", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Synthetics", e)
            }
        }

        /**
         * Same fields and rules as parseSynthetics, but builds SyntheticsInfo.
         */
        @JvmStatic
        fun parseSyntheticsInfo(jsonObject: JsonObject): SyntheticsInfo {
            try {
                val testId = jsonObject.get("test_id").asString
                val resultId = jsonObject.get("result_id").asString
                val injected = jsonObject.get("injected")?.asBoolean
                return SyntheticsInfo(testId, resultId, injected)
            } catch (e: IllegalStateException) {
                // Errors from this parser carry the same Synthetics message as parseSynthetics and
                // parseSyntheticsData, so the message alone does not tell the three apart.
                throw JsonParseException("Unable to parse json into type Synthetics", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Synthetics", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Synthetics", e)
            }
        }

        /**
         * id is required; a missing key ends as a JsonParseException naming Application.
         */
        @JvmStatic
        fun parseApplication(jsonObject: JsonObject): Application {
            try {
                val id = jsonObject.get("id").asString
                return Application(id)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            }
        }

        /**
         * id is required and name is optional; every other top-level entry is kept as an
         * additional property, with its JsonElement stored unchanged.
         */
        @JvmStatic
        fun parseAccount(jsonObject: JsonObject): Account {
            try {
                val id = jsonObject.get("id").asString
                val name = jsonObject.get("name")?.asString
                val additionalProperties = LinkedHashMap<String, Any?>()
                // Keys are copied in the object's own order, and the LinkedHashMap preserves it.
                // For keys id, name and plan, plan is kept unless RESERVED_PROPERTIES lists it,
                // and id and name are kept too unless that set lists them.
                for (entry in jsonObject.entrySet()) {
                    if (entry.key !in Account.RESERVED_PROPERTIES) {
                        additionalProperties[entry.key] = entry.value
                    }
                }
                return Account(id, name, additionalProperties)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Account", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Account", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Account", e)
            }
        }

        /**
         * Same fields and rules as parseSynthetics, but builds SyntheticsData.
         */
        @JvmStatic
        fun parseSyntheticsData(jsonObject: JsonObject): SyntheticsData {
            try {
                val testId = jsonObject.get("test_id").asString
                val resultId = jsonObject.get("result_id").asString
                val injected = jsonObject.get("injected")?.asBoolean
                return SyntheticsData(testId, resultId, injected)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Synthetics", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Synthetics", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Synthetics", e)
            }
        }

        /**
         * All three fields are optional, so an empty object gives an Os whose build, name and
         * version are all null.
         */
        @JvmStatic
        fun parseOs(jsonObject: JsonObject): Os {
            try {
                val build = jsonObject.get("build")?.asString
                val name = jsonObject.get("name")?.asString
                val version = jsonObject.get("version")?.asString
                return Os(build, name, version)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Os", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Os", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Os", e)
            }
        }

        /**
         * Looks up name as given, then wrapped in backticks, so a cursor whose column label kept
         * the quotes still matches. For example, a miss on id is retried as `id`.
         */
        @JvmStatic
        fun getColumnIndex(c: Cursor, name: String): Int {
            val columnIndex = c.getColumnIndex(name)
            if (columnIndex >= 0) {
                return columnIndex
            }
            // Retry with the name quoted in backticks
            val quotedColumnIndex = c.getColumnIndex("`$name`")
            // Any negative index from the cursor comes back as -1, so callers need to check only
            // for -1 or for values below 0.
            return if (quotedColumnIndex < 0) -1 else quotedColumnIndex
        }

        /**
         * Same lookup as getColumnIndex, but a miss throws and the message lists the cursor's
         * columns to help diagnosis.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            val index = getColumnIndex(c, name)
            if (index >= 0) {
                return index
            }
            // Failing to read the column names must not hide the real error, so that failure is
            // only logged and the message says unknown.
            val availableColumns = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
        }

        /**
         * Maps each navigator class to its annotation name, so the reflective lookup runs once per
         * class.
         */
        private val navigatorNames = mutableMapOf<Class<*>, String?>() // as NavigatorProvider's own (private) cache

        @JvmStatic
        fun getNameForNavigator(navigatorClass: Class<*>): String {
            val annotationNames = navigatorNames
            var name = annotationNames[navigatorClass]
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
                name = annotation?.value
                // A missing annotation or an empty name throws and is not cached, so every later
                // call for that class throws again.
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
                }
                annotationNames[navigatorClass] = name
            }
            // The assertion holds because a null name either came from the cache as non-null or
            // threw above.
            return name!!
        }

        /**
         * Asks each parser in list order for the image orientation and returns the first answer
         * other than -1. It returns -1 for a null stream or when no parser recognises the data.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(parsers: ArrayList<ImageHeaderParser>, inputStream: InputStream?, byteArrayPool: ArrayPool): Int {
            var orientation = -1
            if (inputStream == null) {
                return -1
            }
            var stream: InputStream = inputStream
            // Parsers are read one after another from the same stream, so it needs mark and reset;
            // streams without them are wrapped in a buffering stream that draws from
            // byteArrayPool.
            if (!stream.markSupported()) {
                stream = RecyclableBufferedInputStream(stream, byteArrayPool)
            }
            // This is the read limit given to mark: a parser reading more than this before reset
            // breaks the rewind for the parsers after it.
            stream.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i]
                val result: Int
                try {
                    result = parser.getOrientation(stream, byteArrayPool)
                } finally {
                    // Resetting in finally puts the stream back at the marked start even when a
                    // parser throws, so the next parser, or the exception's handler, sees the
                    // stream unread.
                    stream.reset()
                }
                // The first recognised orientation wins, and later parsers are not consulted.
                if (result != -1) {
                    orientation = result
                    break
                }
            }
            return orientation
        }

        /**
         * Works like getOrientation, but returns the first image type other than UNKNOWN, and
         * UNKNOWN for a null stream or when no parser recognises the data.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getType(parsers: ArrayList<ImageHeaderParser>, inputStream: InputStream?, byteArrayPool: ArrayPool): ImageHeaderParser.ImageType {
            if (inputStream == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            var stream: InputStream = inputStream
            if (!stream.markSupported()) {
                stream = RecyclableBufferedInputStream(stream, byteArrayPool)
            }
            stream.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i]
                val type: ImageHeaderParser.ImageType
                try {
                    type = parser.getType(stream)
                } finally {
                    stream.reset()
                }
                // As in getOrientation, the parser order in the list sets the priority between
                // parsers that both recognise the data.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN
        }

        /**
         * Probes a ByteBuffer with each parser in order and returns the first type other than
         * UNKNOWN, or UNKNOWN for a null buffer.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getType(parsers: ArrayList<ImageHeaderParser>, buffer: ByteBuffer?): ImageHeaderParser.ImageType {
            if (buffer == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i]
                val type: ImageHeaderParser.ImageType
                try {
                    // After each parser, finally rewinds the buffer to position 0, not to its
                    // position on entry. The cast to Buffer calls the base-class position method,
                    // which keeps the call compatible with runtimes where ByteBuffer does not
                    // override it.
                    type = parser.getType(buffer)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN
        }

        // True when all four corners share one radius with equal x and y
        @JvmStatic
        fun isSimpleRoundRect(roundRect: RoundRect): Boolean {
            // Each corner is compared against topLeft.x, so radii of (8,8) on all corners pass,
            // while a topLeft of (8,4) fails at once. The rectangle's size is not checked.
            val topLeft = roundRect.topLeftCornerRadius
            if (topLeft.x == topLeft.y) {
                val topRight = roundRect.topRightCornerRadius
                if (topLeft.x == topRight.x && topLeft.x == topRight.y) {
                    val bottomRight = roundRect.bottomRightCornerRadius
                    if (topLeft.x == bottomRight.x && topLeft.x == bottomRight.y) {
                        val bottomLeft = roundRect.bottomLeftCornerRadius
                        if (topLeft.x == bottomLeft.x && topLeft.x == bottomLeft.y) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Renders the same text printStackTrace prints, including any cause chain, by writing it
         * into a StringWriter instead of an output stream.
         */
        @JvmStatic
        fun Throwable.stackTraceToString(): String {
            val stringWriter = StringWriter()
            printStackTrace(PrintWriter(stringWriter))
            return stringWriter.toString()
        }

        /**
         * Sends the cues active at event eventIndex to output, timed from that event to the next
         * one.
         */
        @JvmStatic
        fun outputSubtitleEvent(subtitle: Subtitle, eventIndex: Int, output: Consumer<CuesWithTiming>) {
            val startTimeUs = subtitle.getEventTime(eventIndex)
            val cues = subtitle.getCues(startTimeUs)
            // Events with no cues, such as those marking the end of a cue, produce no output.
            if (cues.isEmpty()) {
                return
            }
            // Duration comes from the following event, so an event with cues at the last index
            // throws, since there is nothing to bound it.
            if (eventIndex == subtitle.eventTimeCount - 1) {
                throw IllegalStateException()
            }
            // For events at 0, 1_000_000 and 2_500_000 µs, index 1 yields a 1_500_000 µs duration.
            // Zero or negative durations are dropped.
            val durationUs = subtitle.getEventTime(eventIndex + 1) - subtitle.getEventTime(eventIndex)
            if (durationUs > 0L) {
                output.accept(CuesWithTiming(cues, startTimeUs, durationUs))
            }
        }

        /**
         * Reads the next JSON value of any kind into plain Kotlin values: arrays become ArrayList,
         * objects become LinkedHashMap, and scalars become String, a number type, Boolean or null.
         * Nested values are read by recursion.
         */
        @JvmStatic
        fun JsonReader.readAny(): Any? {
            val token = peek()
            val value: Any?
            when (token) {
                JsonReader.Token.BEGIN_ARRAY -> {
                    beginArray()
                    val list = ArrayList<Any?>()
                    value = list
                    while (hasNext()) {
                        // Each element is read recursively, so nesting depth is limited only by
                        // the call stack.
                        list.add(readAny())
                    }
                    endArray()
                }
                JsonReader.Token.BEGIN_OBJECT -> {
                    beginObject()
                    val map = LinkedHashMap<String, Any?>()
                    value = map
                    while (hasNext()) {
                        // A key that appears twice keeps its last value, while insertion order
                        // follows the first time the key appeared.
                        map[nextName()] = readAny()
                    }
                    endObject()
                }
                JsonReader.Token.STRING -> value = nextString()
                JsonReader.Token.NUMBER, JsonReader.Token.LONG -> {
                    // Try the narrowest numeric type first
                    value = try {
                        // A number goes to nextInt first; one that nextInt cannot read falls
                        // through to nextLong, then nextDouble, and finally its raw text. So 42
                        // can come back as Int and 1.5 as Double.
                        nextInt()
                    } catch (e: Exception) {
                        try {
                            nextLong()
                        } catch (e: Exception) {
                            try {
                                nextDouble()
                            } catch (e: Exception) {
                                nextString()
                            }
                        }
                    }
                }
                JsonReader.Token.BOOLEAN -> value = nextBoolean()
                // The null has to be consumed, or the reader would stay on the same token.
                JsonReader.Token.NULL -> {
                    nextNull()
                    value = null
                }
                else -> throw IllegalStateException("unknown token $token")
            }
            return value
        }

        /**
         * Accepts a Result as a raw value, as it travels through continuation plumbing, and
         * rethrows its exception only when that value is a Result.Failure; any other value passes
         * without effect.
         */
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun throwOnFailure(value: Any?) {
            if (value is Result.Failure) {
                throw value.exception
            }
        }

        /**
         * Turns a Subtitle into timed cue groups for output, starting at outputOptions.startTimeUs
         * when that is set. With outputAllCues, it then also emits the cues before that time.
         */
        @JvmStatic
        fun toCuesWithTiming(subtitle: Subtitle, outputOptions: SubtitleParser.OutputOptions, output: Consumer<CuesWithTiming>) {
            val startTimeUs = outputOptions.startTimeUs
            var index = 0
            var startIndex: Int
            if (startTimeUs == C.TIME_UNSET) {
                startIndex = 0
            } else {
                // getNextEventTimeIndex gives the first event strictly after startTimeUs, and -1
                // when there is none, which is mapped to eventTimeCount so the main loop runs zero
                // times.
                startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
                if (startIndex == -1) {
                    startIndex = subtitle.eventTimeCount
                }
                // An event exactly at startTimeUs is included by stepping back. For events at 0,
                // 2s and 4s with a start of 2s, startIndex becomes 1 instead of 2.
                if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
                    startIndex--
                }
            }
            var outputtedPartialCue = false
            // When the start time falls inside an active cue, the part from the start time to the
            // next event is emitted first. For events at 0, 2s and 4s with a start of 3s, this
            // gives the cues at 3s, timed 3s with a duration of 1s.
            if (startTimeUs != C.TIME_UNSET && startIndex < subtitle.eventTimeCount) {
                val cuesAtStartTime = subtitle.getCues(startTimeUs)
                val firstEventTimeUs = subtitle.getEventTime(startIndex)
                if (!cuesAtStartTime.isEmpty()) {
                    val optionsStartTimeUs = outputOptions.startTimeUs
                    if (optionsStartTimeUs < firstEventTimeUs) {
                        output.accept(CuesWithTiming(cuesAtStartTime, optionsStartTimeUs, firstEventTimeUs - optionsStartTimeUs))
                        outputtedPartialCue = true
                    }
                }
            }
            // Every event from startIndex to the end goes through outputSubtitleEvent, which skips
            // cue-less events and zero durations.
            for (eventIndex in startIndex until subtitle.eventTimeCount) {
                outputSubtitleEvent(subtitle, eventIndex, output)
            }
            if (outputOptions.outputAllCues) {
                if (outputtedPartialCue) {
                    // Decrementing excludes the event whose tail was already output as the partial
                    // cue; in the 3s example, startIndex goes from 2 to 1, so only event 0 is
                    // replayed in full.
                    startIndex--
                }
                while (index < startIndex) {
                    outputSubtitleEvent(subtitle, index, output)
                    index++
                }
                if (outputtedPartialCue) {
                    // This emits the head of the split cue, from its event time up to startTimeUs.
                    // In the 3s example, that is the cues at 3s, timed from 2s with a duration of
                    // 1s, so the two pieces together cover the whole cue.
                    output.accept(
                        CuesWithTiming(
                            subtitle.getCues(startTimeUs),
                            subtitle.getEventTime(startIndex),
                            startTimeUs - subtitle.getEventTime(startIndex)
                        )
                    )
                }
            }
        }

        // Shifts a text range to account for a deleted range
        @JvmStatic
        fun updateRangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
            var start = target.min
            var end = target.max
            // This branch handles the case where the deleted range overlaps target; otherwise
            // target either lies before the deletion and stays as it is, or lies after it and
            // shifts left.
            if (deleted.min < target.max && target.min < deleted.max) {
                // When the whole target is deleted, it collapses to the deletion point: target
                // [2,8) with deleted [0,10) becomes [0,0).
                if (deleted.min <= target.min && target.max <= deleted.max) {
                    start = deleted.min
                    end = start
                } else if (target.min <= deleted.min && deleted.max <= target.max) {
                    // When the deletion lies inside target, only the end moves: target [2,8) with
                    // deleted [4,6) becomes [2,6).
                    end -= deleted.length
                } else {
                    val deletedStart = deleted.min
                    // For a partial overlap, a deletion starting after target's start cuts
                    // target's tail, so target [2,8) with deleted [6,10) becomes [2,6); one
                    // starting earlier cuts the head, so target [2,8) with deleted [0,4) becomes
                    // [0,4).
                    if (start >= deleted.max || deletedStart > start) {
                        end = deleted.min
                    } else {
                        start = deleted.min
                        end -= deleted.length
                    }
                }
            } else if (end > deleted.min) {
                // Target lies wholly after the deletion, so both ends shift by the deleted length:
                // target [5,10) with deleted [2,4) becomes [3,8).
                start -= deleted.length
                end -= deleted.length
            }
            return TextRange(start, end)
        }

        /**
         * Posts callback as a ContextCallbackTask on the binding's dispatcher, using the current
         * source's context; when the source is a DetachedSource, nothing is dispatched.
         */
        @JvmStatic
        fun dispatchWithContext(binding: ContextBinding, callback: Function2<*, *, *>) {
            val source = binding.state.source
            if (source !is DetachedSource) {
                val context = source.context
                binding.dispatcher.dispatch(context, ContextCallbackTask(callback, context))
            }
        }
    }
}
