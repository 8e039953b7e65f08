/*
 * Handles footer clicks. Mode 0 validates every question and publishes the errors, then does one
 * of four things: points at the first missing required answer, signals signature navigation,
 * launches submission or signals that nothing was answered. Any other mode opens the privacy
 * policy in a web view. All three validation passes finish before any state is written.
 */
package app.survey.ui

import android.support.v4.media.session.c_2
import android.view.View
import app.chat.model2.ClassesUiState
import app.coroutine.ViewModelScopes
import app.forms.callbacks.ActionFormV2DetailsFragmentToWebViewFragment as FormV2DetailsToWebViewAction
import app.forms.callbacks.InvalidEmailQuestionIndex
import app.forms.callbacks.InvalidPhoneQuestionIndex
import app.forms.callbacks.RequiredQuestion
import app.forms.callbacks.SubmitFormCoroutine
import form.ui.ESignatureQuestion
import form.ui.RatingTextQuestion
import form.ui.TextQuestionWithFlag

class FormClickListener(
    val mode: Int,
    val holder: BindingViewHolder,
) :
    View.OnClickListener {

    // The footer's form of the call (QuestionsAdapter): the holder first
    constructor(holder: BindingViewHolder, mode: Int) : this(mode, holder)

    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                val viewModel = holder.viewModel
                with(viewModel) {
                    with(mutableBrandingState.value) {
                        // Only visible questions count. The list index is kept so that
                        // QuestionViewHolder2 can look for RequiredQuestion(item,
                        // bindingAdapterPosition) in formState.
                        val mFormState = mapIndexedNotNull { index, any -> if (!any.hidden && any.isMissingRequired()) RequiredQuestion(any, index) else null }
                        // Answered RatingTextQuestion entries whose answerText trips c_2.R are
                        // flagged. Every other RatingTextQuestion has hasError reset, so a flag
                        // from an earlier click does not linger.
                        val submitIndex = mapIndexedNotNull { index, any ->
                            if (any is RatingTextQuestion && any.isAnswered() && c_2.R(any.answerText)) {
                                any.hasError = true
                                InvalidEmailQuestionIndex(index)
                            } else {
                                if (any is RatingTextQuestion) any.hasError = false
                                null
                            }
                        }
                        // Same pass for TextQuestionWithFlag with c_2.S, recorded as phone-index
                        // errors.
                        val ratingIndex = mapIndexedNotNull { index, any ->
                            if (any is TextQuestionWithFlag && any.isAnswered() && c_2.S(any.answerText)) {
                                any.hasError = true
                                InvalidPhoneQuestionIndex(index)
                            } else {
                                if (any is TextQuestionWithFlag) any.hasError = false
                                null
                            }
                        }
                        mutableFormState.value = mFormState
                        mutableSubmitState.value = submitIndex
                        mutableErrorState.value = ratingIndex
                        // Missing required answers take priority. The email and phone error lists
                        // are still published, but no submit or close is attempted.
                        if(mFormState.isNotEmpty()) {
                            formState.value?.firstOrNull { it.questionUI.isMissingRequired() }?.let { it1 -> ClassesUiState(it1, false) }?.let(mutableLoading::postValue)
                        }else if(submitIndex.isEmpty() && ratingIndex.isEmpty()){
                            // With no errors, an answered form goes on to signature or submit. A
                            // form with no answers signals mutableCloseDate instead.
                            if(any {it.isAnswered()})
                            {
                                // If any e-signature question has a signature or an answer,
                                // navigation is signalled and return@onClick skips submission.
                                // Otherwise the submit coroutine runs, including when no signature
                                // question exists.
                                filterIsInstance<ESignatureQuestion>()
                                    .takeIf(Collection<ESignatureQuestion>::isNotEmpty)
                                    ?.run { if(any { n -> n.hasSignature || n.isAnswered()}) { ClassesUiState(true, false).run(mutableNavigation::setValue); return@onClick } }
                                em.z_2.u(ViewModelScopes.getViewModelScope(holder.viewModel), null, null, SubmitFormCoroutine(holder.viewModel, null, null), 3)
                            }else ClassesUiState(true, false).run(mutableCloseDate::setValue)
                        }
                    }
                }
            }
            else -> holder.viewModel.navigate(FormV2DetailsToWebViewAction(holder.viewModel.privacyPolicyUrl, holder.viewModel.privacyPolicyTitle))
        }

    }
}
