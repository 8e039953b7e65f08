/*
 * Packs many small no-argument callbacks into one class. kind picks the branch, and target and
 * argument are cast to the types that branch needs, so a mismatched pair throws ClassCastException
 * only when invoke runs. Most kinds resolve a ViewModel provider factory for a fragment or dialog
 * from a lazily produced owner. Others remove a listener, forward an event or value, start a
 * coroutine load or build a message string. Branches that only act return Done.
 */
package app.selection2

import checks.Preconditions
import com.branelor.app.filters.FiltersBottomSheetDialog
import com.branelor.materials.documents.ui.DocumentDetailsFragment
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.media.events.ui.EventsFragment
import com.branelor.media.livefeed.ui.LiveFeedFragment
import com.branelor.media.news.ui.NewsFragment
import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment
import com.branelor.media.settings.ui.ConsultTermsOfUseFragment
import com.branelor.media.settings.ui.MessagesNotificationsFragment
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.media.settings.ui.TimezoneListFragment
import com.branelor.rooms.classinfo.ui.ClassInfoFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.branelor.submit.assignment.PreviewGoogleClassroomFragment
import com.branelor.submit.assignment.SubmissionHistoryFragment
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.branelor.submit.assignment.ViewAssignmentFragment
import com.bumptech.glide.RequestBuilder
import consent.ConsentState
import consumers.ValueConsumer
import kotlin.Unit as Done
import kotlin.Lazy as LazyValue
import coroutines.CoroutineLauncher
import files.FileItem
import kotlin.jvm.functions.Function0
import androidx.core.view.LayoutInflaterCompat
import input.ChatDao
import input.SliderTouchListener
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStoreOwner as Outcome
import androidx.lifecycle.HasDefaultViewModelProviderFactory as ValueOutcome
import registry.ListenerRegistry
import app.dispatch.ValueDispatcher
import results.ResultEvent
import results.ResultHandler
import scopes.CoroutineDispatchers
import scopes.CoroutineScopeHolder
import targets.RequestTarget
import widgets.ClickListener
import widgets.SliderChangeListener
import java.io.File
import java.net.URL
import java.util.Locale

