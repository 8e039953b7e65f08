/*
 * Provides helpers for Android views, Room transactions, hand-started coroutines, Gson parsing,
 * Compose geometry and colour, URLs and lazy values, with most of them in the companion object.
 * The three open view methods share companion state: setViewFlagsBits looks up View's mViewFlags
 * by reflection once and caches the Field and a fetched flag, and the transition-alpha pair share
 * alphaSupported, which turns false for good once the platform lacks transitionAlpha. The
 * coroutine helpers wrap a completion so a suspend lambda can be invoked or created by hand. Each
 * JSON parser turns a Gson access failure into JsonParseException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.ViewModel
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.webkit.internal.WebViewFeatureInternal as ApiFeature
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase as DatabaseHelper
import app.db.lifecycle.DatabaseHolder
import app.errors.ErrorDetails
import app.events.Action
import app.events.Method
import app.events.ProviderParser
import app.events.Resource
import app.events.ResourceSummary
import app.events.Scroll
import app.events.Worker
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import java.lang.reflect.Field
import java.net.URI
import java.util.concurrent.CancellationException
import java.util.concurrent.RejectedExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

// Assorted helpers for views, JSON parsing, coroutines, lazy values and geometry.
abstract class AppUtils {
    /**
     * The lookup runs once per process: viewFlagsFieldFetched becomes true even when the field is
     * missing, so a failed lookup is never retried and later calls change nothing. Example: flags
     * 0b1110 with bits 0x4 gives (0b1110 and ~0xC) or 0x4 = 0b0010 or 0b0100 = 0b0110. bits is not
     * masked, so any bit it carries outside 0xC is set as well.
     */
    open fun setViewFlagsBits(view: View, bits: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.setAccessible(true)
            } catch (nsfe: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        if (viewFlagsField != null) {
            try {
                val flags = viewFlagsField!!.getInt(view)
                // Clear the bits under mask 0xC, then set the given bits.
                viewFlagsField!!.setInt(view, flags and (0xC.inv()) or bits)
            } catch (ignored: IllegalAccessException) {
                // mViewFlags is not accessible.
            }
        }
    }

    /**
     * A NoSuchMethodError means the platform lacks transitionAlpha; alphaSupported then stays
     * false for every later call and view, and plain alpha is returned instead.
     */
    open fun getTransitionAlpha(view: View): Float {
        if (alphaSupported) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                alphaSupported = false
            }
        }
        return view.alpha
    }

    /**
     * Shares alphaSupported with getTransitionAlpha, so a failure in either method sends both to
     * plain alpha from then on.
     */
    open fun setTransitionAlpha(view: View, alpha: Float) {
        if (alphaSupported) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                alphaSupported = false
            }
        }
        view.alpha = alpha
    }

    companion object {
        var instance: ImageVector? = null

        /**
         * f3 is the fraction from f1 to f2: 0 gives f1, 1 gives f2, and 0.25 between 0 and 8 gives
         * 2. It is not clamped, so values outside 0..1 extrapolate.
         */
        fun lerpFloat(f1: Float, f2: Float, f3: Float): Float = (1 - f3) * f1 + f3 * f2

        /** Opens [url] in the app that handles it (the browser for a web address), from [view]'s context; a link no app can open is ignored. */
        fun openLink(url: String, view: View) {
            // runCatching discards any exception from parsing or launching, so the caller gets no
            // sign that the link failed to open.
            runCatching { view.context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))) }
        }

        /**
         * Starts true and is set false, never back to true, by either transition-alpha method when
         * the call is missing.
         */
        var alphaSupported: Boolean = true

        /**
         * Writes two lowercase hex digits per byte, high nibble first, into a builder sized for
         * exactly that. Masking with 0xF0 before the shift drops the sign extension of negative
         * bytes: byte -1 becomes Int -1, then 0xF0, then 15, giving "ff". An empty array gives "".
         */
        fun toHex(array: ByteArray): String {
            val result = StringBuilder(array.size * 2)
            for (b in array) {
                result.append("0123456789abcdef"[b.toInt() and 0xF0 ushr 4])
                result.append("0123456789abcdef"[b.toInt() and 0x0F])
            }
            return result.toString()
        }

        val zeroConstE: Int = 0

        val zeroConstF: Int = 0

        val zeroConstG: Int = 0

        val zeroConstH: Int = 0

        /**
         * With a TransactionElement in the context, the block runs on that enclosing transaction's
         * dispatcher, adding an inner begin/end pair there. Without one, the caller suspends while
         * a thread from transactionExecutor runs the block under runBlocking. That runBlocking's
         * dispatcher is stored in a new TransactionElement so nested calls from the block find it
         * and stay on the same thread.
         */
        suspend fun <R> RoomDatabase.withTransaction(block: suspend () -> R): R {
            // setTransactionSuccessful is reached only when block returns normally; if block
            // throws, endTransaction in finally ends the transaction without it being marked
            // successful, so it is rolled back and the exception propagates.
            val transactionBlock: suspend CoroutineScope.() -> R = {
                beginTransaction()
                try {
                    val result = block()
                    setTransactionSuccessful()
                    result
                } finally {
                    endTransaction()
                }
            }
            // Reuse the dispatcher of an enclosing transaction, if there is one.
            val transactionDispatcher = coroutineContext[TransactionElement]?.transactionDispatcher
            return if (transactionDispatcher != null) {
                withContext(transactionDispatcher, transactionBlock)
            } else {
                val context = coroutineContext
                suspendCancellableCoroutine { continuation ->
                    try {
                        // Run the transaction on the database's transaction executor.
                        transactionExecutor.execute {
                            try {
                                // Removing the caller's interceptor makes runBlocking install its
                                // own event loop on this executor thread while keeping the other
                                // elements of the caller's context.
                                runBlocking(context.minusKey(ContinuationInterceptor)) {
                                    // runBlocking always supplies an interceptor, so this lookup
                                    // finds the event loop just installed.
                                    val dispatcher = coroutineContext[ContinuationInterceptor]!!
                                    // The value of the transaction becomes the caller's result
                                    // when the suspended coroutine resumes.
                                    continuation.resume(withContext(dispatcher + TransactionElement(dispatcher), transactionBlock))
                                }
                            } catch (e: Throwable) {
                                // Any failure, including one thrown by block, is delivered to the
                                // waiting caller by cancelling the continuation with it.
                                continuation.cancel(e)
                            }
                        }
                    } catch (e: RejectedExecutionException) {
                        continuation.cancel(
                            IllegalStateException(
                                "Unable to acquire a " + "thread to perform the database transaction.", e
                            )
                        )
                    }
                }
            }
        }

        /**
         * The one-argument suspend lambda is invoked as a two-argument function whose second
         * argument is the continuation. The return value is either the block's result, returned
         * directly without resuming completion, or COROUTINE_SUSPENDED, in which case completion
         * is resumed later through the wrapper. An empty context gets a
         * RestrictedContinuationImpl, which restricted suspension requires; any other context gets
         * a ContinuationImpl. The wrapper only returns or rethrows what it receives.
         */
        @Suppress("UNCHECKED_CAST")
        fun startCoroutine(block: suspend (Any?) -> Any?, value: Any?, completion: Continuation<Any?>): Any? {
            val context = completion.context
            // Wrap the completion in a continuation implementation before invoking the block.
            val wrapped: Continuation<Any?> = if (context === EmptyCoroutineContext) {
                object : RestrictedContinuationImpl(completion) {
                    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
                }
            } else {
                object : ContinuationImpl(completion, context) {
                    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
                }
            }
            return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(value, wrapped)
        }

        /**
         * Example: position (10, 20) and size 30x40 give Rect(10, 20, 40, 60); a negative size is
         * kept as is, leaving right below left.
         */
        fun rectFromPointAndSize(position: Offset, size: Size): Rect {
            val x = position.x
            val y = position.y
            val right = position.x + size.width
            val bottom = position.y + size.height
            return Rect(x, y, right, bottom)
        }

        /**
         * The float's bits fill the upper 32 bits and the flag the lowest bit. Example: 1.0f
         * (0x3F800000) with true gives 0x3F80000000000001. The sign extension from toLong is
         * shifted out by shl 32.
         */
        fun packFloatAndFlag(f1: Float, flag: Boolean): Long {
            val f1Bits = f1.toBits()
            val f1BitsExtended = f1Bits.toLong()
            val flagBits = if (flag) 1L else 0L
            val paired = f1BitsExtended shl 32 or (flagBits and 0xFFFFFFFFL)
            return paired
        }

        /**
         * Applies the contrast-ratio formula (L1 + 0.05) / (L2 + 0.05) to colours composited onto
         * the opaque surface: the background at backgroundAlpha first, then the content over that
         * result. Dividing the larger value by the smaller keeps the result between 1 and 21
         * whichever colour is lighter; white content on a black background gives 1.05 / 0.05 = 21.
         */
        fun contrastRatio(
            background: Color,
            backgroundAlpha: Float,
            content: Color,
            surface: Color
        ): Float {
            val compositeBackground = background.copy(alpha = backgroundAlpha).compositeOver(surface)
            val contentLuminance = content.compositeOver(compositeBackground).luminance() + 0.05f
            val backgroundLuminance = compositeBackground.luminance() + 0.05f
            return max(contentLuminance, backgroundLuminance) / min(contentLuminance, backgroundLuminance)
        }

        /**
         * A cause that is already a CancellationException is passed on unchanged; otherwise,
         * including a null cause, a new CancellationException wraps it as its cause.
         */
        fun cancelConsumer(channel: ReceiveChannel<*>, cause: Throwable?) {
            var exception = cause as? CancellationException
            if (exception == null) {
                exception = CancellationException("Channel was consumed, consumer had failed")
                    .apply { initCause(cause) }
            }
            channel.cancel(exception)
        }

        /**
         * path may hold several slash-separated segments. An empty segment, such as one left by a
         * doubled slash, is then removed. A URI that OkHttp cannot parse as http or https yields
         * null, and the !! throws NullPointerException.
         */
        fun appendPathSegments(uri: URI, path: String): URI {
            val urlStr: String = uri.toString()
            val builder = urlStr.toHttpUrlOrNull()
            val urlBuilder = builder?.newBuilder()!!
            urlBuilder.addPathSegments(path)
            val url = urlBuilder.build()
            val newUrlBuilder = url.newBuilder()
            // Must iterate backwards, so that removals don't shift the segments still to be checked.
            val pathSegments: List<String> = url.pathSegments
            for (i in pathSegments.size - 1 downTo 0) {
                if (pathSegments[i].isEmpty()) {
                    newUrlBuilder.removePathSegment(i)
                }
            }
            return newUrlBuilder.build().toUri()
        }

        /**
         * All four edges count as inside, so a point exactly on the right or bottom edge returns
         * true.
         */
        fun rectContains(rect: Rect, x: Float, y: Float): Boolean {
            return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
        }

        /**
         * A block that is a BaseContinuationImpl builds its own coroutine through create. Any
         * other block gets a wrapper that starts nothing until resumed. On the first resumption
         * (label 0) it invokes the block with itself as continuation. When the block later resumes
         * the wrapper, label is 1 and the result passes through to resultContinuation. Resuming
         * the wrapper with a failure throws before the block starts.
         */
        @Suppress("UNCHECKED_CAST")
        fun createCoroutineFromBlock(
            param: Continuation<*>,
            resultContinuation: Continuation<Any?>,
            block: suspend (Continuation<*>) -> Any?
        ): Continuation<Unit> {
            if (block is BaseContinuationImpl) {
                return block.create(param, resultContinuation)
            }
            val context = resultContinuation.context
            // The first resumption starts the block, the next one delivers its result.
            val continuation: Continuation<Any?> = if (context === EmptyCoroutineContext) {
                object : RestrictedContinuationImpl(resultContinuation) {
                    private var label = 0

                    override fun invokeSuspend(result: Result<Any?>): Any? {
                        result.getOrThrow()
                        return if (label++ == 0) {
                            (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(param, this)
                        } else {
                            result.getOrThrow()
                        }
                    }
                }
            } else {
                object : ContinuationImpl(resultContinuation, context) {
                    private var label = 0

                    override fun invokeSuspend(result: Result<Any?>): Any? {
                        result.getOrThrow()
                        return if (label++ == 0) {
                            (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(param, this)
                        } else {
                            result.getOrThrow()
                        }
                    }
                }
            }
            return continuation as Continuation<Unit>
        }


        /**
         * Needs a no-argument constructor that can be called from here. A missing, abstract or
         * inaccessible constructor is rethrown as RuntimeException naming the class; an exception
         * thrown inside the constructor is not among the caught types.
         */
        fun <T : ViewModel?> newViewModelInstance(modelClass: Class<T>): T {
            return try {
                modelClass.getDeclaredConstructor().newInstance()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        /**
         * Each step is Newton's method for y³ = v: y - (y³ - v) / (3y²) equals y - (y - v / y²) /
         * 3. For v = 8, an estimate of 2 gives 8 / 4 = 2 and a correction of 0, so 2 is a fixed
         * point.
         */
        fun cubeRootApprox(v: Float): Float
        {
            // Initial estimate from the float's bits, refined by two Newton steps.
            val estimate = Float.fromBits(((v.toRawBits().toLong() and 0x1FFFFFFFFL) / 3).toInt() + 709952852)
            val refined = estimate - (estimate - v / (estimate * estimate)) * 0.33333334f
            return refined - (refined - v / (refined * refined)) * 0.33333334f
        }

        fun findNavController(view: View) = androidx.navigation.Navigation.findNavController(view)


        /**
         * A missing "count" key makes get return null, so the property access throws
         * NullPointerException; a non-numeric string throws NumberFormatException. Both are
         * rethrown as JsonParseException with the original as cause.
         */
        fun parseCountJson(jsonObject: JsonObject): ResourceSummary {
            return try {
                ResourceSummary(
                    jsonObject.get("count").asLong
                )
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Resource", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Resource", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Resource", e)
            }
        }

        /**
         * "method" must equal the jsonValue of some Method, or first throws
         * NoSuchElementException, which the catch clauses here do not wrap. An absent "provider"
         * key gives a null provider, while a provider that is not a JSON object fails in
         * asJsonObject and is wrapped.
         */
        fun parseMethodJson(jsonObject: JsonObject): Resource {
            return try {
                val method = jsonObject.get("method").asString
                Resource(
                    Method.values().first {
                        it.jsonValue == method
                    },
                    jsonObject.get("status_code").asLong,
                    jsonObject.get("url").asString,
                    jsonObject.get("provider")?.let { ProviderParser.fromJson(it.asJsonObject) }
                )
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Resource", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Resource", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Resource", e)
            }
        }

        /**
         * "id" must be a JSON array. Each element is read with asString, so numbers become their
         * text, and an empty array gives an empty list.
         */
        fun parseActionJson(jsonObject: JsonObject): Action {
            return try {
                Action(
                    jsonObject.get("id").asJsonArray.map {
                        it.asString
                    }
                )
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            }
        }

        /**
         * Both "duration" and "start" are required and are read as Long.
         */
        fun parseWorkerJson(jsonObject: JsonObject): Worker {
            return try {
                Worker(
                    jsonObject.get("duration").asLong,
                    jsonObject.get("start").asLong
                )
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Worker", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Worker", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Worker", e)
            }
        }

        /**
         * All four keys are required. The values stay as Number without conversion, so Scroll
         * decides which numeric type to use.
         */
        fun parseScrollJson(jsonObject: JsonObject): Scroll {
            return try {
                Scroll(
                    jsonObject.get("max_depth").asNumber,
                    jsonObject.get("max_depth_scroll_top").asNumber,
                    jsonObject.get("max_scroll_height").asNumber,
                    jsonObject.get("max_scroll_height_time").asNumber
                )
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Scroll", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Scroll", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Scroll", e)
            }
        }

        /**
         * Both keys are optional through the safe calls: an absent "stack" or "kind" gives a null
         * field instead of an error.
         */
        fun parseErrorJson(jsonObject: JsonObject): ErrorDetails {
            return try {
                ErrorDetails(
                    jsonObject.get("stack")?.asString,
                    jsonObject.get("kind")?.asString
                )
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Error", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Error", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Error", e)
            }
        }

        fun checkSuspendedMarker() {
            COROUTINE_SUSPENDED
        }

        /**
         * Keeps one wrapper per holder and reuses it only while it wraps this same SQLiteDatabase.
         * Otherwise a new wrapper replaces the cached one, so the holder follows the most recent
         * database it was given.
         */
        internal fun getOrCreateDatabaseHelper(refHolder: DatabaseHolder, sqLiteDatabase: SQLiteDatabase): DatabaseHelper {
            val prev = refHolder.config
            if (prev != null && prev.isDelegate(sqLiteDatabase)) {
                return prev
            }

            val ret = DatabaseHelper(sqLiteDatabase)
            refHolder.config = ret
            return ret
        }

        /**
         * Only a ContinuationImpl can be intercepted here; any other continuation is returned
         * unchanged.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> Continuation<T>.intercept(): Continuation<T> =
            ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>

        /**
         * Several enum entries may share one public name, so all matches are gathered. An unknown
         * name throws RuntimeException. The result is true if any match is supported by the
         * framework or by the WebView.
         */
        fun isFeatureActive(name: String): Boolean {
            val filteredFeatures = ApiFeature.values().filterTo(HashSet<ApiFeature>()) {
                it.publicFeatureName == name
            }

            if (filteredFeatures.isEmpty()) {
                throw RuntimeException("Unknown feature $name")
            }

            filteredFeatures.forEach {
                val feature = it
                if (feature.isSupportedByFramework() || feature.isSupportedByWebView())
                    return true
            }
            return false
        }

        /**
         * SYNCHRONIZED runs the initializer at most once under a lock. PUBLICATION lets concurrent
         * callers each run it, and the first value stored is kept. NONE has no synchronization and
         * suits single-thread use only.
         */
        fun <T> createLazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = when (mode) {
            LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
            LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
            LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
        }

        /**
         * Same as createLazyWithMode with LazyThreadSafetyMode.SYNCHRONIZED.
         */
        fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> {
            return SynchronizedLazyImpl(initializer)
        }

        /**
         * Stays null when the lookup in setViewFlagsBits fails, which turns that method into a
         * no-op.
         */
        var viewFlagsField: Field? = null

        var viewFlagsFieldFetched: Boolean = false

    }
}
