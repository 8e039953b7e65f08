package app.breadcrumb

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import app.callbacks.FeedRenderer
import app.survey.ui.FileUploadViewHolder
import app.ui.showStatusSnackbar
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import androidx.navigation.fragment.findNavController
import com.branelor.attachments.GoogleDriveLinkBottomSheetDialog
import com.branelor.auth.login.ui.CountryCodeSelectorFragment

// Click listeners of several screens (the release build merged them into one class). 3: the Google Drive link
// sheet's add button hands the link on and closes the sheet. 10, 12, 15: the toolbar's back button of the chat's
// members, report-message and attachments screens goes back. 17: the country code picker's cancel button closes it.
class ClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            3 -> with(target as GoogleDriveLinkBottomSheetDialog) {
                onLinkInserted(binding.input.getText().toString())
                dismiss()
            }
            10, 12, 15 -> (target as Fragment).findNavController().navigateUp()
            17 -> (target as CountryCodeSelectorFragment).dismiss()
            // 6: a file upload question's add button (forms v2): the attachments sheet over the form; what it uploaded
            // becomes the question's files (FeedRenderer case 3).
            6 -> with(target as FileUploadViewHolder) {
                val form = FragmentManager.findFragment<FormV2DetailsFragment>(itemView)
                val question = viewModel.formFields.value[bindingAdapterPosition]
                val limit = viewModel.maxFiles
                AttachmentsBottomSheetDialog().apply {
                    arguments = bundleOf("sectionName" to "forms_attachments", "formsAttachmentLimit" to limit)
                    attachmentListener = { uploaded -> FeedRenderer(3, form, question).invoke(uploaded) }
                    linkListener = {}
                    statusListener = { message, isError -> form.view?.showStatusSnackbar(message as String, isError as Boolean) }
                }.show(form.childFragmentManager, "AttachmentsBottomSheetDialog")
            }
            // 18: the no-rooms-access notice's accept button closes it.
            18 -> (target as DialogFragment).dismiss()
            else -> throw IllegalArgumentException("unknown click handler $kind")
        }
    }
}
