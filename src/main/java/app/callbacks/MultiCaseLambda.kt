/*
 * Runs one of 29 small callbacks behind a single no-argument function type, with caseId choosing
 * the branch and the two captured arguments cast to that branch's types only when invoke runs.
 * Most branches pick a ViewModel factory for a screen. The rest place a layout node again, forward
 * a key event, detach an embedded Android view, refresh accessibility bounds after a scroll-thumb
 * change, remove a listener or observer, handle an IME action or work out where a dragged text
 * handle sits. Each caseId must be built with the argument types its branch expects, or invoke
 * throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import android.view.KeyEvent
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import com.branelor.attachments.AttachmentViewerFragment
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.MessagesThreadMembersFragment
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.media.forms.ui.FormsFragment
import com.branelor.media.sytalix.details.ESignatureEmailValidationFragment
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.media.notifications.ui.NotificationsFragment
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.media.staff.ui.details.StaffDetailBottomSheet
import com.branelor.notification.center.ui.NotificationCenterErrorDialog
import com.branelor.notification.center.ui.announcements.AnnouncementNotificationCenterFragment
import com.branelor.notification.center.ui.messages.MessagesNotificationsFragment
import com.branelor.notification.center.ui.messages.NotificationCenterMessagesBottomSheet
import com.branelor.pbis.behavior.BehaviorActivityLogFragment
import com.launchdarkly.sdk.android.E_2
import androidx.compose.ui.focus.FocusManager as FocusMover
import androidx.compose.ui.focus.FocusDirection as MoveDirection
import androidx.compose.ui.geometry.Rect as OffsetHolder
import geometry.PackedOffset
import ime.ImeActionValue
import ime.ImeOptions
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import layout.PlaceScope
import node.ButtonState
import node.LayoutNode
import node.LoginViewModel
import node.MeasurePass
import node.MutableCoordinatedSlot
import node.NodeLayoutDelegate
import node.SubSlotCoordinates
import platform.AccessibilityHelper
import android.view.View.OnAttachStateChangeListener as AttachStateListener
import platform.FlagRemovalEvent
import androidx.compose.ui.platform.SoftwareKeyboardController as KeyboardControllerImpl
import androidx.lifecycle.LifecycleObserver as LifecycleListener
import platform.SemanticsNodeEntry
import rects.RectFactory
import androidx.compose.runtime.State as ValueState
import selection.SelectionController
import sizes.SizeConversions
import textfield.HandleKind
import textfield.TextFieldState
import unit.OffsetValue
import unit.PackedSize

/**
 * firstArg and secondArg are kept untyped; their meaning depends entirely on caseId, and any
 * caseId outside 0 to 28 runs the else branch.
 */
