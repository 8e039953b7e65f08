/*
 * Implements many two-argument lambdas in one class, with [type] picking the body. Several bodies
 * have the shape of fold steps over a CoroutineContext's elements: they build a comma-separated
 * description, rebuild a context with the interceptor last, count elements, or find and apply
 * thread-context elements. Others compare SortableItem orders, save a WebViewState into a map,
 * compare MainUiState values by selected item, or only cast their arguments and return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.attachments

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import app.main.MainUiState
import app.util.isNullOrZero
import app.sorting.SortableItem
import com.google.accompanist.web.WebViewState
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState

// Two-argument callbacks; [type] selects the behaviour.
class DispatchingFunction2(val type: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (type) {
            0 -> {
                first as String
                second as Boolean
                Unit
            }
            1 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Starting from an empty string, two elements A and B give "A, B": the first
                // element is taken as is and later ones follow a comma.
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            2 -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Any element with the same key is removed first, so adding an element replaces an
                // existing one, and if nothing else remains the element alone is returned.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // Keeps the continuation interceptor last in the combined context.
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        // Example: acc = [Job, Dispatcher] with element Name gives left = Job and
                        // the result ((Job, Name), Dispatcher), while acc holding only the
                        // dispatcher gives (Name, Dispatcher).
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            3 -> {
                val firstOrder = (first as SortableItem).sortOrder
                val secondOrder = (second as SortableItem).sortOrder
                // Two non-null, non-zero orders sort ascending (2 before 5), and otherwise the
                // comparison is reversed: orders 0 and 5 give 5.compareTo(0) = 1, which puts the
                // zero-order item after.
                if (!firstOrder.isNullOrZero() && !secondOrder.isNullOrZero()) {
                    firstOrder.compareTo(secondOrder)
                } else {
                    secondOrder.compareTo(firstOrder)
                }
            }
            4 -> {
                first as String
                second as String
                Unit
            }
            5 -> {
                first as List<*>
                second as List<*>
                Unit
            }
            6 -> {
                first as List<*>
                second as List<*>
                Unit
            }
            7 -> {
                // The boolean accumulator is returned unchanged whatever the element is.
                val result = first as Boolean
                second as CoroutineContext.Element
                result
            }
            8 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            9 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            10 -> {
                first as String
                second as String
                Unit
            }
            // This uses equals, so two distinct but equal objects count as the same.
            11 -> first == second
            12 -> {
                val count = first as Int
                second as CoroutineContext.Element
                // Each element adds one, so a fold starting at 0 yields the element count.
                count + 1
            }
            13 -> {
                val element = second as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // Starting at 0, the first thread-context element is returned itself, and the
                    // next one finds a non-Int accumulator, treats it as 1 and gives 2, then 3,
                    // and so on; other elements leave the accumulator unchanged.
                    val count = first as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    first
                }
            }
            14 -> {
                val found = first as ThreadContextElement<*>?
                val element = second as CoroutineContext.Element
                // The first thread-context element found is kept, and every later element leaves
                // it in place.
                found ?: element as? ThreadContextElement<*>
            }
            15 -> {
                val state = first as ThreadState
                val element = second as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // updateThreadContext returns the previous thread state, which is appended
                    // with its element so the fold order decides the order stored in the state.
                    state.append(element, element.updateThreadContext(state.context))
                }
                state
            }
            16 -> {
                first as SaverScope
                val state = second as WebViewState
                val bundle = Bundle()
                // With no web view the bundle stays empty but is still stored.
                state.webView?.saveState(bundle)
                mapOf(
                    "pagetitle" to state.pageTitle,
                    "lastloaded" to state.lastLoadedUrl,
                    "bundle" to bundle
                )
            }
            else -> {
                val oldState = first as MainUiState
                val newState = second as MainUiState
                // Only the selected item id is compared, so two states that differ in any other
                // field still count as equal here.
                oldState.selectedItemId == newState.selectedItemId
            }
        }
    }
}
