/*
 * Observer callback for the thread screen that, depending on kind, either rebuilds the recipient
 * chips or shows an error snackbar. Recipients become non-clickable chips with a close-icon
 * listener, optionally followed by an add chip; an error id shows a snackbar and, for the
 * create-thread banner, leaves the screen.
 */
package app.chat2

import app.ui.screens.ChatThreadBinding
import app.ui.showStatusSnackbarWithDefaults
import androidx.navigation.fragment.NavHostFragment
import app.utils.StringUtils
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chippewahillsmi.R
import com.google.android.material.chip.Chip
import androidx.core.view.children
import app.callbacks.MultiActionClickListener

class ThreadStateObserver(
    private val binding: ChatThreadBinding,
    private val fragment: MessagesThreadFragment,
    private val kind: Int // 0=recipients, 1=error resource
) : Function1<Object, Object> {

    override fun invoke(value: Object): Object {
        when (kind) {
            0 -> invokeRecipients(value) // recipients
            else -> invokeError(value) // error resource
        }
        return Unit as Object
    }

    private fun invokeRecipients(value: Object) {
        @Suppress("UNCHECKED_CAST")
        val recipients = value as List<RecipientUI>
        val chipGroup = binding.chipGroup
        // Clearing first makes each call rebuild the chips from the list, so repeated emissions
        // never duplicate them.
        chipGroup.removeAllViews()
        for (recipient in recipients) {
            val oldChip = fragment.layoutInflater.inflate(
                R.layout.input_chip, fragment.binding?.chipGroup, false
            ) as Chip
            oldChip.tag = recipient.userId
            oldChip.text = recipient.fullName
            oldChip.isClickable = false
            oldChip.isCheckable = false
            oldChip.setOnCloseIconClickListener(
                MultiActionClickListener(fragment, recipient, oldChip, 9)
            )
            chipGroup.addView(oldChip)
        }
        // Drops any existing add chip before deciding whether to append a fresh one.
        val addChip = chipGroup.children.firstOrNull { it.tag == "add_participants" }
        if (addChip != null) {
            chipGroup.removeView(addChip)
        }
        // The add chip appears only while recipients are fewer than maxAttachments and the
        // selected count reaches the chip count; e.g. max 5, 2 recipients, 2 selected and 2 chips
        // shows it.
        if (fragment.viewModel.maxAttachments.value > recipients.size &&
            fragment.viewModel.selectedRecipients.flow.value.size >= chipGroup.childCount) {
            val addView = fragment.layoutInflater.inflate(
                R.layout.input_chip_add, chipGroup, false
            ) as Chip
            addView.setOnClickListener(ThreadClickListener(fragment, 2))
            chipGroup.addView(addView)
        }
        // The hint shows only with no recipients and is blanked otherwise.
        binding.hintText.text = if (recipients.isEmpty()) {
            fragment.getString(R.string.select_user_hint)
        } else ""
    }

    private fun invokeError(value: Object) {
        val resId = value as Int
        // Failing to create the thread shows the banner and then navigates up; other error
        // resources only show the snackbar, and unrecognised ids are ignored.
        if (resId == R.string.error_create_thread_banner_content) {
            showStatusSnackbarWithDefaults(
                binding.root, fragment.getString(resId), true, 12
            )
            NavHostFragment.findNavController(fragment).navigateUp()
        } else if (StringUtils.isErrorResource(resId)) {
            showStatusSnackbarWithDefaults(
                binding.root, fragment.getString(resId), true, 12
            )
        }
    }
}
