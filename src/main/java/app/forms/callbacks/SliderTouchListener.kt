/*
 * Dispatches a two-argument callback to one of fifteen behaviours chosen by kind, with
 * lifecycleOwner reused as whatever single object that behaviour needs. Fragment-result branches
 * read a request key and Bundle to update form and chat screens. Navigation branches open
 * attachment viewers, galleries and the in-app browser, and composable branches pass p1 on as the
 * Composer. Kinds 8 and 9 find the next delimiter match in a CharSequence, and kind 12 checks one
 * element of a flow emission's coroutine context; only these three return something other than
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.forms.callbacks

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.valsalin.ui.ActionValsaLinToGalleryActivity as ValsaLinToGalleryArgs
import app.valsalin.ui.FeedAdapter
import app.livefeed.LiveFeedAdapter
import app.livefeed.LiveFeedToGalleryDirections
import app.navigation.FragmentNavigation
import app.navigation.FragmentNavigation as ClassworkNavigation
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chippewahillsmi.R
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.pbis.behavior.ui.StudentNotesFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import container.Containers
import app.sytalix.binding.FragmentFormsV2Binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import pbis.model.Note
import pbis.notes.SendNoteAsMessageCoroutine
import composable.ComposeContent
import uicore.Snackbars
import app.ui.showStatusSnackbarWithDefaults
import viewnav.ViewNavigation
import webbrowser.WebBrowserFragmentArgs as WebBrowserArgs
import webbrowser.WebBrowserState
import webbrowserui.WebBrowserComposables
import kotlin.coroutines.CoroutineContext

/**
 * kind picks the branch in invoke: kinds 0 to 13 each have their own branch, and any other value
 * reaches the Container call. Each branch casts lifecycleOwner to its own expected type, so that
 * type must match the kind.
 */
class SliderTouchListener(val kind : Int,  val lifecycleOwner: Any?) : (Any?, Any?) -> Any? {

