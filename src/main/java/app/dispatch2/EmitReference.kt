/*
 * Routes one-argument calls through a single function-reference class, with the integer kind given
 * at construction choosing the branch. Each branch casts the bound receiver and the argument to
 * the types it expects and forwards the call: row conversion on a paging source, listener
 * registration and focus search on a Compose view, hardware-key handling for a text field, event
 * delivery to view models, and image pick or capture on a crop activity. A kind paired with a
 * receiver of another type fails with a ClassCastException at the first cast.
 */
package app.dispatch2

import android.database.Cursor
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.ui.platform.AndroidComposeView
import app.auth.countryselector.ApplicationResolver
import app.auth.countryselector.ItemSelectedEvent
import app.auth.countryselector.LanguageViewModel
import app.auth.countryselector.LoginEvent
import app.auth.countryselector.SettingsStateHolder
import app.chat.dao.MessagesPagingSource
import app.chat2.ChatCallbacks
import app.chat2.ClassesViewModel
import app.events.EventViewModel
import com.canhub.cropper.CropImageActivity
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import editing.CommitTextEdit
import editing.EditorValue
import eventtype.KeyEventTypes
import focus.FocusDirectionValue
import focus.FocusInteropUtils
import geometry.RectConversions
import imagepicker.UploadFileContinuation
import keycodes.KeyCodes
import keyinput.KeyEventUtils
import keyinput.KeyEventWrapper
import keyinput.KeyValue
import richtext.TextRanges
import textinput.KeyCommandAction
import textinput.KeyMappings
import textinput.MappedKeyCodes
import textinput.TextKeyInputHandler
import textselection.PreparedTextSelection
import webbrowser.WebBrowserEvent
import webbrowser.WebBrowserViewModel

/**
 * The superclass keeps the reference's name, owner and signature, but invoke reads only kind and
 * receiver, so the branch that runs does not depend on the name or signature passed here.
 */
