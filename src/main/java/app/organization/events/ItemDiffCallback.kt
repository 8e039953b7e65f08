/*
 * Gives DiffUtil identity and content checks for many list item types from one class, with the
 * type chosen by the integer kind fixed at construction. Each branch casts both items to its
 * kind's type, so giving a list to a callback of the wrong kind throws ClassCastException. Content
 * checks use the types' equality, except the fallback kind, which compares Document name and
 * parent folder by reference. Identity checks compare an id-like key, and kind 0 serves School
 * lists.
 */
package app.organization.events

import androidx.recyclerview.widget.DiffUtil
import app.chat.model.NamedValue
import app.event.EventUI
import app.pagination2.CalendarDay
import app.pagination2.CalendarMonth
import assignment.AssignmentUI2
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.materials.documents.ui.models.Document
import com.branelor.media.news.ui.model.NewsUI
import app.dining.model.DiningMenuUI
import app.display.model.DisplayOptionModel
import app.submit.history.SubmissionHistoryItem as ListEntry
import app.models.LiveFeedItem as RowItem
import school.School
import app.settings.TimezoneItem

// kind selects which item type this callback compares.
class ItemDiffCallback(val kind: Int) :
    DiffUtil.ItemCallback<Any>() {
    /**
     * DiffUtil calls this only after areItemsTheSame returns true, to decide whether the row must
     * be bound again.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (kind) {
            0 -> (oldItem as School) == (newItem as School)
            1 -> (oldItem as AssignmentUI2) == (newItem as AssignmentUI2)
            10 -> (oldItem as CalendarDay) == (newItem as CalendarDay)

            2 -> (oldItem as DiningMenuUI) == (newItem as DiningMenuUI)
            3 -> (oldItem as NamedValue) == (newItem as NamedValue)
            4 -> (oldItem as AttachmentUI) == (newItem as AttachmentUI)
            5 -> (oldItem as ListEntry) == (newItem as ListEntry)
            6 -> (oldItem as RowItem) == (newItem as RowItem)
            7 -> (oldItem as DisplayOptionModel) == (newItem as DisplayOptionModel)
            8 -> (oldItem as EventUI) == (newItem as EventUI)
            9 -> (oldItem as TimezoneItem) == (newItem as TimezoneItem)
            11 -> (oldItem as CalendarMonth) == (newItem as CalendarMonth)
            12 -> (oldItem as NewsUI) == (newItem as NewsUI)
            else -> with(oldItem as Document) {
                // Any kind not listed above, including negative values, ends here. Parent folders
                // must be the same instance, so an equal but newly built folder counts as changed.
                name == (newItem as Document).name &&
                        parentFolder === newItem.parentFolder
            }
        }

    /**
     * Kinds 10 and 11 match on date fields instead of an id, and kind 3 matches on entityId. Every
     * other kind uses id.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (kind) {
            0 -> (oldItem as School).id == (newItem as School).id
            10 -> (oldItem as CalendarDay).yearMonthDay == (newItem as CalendarDay).yearMonthDay
            11 -> (oldItem as CalendarMonth).yearMonth == (newItem as CalendarMonth).yearMonth
            1 -> (oldItem as AssignmentUI2).id == (newItem as AssignmentUI2).id
            2 -> (oldItem as DiningMenuUI).id == (newItem as DiningMenuUI).id
            3 -> (oldItem as NamedValue).entityId == (newItem as NamedValue).entityId
            4 -> (oldItem as AttachmentUI).id == (newItem as AttachmentUI).id
            5 -> (oldItem as ListEntry).id == (newItem as ListEntry).id
            6 -> (oldItem as RowItem).id == (newItem as RowItem).id
            7 -> (oldItem as DisplayOptionModel).id == (newItem as DisplayOptionModel).id
            8 -> (oldItem as EventUI).id == (newItem as EventUI).id
            9 -> (oldItem as TimezoneItem).id == (newItem as TimezoneItem).id
            12 -> (oldItem as NewsUI).id == (newItem as NewsUI).id
            else -> (oldItem as Document).id == (newItem as Document).id
        }
}
