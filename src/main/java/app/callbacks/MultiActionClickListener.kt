package app.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import announcement.center.AnnouncementAdapter
import app.notification.messages.NotificationMessageAdapter
import app.survey.ui.SingleOptionViewHolder
import app.survey.ui.SingleSelectionViewHolder
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.notification.center.ui.models.AnnouncementUI
import com.branelor.notification.center.ui.models.MessageUI
import com.google.android.material.chip.Chip
import com.google.android.material.timepicker.MaterialTimePicker
import form.ui.AnswerOption
import form.ui.ChoiceIdQuestion
import form.ui.DateTimeQuestion
import form.ui.OtherChoiceQuestion
import java.util.Locale

// Shared click listener of several screens: [kind] selects the action, [first], [second] and [third] are the
// objects it works on (in the order each caller passes them).
class MultiActionClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Time picker confirmed (date-time and time questions): store the answer as "h:mm AM|PM", rebind the row.
            3, 6 -> {
                val picker = first as MaterialTimePicker
                val holder = second as RecyclerView.ViewHolder
                val question = third as DateTimeQuestion
                val hour12 = if (picker.hour % 12 == 0) 12 else picker.hour % 12
                val amPm = if (picker.hour < 12) "AM" else "PM"
                question.timeAnswer = String.format(Locale.ROOT, "%d:%02d %s", hour12, picker.minute, amPm)
                holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
            }

            // Single choice with "other" option: select the tapped option only.
            4 -> {
                val question = first as OtherChoiceQuestion
                val answer = second as AnswerOption
                val holder = third as SingleOptionViewHolder
                question.options.forEach { it.selected = it == answer }
                question.answered = true
                holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
            }

            // Single selection question: select the tapped option only.
            5 -> {
                val holder = first as SingleSelectionViewHolder
                val question = second as ChoiceIdQuestion
                val answer = third as AnswerOption
                question.options.forEach { it.selected = it == answer }
                holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
            }

            // Notification centre announcement tapped: open it.
            8 -> {
                (first as AnnouncementAdapter).viewModel.showAnnouncement(second as AnnouncementUI, "notification_center")
            }

            // Recipient chip's close icon: deselect the recipient and drop its chip.
            9 -> {
                val fragment = first as MessagesThreadFragment
                fragment.viewModel.deselectRecipient(second as RecipientUI)
                val chip = third as Chip
                (chip.parent as? android.view.ViewGroup)?.removeView(chip)
            }

            // Notification centre message tapped: open its thread.
            10 -> {
                (first as NotificationMessageAdapter).viewModel.showMessageThread(third as MessageUI)
            }
        }
    }
}