class EmitReference(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val kind: Int
) :
  FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

  /**
   * Builds a kind 0 reference bound to a paging source and described as its convertRows method,
   * which maps a Cursor to a List.
   */
  constructor(receiver: Any?) : this(
    arity = 1,
    receiver = receiver,
    owner = MessagesPagingSource::class.java,
    name = "convertRows",
    signature = "convertRows(Landroid/database/Cursor;)Ljava/util/List;",
    flags = 0,
    kind = 0
  )

  override fun invoke(p0: Any?): Any? = when (kind) {
    // Kinds 0 and 1 both hand the cursor to the receiver's convertRows and return its list.
    0 -> (receiver as MessagesPagingSource).convertRows(p0 as Cursor)
    1 -> (receiver as MessagesPagingSource).convertRows(p0 as Cursor)
    2 -> {
      @Suppress("UNCHECKED_CAST")
      val listener = p0 as () -> Unit
      // The containment check keeps R0 free of duplicates, so registering the same listener twice
      // leaves one entry.
      val listeners = (receiver as AndroidComposeView).R0
      if (!listeners.contains(listener)) {
        listeners.add(listener)
      }
      Unit
    }
    3 -> {
      val focusDirection = (p0 as FocusDirectionValue).value
      val receiver = receiver as AndroidComposeView
      // Directions 7 and 8 return false at once with no focus search, and other directions go
      // through the Android FocusFinder.
      if (FocusDirectionValue.isSame(focusDirection, 7) || FocusDirectionValue.isSame(focusDirection, 8)) false
      else {

        // A direction with no Android equivalent throws rather than returning false.
        val androidDirection = FocusInteropUtils.toAndroidDirection(focusDirection)
          ?: throw IllegalStateException("Invalid focus direction")
        val direction = androidDirection as Int
        val focusBounds = receiver.v()
        // When the view reports focused bounds, the search starts from that rectangle, otherwise
        // from the currently focused child.
        val focusRect = if (focusBounds != null) RectConversions.toAndroidRect(focusBounds) else null
        val focusFinder = FocusFinder.getInstance()
        val nextView = if (focusRect == null) {
          focusFinder.findNextFocus(receiver, receiver.findFocus(), direction)
        } else {
          focusFinder.findNextFocusFromRect(receiver, focusRect, direction)
        }
        // With no candidate view the move is unhandled; otherwise the result of the focus request
        // is returned.
        if (nextView == null) {
          false
        } else {
          FocusInteropUtils.requestViewFocus(nextView, direction, focusRect)
        }
      }
    }
    4 -> {
      val event = (p0 as KeyEventWrapper).nativeEvent
      val receiver = receiver as TextKeyInputHandler
      // Only key-down events whose unicodeChar is not a control character can produce committed
      // text; other events go straight to the command mapping below.
      val commit = if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
        val combiner = receiver.deadKeyCombiner
        val unicodeChar = event.unicodeChar
        // A dead key yields a null code point, so this event commits nothing and falls through to
        // the key-type check.
        val codePoint: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
          // remember the accent until the next key arrives
          combiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
          null
        } else {
          val pending = combiner.pendingDeadChar
          if (pending != null) {
            combiner.pendingDeadChar = null
            // The stored accent is cleared before combining, so it applies to one following key;
            // for instance an acute accent then e gives é, while a pair with no composed form
            // makes getDeadChar return 0 and the plain character is typed.
            val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
            if (deadChar == 0) unicodeChar else deadChar
          } else {
            unicodeChar
          }
        }
        if (codePoint != null) {
          CommitTextEdit(StringBuilder().appendCodePoint(codePoint).toString(), 1)
        } else {
          null
        }
      } else {
        null
      }
      val selectionState = receiver.selectionState
      val editable = receiver.editable
      // Typed text is applied only in an editable field; a read-only field returns false so the
      // key stays unconsumed.
      if (commit != null) {
        if (editable) {
          receiver.applyCommands(listOf(commit))
          selectionState.cachedX = null
          true
        } else {
          false
        }
      } else if (KeyEventTypes.isSame(KeyEventUtils.typeOf(event), 2)) {
        // Shift+Alt and Alt with an arrow key pick a command code here first; any other
        // combination leaves 0 and falls back to KeyMappings.defaultMapping.
        var command = if (event.isShiftPressed && event.isAltPressed) {
          val key = KeyCodes.keyOf(event.keyCode)
          when {
            KeyValue.isSame(key, MappedKeyCodes.directionLeft) -> 41
            KeyValue.isSame(key, MappedKeyCodes.directionRight) -> 42
            KeyValue.isSame(key, MappedKeyCodes.directionUp) -> 33
            KeyValue.isSame(key, MappedKeyCodes.directionDown) -> 34
            else -> 0
          }
        } else if (event.isAltPressed) {
          val key = KeyCodes.keyOf(event.keyCode)
          when {
            KeyValue.isSame(key, MappedKeyCodes.directionLeft) -> 9
            KeyValue.isSame(key, MappedKeyCodes.directionRight) -> 10
            KeyValue.isSame(key, MappedKeyCodes.directionUp) -> 15
            KeyValue.isSame(key, MappedKeyCodes.directionDown) -> 16
            else -> 0
          }
        } else {
          0
        }
        if (command == 0) {
          command = KeyMappings.defaultMapping.map(event)
        }
        // A 0 from both lookups means no command exists for this key, and it is reported
        // unhandled.
        if (command == 0) {
          false
        } else {
          // commands 18-25 and 44-48 change the text and need an editable field
          val editsText = when (command) {
            in 1..17, in 26..43 -> false
            in 18..25, in 44..48 -> true
            else -> throw NullPointerException()
          }
          // Commands that leave the text alone also run in read-only fields, while text-changing
          // ones there return false.
          if (!editsText || editable) {
            // consumed starts true and is passed to KeyCommandAction, and its value after the
            // action is what this branch returns.
            val consumed = Ref.BooleanRef()
            consumed.element = true
            val action = KeyCommandAction(command, receiver, consumed)
            val layoutResult = receiver.textState.layoutResult()
            val value = receiver.value
            val offsetMapping = receiver.offsetMapping
            val selection = PreparedTextSelection(value, offsetMapping, layoutResult, selectionState)
            val text = selection.text
            action.invoke(selection)
            // onValueChange fires only when the compared range or text differs, with a value built
            // by copyDefault from the selection's range.
            if (!TextRanges.isSame(selection.range, value.selection) || text != value.annotatedText) {
              val newValue = EditorValue.copyDefault(value, text, selection.range, 4)
              receiver.onValueChange.invoke(newValue)
            }
            // The undo snapshot is forced after every command that runs, whether or not the value
            // changed, when an undo tracker exists.
            receiver.undoTracker?.forceSnapshot = true
            consumed.element
          } else {
            false
          }
        }
      } else {
        false
      }
    }
    5 -> {
      val callbacks = p0 as ChatCallbacks
      val clsViewModel = receiver as ClassesViewModel
      clsViewModel.onEvent(callbacks)
      Unit
    }
    13 -> {
      val event = p0 as WebBrowserEvent
      val browserViewModel = receiver as WebBrowserViewModel
      browserViewModel.onEvent(event)
      Unit
    }
    // These kinds and every unlisted kind pass the argument to EventViewModel.setState and return
    // Unit.
    6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 19, 20 -> {
      @Suppress("UNCHECKED_CAST")
      val eventViewModel = receiver as EventViewModel<Any, Any>
      eventViewModel.setState(p0 as Any)
      Unit
    }
    21 -> {
      val event = p0 as LoginEvent
      val clsViewModel = receiver as LanguageViewModel
      clsViewModel.onEvent(event)
      Unit
    }
    22 -> {
      val event = p0 as ItemSelectedEvent
      val clsViewModel = receiver as SettingsStateHolder
      clsViewModel.onEvent(event)
      Unit
    }
    23 -> {
      val source = p0 as UploadFileContinuation
      val receiver = receiver as CropImageActivity
      // Ordinal 0 creates a temporary PNG in the activity's cache directory and launches h0 with a
      // URI for it; ordinal 1 launches g0 for any image type; other ordinals do nothing.
      when (source.ordinal) {
        0 -> {
          val file = File
            .createTempFile(
              "tmp_image_file",
              ".png",
              receiver.cacheDir,
            )
          file.createNewFile()
          // The file is removed when the VM exits normally and stays in the cache directory until
          // then.
          file.deleteOnExit()

          val uri = ApplicationResolver.uriForFile(receiver, file);
          // f0 holds the same URI that h0 is launched with, set before the launch.
          receiver.f0 = uri
          receiver.h0.launch(uri)
        }
        1 -> {
          receiver.g0.launch("image/*")
        }
      }
      Unit
    }
    else -> {
      @Suppress("UNCHECKED_CAST")
      val eventViewModel = receiver as EventViewModel<Any, Any>
      eventViewModel.setState(p0 as Any)
      Unit
    }
  }
}