class MultiCaseLambda(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function0<Any?> {
    /**
     * The result type depends on the branch: a factory, Unit, true, a nullable Rect, a
     * PackedOffset, or whatever the delegated or removal call returns.
     */
    override operator fun invoke(): Any? = when(caseId) {
        // Reading the Lazy resolves the owner on first use. The hard cast to ViewModelStoreOwner
        // throws if the owner is something else, while the soft cast lets an owner without its own
        // default factory fall back to the fragment's factory in firstArg. Every other factory
        // case follows this same pattern with a different fragment type.
        0 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as FormsFragment).defaultViewModelProviderFactory
        }
        1 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as StaffFragment).defaultViewModelProviderFactory
        }
        2 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as AttachmentViewerFragment).defaultViewModelProviderFactory
        }
        3 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as AttachmentsBottomSheetDialog).defaultViewModelProviderFactory
        }
        4 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as ESignatureEmailValidationFragment).defaultViewModelProviderFactory
        }
        5 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as FormV2DetailsFragment).defaultViewModelProviderFactory
        }
        6 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as StaffDetailBottomSheet).defaultViewModelProviderFactory
        }
        // Places the coordinator again with the position, z-index and layer block recorded in the
        // MeasurePass.
        7 -> {
            val delegate = (firstArg as NodeLayoutDelegate)
            val wrapper = delegate.coordinator().layoutNode
            // Uses the layout node's placement scope when there is one; otherwise it takes the
            // scope for the delegate's owner.
            val scope = wrapper?.placementScope ?: ButtonState.of(delegate.owner).placementScope
            val pass = (secondArg as MeasurePass)
            val layerBlock = pass.layerBlock
            // The two branches differ only in the layer block passed to placeAt; null places
            // without a layer.
            if (layerBlock == null) {
                val placeable = delegate.coordinator()
                PlaceScope.handleFrameOfReference(scope, placeable)
                // The final position is the recorded lastPosition combined by OffsetValue.plus
                // with the coordinator's realOffset.
                placeable.placeAt(OffsetValue.plus(pass.lastPosition, placeable.realOffset), pass.lastZIndex, null)
            } else {
                val placeable = delegate.coordinator()
                PlaceScope.handleFrameOfReference(scope, placeable)
                placeable.placeAt(OffsetValue.plus(pass.lastPosition, placeable.realOffset), pass.lastZIndex, layerBlock)
            }
            Unit
        }
        8 -> {
            firstArg as MutableCoordinatedSlot
            // Nothing happens when the slot has no callback; otherwise the callback receives the
            // LayoutNode wrapped as SubSlotCoordinates.
            firstArg.slot.callback()?.invoke(SubSlotCoordinates(secondArg as LayoutNode))
            Unit
        }
        9 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as NotificationCenterErrorDialog).defaultViewModelProviderFactory
        }
        10 -> {
            // Because "as" binds tighter than "?:", a non-null Rect in firstArg is returned as is.
            // Otherwise a rect at packed offset 0 with the view model's size is built, but only
            // while its delegate node is attached; when the node is detached, the result is null.
            firstArg as OffsetHolder? ?: (secondArg as LoginViewModel)
                .takeIf { it.delegateNode().isAttached }
                ?.let { RectFactory.fromOffsetAndSize(0L, SizeConversions.toSize(it.size)) }
        }
        11 -> ComposeKeyDispatch.c(firstArg as AndroidComposeView, secondArg as KeyEvent)
        12 -> {
            val view = firstArg as AndroidComposeView
            val viewFactoryHolder = secondArg as ViewFactoryHolder<*>
            // The holder leaves the view tree first, and then both lookup maps are cleared so
            // neither direction still points at it.
            view.androidViewsHandler.removeViewInLayout(viewFactoryHolder)
            val layoutNodeToHolder = view.androidViewsHandler.layoutNodeToHolder
            // The layout node removed here is then used as the key for the reverse map. If the
            // holder was never mapped, null is passed to that remove.
            val node = view.androidViewsHandler.holderToLayoutNode.remove(viewFactoryHolder)
            layoutNodeToHolder.remove(node)
            // 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, which resets the detached holder's
            // accessibility importance.
            viewFactoryHolder.importantForAccessibility = 0
            Unit
        }
        13 -> {
            val flagRemovalEvent = firstArg as FlagRemovalEvent
            val startThumb = flagRemovalEvent.startThumb
            val endThumb = flagRemovalEvent.endThumb
            val initialStartOffset = flagRemovalEvent.lastStartOffset
            val initialEndOffset = flagRemovalEvent.lastEndOffset
            // Each delta is the thumb's current value minus the last recorded one, for example 30
            // now and 25 before gives 5. A missing thumb or a missing previous value counts as 0.
            val startOffset = if (startThumb == null || initialStartOffset == null) 0f else startThumb.provider.invoke().toFloat() - initialStartOffset
            val endOffset = if (endThumb == null || initialEndOffset == null) 0f else endThumb.provider.invoke().toFloat() - initialEndOffset
            // Accessibility work runs only when at least one thumb moved; with both deltas at 0,
            // only the stored offsets are updated below.
            if (startOffset != 0.0F || endOffset != 0.0F) {
                val messageIndex = flagRemovalEvent.messageIndex
                val helper = secondArg as AccessibilityHelper
                val virtualId = helper.toVirtualViewId(messageIndex)
                // The accessibility-focused node's bounds are recomputed first so the focus
                // rectangle follows the content before the view is invalidated.
                val focused = helper.currentNodes().get(helper.focusedVirtualViewId) as SemanticsNodeEntry?
                if (focused != null) {
                    try {
                        helper.focusedNodeInfo?.setBounds(helper.boundsOf(focused))
                    } catch (e: IllegalStateException) {
                        // ignored
                    }
                }
                helper.view.invalidate()
                val entry = helper.currentNodes().get(virtualId) as SemanticsNodeEntry?
                val node = entry?.node?.treeNode
                // Without a tree node for this message there is nothing to notify, so the pending
                // ranges are not recorded either.
                if (node != null) {
                    if (startThumb != null) {
                        // The moved thumbs are stored under the message's virtual id before
                        // notifySubtreeChanged runs for that node.
                        helper.pendingHorizontalRanges.set(virtualId, startThumb)
                    }
                    if (endThumb != null) {
                        helper.pendingVerticalRanges.set(virtualId, endThumb)
                    }
                    helper.notifySubtreeChanged(node)
                }
            }
            // These run even when nothing moved, so the next call measures its deltas from the
            // current values. Each provider is read a second time here.
            if (startThumb != null) {
                flagRemovalEvent.lastStartOffset = startThumb.provider.invoke()
            }
            if (endThumb != null) {
                flagRemovalEvent.lastEndOffset = endThumb.provider.invoke()
            }
            Unit
        }
        // This and the next case only detach what the arguments name and return the result of the
        // removal call.
        14 -> (firstArg as AbstractComposeView).removeOnAttachStateChangeListener(secondArg as AttachStateListener)
        15 -> (firstArg as Lifecycle).removeObserver(secondArg as LifecycleListener)
        16 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as NotificationsFragment).defaultViewModelProviderFactory
        }
        17 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as AthleticsFragment).defaultViewModelProviderFactory
        }
        18 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as AnnouncementNotificationCenterFragment).defaultViewModelProviderFactory
        }
        19 -> {
            val fieldState = firstArg as TextFieldState
            val imeAction = (secondArg as ImeOptions).imeAction
            // The options' IME action is wrapped in ImeActionValue and handed to the field's
            // onImeAction; true reports the action as handled.
            fieldState.onImeAction.invoke(ImeActionValue(imeAction))
            true
        }
        20 -> {
            val fieldState = firstArg as TextFieldState
            // Focus moves to the next element unless the field asks for the keyboard to be hidden.
            // In that case the keyboard controller, if there is one, hides the keyboard. Both
            // paths return true.
            if (!fieldState.shouldHideKeyboard()) {
                (secondArg as FocusMover).moveFocus(MoveDirection.Next)
            } else {
                (fieldState.keyboardController as KeyboardControllerImpl?)?.hide()
            }
            true
        }
        21 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as MessagesListFragment).defaultViewModelProviderFactory
        }
        22 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as MessagesThreadFragment).defaultViewModelProviderFactory
        }
        23 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as MessagesThreadMembersFragment).defaultViewModelProviderFactory
        }
        24 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as ReportMessageFragment).defaultViewModelProviderFactory
        }
        25 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as MessagesNotificationsFragment).defaultViewModelProviderFactory
        }
        26 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as NotificationCenterMessagesBottomSheet).defaultViewModelProviderFactory
        }
        27 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as MessagesThreadAttachmentsFragment).defaultViewModelProviderFactory
        }
        28 -> {
            ((secondArg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (firstArg as BehaviorActivityLogFragment).defaultViewModelProviderFactory
        }
        else -> {
            // The upper 32 bits of size, read as an Int, are used below as the width that bounds
            // how far a drag may stray from the line.
            val size = ((secondArg as ValueState<*>).value as PackedSize).packedValue
            val state = firstArg as SelectionController
            val dragPosition = state.dragOffset()
            // Both packed coordinates are NaN: no position
            var position = 9205357640488583168L
            // A position is only computed while a drag is in progress and the field holds
            // non-empty text.
            if (dragPosition != null && state.textField?.textDelegate?.text?.text?.isNotEmpty() == true) {
                // Cursor and start handles follow the selection start, the end handle its end
                val pointer = state.lineInfo().selection
                val handleOffset = when (state.draggingHandle.value as HandleKind?) {
                    null -> null
                    HandleKind.Cursor, HandleKind.SelectionStart -> (pointer shr 32).toInt()
                    HandleKind.SelectionEnd -> (pointer and 0xffffffffL).toInt()
                }
                if (handleOffset != null) {
                    val layoutResult = state.textField?.layoutResult()
                    if (layoutResult != null) {
                        val text = state.textField?.textDelegate?.text
                        if (text != null) {
                            // The handle offset is passed through the transformer and clamped to 0
                            // through the text length, so getLineForOffset always receives a valid
                            // offset.
                            val line = state.transformer.map(handleOffset).coerceIn(0, text.text.length)
                            val bound = PackedOffset.xOf(layoutResult.toInnerOffset(dragPosition.packedValue))
                            val layout = layoutResult.layout
                            val start = layout.getLineForOffset(line)
                            val lineLeft = layout.getLineLeft(start)
                            val lineRight = layout.getLineRight(start)
                            // min and max make the clamp work whichever of the line's left and
                            // right edges is larger.
                            val clamped: Float = bound.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                            // A position is produced when size is zero or the drag lies within
                            // half the width of the clamped point. Example: width 100, drag x 180
                            // and line edges 0 to 120 give a clamped value of 120; the distance 60
                            // exceeds 100 / 2 = 50, so position stays unset.
                            if (PackedSize.isSame(size, 0L) || !(abs(bound - clamped) > (size shr 32).toInt() / 2)) {
                                val paragraph = layout.multiParagraph
                                val top = paragraph.getLineTop(start)
                                // The y value is the line's vertical middle, for example top 40
                                // and bottom 60 give 10 + 40 = 50, passed to E_2.c together with
                                // the clamped x.
                                position = E_2.c(clamped, (paragraph.getLineBottom(start) - top) / 2 + top)
                            }
                        }
                    }
                }
            }
            PackedOffset(position)
        }
    }
}
