/*
 * Keeps the attachment viewer in step with its pager. Each page selection writes the index,
 * attachment and file name into the fragment's view model. It then hides the previous button on
 * the first page and the next button on the last page.
 */
package app.attachments

import android.view.View
import app.binding.AttachmentViewerBinding
import com.branelor.attachments.AttachmentViewerFragment
import androidx.viewpager.widget.ViewPager.OnPageChangeListener as PageChangeListener

class AttachmentPageChangeListener(
    val fragment: AttachmentViewerFragment,
    val binding: AttachmentViewerBinding
) : PageChangeListener {

    override fun onPageScrollStateChanged(state: Int) { }

    override fun onPageSelected(position: Int) {
        with (fragment.viewModel) {
            currentIndex.value = position
            selectedAttachment.value = attachments[position]
            // This reads the value set one line above, and a null attachment gives an empty name.
            currentFileName.value = selectedAttachment.value?.fileName ?: ""
        }

        with (binding) {
            previousAttachmentButton.visibility = if (position != 0) View.VISIBLE else View.GONE
            // With one attachment, position 0 is also the last, so both buttons are hidden.
            nextAttachmentButton.visibility = if (position == fragment.viewModel.attachments.size - 1) View.GONE else View.VISIBLE
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
}
