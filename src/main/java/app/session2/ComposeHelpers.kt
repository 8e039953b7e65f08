/*
 * Groups static helpers for Compose screens and view code: text-selection slicing, resource names
 * for logs, one-shot UI events, fading message display, array and batch utilities, pointer-gesture
 * loops, and Gson parsers that build session, user and telemetry models from JSON objects. Each
 * parser reads required fields without a null check and optional ones through ?., and rethrows
 * IllegalStateException, NumberFormatException and NullPointerException as JsonParseException.
 * renderScreen feeds a view model's state into handleEvent and renderLanguageSelector, and
 * renderBlock times a message's dismissal and passes it to renderItems, which keeps old items
 * composed until their fade-out ends. The abstract instance part leaves layout, edge, margin, font
 * and decoding hooks to subclasses and gives overridable date patterns plus default font-file,
 * decode and font-matching logic.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.session2

import androidx.activity.ComponentActivity as HostActivity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.Assertions as Preconditions
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.launchdarkly.sdk.android.E_2
import android.content.res.Configuration
import androidx.media3.extractor.metadata.MetadataInputBuffer as DecoderInput
import app.events.ConsumedEvent
import app.events.UiEvent as ScreenEvent
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry as FontFamilyEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import app.chat.model.Language as HeaderState
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.compose.LanguagesList as LanguageOptions
import app.auth.countryselector.TranslationsOnboardingContent as LanguageSelectorContent
import app.auth.countryselector.LanguageViewModel
import app.auth.countryselector.LanguageState
import app.auth.countryselector.UpdateLanguage
import app.auth.countryselector.CloseScreenEventHandled
import app.auth.countryselector.ShowErrorEventHandled
import app.auth.countryselector.SelectLanguage
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.node.LayoutNode as LayoutTreeNode
import app.coroutines.DefaultLazyHolder as DefaultPayloadMapper
import app.coroutines.LazyHolder as PayloadMapper
import app.coroutines.Success as SdkReplacementPayloadMapper
import app.core.base.DataResult as MappingLeaf
import app.core.base.DataResultFailure as PlainLeaf
import app.core.base.DataResultSuccess as ReplacementLeaf
import androidx.activity.result.PickVisualMediaRequest as MediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo as RequestedMediaType
import messages.ItemTransitionState
import androidx.compose.material.Snackbar as MessageCard
import androidx.compose.material.SnackbarData as MessageData
import androidx.compose.material.SnackbarHostState as MessageHostState
import androidx.compose.material.toMillis
import messages.TransitionItem
import androidx.media3.common.Metadata as DecodedMetadata
import androidx.core.graphics.TypefaceCompatUtil as SupportUtils
import telemetry.Telemetry
import androidx.compose.material.Surface as AppSurface
import app.core.AppUtils
import app.core.AppUtils2 as BooleanHashing
import rum.Account
import rum.Application
import viewevents.CiTest
import viewevents.Usr
import viewevents.ViewEventSession
import viewevents.ViewEventSessionType
import viewevents.Viewport

abstract class ComposeHelpers {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(value: Int)

    companion object {

        /** The gallery picker's request: images only (the image editor's "pick a photo"). */
        @JvmStatic
        fun createMediaType(): androidx.activity.result.PickVisualMediaRequest =
            androidx.activity.result.PickVisualMediaRequest.Builder()
                .setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()

        const val NONE = 0

        /** A data call's result in the use cases' outcome form (Success with the data, else a failure). */
        @JvmStatic
        fun handleResult(result: app.core.base.DataResult): app.coroutines.LazyHolder = app.mapping.toPayloadMapper(result)

        // Frame 0 of a fresh Throwable's stack trace is this method itself, so frame 1 is whoever
        // called it; the result reads like ".(Main.kt:12) onCreate()".
        @JvmStatic
        fun getCallerMethodInfo(): String {
            val stack = Throwable().stackTrace[1]
            return ".(${stack.fileName}:${stack.lineNumber}) ${stack.methodName}()"
        }

        // Same frame lookup as getCallerMethodInfo, minus the method name, giving ".(Main.kt:12)".
        @JvmStatic
        fun getCallerLocation(): String {
            val stack = Throwable().stackTrace[1]
            return ".(${stack.fileName}:${stack.lineNumber})"
        }

        // An id of -1 gives "UNKNOWN" without a lookup; any other id whose lookup throws (an
        // unknown id makes getResourceEntryName throw) gives "?" plus the id, so id 42 becomes
        // "?42".
        @JvmStatic
        fun getResourceEntryName2(activity: android.content.Context, id: Int): String = try {
            if (id != -1) activity.resources.getResourceEntryName(id) else "UNKNOWN"
        } catch (e: Exception) {
            "?$id"
        }

        // A view without a resolvable id makes the lookup throw, which turns into "UNKNOWN"
        // instead of an exception.
        @JvmStatic
        fun getViewResourceName(view: View): String = try {
            view.context.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            "UNKNOWN"
        }

        // selection.min and selection.max are used rather than start and end because a selection
        // dragged backwards has start after end; a selection from 5 to 2 still yields characters 2
        // to 5.
        @JvmStatic
        fun getSelectedText(textFieldValue: TextFieldValue): AnnotatedString =
            textFieldValue.annotatedString.subSequence(
                textFieldValue.selection.min,
                textFieldValue.selection.max,
            )

        // -1 gives "UNDEFINED"; other ids go straight to getResourceEntryName, so an id that is
        // not a resource throws.
        @JvmStatic
        fun getLayoutName(layoutId: Int, layout: MotionLayout) : String {
            return if (layoutId == -1) "UNDEFINED" else layout.context.resources.getResourceEntryName(layoutId)
        }

        // The end is clamped to the text length, so with 10 characters, a cursor at 8 and offset 5
        // the slice is 8 to 10, two characters.
        @JvmStatic
        fun getTextAfter(value: TextFieldValue, offset: Int): AnnotatedString {
            return value.annotatedString.subSequence(
                value.selection.max,
                minOf(value.selection.max + offset, value.annotatedString.text.length)
            )
        }

        // The start is clamped at 0, so a cursor at 3 with offset 5 returns characters 0 to 3.
        @JvmStatic
        fun getTextBefore(value: TextFieldValue, offset: Int): AnnotatedString {
            return value.annotatedString.subSequence(
                maxOf(0, value.selection.min - offset),
                value.selection.min
            )
        }

        // Runs onAction and then onConsume once for each new event that is not a ConsumedEvent, so
        // the caller can mark the event handled after acting on it.
        @JvmStatic
        @Composable
        fun handleEvent(
            event: ScreenEvent,
            onConsume: () -> Unit,
            onAction: suspend () -> Unit,
        ) {
            // rememberUpdatedState lets the running effect call the newest lambdas without
            // restarting when only the lambdas change between recompositions.
            val currentOnConsume = rememberUpdatedState(onConsume)
            val currentOnAction = rememberUpdatedState(onAction)
            // Keyed on the event, so a new event cancels the previous run; if onAction is still
            // suspended when that happens, its onConsume is never reached.
            LaunchedEffect(event) {
                if (event !is ConsumedEvent) {
                    currentOnAction.value()
                    currentOnConsume.value()
                }
            }
        }

        // Folds the high 32 bits into the low 32 before truncating; 0x0000000100000001 becomes
        // 0x0000000100000000 after the xor and 0 after toInt.
        @JvmStatic
        fun hashLong(value: Long): Int {
            return (value xor (value ushr 32)).toInt()
        }

        // Shows each MessageData with a fade, keeping items that are leaving in composition until
        // their exit animation finishes, while ItemTransitionState carries the item list and
        // recompose scope across recompositions.
        @JvmStatic
        @Composable
        fun renderItems(
            current: MessageData?,
            modifier: Modifier,
            content: @Composable (MessageData) -> Unit,
        ) {
            val state = remember { ItemTransitionState() }
            // The item list is rebuilt only when the shown value changes; otherwise the existing
            // transitions keep running untouched.
            if (current != state.current) {
                state.current = current
                // Keys still fading out stay in the list, and the new current value is appended
                // only if it is not already present, so each key appears at most once.
                val keys: MutableList<MessageData?> = state.items.map { it.key }.toMutableList()
                if (!keys.contains(current)) {
                    keys.add(current)
                }
                state.items.clear()
                // Null is filtered out, so a null current adds no item and every remaining item
                // fades out.
                keys.filterNotNull().mapTo(state.items) { itemKey ->
                    TransitionItem(itemKey) { children ->
                        // Only the current item stays visible, the others fade out
                        AnimatedVisibility(visible = itemKey == current, enter = fadeIn(), exit = fadeOut()) {
                            // onDispose fires when AnimatedVisibility removes its content, which
                            // happens after the exit fade ends.
                            DisposableEffect(Unit) {
                                onDispose {
                                    // Once faded out, leave only the current item in the list
                                    if (itemKey != state.current) {
                                        state.items.removeAll { it.key == itemKey }
                                        // The item list is not observable state, so the Box scope
                                        // saved below has to be invalidated by hand to redraw
                                        // without the removed item.
                                        state.scope?.invalidate()
                                    }
                                }
                            }
                            children()
                        }
                    }
                }
            }
            Box(modifier) {
                // Saved on each composition so onDispose always invalidates the Box's latest
                // scope.
                state.scope = currentRecomposeScope
                for (item in state.items) {
                    // key ties each item's composition, including its running animation, to its
                    // data, so removing an earlier item does not restart the later ones.
                    key(item.key) {
                        item.transition { content(item.key) }
                    }
                }
            }
        }

        // Returns the 5 bits starting at bitShift; 992 (0x3E0) with shift 5 gives 31.
        @JvmStatic
        fun extractBits(value: Int, bitShift: Int): Int = (value shr bitShift) and 0x1F

        // Draws the language list on a white surface and forwards every user event to onEvent
        // unchanged.
        @JvmStatic
        @Composable
        fun renderLanguageSelector(
            header: HeaderState?,
            languages: LanguageOptions,
            onEvent: (Any?) -> Unit,
            modifier: Modifier
        ) {
            AppSurface(modifier.background(Color.White)) {
                LanguageSelectorContent(languages, header, onEvent)
            }
        }

        // Connects the language screen to its view model: state is collected with lifecycle
        // awareness, the two one-shot events are handled, and selections go back as actions.
        @JvmStatic
        @Composable
        fun renderScreen(
            onShowError: (Context) -> Unit,
            onCloseScreen: () -> Unit,
            modifier: Modifier = Modifier,
            viewModel: LanguageViewModel = viewModel(),
        ) {
            // pagesState is cast to StateFlow<LanguageState>, so the view model must expose that
            // type or the cast throws.
            val uiState = (viewModel.pagesState as StateFlow<LanguageState>).collectAsStateWithLifecycle()
            handleEvent(
                uiState.value.closeScreenEvent,
                { viewModel.onAction(CloseScreenEventHandled) },
                { onCloseScreen() },
            )
            // The context is read here in composition because a composition local cannot be read
            // inside the suspend lambda that handleEvent runs later.
            val context = LocalContext.current
            handleEvent(
                uiState.value.showErrorEvent,
                { viewModel.onAction(ShowErrorEventHandled) },
                { onShowError(context) },
            )
            // A null event from the selector becomes SelectLanguage; any other value must be a
            // HeaderState, or the cast in UpdateLanguage throws.
            renderLanguageSelector(
                uiState.value.currentLanguage,
                uiState.value.languages,
                { viewModel.onAction(if (it == null) SelectLanguage else UpdateLanguage(it as HeaderState)) },
                modifier,
            )
        }

        // True only for the failure variant of the result.
        @JvmStatic
        fun MappingLeaf.isLeafKind(): Boolean =
            this is PlainLeaf<*>
        // The JvmName keeps this static from clashing on the JVM with the extension isOtherKind
        // below, which compiles to the same static signature taking a DataResult.
        @JvmStatic @JvmName("isSuccessResult") fun isOtherKind(result: app.core.base.DataResult): Boolean = result is app.core.base.DataResultSuccess<*> // a data call succeeded (ConfigHolder)

        // Unlike createMediaType, this request lets the picker offer both images and videos.
        @JvmStatic
        fun buildMediaRequest(): MediaRequest {
            val request = MediaRequest.Builder().setMediaType(RequestedMediaType).build()
            return request
        }

        // True when the node is inside a lookahead scope and either its parent is not, or its
        // layout delegate marks it as detached from the parent's lookahead pass.
        @JvmStatic
        fun hasMeasuredParent(child: LayoutTreeNode): Boolean {
            return child.lookaheadRoot != null
                    && (child.parent?.lookaheadRoot == null
                    || child.layoutDelegate.detachedFromParentLookaheadPass)
        }

        // Displays the host state's current message with a fade and dismisses it after its
        // duration, using content to draw each message.
        @JvmStatic
        @Composable
        fun renderBlock(
            hostState: MessageHostState,
            modifier: Modifier = Modifier,
            content: @Composable (MessageData) -> Unit = { MessageCard(it) },
        ) {
            val currentMessage = hostState.currentSnackbarData
            val accessibilityManager = LocalAccessibilityManager.current
            // Keyed on the message, so a newer message cancels this timer and the old one is not
            // dismissed by it.
            LaunchedEffect(currentMessage) {
                // Dismiss the shown message once its display time is over
                if (currentMessage != null) {
                    // toMillis gets whether there is an action and the accessibility manager, so
                    // the wait depends on both and not on the duration alone.
                    delay(currentMessage.duration.toMillis(currentMessage.actionLabel != null, accessibilityManager))
                    currentMessage.dismiss()
                }
            }
            // The host state is read again here so the fade and the timer both follow the same
            // current message.
            renderItems(hostState.currentSnackbarData, modifier, content)
        }

        // Helper function for array manipulation
        @JvmStatic
        fun Array<Any?>.insertPair(
            position: Int,
            key: Any?,
            value: Any?
        ): Array<Any?> {
            // Returns a new array two longer; for [a,b,c,d] with position 2, key k and value v the
            // result is [a,b,k,v,c,d], and position must lie in 0..size.
            val result = arrayOfNulls<Any?>(size + 2)
            copyInto(result, endIndex = position)
            // Shifts the tail right by two, leaving the two free slots that the next lines fill.
            copyInto(result, position + 2, position, size)
            result[position] = key
            result[position + 1] = value
            return result
        }

        @JvmStatic
        fun MappingLeaf.isOtherKind(): Boolean =
            this is ReplacementLeaf<*>

        // Helper function to remove a pair from an array
        @JvmStatic
        fun removePair(position: Int, array: Array<Any?>): Array<Any?> {
            // Drops the two slots at position and position+1; [a,b,k,v,c,d] with position 2 gives
            // [a,b,c,d], so position+2 must not exceed the size.
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, endIndex = position)
            array.copyInto(result, position, position + 2, array.size)
            return result
        }

        // Helper function to remove an element from an array
        @JvmStatic
        fun removeAt(position: Int, array: Array<Any?>): Array<Any?> {
            // Drops one slot; [a,b,c] with position 1 gives [a,c], and position must be a valid
            // index.
            val result = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(result, endIndex = position)
            array.copyInto(result, position, position + 1, array.size)
            return result
        }

        // Calls fetchBlock with at most 999 keys at a time; 2500 keys give batches of 999, 999 and
        // 502, and an empty map never calls it.
        @JvmStatic
        fun <K : Any, V> fetchInBatches(
            map: HashMap<K, V?>,
            hasExtra: Boolean,
            fetchBlock: (HashMap<K, V?>) -> Unit
        ) {
            // One batch map is reused and cleared after each call, so fetchBlock must not keep a
            // reference to it past its return.
            val tempMap = HashMap<K, V?>(999)

            for (key in map.keys) {
                // With hasExtra the batch carries the current values; without it each key gets a
                // null placeholder for fetchBlock to fill.
                if (hasExtra) tempMap[key] = map[key]
                else tempMap[key] = null

                if (tempMap.size == 999) {
                    fetchBlock(tempMap)

                    // Copies whatever values fetchBlock left in the batch back into the source;
                    // only existing keys are rewritten, so the HashMap is not structurally changed
                    // and the loop over map.keys can go on.
                    if (!hasExtra) map.putAll(tempMap)

                    tempMap.clear()
                }
            }

            // Sends the final partial batch, if any keys remain after the last full one.
            if (tempMap.size > 0) {
                fetchBlock(tempMap)

                if (!hasExtra) map.putAll(tempMap)
            }
        }

        // Waits until no pointer is pressed any more
        @JvmStatic
        suspend fun AwaitPointerEventScope.notifyFinalState() {
            // Returns at once when no pointer in the current event is pressed; otherwise it keeps
            // reading events in the Final pass, after other handlers have seen them.
            if (currentEvent.changes.any { it.pressed }) {
                do {
                    val event = awaitPointerEvent(PointerEventPass.Final)
                } while (event.changes.any { it.pressed })
            }
        }

        // Runs operation once per gesture, like a gesture loop, until the caller's coroutine is
        // cancelled.
        @JvmStatic
        suspend fun PointerInputScope.runWithContext(operation: suspend AwaitPointerEventScope.() -> Unit) {
            // The caller's context is captured before entering awaitPointerEventScope so isActive
            // is checked on the coroutine that launched the loop.
            val context = coroutineContext
            awaitPointerEventScope {
                // Repeat the operation for each gesture while the caller is active
                while (context.isActive) {
                    operation()
                    // Waiting until every pointer is up makes the next pass of operation start on
                    // a fresh press instead of the end of the last gesture.
                    notifyFinalState()
                }
            }
        }

        // The when has no else, so these two leaf types are the only cases it covers: a failure
        // maps to a default mapper and a success wraps its data.
        @JvmStatic
        fun toPayloadMapper(leaf: MappingLeaf): PayloadMapper {
            return when (leaf) {
                is PlainLeaf<*> -> DefaultPayloadMapper()
                is ReplacementLeaf<*> -> SdkReplacementPayloadMapper(leaf.data)
            }
        }

        // id is required, and a missing id makes asString fail with a NullPointerException that is
        // rethrown as JsonParseException; name is optional.
        @JvmStatic
        fun parseAccount(jsonObject: JsonObject): Account {
            try {
                return Account(
                    id = jsonObject["id"].asString,
                    name = jsonObject["name"]?.asString,
                    additionalProperties = jsonObject.let {
                        val accountMap = mutableMapOf<String, Any?>()
                        for (entry in it.entrySet()) {
                            // Every key not in RESERVED_PROPERTIES is kept with its raw
                            // JsonElement as the value, so unknown fields survive the parse.
                            if (entry.key !in Account.RESERVED_PROPERTIES) {
                                accountMap[entry.key] = entry.value
                            }
                        }
                        accountMap
                    }
                )
            } catch (exception: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Account", exception)
            } catch (exception: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Account", exception)
            } catch (exception: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Account", exception)
            }
        }

        @JvmStatic
        fun parseViewport(jsonObject: JsonObject): Viewport {
            try {
                return Viewport(
                    width = jsonObject["width"].asNumber,
                    height = jsonObject["height"].asNumber
                )
            } catch (exception: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Viewport", exception)
            } catch (exception: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Viewport", exception)
            } catch (exception: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Viewport", exception)
            }
        }

        @JvmStatic
        fun parseUser(jsonObject: JsonObject): Usr {
            try {
                return Usr(
                    id = jsonObject["id"]?.asString,
                    name = jsonObject["name"]?.asString,
                    email = jsonObject["email"]?.asString,
                    anonymousId = jsonObject["anonymous_id"]?.asString,
                    additionalProperties = jsonObject.let {
                        val userMap = mutableMapOf<String, Any?>()
                        for (entry in it.entrySet()) {
                            // Keys listed in Usr.removedFields stay out of additionalProperties;
                            // all others are kept as JsonElement values.
                            if (entry.key !in Usr.removedFields) {
                                userMap[entry.key] = entry.value
                            }
                        }
                        userMap
                    }
                )
            } catch (exception: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Usr", exception)
            } catch (exception: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Usr", exception)
            } catch (exception: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Usr", exception)
            }
        }

        @JvmStatic
        fun parseCiTest(jsonObject: JsonObject): CiTest {
            try {
                return CiTest(
                    testExecutionId = jsonObject["test_execution_id"].asString
                )
            } catch (exception: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type CiTest", exception)
            } catch (exception: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type CiTest", exception)
            } catch (exception: NullPointerException) {
                throw JsonParseException("Unable to parse json into type CiTest", exception)
            }
        }

        @JvmStatic
        fun parseApplication(jsonObject: JsonObject): Application {
            try {
                return Application(
                    id = jsonObject["id"].asString
                )
            } catch (exception: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Application", exception)
            } catch (exception: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Application", exception)
            } catch (exception: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Application", exception)
            }
        }

        @JvmStatic
        fun parseViewEventSession(jsonObject: JsonObject): ViewEventSession {
            try {
                return ViewEventSession(
                    id = jsonObject["id"].asString,
                    type = jsonObject["type"].asString.let { typeString ->
                        ViewEventSessionType.values().first {
                            it.jsonValue == typeString
                        }
                    },
                    hasReplay = jsonObject["has_replay"]?.asBoolean,
                    isActive = jsonObject["is_active"]?.asBoolean,
                    sampledForReplay = jsonObject["sampled_for_replay"]?.asBoolean
                )
            } catch (exception: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type ViewEventSession", exception)
            } catch (exception: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type ViewEventSession", exception)
            } catch (exception: NullPointerException) {
                throw JsonParseException("Unable to parse json into type ViewEventSession", exception)
            }
        }

        @JvmStatic
        fun parseTelemetry(jsonObject: JsonObject): Telemetry {
            try {
                val device = jsonObject["device"]?.let {
                    // Absent "device" gives a null device; a present one must be a JSON object,
                    // since asJsonObject throws IllegalStateException otherwise.
                    E_2.r(it.asJsonObject)
                }
                val os = jsonObject["os"]?.let {
                    BooleanHashing.parseOs(it.asJsonObject)
                }
                val type: String? = jsonObject["type"]?.asString
                // status and message are required; type is optional and only checked below, never
                // stored.
                val status: String = jsonObject["status"].asString
                val message: String = jsonObject["message"].asString
                val error = jsonObject["error"]?.let {
                    AppUtils.parseErrorJson(it.asJsonObject)
                }
                val telemetryMap = mutableMapOf<String, Any?>()
                for (entry in jsonObject.entrySet()) {
                    if (entry.key !in Telemetry.removedFields) {
                        telemetryMap[entry.key] = entry.value
                    }
                }
                // check throws IllegalStateException, which the catch below turns into
                // JsonParseException; a status of "warning" or a type of "view" is rejected this
                // way.
                check(type == null || type == "log")
                check(status == "error")
                return Telemetry(
                    device = device,
                    os = os,
                    message = message,
                    error = error,
                    additionalProperties = telemetryMap
                )
            } catch (exception: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Telemetry", exception)
            } catch (exception: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Telemetry", exception)
            } catch (exception: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Telemetry", exception)
            }
        }

        // Walks down the baseContext chain of wrappers until it finds a HostActivity; the first
        // context that is neither ends the search with null.
        @JvmStatic
        fun Context.findActivity(): HostActivity? {
            // Traverse the context wrapper hierarchy to find the underlying Activity
            var currentContext = this
            while (currentContext !is HostActivity) {
                if (currentContext !is ContextWrapper) return null
                currentContext = currentContext.baseContext
            }
            return currentContext
        }
    }

    abstract fun getInnerMargin(params: ViewGroup.MarginLayoutParams): Int

    /**
     * In date pattern letters this is a short month name with an unpadded day; the medium pattern
     * below pads the day to two digits.
     */
    open fun getShortDateFormat(): String = "MMM d"

    open fun getMediumDateFormat(): String = "MMM dd"

    open fun getLongDateFormat(): String = "MMM d, yyyy"

    abstract fun getConfiguration(): Configuration

    abstract fun getStartPosition(): Int

    /**
     * The quoted 'at' is literal text, and hh is a 12-hour clock with "a" as the am/pm marker.
     */
    open fun getDateTimeFormat(): String = "MMMM dd, yyyy 'at' hh:mm a"

    open fun getWeekdayDateFormat(): String = "EEEE MMM d yyyy"

    abstract fun getEndPosition(): Int

    abstract fun getMinPosition(): Int

    abstract fun getMaxPosition(): Int

    abstract fun getOuterEdge(view: View): Int

    abstract fun getParentEdge(parent: CoordinatorLayout): Int

    abstract fun getEdgePosition(): Int

    open fun getDateTimeShortFormat(): String = "MMM dd | hh:mm aa"

    open fun getTimeFormat(): String = "hh:mm aa"

    open fun getWeekdayShortName(): String = "sun"

    abstract fun isMovingOutwards(velocity: Float): Boolean

    abstract fun isNearInnerEdge(view: View): Boolean

    abstract fun isSignificantSwipe(velocityX: Float, velocityY: Float): Boolean

    abstract fun shouldHide(view: View, velocity: Float): Boolean

    abstract fun getAdjacentMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun setAdjacentMargin(params: ViewGroup.MarginLayoutParams, margin: Int)

    abstract fun getSlideOffset(position: Int): Float

    abstract fun updateLayoutParams(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)

    /**
     * The font hooks each return null when no Typeface can be built, the same as the default
     * file-based loader below.
     */
    abstract fun createFromFontFamily(context: Context, entry: FontFamilyEntry, resources: Resources, style: Int): Typeface?

    abstract fun createFromFonts(context: Context, fonts: Array<FontInfo>, style: Int): Typeface?

    open fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String,
        style: Int
    ): Typeface? {
        // Returns null when no temp file can be obtained, before anything is copied.
        val tempFile = SupportUtils.getTempFile(context) ?: return null
        try {
            // A failed copy returns null; finally still deletes the temp file.
            if (!SupportUtils.copyToFile(tempFile, resources, id)) {
                return null
            }
            return Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // Runs on every path after the file exists, including success, so no temp font files
            // are left behind.
            tempFile.delete()
        }
    }

    /**
     * Checks the buffer before decodeBuffer runs; a null data buffer throws at the !! and a wrong
     * layout throws from checkArgument.
     */
    open fun decode(input: DecoderInput): DecodedMetadata? {
        val buffer = input.data!!
        // Position 0, a backing array and array offset 0 together let decodeBuffer use
        // buffer.array() indices directly as byte positions from the start.
        Preconditions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decodeBuffer(input, buffer)
    }

    abstract fun decodeBuffer(input: DecoderInput, buffer: ByteBuffer): DecodedMetadata?

    // Picks the font whose weight and italic flag are closest to the requested style
    open fun findBestFont(fonts: Array<FontInfo>, style: Int): FontInfo? {
        // Bit 1 of style selects 700 over 400 and bit 2 selects italic; style 3 asks for 700
        // italic.
        val weight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Weight distance counts double, so for style 3 a 700 upright font scores 1 and a 600
            // italic one scores 200, and the first wins.
            val score = abs(font.weight - weight) * 2 + (if (font.isItalic == italic) 0 else 1)
            // Strict comparison keeps the earlier font on a tie, and an empty array returns null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }
}
