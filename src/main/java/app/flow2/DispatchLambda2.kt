/*
 * Packs many unrelated no-argument callbacks into one class. A caller builds DispatchLambda2 with
 * a kind number and two captured values, and invoke switches on kind, casts those values and runs
 * that case. Most cases return a ViewModelProvider.Factory for a fragment, preferring the factory
 * of a lazily resolved owner. The others build log message strings, build a preferences DataStore
 * file path, close a Compose drawer, walk a ScatterSet, or forward values to other objects. The
 * class itself holds only its three constructor values, and kind must match the types stored in
 * first and second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.flow2

import android.content.Context
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.TermsOfUseFragment
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.pririlor.ChangeRoomsClassFragment
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.forms.ui.RoomsCompleteFormsFragment
import com.branelor.forms.ui.RoomsFormsFragment
import com.branelor.forms.ui.RoomsPendingFormsFragment
import com.branelor.forms.ui.details.RoomsFormsDetailsFragment
import com.branelor.media.combined.feed.ui.ValsaLinFragment
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.media.sytalix.ui.FormsV2ListFragment
import com.branelor.media.home.ui.HomeFragment
import com.branelor.media.organization.ui.ChangeOrganizationFavoritesFragment
import com.branelor.pbis.behavior.ui.StudentNotesFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.DrawerState as PanelState
import androidx.compose.material.DrawerValue as ActionState

/**
 * kind selects the branch of invoke, and first and second are the values that branch uses. Each
 * branch casts them to its own expected types, so pairing a kind with the wrong values throws
 * ClassCastException when invoked, not when constructed. The arity 0 passed to Lambda matches the
 * no-argument function type.
 */
