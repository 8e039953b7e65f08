/*
 * A single function-reference class in which kind picks the call made on the bound receiver. Kinds
 * 0, 1, 10, 18 and 23 cast the argument to the matching event type and dispatch it to their view
 * model. Kind 15 forwards a possibly null Throwable to a JobNode. Kinds 16 and 17 decide focus
 * moves between a compose node and its Android view, returning n0.o_2.b or n0.o_2.c.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.pririlor

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import app.events.EventViewModel
import app.media.menu.MediaMenuEvent
import app.media.menu.MediaMenuViewModel
import app.media.pages.MediaPagesViewModel
import app.media.pages.PagesEvent
import app.organization.events.OrganizationEvent
import app.organization.events.OrganizationViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function references; kind selects the referenced member
class FunctionRefHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?): Any? {
        // Kinds not listed, such as 2 or 19, call onEvent on a generic EventViewModel; a receiver
        // or argument of the wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                (receiver as ChangeRoomClassViewModel).dispatch(o1 as ChangeRoomClassEvent)
                return Unit
            }
            1 -> {
                (receiver as ClassesViewModel).dispatch(o1 as RoomsMenuEvent)
                return Unit
            }
            10 -> {
                (receiver as OrganizationViewModel).dispatch(o1 as OrganizationEvent)
                return Unit
            }
            15 -> {
                (receiver as kotlinx.coroutines.JobNode).invoke(o1 as Throwable?)
                return Unit
            }
            16 -> {
                val direction = (o1 as n0.b_2).a
                val node = receiver as f1.n_2
                val view = f1.j_2.e(node)
                val result: n0.o_2
                // Only a view holding no focus tries to take it: n0.d_2.v gets the mapped
                // direction and a rect from f1.j_2.d, and a true result gives b while false gives
                // c. A view already holding focus gives b.
                if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = G0.n_2.g(node).focusOwner
                    val hostView = G0.n_2.g(node) as View
                    result = if (n0.d_2.v(view, n0.d_2.z(direction), f1.j_2.d(focusOwner, hostView, view))) {
                        n0.o_2.b
                    } else {
                        n0.o_2.c
                    }
                } else {
                    result = n0.o_2.b
                }
                return result
            }
            17 -> {
                val direction = (o1 as n0.b_2).a
                val node = receiver as f1.n_2
                val view = f1.j_2.e(node)
                val result: n0.o_2
                // A view without focus yields b at once; the rest runs only when focus sits inside
                // the view.
                if (!view.hasFocus()) {
                    result = n0.o_2.b
                } else {
                    val focusOwner = G0.n_2.g(node).focusOwner
                    val hostView = G0.n_2.g(node) as View
                    // A view that is not a ViewGroup has no children to move between, so the host
                    // view takes focus and b is returned.
                    if (view !is ViewGroup) {
                        if (!hostView.requestFocus()) {
                            // A host that fails to take focus raises an error instead of returning
                            // a result.
                            throw IllegalStateException("host view did not take focus")
                        }
                        result = n0.o_2.b
                    } else {
                        val rect = f1.j_2.d(focusOwner, hostView, view)
                        // 130 is View.FOCUS_DOWN
                        val focusDirection: Int = n0.d_2.z(direction) ?: 130
                        val focusFinder = FocusFinder.getInstance()
                        val focusedChild = node.O
                        // With a known focused child, the search starts from that child; otherwise
                        // it starts from the rect.
                        val nextView = if (focusedChild != null) {
                            focusFinder.findNextFocus(hostView as ViewGroup, focusedChild, focusDirection)
                        } else {
                            focusFinder.findNextFocusFromRect(hostView as ViewGroup, rect, focusDirection)
                        }
                        // Focus moves to the found view only when f1.j_2.c accepts it for this
                        // view, returning c; otherwise the host takes focus and b is returned.
                        if (nextView != null && f1.j_2.c(view, nextView)) {
                            nextView.requestFocus(focusDirection, rect)
                            result = n0.o_2.c
                        } else {
                            if (!hostView.requestFocus()) {
                                throw IllegalStateException("host view did not take focus")
                            }
                            result = n0.o_2.b
                        }
                    }
                }
                return result
            }
            18 -> {
                (receiver as MediaPagesViewModel).dispatch(o1 as PagesEvent)
                return Unit
            }
            23 -> {
                (receiver as MediaMenuViewModel).dispatch(o1 as MediaMenuEvent)
                return Unit
            }
            else -> {
                (receiver as EventViewModel<Any?, Any?>).onEvent(o1)
                return Unit
            }
        }
    }
}