    constructor(ignored: Int, kind: Int, lifecycleOwner: Any?) : this(kind, lifecycleOwner)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val requestKey = p1!! as String
                val resultBundle = p2!! as Bundle
                val isOtpValidated = resultBundle.getBoolean("otp_validated")
                val email = resultBundle.getString("otp_email") ?: ""
                // The email update is launched in the view model's scope, and reload is called
                // right after without waiting for that coroutine to finish.
                if (isOtpValidated){
                    val formViewModel = (lifecycleOwner as FormV2DetailsFragment).viewModel
                    formViewModel.viewModelScope.launch(
                        block = OtpEmailUpdate(formViewModel, email, null) as suspend CoroutineScope.() -> Unit
                    )
                    (lifecycleOwner as FormV2DetailsFragment).viewModel.reload()
                }
            }

            1 -> {
                val requestKey = p1!! as String
                val result = p2!! as Bundle
                val isChatCreated = result.getBoolean("new_chat_created", false)
                val lifecycleOwner = lifecycleOwner!! as MessagesListFragment
                // The flag is stored whether it is true or false, but the adapter is refreshed
                // only when a new chat was created.
                lifecycleOwner.hasPendingRefresh = isChatCreated
                if (isChatCreated) {
                    lifecycleOwner.adapter.refresh()
                }
            }

            2 -> {
                val message = p1 as String
                val isSuccess = p2 as Boolean
                ((lifecycleOwner as MessagesThreadFragment).binding)?.let {
                    it.root?.let { view ->
                        showStatusSnackbarWithDefaults(view!!, message, !isSuccess)
                    }
                }

            }

            3 -> {
                WebBrowserComposables.WebBrowserContent(
                    lifecycleOwner!! as WebBrowserState,
                    p1 as Composer,
                    updateChangedFlags(1),
                )
            }

            4 -> {
                val requestKey = p1!! as String
                val result = p2!! as Bundle
                // Results under any other request key are ignored.
                if (requestKey == "formResult") {
                    val message = result.getString("formMessage") ?: ""
                    showStatusSnackbarWithDefaults(
                        (lifecycleOwner as FragmentFormsV2Binding).root,
                        message,
                        false,
                        14
                    )

                }
            }

            5 -> {

                val note = p1!! as Note
                val methodForAction = p2!! as String
                val pbisNotesViewModel = (lifecycleOwner as StudentNotesFragment).viewModel
                // Sending runs in the view model's scope, so it continues after this callback
                // returns and is cancelled when the view model is cleared.
                pbisNotesViewModel.viewModelScope.launch(
                    block = { SendNoteAsMessageCoroutine(pbisNotesViewModel, note, methodForAction)() }
                )
            }

            6 -> {
                val args = p1!! as List<AttachmentUI>
                val position = p2!! as Int
                val navController = FragmentNavigation.navController(lifecycleOwner!! as StreamsFragment)

                // The attachment graph receives the whole list as a Parcelable array, the position
                // and the download button switched on, with no navigation options or extras.
                val bundle = Bundle()
                bundle.putParcelableArray("attachments", args.toTypedArray())
                bundle.putInt("position", position)
                bundle.putBoolean(
                    "download_button_enabled",
                    true
                )
                navController.navigate(
                    R.id.attachment_graph,
                    bundle, null, null

                )
            }

            7 -> {
                val urls = p1!! as Array<String>
                val clicked_index = p2!! as Int
                (lifecycleOwner as FeedAdapter).navigation.post(ValsaLinToGalleryArgs(urls, clicked_index))
            }

            8 -> {
                val value1 = p1!! as CharSequence
                var startIndex = p2!! as Int

                // lifecycleOwner holds the delimiter strings. The result is a Pair of the first
                // match index and the matched delimiter's length, or null when nothing matches;
                // matching is case-sensitive.
                val collection = lifecycleOwner!! as List<String>
                val match: Pair<Int, String>?
                if (collection.size == 1) {
                    // With exactly one delimiter a plain indexOf is used. For example, "a,b" with
                    // [","] from 0 finds index 1 and returns (1, 1).
                    val single = (collection as Iterable<String>).single()
                    val index = value1.indexOf(single, startIndex, false)
                    match = if (index >= 0) Pair(index, single) else null
                } else {
                    // Only the multi-delimiter scan clamps a negative start to 0.
                    if (startIndex < 0) {
                        startIndex = 0
                    }
                    // The range runs up to length inclusive, so a delimiter is also tested at the
                    // very end. At each index the first delimiter in list order that matches wins,
                    // so "a--b" with ["-", "--"] from 0 returns (1, 1), not (1, 2). An empty
                    // collection never matches and yields null.
                    val range: IntProgression = startIndex..value1.length
                    var found: Pair<Int, String>? = null
                    if (value1 is String) {
                        // value1 is smart-cast here, so the String overload of regionMatches is used
                        for (index in range) {
                            val delimiter = collection.firstOrNull { it.regionMatches(0, value1, index, it.length, false) }
                            if (delimiter != null) {
                                found = Pair(index, delimiter)
                                break
                            }
                        }
                    } else {
                        for (index in range) {
                            val delimiter = collection.firstOrNull { it.regionMatches(0, value1, index, it.length, false) }
                            if (delimiter != null) {
                                found = Pair(index, delimiter)
                                break
                            }
                        }
                    }
                    match = found
                }
                return match?.let { Pair(it.first, it.second.length) }
            }

            9 -> {
                val value1 = p1!! as CharSequence
                val startIndex = p2!! as Int
                // Any single character from lifecycleOwner's CharArray counts as a match, so the
                // length is always 1. For example, "a;b" with [';'] from 0 returns (1, 1).
                val index = value1.indexOfAny(lifecycleOwner as CharArray, startIndex, false)
                return if (index < 0) null else Pair(index, 1)
            }

            10 -> {
                val args = p1!! as List<AttachmentUI>
                val position = p2!! as Int
                // Performs the same attachment navigation as kind 6, using the classwork list
                // fragment's nav controller.
                val navController = ClassworkNavigation.navController(lifecycleOwner!! as ClassworkListFragment)

                val bundle = Bundle()
                bundle.putParcelableArray("attachments", args.toTypedArray())
                bundle.putInt("position", position)
                bundle.putBoolean(
                    "download_button_enabled",
                    true
                )
                navController.navigate(
                    R.id.attachment_graph,
                    bundle, null, null
                )
                }

            11 -> {
                val url = p1!! as String
                val title = p2!! as String
                val navController = ViewNavigation.navController(lifecycleOwner!! as ComposeView)
                WebBrowserArgs(url = url, title = title)
                // The browser graph receives the title and url under these keys in the Bundle.
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("url", url)
                navController.navigate(R.id.web_browser_nav_graph, bundle, null, null)
            }

            // Folds one element of an emission's coroutine context into the running count from p1,
            // comparing it against the collector's context held by the SafeCollector in
            // lifecycleOwner. A matching element adds 1, and a non-Job element that differs sets
            // the count to Int.MIN_VALUE. A Job element must descend from the collecting job, or
            // an exception is thrown.
            12 -> {
                //count
                var count = p1 as Int
                val elem = p2 as CoroutineContext.Element
                val key = elem.key
                val collectElement = (lifecycleOwner as SafeCollector<*>).collectContext[key]
                // Job here is the Job key's companion, so this branch handles the job element.
                // Example: if the emitting job is a scope coroutine whose parent is the collecting
                // job A, the walk stops at A, nothing is thrown and the count rises by 1.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = elem as Job
                    // walk up through scope coroutines until the collecting job or another job is reached
                    while (true) {
                        if (emissionParent == null) {
                            break
                        }
                        // The walk moves only through ScopeCoroutine instances. It stops at the
                        // collecting job, at the first job of any other kind, or when a parent is
                        // null.
                        if (emissionParent === collectJob || emissionParent !is ScopeCoroutine<*>) {
                            break
                        }
                        emissionParent = emissionParent.parent
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionParent + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // When the collector has no job and the parent walk ends at null, the two
                    // match, so nothing is thrown but the count is not increased.
                    if (collectJob != null) {
                        count++
                    }
                } else if (elem !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }

            13 -> {
                var urls = p1!! as Array<String>
                var clickedIndex = p2!! as Int
                // Performs the same gallery hand-off as kind 7, using the live feed's directions
                // and adapter.
                val mainSafeArgs = LiveFeedToGalleryDirections(urls, clickedIndex)
                val navigation = (lifecycleOwner as LiveFeedAdapter).navigation
                navigation.post(mainSafeArgs)
            }

            else -> {
                // The fallback renders the container composable with p1 as the Composer and
                // updateChangedFlags(7) as the changed flags.
                Containers.Container(lifecycleOwner!! as ComposeContent, p1 as Composer, updateChangedFlags(7))
            }
        }
        return Unit
    }

}