// Runs one of several small callbacks, chosen by [kind], on [target] and [argument].
class MultiLambda(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds a kind 17 callback that passes dao to the listener's handle; flag is neither stored
     * nor read.
     */
    constructor(listener: SliderTouchListener, dao: ChatDao, flag: Boolean) : this(17, listener, dao)

    override fun invoke(): Any? {
        // kind is fixed at construction, so an instance runs the same branch on every call.
        when (kind) {
            0 -> {
                // Kinds 0, 2 to 5, 7, 8, 10 to 16 and 22 to 26 share this lookup. Reading the lazy
                // value forces the owner to be produced. If that owner also has a default factory,
                // that factory is returned; otherwise the target's own default factory is used.
                // For example, an owner that is only a ViewModelStoreOwner falls back to the
                // target's factory.
                return (target as SelectionBottomSheetDialog)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            1 -> {
                // Builds a message from three values: the target string, the fixed tracking label
                // and the host part of the URL argument. The count 3 matches the array length, and
                // Locale.US is passed as the formatting locale.
                return LayoutInflaterCompat.format(
                    arrayOf<Any?>(
                        target as String,
                        "Network Requests",
                        (argument as URL).host),
                    3,
                    Locale.US,
                    "You are using a url \"%s\" instead of a host to setup %s tracking. You should use instead a valid host name: \"%s\"",
                    "format(...)")
            }
            2 -> {
                // Kinds 2 to 5 apply the kind 0 lookup to the assignment screens.
                return (target as PreviewGoogleClassroomFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            3 -> {
                return (target as SubmissionHistoryFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            4 -> {
                return (target as SubmitAssignmentFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            5 -> {
                return (target as ViewAssignmentFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            6 -> {
                // Removes a dispatcher from the registry's listener set and reports when that set
                // becomes empty.
                return (target as ListenerRegistry)
                    .listenerSet
                    .run {
                        val listener = argument as ValueDispatcher
                        // The removal and the emptiness check run under the same lock. Another
                        // thread taking that lock therefore cannot add a listener between them and
                        // make onEmpty fire for a set that is no longer empty.
                        synchronized(lock) {
                            // onEmpty runs only when this call actually removed the listener and
                            // left the set empty. Removing an absent listener from an already
                            // empty set does not trigger it. Both casts require listeners to be a
                            // LinkedHashSet.
                            if ((listeners as LinkedHashSet<Any?>).remove(listener) &&
                                (listeners as LinkedHashSet<Any?>).isEmpty()) {
                                onEmpty()
                            }
                        }
                        // Done is returned whether or not the listener was present.
                        Done
                    }
            }
            7 -> {
                // Kinds 7 and 8 use the kind 0 lookup for the live feed and class info screens.
                return (target as LiveFeedFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            8 -> {
                return (target as ClassInfoFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            // Hands the event to the function held by the ResultHandler, then returns Done.
            9 -> {
                 (target as ResultHandler)
                    .handler
                    .invoke(argument as ResultEvent) 
                return Done
            }
            10 -> {
                // Kinds 10 to 16 use the kind 0 lookup for the events screen and the settings
                // screens.
                return (target as EventsFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            11 -> {
                return (target as AnnouncementsNotificationsFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            12 -> {
                return (target as ConsultTermsOfUseFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            13 -> {
                return (target as MessagesNotificationsFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            14 -> {
                return (target as NotificationsSettingsFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            15 -> {
                return (target as SettingsFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            16 -> {
                return (target as TimezoneListFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            // Calls the touch listener's handle with the chat dao; the secondary constructor
            // creates this branch.
            17 -> {
                 (target as SliderTouchListener)
                    .handle(argument as ChatDao) 
                return Done
            }
            18 -> {
                // Builds an error message from both consent states, using their string forms.
                return "Unexpected consent migration from ${(target as ConsentState)} to ${(argument as ConsentState)}"
            }
            19 -> {
                // Starts a background load only when the argument is the listener's current
                // request builder. The comparison uses ==, so equals decides. Any other builder
                // returns Done without doing anything.
                return (target as ClickListener)
                    .run { 
                        val builder = argument as RequestBuilder<*>
                        if (requestBuilder == builder) {
                                // A new load may only start when no previous job is pending.
                                Preconditions.checkState("", job == null)
                                // The scope must be a CoroutineScopeHolder. A new holder is built
                                // whose context adds the IO dispatcher, replacing any dispatcher
                                // the scope carried while keeping its other context elements.
                                val scope = scope()
                                val dispatcher = CoroutineDispatchers.instance.io
                                // The launched job is stored, so a second matching call fails the
                                // state check until job is set back to null. SliderChangeListener
                                // receives this listener and the builder.
                                job = CoroutineLauncher.safeLaunch(
                                    CoroutineScopeHolder((scope as CoroutineScopeHolder).coroutineContext.plus(dispatcher)),
                                    null,
                                    null,
                                    SliderChangeListener(this, builder, null),
                                    3)
                            }
                        Done
                    } 
            }
            20 -> {
                // Builds a message naming the file's path second and the folder path from target
                // first. The count 2 matches the array length.
                return LayoutInflaterCompat.format(
                    arrayOf<Any?>(
                        (target as File).path,
                        (argument as FileItem).file.path),
                    2,
                    Locale.US,
                    "The file provided (%s) doesn\'t belong to the current folder (%s)",
                    "format(...)")
            }
            // Casts target and argument to the types this branch needs, calls m with the target
            // and returns Done.
            21 -> {
                 (target as com.bumptech.glide.l)
                    .m(argument as RequestTarget) 
                return Done
            }
            22 -> {
                // Kinds 22 to 26 use the kind 0 lookup for the filters dialog, the news screen and
                // the document screens.
                return (target as FiltersBottomSheetDialog)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            23 -> {
                return (target as NewsFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            24 -> {
                return (target as DocumentDetailsFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            25 -> {
                return (target as DocumentPreviewFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            26 -> {
                return (target as DocumentsFragment)
                    .run { 
                        (argument as LazyValue<Outcome>).value
                            .let { it as? ValueOutcome }
                            ?.let { it.defaultViewModelProviderFactory }
                            ?: run { defaultViewModelProviderFactory } 
                    }
            }
            else -> {
                 (target as ValueConsumer)
                    .accept(argument) 
                // Any kind outside 0 to 26, negatives included, reaches this branch, which passes
                // argument to the ValueConsumer before returning Done.
                return Done
            }
        }
    }
}
