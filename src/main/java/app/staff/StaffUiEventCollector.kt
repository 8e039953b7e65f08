/*
 * Sends each value of a collected flow to a target chosen by the integer kind fixed at
 * construction. emit casts both the value and the target to the types that kind expects, so a
 * mismatched pair throws ClassCastException on the first value. Many kinds set a view's visibility
 * from a Boolean. Others forward values to channels or a LiveData scope, track Compose
 * interactions, load web content, apply a fold feature, or turn assignment load results into
 * view-model state. The file-wide suppression lets this code reach library members it could not
 * otherwise see, such as the flow library's internal NULL marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.staff

import android.os.Build
import android.view.View
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.lifecycle.LiveDataScope
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.slidingpanelayout.widget.V
import app.assignments.Assignment
import assignmentdetail.AssignmentAction
import assignmentdetail.AssignmentDetailViewModel
import app.binding.FormQuestionSingleSelectItemBinding as ClassDetailBinding
import app.binding.ListItemBinding as ClassInfoBinding
import com.branelor.chippewahillsmi.R
import com.branelor.media.home.ui.HomeFragment
import com.branelor.media.notifications.ui.NotificationsFragment
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.rooms.classinfo.ui.ClassInfoFragment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import app.sytalix.binding.FragmentFormsV2Binding as MediaListBinding
import app.binding.views.ScreenBinding as PageDetailBinding
import androidx.viewbinding.ViewBinding as PageListBinding
import state.DataState
import submissions.SubmissionRequest
import app.core.extensions.orFalse
import com.google.accompanist.web.WebContent

// Handles each collected value according to [kind], applying it to [target].
class StaffUiEventCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    /**
     * Builds a kind-20 collector, which sends each value to the channel unchanged, nulls included.
     */
    constructor(channel: SendChannel<Any?>) : this(20, channel)

    /**
     * This is kind 19's handler: the same value goes first to the target's C member through h,
     * then to its D member through s.
     */
    suspend fun emitIndexedValue(indexedValue: Cl.F_2) {
        val source = target as O4.i_2
        (source.C as hm.k0_2<Any?>).h(indexedValue)
        (source.D as A0.y_2).s(indexedValue)
    }

    /**
     * A kind that is negative or above 23 falls to the else branch, which behaves like kind 17.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast needs every emitted value to be a Boolean, or emission throws.
                val visibility = value as Boolean
                target as StaffFragment
                with(target) {
                    binding.ivGoogleAttribution.isVisible = visibility
                }
            }
            1 -> {
                // Any Number is accepted and converted to Float, so an Int 3 becomes 3.0f.
                val newProgress = (value as Number).toFloat()
                target as H0.F0_2
                with(target) {
                    B.k(newProgress)
                }
            }
            2 -> {
                val visibility = value as Boolean
                // binding is nullable here, so a value that arrives while there is no binding is
                // ignored instead of throwing.
                target as NotificationsFragment
                with(target) {
                    binding?.ivGoogleAttribution?.isVisible = visibility
                }
            }
            3 -> {
                val visibility = value as Boolean
                target as PageDetailBinding
                (target.holder as View).isVisible = visibility
            }
            4 -> {
                val foldingFeature = value as androidx.window.layout.FoldingFeature
                target as L3.c_2
                with(target) {
                    // When d is null the fold change is dropped. Otherwise the feature is stored
                    // on the SlidingPaneLayout and a transition with D of 300 is handed to
                    // S3.p_2.a before requestLayout re-measures the panes.
                    d?.run {
                        val layout = C as SlidingPaneLayout
                        layout.V = foldingFeature
                        S3.e_2().apply {
                            D = 300L
                            E = I1.a_2.b(0.2f, 0.0f, 0.0f, 1.0f)
                        }.also {
                            S3.p_2.a(layout, it)
                        }
                        layout.requestLayout()
                    }
                }
            }
            5 -> {
                // Compose's stylus-handwriting trigger: the input method manager starts handwriting on its view (API 34+)
                (target as androidx.compose.foundation.text.input.internal.ComposeInputMethodManager).startStylusHandwriting()
            }
            6 -> {
                // The list keeps only interactions still in progress: each start is added and each
                // end removes its matching start. An end whose start was never recorded changes
                // nothing, and all other interaction types are ignored.
                value as androidx.compose.foundation.interaction.Interaction
                (target as androidx.compose.runtime.snapshots.SnapshotStateList<androidx.compose.foundation.interaction.Interaction>).run {
                    when (value) {
                        is androidx.compose.foundation.interaction.HoverInteraction.Enter -> add(value)
                        is androidx.compose.foundation.interaction.FocusInteraction.Focus -> add(value)
                        is androidx.compose.foundation.interaction.PressInteraction.Press -> add(value)
                        is androidx.compose.foundation.interaction.HoverInteraction.Exit -> remove(value.enter)
                        is androidx.compose.foundation.interaction.FocusInteraction.Unfocus -> remove(value.focus)
                        is androidx.compose.foundation.interaction.PressInteraction.Release -> remove(value.press)
                        is androidx.compose.foundation.interaction.PressInteraction.Cancel -> remove(value.press)
                        else -> {
                        }
                    }
                }
            }
            7 -> {
                val visibility = value as Boolean
                target as MediaListBinding
                // This binding is not nullable, so the view is always present when a value
                // arrives; kind 23 does the same thing.
                target.ivGoogleAttribution.isVisible = visibility
            }
            8 -> {
                val visibility = value as Boolean
                target as ClassInfoBinding
                // Kind 15 does the same thing.
                target.buttonOptions.isVisible = visibility
            }
            9 -> {
                val visibility = value as Boolean
                target as HomeFragment
                with(target) {
                    binding?.ivGoogleAttribution?.isVisible = visibility
                }
            }
            10 -> {
                val visibility = value as Boolean
                target as PageListBinding
                // The view is looked up by id, and a layout without ivGoogleAttribution just
                // ignores the value.
                target.root.findViewById<View>(R.id.ivGoogleAttribution)?.isVisible = visibility
            }
            11 -> {
                // Success fills the view-model state and Error shows the loading error; any other
                // state does nothing.
                value as DataState
                target as AssignmentDetailViewModel
                when (value) {
                    is DataState.Success -> {
                        with(target) {
                            val assignment = value.data as Assignment
                            val submission = assignment.submission
                            // The request starts from the saved submission's id and body, so the
                            // response text opens with what was already written.
                            val request = SubmissionRequest(4, submission.id, submission.content.body)
                            selectedAttachments.m(Cl.B_2.B)
                            responseText.k(request.text)
                            submissionRequest = request
                            val dueAtFormat = context.getString(R.string.due_date_time)
                            val createdAtFormat = context.getString(R.string.created_date)
                            val turnedInAtFormat = context.getString(R.string.turned_in_date)
                            assignmentUi.value = assignmentMapper.toAssignmentUI(
                                assignment,
                                dueAtFormat,
                                createdAtFormat,
                                turnedInAtFormat
                            )
                            // Submittable assignments get the Submit action; all others get
                            // MarkAsDone.
                            if (assignment.submittable) {
                                submitAction.i(AssignmentAction.Submit)
                            } else {
                                submitAction.i(AssignmentAction.MarkAsDone)
                            }
                            // A missing account gives null, which orFalse turns into false, so it
                            // counts as not view-only.
                            val viewOnly = accountRepository.account.value?.isViewOnly().orFalse()
                            val turnedIn = submission.turnedIn
                            // View-only accounts leave isTurnedIn at its previous value.
                            if (!viewOnly) {
                                isTurnedIn.i(turnedIn)
                            }
                            // The label asks to submit only for a non-view-only account that has
                            // not turned the work in; view-only or turned-in work gets the view
                            // label.
                            actionLabel.m(
                                context.getString(
                                    if (!viewOnly && !turnedIn) R.string.submit_assignment else R.string.view_assignment
                                )
                            )
                            assignmentSettings.i(assignment.settings)
                        }
                    }
                    is DataState.Error -> target.showError(R.string.loading_error)
                    else -> {
                    }
                }
            }
            12 -> {
                (target as LiveDataScope<Any?>).emit(value)
            }
            13 -> {
                val text = value as ij.n_2
                (target as ij.C_2).c.set(text)
            }
            // This channel takes non-null Any, so unlike kind 20 it cannot carry a null as it is,
            // and the receiver has to unwrap the marker.
            14 -> {
                val nextEvent = value
                // null values are sent as the flow's null marker
                (target as ProducerScope<Any>).channel.send(nextEvent ?: kotlinx.coroutines.flow.internal.NULL)
            }
            15 -> {
                val visibility = value as Boolean
                target as ClassInfoBinding
                target.buttonOptions.isVisible = visibility
            }
            16 -> {
                val visibility = value as Boolean
                target as ClassInfoFragment
                with(target) {
                    binding?.ivGoogleAttribution?.isVisible = visibility
                }
            }
            17 -> {
                val visibility = value as Boolean
                target as ClassDetailBinding
                target.divider.isVisible = visibility
            }
            18 -> {
                val event = value as WebContent
                target as WebView
                // NavigatorOnly and Post content are ignored here. Url loads with its extra
                // headers, and Data loads its inline content against its base and history URLs.
                when (event) {
                    is WebContent.NavigatorOnly, is WebContent.Post -> { }
                    is WebContent.Url -> { target.loadUrl(event.url, event.additionalHttpHeaders) }
                    is WebContent.Data -> { target.loadDataWithBaseURL(event.baseUrl, event.data, event.mimeType, event.encoding, event.historyUrl) }
                }
            }
            19 -> {
                emitIndexedValue(value as Cl.F_2)
            }
            20 -> {
                // send suspends while the channel cannot accept the item, which holds back the
                // upstream flow.
                val item = value
                (target as SendChannel<Any?>).send(item)
            }
            21 -> {
                val event = value as Unit
                (target as kotlinx.coroutines.channels.SendChannel<Unit>).send(event)
            }
            22 -> {
                // The new load states replace the paging items' loadState outright.
                val loadStates = value as androidx.paging.CombinedLoadStates
                (target as androidx.paging.compose.LazyPagingItems<*>).loadState = loadStates
            }
            23 -> {
                val visibility = value as Boolean
                target as MediaListBinding
                target.ivGoogleAttribution.isVisible = visibility
            }
            else -> {
                // Kinds not listed above end here; the value must still be a Boolean and the
                // target a ClassDetailBinding, or it throws.
                val visibility = value as Boolean
                target as ClassDetailBinding
                target.divider.isVisible = visibility
            }
        }
    }
}
