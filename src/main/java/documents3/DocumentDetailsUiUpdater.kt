/*
 * Fills the document details screen from one DocumentDetail: binding views are cast to their
 * concrete types, then text and visibility are set field by field. Owner, group and size rows hide
 * when their data is empty or does not apply, and getDateLabel picks the text for the date label.
 */
package documents3

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.ScreenBinding
import app.ui.loadColoredAvatarDefaults
import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.DocumentDetailsFragment
import com.branelor.materials.documents.ui.models.DocumentDetail
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import app.utils.StringUtils

class DocumentDetailsUiUpdater(
    private val binding: ScreenBinding,
    private val fragment: DocumentDetailsFragment
) {
    suspend fun update(documentDetail: DocumentDetail) {
        with(binding) {
            // document_details_fragment's views as DocumentDetailsFragment binds them
            val toolbar = toolbar as MaterialToolbar
            val bodyText = bodyText as MaterialTextView
            val dateText = dateText as MaterialTextView
            val iconStart = iconStart as AppCompatImageView
            val countText = countText as MaterialTextView
            val statusText = statusText as MaterialTextView
            val labelVisibilityTv = payload as MaterialTextView
            val ivVisibility = iconEnd as AppCompatImageView
            val detailText = detailText as MaterialTextView
            val subtitleText = subtitleText as MaterialTextView
            val labelText = labelText as MaterialTextView
            val titleText = titleText as MaterialTextView
            toolbar.title = ContextCompat.getString(
                fragment.requireContext(),
                if (documentDetail.isFolder) R.string.folder_title
                else R.string.file_title
            )
            bodyText.text = documentDetail.name
            dateText.text = getDateLabel(documentDetail, dateText)
            // The avatar shows only when the owner has both an email and a name, yet it is loaded
            // even while hidden.
            iconStart.isVisible = StringUtils.isNotNullOrEmpty(documentDetail.owner.email) && StringUtils.isNotNullOrEmpty(documentDetail.owner.name)
            iconStart.loadColoredAvatarDefaults(documentDetail.owner.avatar, documentDetail.owner.name)
            // Name and email rows toggle independently, so an owner with only an email shows just
            // the email row.
            countText.isVisible = StringUtils.isNotNullOrEmpty(documentDetail.owner.name)
            countText.text = documentDetail.owner.name
            statusText.isVisible = StringUtils.isNotNullOrEmpty(documentDetail.owner.email)
            statusText.text = documentDetail.owner.email
            // One groups check drives the label, its icon and the text, so the three appear or
            // vanish together.
            labelVisibilityTv.isVisible = StringUtils.isNotNullOrEmpty(documentDetail.groups)
            ivVisibility.isVisible = StringUtils.isNotNullOrEmpty(documentDetail.groups)
            detailText.isVisible = StringUtils.isNotNullOrEmpty(documentDetail.groups)
            detailText.text = documentDetail.groups
            // The subtitle repeats the toolbar's folder-or-file title.
            subtitleText.text = ContextCompat.getString(
                fragment.requireContext(),
                if (documentDetail.isFolder) R.string.folder_title
                else R.string.file_title
            )
            // Only a mimeType of exactly "link" hides the subtitle and size; any other value,
            // forms included, keeps them shown.
            subtitleText.isVisible = documentDetail.mimeType != "link"
            labelText.isVisible = documentDetail.mimeType != "link"
            labelText.text = documentDetail.size
            titleText.text = documentDetail.createdAt
        }
    }

    /**
     * Folders are checked before forms, so a folder whose mimeType is "forms" still gets
     * uploaded_by; only a non-folder forms document gets created_by.
     */
    private fun getDateLabel(documentDetail: DocumentDetail, labelText: MaterialTextView) = when {
        documentDetail.isFolder -> labelText.context.getString(R.string.uploaded_by)
        documentDetail.mimeType == "forms" -> labelText.context.getString(R.string.created_by)
        else -> labelText.context.getString(R.string.uploaded_by)
    }
}
