package documents3

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.ScreenBinding
import app.ui.loadColoredAvatarDefaults
import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.DocumentDetailsFragment
import com.branelor.materials.documents.ui.models.DocumentDetail
import com.google.android.material.textview.MaterialTextView
import util.StringUtils

class DocumentDetailsUiUpdater(
    private val binding: ScreenBinding,
    private val fragment: DocumentDetailsFragment
) {
    suspend fun update(documentDetail: DocumentDetail) {
        with(binding) {
            toolbar.title = ContextCompat.getString(
                fragment.requireContext(),
                if (documentDetail.isFolder) R.string.folder_title
                else R.string.file_title
            )
            bodyText.text = documentDetail.name
            dateText.text = getDateLabel(documentDetail, dateText)
            iconStart.isVisible = StringUtils.isNotNullOrEmpty(documentDetail.owner.email) && StringUtils.isNotNullOrEmpty(documentDetail.owner.name)
            iconStart.loadColoredAvatarDefaults(documentDetail.owner.avatar, documentDetail.owner.name)
            countText.isVisible = StringUtils.isNotNullOrEmpty(documentDetail.owner.name)
            countText.text = documentDetail.owner.name
            statusText.isVisible = StringUtils.isNotNullOrEmpty(documentDetail.owner.email)
            statusText.text = documentDetail.owner.email
            labelVisibilityTv.isVisible = StringUtils.isNotNullOrEmpty(documentDetail.groups)
            ivVisibility.isVisible = StringUtils.isNotNullOrEmpty(documentDetail.groups)
            detailText.isVisible = StringUtils.isNotNullOrEmpty(documentDetail.groups)
            detailText.text = documentDetail.groups
            subtitleText.text = ContextCompat.getString(
                fragment.requireContext(),
                if (documentDetail.isFolder) R.string.folder_title
                else R.string.file_title
            )
            subtitleText.isVisible = documentDetail.mimeType != "link"
            labelText.isVisible = documentDetail.mimeType != "link"
            labelText.text = documentDetail.size
            titleText.text = documentDetail.createdAt
        }
    }

    private fun getDateLabel(documentDetail: DocumentDetail, labelText: MaterialTextView) = when {
        documentDetail.isFolder -> labelText.context.getString(R.string.uploaded_by)
        documentDetail.mimeType == "forms" -> labelText.context.getString(R.string.created_by)
        else -> labelText.context.getString(R.string.uploaded_by)
    }
}