class DispatchLambda2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * The return type depends on kind: Unit for side-effect cases, true for the drawer case, and a
     * Factory, String or File for the others, so callers must know which kind they built.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = first as m4.q_2
                val listener = state.n as SliderChangeListener
                val event = state.h()
                val target = second
                val newValue = event.positionFor(target)
                // A NaN result skips both holder writes and v(null), but u(target) below still
                // runs either way. For example, a result of 0.4 writes 0.4 through holder.j and 0f
                // through holder.k.
                if (!newValue.isNaN()) {
                    val composeHolder = listener.holder
                    (composeHolder.j as W.d0_2).k(newValue)
                    (composeHolder.k as W.d0_2).k(0f)
                    state.v(null)
                }
                state.u(target)
                return Unit
            }
            1 -> {
                val owner = first as PanelState
                // confirmValueChange maps a drawer value to a Boolean, and when it refuses Closed
                // nothing is launched. close() suspends, so it runs in a coroutine in the scope
                // from second and may finish after invoke has returned. True is returned whether
                // or not the close was confirmed.
                if ((owner.anchoredDraggableState.confirmValueChange as Function1<Any?, Any?>).invoke(ActionState.Closed) as Boolean) {
                    (second as CoroutineScope).launch { owner.close() }
                }
                return true
            }
            2 -> {
                val event = second as FlagRemovedEvent
                val source = event.current
                val entry = first as FlagEntry
                // When the entry equals the event's current entry, neither the A0 call nor the
                // scope call happens. Otherwise A0 gets the event's entries and a
                // FlagEntryPredicate built from this entry and 1.
                if (entry != source) {
                    Cl.t_2.A0(event.entries, FlagEntryPredicate(entry, 1))
                    val scope = event.scope
                    // Either scope or its b field may be null, and either one skips the c call.
                    if (scope != null) {
                        scope.b?.c(scope, null)
                    }
                }
                return Unit
            }
            3 -> {
                // Reading the Lazy's value initializes it if needed. The value must be a
                // ViewModelStoreOwner or the cast throws. If it also implements
                // HasDefaultViewModelProviderFactory, its factory is used; otherwise the fragment
                // in first supplies its own. Every other factory case repeats this with a
                // different fragment type.
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as LoginFragment).defaultViewModelProviderFactory
            }
            4 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as TermsOfUseFragment).defaultViewModelProviderFactory
            }
            5 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as MessagesThreadDetailsFragment).defaultViewModelProviderFactory
            }
            6 -> {
                // The message starts with the name passed in first and ends with the request's
                // url.
                val path = (second as okhttp3.Request).url
                return "${first as String} for OkHttp instrumentation is not found, skipping tracking of request with url=$path"
            }
            7 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as LoginPhoneFragment).defaultViewModelProviderFactory
            }
            8 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as LoginUserPasswordFragment).defaultViewModelProviderFactory
            }
            9 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as FormsV2ListFragment).defaultViewModelProviderFactory
            }
            10 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as StudentNotesFragment).defaultViewModelProviderFactory
            }
            11 -> {
                val context = first as Context
                val storeName = (second as T1.b_2).a
                // The path is rooted at the application context's filesDir, so any Context of the
                // same app maps a store name to one file; the name "settings" gives
                // filesDir/datastore/settings.preferences_pb.
                return File(
                    context.applicationContext.filesDir,
                    "datastore/$storeName.preferences_pb"
                )
            }
            12 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as ThreadInfoFragment).defaultViewModelProviderFactory
            }
            13 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as RoomsCompleteFormsFragment).defaultViewModelProviderFactory
            }
            14 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as RoomsFormsFragment).defaultViewModelProviderFactory
            }
            15 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as RoomsPendingFormsFragment).defaultViewModelProviderFactory
            }
            16 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as StreamsFragment).defaultViewModelProviderFactory
            }
            17 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as ValsaLinFragment).defaultViewModelProviderFactory
            }
            18 -> {
                val y = second as W.Y_2
                (first as W.p_2).A(y.a, y.g, y.b, true)
                return Unit
            }
            19 -> {
                // Visits every occupied slot of the set, eight control bytes per group
                val state = first as androidx.collection.ScatterSet<*>
                val keys = second
                val elements = state.elements
                val controlBytes = state.metadata
                // index is the last group scanned, so the final long of metadata is never visited;
                // with three longs, index is 1 and groups 0 and 1 are scanned.
                var index = controlBytes.size - 2
                // A metadata array of fewer than two longs leaves index negative, and nothing is
                // walked.
                if (index >= 0) {
                    var group = 0
                    while (true) {
                        val currentGroup = controlBytes[group]
                        // The mask marks a byte whose top bit is set and lowest bit is clear; when
                        // all eight bytes of a group are marked, the group is skipped without a
                        // byte scan.
                        if ((currentGroup.inv() shl 7 and currentGroup and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                            // group minus index is zero only on the last group, where inv() is -1
                            // and ushr(31) gives 1, so only 7 bytes are read; earlier groups give
                            // a non-negative inv() and read all 8.
                            val bytesInGroup = 8 - (group - index).inv().ushr(31)
                            for (byteIndex in 0 until bytesInGroup) {
                                // A byte below 128 has its top bit clear, and its element is
                                // passed to z. Each long covers eight slots, so group 1, byte 2
                                // maps to element 10.
                                if ((currentGroup shr (byteIndex shl 3) and 0xFFL) < 128L) {
                                    val elementIndex = (group shl 3) + byteIndex
                                    (keys as W.u_2).z(elements[elementIndex])
                                }
                            }
                            // Fewer than eight bytes means the last group was just scanned, so the
                            // loop ends.
                            if (bytesInGroup != 8) {
                                break
                            }
                        }
                        // This exit ends the loop on the last group when that group was skipped by
                        // the mask test.
                        if (group == index) {
                            break
                        }
                        group++
                    }
                }
                return Unit
            }
            20 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as ChangeRoomsClassFragment).defaultViewModelProviderFactory
            }
            21 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as RoomsFormsDetailsFragment).defaultViewModelProviderFactory
            }
            22 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as AnnouncementDetailFragment).defaultViewModelProviderFactory
            }
            23 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as ChangeOrganizationFavoritesFragment).defaultViewModelProviderFactory
            }
            24 -> {
                val throwable = second as Throwable
                // The array is spread into two %s values in order: the instance name from first,
                // then the stack trace text of second after passing through o0 and E0, joined by
                // newlines.
                return String.format(
                    Locale.US,
                    "SDK instance with name %s is not found, returning no-op implementation. Please make sure to call Datadog.initialize([instanceName]) before getting the instance. SDK instance was requested from:\n%s",
                    *arrayOf(
                        first as String,
                        (Cl.y_2.E0(Xl.l.o0(throwable.stackTraceToString()) as Iterable<*>) as Iterable<*>).joinToString("\n")
                    )
                )
            }
            25 -> {
                val provider = first as Xe.h0_2
                // Only the first argument comes from the provider; the rest are constant nulls,
                // false, NONE, zeros and a trailing Int passed as given.
                val config = Ve.a_2.a(
                    provider.c(),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    Xe.W_2.NONE,
                    null,
                    null,
                    0L,
                    0L,
                    32135
                )
                // d0_2, built from the provider and this config, is handed to b.k with the key
                // "rum" before the entries of second's c are added to q.
                provider.b.k(
                    "rum",
                    Xe.d0_2(provider, config, 0)
                )
                provider.q.putAll((second as Xe.D_2).c)
                return Unit
            }
            26 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as ClassworkListFragment).defaultViewModelProviderFactory
            }
            27 -> {
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as HomeFragment).defaultViewModelProviderFactory
            }
            28 -> {
                val sessionId = second as String
                return "Failed to track null error, session $sessionId has ended"
            }
            else -> {
                // Any kind not listed above, including negative values and values from 29 up,
                // lands here and resolves a factory for DiningFragment.
                return ((second as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as DiningFragment).defaultViewModelProviderFactory
            }
        }
    }
}
