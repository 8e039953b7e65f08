/*
 * Dispatches a two-argument callback to one of nine behaviours chosen by the constructor's kind,
 * and reuses the untyped lifecycleOwner and binding fields as whatever objects that behaviour
 * needs. Fragment-result branches read a Bundle from p2, record e-signature acceptance in the
 * form's view model and scroll the form back to the question. Other branches pass p1 on as a
 * Composer to a composable, relay a document-open event to two callbacks, or launch
 * LanguageSelectionCollector. Each branch casts its inputs where it uses them, so a kind paired
 * with the wrong arguments throws ClassCastException, and every branch returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.forms.callbacks

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.ListScreenBinding
import app.binding.views.ScreenBinding
import app.pririlor.ChangeRoomClassViewModel
import app.media.pages.OpenDocumentViewer
import app.settings.LanguageSelectionCollector
import com.branelor.forms.ui.details.RoomsFormsDetailsFragment
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.google.android.material.appbar.AppBarLayout
import form.ui.AttachmentsPayload as AnswerUpdate
import form.ui.EsignatureAcceptance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import progress.ProgressIndicators
import roomsforms.ui.RoomsEsignatureAcceptance
import screencontent.ScreenContents
import app.utils.StringUtils as TextChecks
import app.survey.ui.FileUploadViewHolder as FormQuestionItem
import webbrowser.WebBrowserViewModel
import webbrowserui.WebBrowserComposables

/**
 * kind is fixed at construction and picks the branch in invoke: kinds 0 to 7 each have their own
 * branch, and any other value falls to the last one. The caller must pair each kind with the types
 * that branch casts lifecycleOwner and binding to, and a null that reaches !! throws
 * NullPointerException.
 */
class AppController(val kind : Int, val lifecycleOwner:Any?, val binding : Any?) : (Any?, Any?) -> Any? {

    /**
     * Drops its first argument and delegates, so AppController(x, k, o, b) behaves like
     * AppController(k, o, b).
     */
    constructor(ignored: Int, kind: Int, lifecycleOwner: Any?, binding: Any?) : this(kind, lifecycleOwner, binding)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {

                val resultBundle = p2!! as Bundle
                // questionId arrives as a String and is parsed here. A missing key gives 0, but a
                // non-numeric string makes toInt throw NumberFormatException, and questionPosition
                // follows the same rule.
                val questionId = resultBundle.getString("questionId")?.toInt() ?: 0
                val approvedAt = resultBundle.getString("approvedAt") ?: ""
                val questionPosition = resultBundle.getString("questionPosition")?.toInt() ?: 0
                val isSourceDisclosureAgreed = resultBundle.getBoolean("sourceDisclosureAgreement") //if the user has agreed to the disclosure

                val onlinelifecycleOwner = lifecycleOwner!! as FormV2DetailsFragment
                // The agreement flag is stored before the approvedAt check, so it is recorded even
                // when no approval time came back.
                onlinelifecycleOwner.viewModel._isSubmitted = isSourceDisclosureAgreed
                // An acceptance is queued and the list moved only when TextChecks.hasText accepts
                // approvedAt. binding is cast only inside this block, so a binding of another type
                // fails only on this path.
                if (TextChecks.hasText(approvedAt!!)) {
                    onlinelifecycleOwner.viewModel.pendingRequests.add(
                        EsignatureAcceptance(questionId, 8, approvedAt, TextChecks.hasText(approvedAt))
                    )

                    // The app bar is collapsed, and the RecyclerView then treats questionPosition
                    // as an adapter index to scroll to.
                    val onlinebinder = binding!! as ListScreenBinding
                    (onlinebinder.primaryButton as AppBarLayout).setExpanded(false)
                    (onlinebinder.progressView as RecyclerView).scrollToPosition(questionPosition)

                }
            }

