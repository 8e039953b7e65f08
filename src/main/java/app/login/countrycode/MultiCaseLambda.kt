/*
 * Packs many unrelated no-argument callbacks into one class: the integer kind picks a branch, and
 * target is cast to whatever that branch needs. Most branches call a wrapped producer and cast its
 * result to ViewModelStoreOwner, or return a fragment as is. Other branches check files, format
 * log messages, flip a state value, index pending composition keys or wake a waiting frame-clock
 * caller. A target of the wrong type for its kind fails with ClassCastException. The file-level
 * suppression lets the code reach Compose runtime internals imported under aliases.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login.countrycode

import R1.C_2
import S.b_2
import Uh.f_2
import androidx.compose.runtime.JoinedKey as N_2
import androidx.compose.runtime.KeyInfo as O_2
import W.Z_2
import androidx.compose.runtime.PendingKeys as j0_2
import androidx.compose.runtime.Recomposer.State as r0_2
import W.y0_2
import W0.D_2
import Xe.L_2
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import app.valsalin.ui.FragmentViewModelLambda
import app.flow2.DispatchLambda2
import app.form.question.FragmentArgumentsLambda
import app.forms4.FragmentStoreLambda
import app.sytalix.list.FormsV2ListOwnerLambda
import app.listeners.AnnouncementLambda
import app.organization.events.FragmentStoreOwnerLambda
import app.stores.StoreOwnerLambda
import app.utils.OwnerProducerLambda
import app.viewmodels.ViewModelOwnerLambda
import com.branelor.pririlor.ChangeRoomsClassFragment
import com.branelor.forms.ui.RoomsCompleteFormsFragment
import com.branelor.forms.ui.RoomsPendingFormsFragment
import com.branelor.forms.ui.details.answeroptions.ESignatureDisclosureAgreementFragment
import com.branelor.pbis.behavior.ui.StudentNotesFragment
import com.launchdarkly.sdk.android.E_2
import em.g_2
import em.h_2
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException

/** Runs the lambda body selected by [kind] against [target]. */
class MultiCaseLambda(val kind: Int, val target: Any?) : () -> Any? {

