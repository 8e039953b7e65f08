package app.callbacks

import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.views.ListScreenBinding
import app.attachments.CarouselAdapter
import app.binding.ContentCardBinding
import app.binding.FormQuestionDateTimeItemBinding
import app.binding.views.RecordAudioBinding
import app.binding.views.ScreenBinding
import app.survey.ui.QuestionViewHolder2
import bindings.ErrorBinding
import com.branelor.chippewahillsmi.databinding.ClassworkListFragmentBinding
import com.branelor.media.sytalix.details.ESignatureEmailValidationFragment
import form.ui.AnswerOption
import form.ui.DateTimeQuestion
import form.ui.FileUploadQuestion
import app.forms.callbacks.FormV2DetailsViewModel
import sytalix.FieldAttachments
import sectionbinding.FormsSectionBinding

// The views and values FeedRenderer reads under the first commit's names for them; each hands on to the member
// its class gives the same view or value.

// Case 0, the forms screen (forms_fragment, ContentCardBinding variant 1): intro title and description, the
// section name, the container the form's fields are generated in.
internal val ContentCardBinding.tvHeader: TextView get() = headerView as TextView
internal val ContentCardBinding.tvDescription: TextView get() = actionButton as TextView
internal val ContentCardBinding.tvTitle: TextView get() = footerView as TextView
internal val ContentCardBinding.clFormsFragmentContainer: ConstraintLayout get() = layout

// Case 1, the e-signature e-mail validation (esignature_email_validation): the lock icon, the code's layout, the
// e-mail typed, and the screen's result.
internal val RecordAudioBinding.ivOtpIcon get() = ivVerificationLock
internal val RecordAudioBinding.clContainer get() = authCodeCl
internal val ESignatureEmailValidationFragment.email: String get() = binding?.etAnswer?.text?.toString() ?: ""
internal fun ESignatureEmailValidationFragment.onEmailVerified(email: String, verified: Boolean) =
    returnOtpResult(email, verified)

// Case 3, a file upload question of a forms v2 form: its id, and the attachments of the form's questions.
internal val FileUploadQuestion.fieldId: Int get() = id
internal val FormV2DetailsViewModel.fieldAttachments get() = FieldAttachments(this)

// Cases 4 and 5, the date of a date (date-time) question: its error label, its row, its field and the answer.
internal val FormQuestionDateTimeItemBinding.errorView: ErrorBinding get() = requiredFieldLabel
internal val ErrorBinding.errorContainer get() = root
internal val FormQuestionDateTimeItemBinding.dateContainer get() = content
internal val FormQuestionDateTimeItemBinding.tilDate get() = dateInputLayout
internal val FormQuestionDateTimeItemBinding.etDate get() = dateResponse
internal var DateTimeQuestion.answer: String
    get() = dateAnswer
    set(value) {
        dateAnswer = value
    }

// Case 6, a multiple selection question (QuestionViewHolder2): the options ticked, the selection's text field,
// its error label and its row.
internal var AnswerOption.isSelected: Boolean
    get() = selected
    set(value) {
        selected = value
    }
internal val QuestionViewHolder2.selectedOptions get() = selectedItems
internal val ScreenBinding.actvSelection get() = secondView as AutoCompleteTextView
internal val ScreenBinding.errorView get() = holder as ErrorBinding
internal val ScreenBinding.llSelection get() = firstView

// Case 15, the rooms forms tabs (rooms_forms_fragment).
internal val FormsSectionBinding.viewPager get() = vpRoomsPager
internal val FormsSectionBinding.tabLayout get() = tlRoomsForms

// Case 19, the classwork list (classwork_list_fragment): the pill showing the number of posts.
internal val ClassworkListFragmentBinding.chipPostCount get() = badgePill

// Case 16, a grouped lazy list: Compose's composableLambdaInstance (e0.b_2 in the release build) typed as the
// content of one item and of the items of a group.
@Suppress("UNCHECKED_CAST")
internal fun itemContent(key: Int, block: Any): @Composable LazyItemScope.() -> Unit =
    composableLambdaInstance(key, true, block) as @Composable LazyItemScope.() -> Unit

@Suppress("UNCHECKED_CAST")
internal fun itemsContent(key: Int, block: Any): @Composable LazyItemScope.(Int) -> Unit =
    composableLambdaInstance(key, true, block) as @Composable LazyItemScope.(Int) -> Unit

// Case 26, the notifications settings (ListScreenBinding variant 3): the text giving the number of groups.
internal val ListScreenBinding.tvGroupCount get() = badgeView as TextView

// Case 22, an announcement's attachments carousel.
internal val CarouselAdapter.items get() = attachments