            1 -> {
                val questionId = p1 as String
                val validated = p2 as Boolean
                if (TextChecks.hasText(questionId) && validated) {

                    val itemsList = lifecycleOwner!! as FormV2DetailsFragment
                    val questions = itemsList.individualFormAdapter
                    // binding is the question's view holder. Its position selects both the adapter
                    // row to update and the cached answers, and a position with no cached answers
                    // sends an empty list along with questionId.
                    val questionItem = binding!! as FormQuestionItem
                    questions.updateItem(
                        questionItem.position,
                        AnswerUpdate(
                            itemsList.viewModel.answerCache.answers[questionItem.position] ?: emptyList(),
                            questionId
                        )
                    )
                }
            }

            2 -> {
                // In this branch and in kinds 3, 4 and 7, p1 carries the Composer, p2 is not read,
                // and the changed flags passed are updateChangedFlags(1).
                com.bumptech.glide.c_2.k(lifecycleOwner!! as String, binding as Modifier, p1 as Composer, updateChangedFlags(1))
            }

            3 -> {
                WebBrowserComposables.WebBrowserScreen(
                    lifecycleOwner!! as WebBrowserViewModel,
                    binding as () -> Unit,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }

            4 -> {
                ProgressIndicators.ProgressIndicator(
                    lifecycleOwner!! as () -> Unit,
                    binding as ChangeRoomClassViewModel,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }

            5 -> {

                val resultBundle = p2!! as Bundle
                // Unlike kind 0, questionId stays a String here, so a non-numeric id does not
                // throw; only questionPosition goes through toInt.
                val questionId = resultBundle.getString("questionId") ?: ""
                val approvedAt = resultBundle.getString("approvedAt") ?: ""

                val questionPosition = resultBundle.getString("questionPosition")?.toInt() ?: 0
                val isSourceDisclosureAgreed = resultBundle.getBoolean("sourceDisclosureAgreement") //if the user has agreed to the disclosure

                val onlinelifecycleOwner = lifecycleOwner!! as RoomsFormsDetailsFragment
                val formsViewModel = onlinelifecycleOwner.formsViewModel
                if (TextChecks.hasText(approvedAt!!)) {
                    // When approvedAt has text, the acceptance is queued on the rooms forms view
                    // model first, and then its current accepted time is set to approvedAt.
                    onlinelifecycleOwner.formsViewModel.esignatureAcceptanceDetails.add(
                        RoomsEsignatureAcceptance(questionId, 8, approvedAt, TextChecks.hasText(approvedAt))
                    )
                    onlinelifecycleOwner.formsViewModel.updateCurrentAcceptedAt(approvedAt)
                }


                // Scrolling here happens whether or not an approval time arrived. The same
                // questionPosition goes to NestedScrollView as a vertical pixel offset and to the
                // RecyclerView as an adapter index.
                val onlinebinder = binding!! as ScreenBinding
                //now scroll to the concerned position
                (onlinebinder.scrollView as NestedScrollView).smoothScrollTo(0, questionPosition)
                (onlinebinder.questionsList as RecyclerView).scrollToPosition(questionPosition)

            }

            6 -> {
                val url = p1 as String
                val title = p2 as String
                // The viewer event goes to the lifecycleOwner callback first, and then the raw url
                // and title go to the binding callback.
                val openEvent = OpenDocumentViewer(url, title)
                (lifecycleOwner!! as (OpenDocumentViewer) -> Unit).invoke(openEvent)
                (binding!! as (String, String) -> Unit).invoke(url, title)
            }

            7 -> {
                ScreenContents.ScreenContent(
                    lifecycleOwner!! as StateFlow<*>,
                    binding!! as (Any?) -> Unit,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }

            else -> {
                val fragment = lifecycleOwner!! as NotificationsSettingsFragment
                // The collector runs in the fragment's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed. It receives the two lists from p1 and p2 and the
                // bottom-sheet dialog held in binding.
                fragment.lifecycleScope.launch(
                    block = LanguageSelectionCollector(
                        fragment,
                        p1 as List<*>,
                        p2 as List<*>,
                        binding!! as SelectionBottomSheetDialog,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        return Unit
    }

}