    /**
     * Returns Any? because the branches yield different types: owners, fragments, files, strings,
     * Unit, a map wrapper or an InputMethodManager.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0, 1, 2, 9, 12, 15, 18, 25, 26 and 28 call a wrapped producer; a result that
            // is not a ViewModelStoreOwner throws ClassCastException.
            0 -> (target as OwnerProducerLambda).invoke() as ViewModelStoreOwner
            1 -> (target as OwnerProducerLambda).invoke() as ViewModelStoreOwner
            2 -> (target as FormsV2ListOwnerLambda).invoke() as ViewModelStoreOwner
            3 -> {
                // The file is produced by invoking C_2.a, and its absolute path string is what
                // gets registered.
                val file = (target as C_2).a.invoke() as File
                val absolutePath = file.absolutePath
                // The contains test and the add run under the same C_2.j lock; split apart, two
                // callers could both pass the test for one path.
                synchronized(C_2.j) {
                    val activeFiles = C_2.i
                    if (activeFiles.contains(absolutePath)) {
                        // A second registration for a path already in C_2.i throws before adding
                        // anything.
                        throw IllegalStateException("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            // Kinds 4, 10, 13 and 23 return the target itself after casting it to a specific
            // fragment type.
            4 -> target as StudentNotesFragment
            // Kinds 5, 11, 14 and 24 delegate to another MultiCaseLambda, so these can nest; the
            // inner result must still be a ViewModelStoreOwner.
            5 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
            6 -> {
                val locale = Locale.US
                // Locale.US keeps the formatting independent of the device locale; kind 16 uses
                // the map's "type" entry in the same way, which prints as null when that entry is
                // absent.
                String.format(locale, "No RumMonitor for the SDK instance with name %s found, returning no-op implementation.", (target as de.a_2).name)
            }
            7 -> {
                val holder = target as S.a_2
                // Reads K's value as a Boolean and writes back its negation, so false becomes
                // true; a null or non-Boolean value fails on the cast.
                val toggled = !(holder.K.value as Boolean)
                holder.K.value = toggled
                Unit
            }
            8 -> {
                E_2.u(target as b_2)
                Unit
            }
            9 -> (target as ViewModelOwnerLambda).invoke() as ViewModelStoreOwner
            10 -> target as RoomsCompleteFormsFragment
            11 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
            12 -> (target as FragmentStoreLambda).invoke() as ViewModelStoreOwner
            13 -> target as RoomsPendingFormsFragment
            14 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
            15 -> (target as StoreOwnerLambda).invoke() as ViewModelStoreOwner
            16 -> {
                val locale = Locale.US
                String.format(locale, "RUM feature received an event with unknown value of \"type\" property=%s.", (target as Map<*, *>)["type"])
            }
            17 -> {
                val file = (target as DispatchLambda2).invoke() as File
                // Only the extension is checked: settings.preferences_pb passes, while settings.pb
                // or a name with no extension throws.
                if (file.extension != "preferences_pb") {
                    throw IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb")
                }
                file
            }
            18 -> (target as FragmentViewModelLambda).invoke() as ViewModelStoreOwner
            19 -> {
                // Builds a lookup from each pending key to its KeyInfo entries; the map is sized
                // to the number of entries up front.
                val pending = j0_2(target!!)
                val size = pending.keyInfos.size
                val map = androidx.collection.MutableScatterMap<Any, Any?>(size)
                val keyInfos = pending.keyInfos
                val count = keyInfos.size
                for (index in 0 until count) {
                    val keyInfo = keyInfos[index] as O_2
                    var value: Any? = keyInfo
                    val objectKey = keyInfo.objectKey
                    val key = keyInfo.key
                    // The key is the integer key alone, or a JoinedKey of it and objectKey when
                    // objectKey is present, so equal integers with different object keys stay
                    // apart.
                    val joinedKey: Any = if (objectKey != null) N_2(key, keyInfo.objectKey) else key
                    // A non-negative result is the slot of an existing key; a negative one is the
                    // bitwise complement of the free slot, which slot.inv() turns back into an
                    // index.
                    val slot = map.findInsertIndex(joinedKey)
                    val isNew = slot < 0
                    val previous = if (isNew) null else map.values[slot]
                    // Duplicate keys collect in arrival order: the first entry is stored alone,
                    // the second turns it into a list of both, and a third is appended to that
                    // list.
                    if (previous != null) {
                        if (previous is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val list = previous as MutableList<Any?>
                            list.add(value)
                            value = list
                        } else {
                            value = mutableListOf(previous, value)
                        }
                    }
                    if (isNew) {
                        val insertAt = slot.inv()
                        map.keys[insertAt] = joinedKey
                        map.values[insertAt] = value
                    } else {
                        map.values[slot] = value
                    }
                }
                // The finished map is wrapped in Z_2 and returned.
                Z_2(map)
            }
            20 -> {
                val recomposer = target as y0_2
                val awaiter: g_2?
                synchronized(recomposer.b) {
                    // x() and the state check both run under the recomposer.b lock, so the awaiter
                    // taken and the state seen come from the same moment.
                    awaiter = recomposer.x()
                    // Any state ordered at or below ShuttingDown throws a CancellationException
                    // whose cause is recomposer.d, and no awaiter is resumed.
                    if ((recomposer.r.value as r0_2) <= r0_2.ShuttingDown) {
                        val cause = recomposer.d
                        val exception: Throwable = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        exception.initCause(cause)
                        throw exception
                    }
                }
                // The awaiter is resumed with Unit only when x() returned one, and only after the
                // lock has been released.
                if (awaiter != null) {
                    (awaiter as h_2).resumeWith(Result.success(Unit))
                }
                Unit
            }
            21 -> {
                // Looks up the input method service from the context of the view held in C; if the
                // service is missing, the cast throws.
                val systemService = ((target as f_2).C as View).context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            // The false argument is BaseInputConnection's fullEditor flag, so the connection is
            // created as not a full editor.
            22 -> BaseInputConnection((target as D_2).a, false)
            23 -> target as ChangeRoomsClassFragment
            24 -> (target as MultiCaseLambda).invoke() as ViewModelStoreOwner
            25 -> (target as FragmentArgumentsLambda).invoke() as ViewModelStoreOwner
            26 -> (target as AnnouncementLambda).invoke() as ViewModelStoreOwner
            27 -> {
                val fragment = target as ESignatureDisclosureAgreementFragment
                // Returns the fragment's arguments bundle, or throws an exception naming the
                // fragment when no arguments were set.
                fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
            }
            28 -> (target as FragmentStoreOwnerLambda).invoke() as ViewModelStoreOwner
            else -> {
                val locale = Locale.US
                // Every kind not matched above lands here, formatting a message with the target's
                // b value; a target that is not L_2 throws ClassCastException.
                String.format(locale, "The computed duration for your resource: %s was 0 or negative. In order to keep the resource event we forced it to 1ns.", (target as L_2).b)
            }
        }
    }
}
