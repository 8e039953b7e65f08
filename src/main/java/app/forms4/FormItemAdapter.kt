/*
 * Binds paged form items into list rows. Each row shows the form name, a marker while seenAt is
 * empty, an icon for pending forms and a formatted close date. onCreateViewHolder inflates
 * StudentNotesFragmentBinding into a FormItemViewHolder that keeps a reference back to this
 * adapter. onBindViewHolder fills the row and wires the row and the icon to one click listener per
 * bind. Paging diffs use a KindItemCallback constructed with 23.
 */
package app.forms4

import android.content.res.ColorStateList
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attachments.ActionClickListener
import app.binding.StudentNotesFragmentBinding
import app.staff.KindItemCallback
import com.branelor.chippewahillsmi.R
import com.branelor.forms.ui.models.FormItemUI
import dateformat.DateFormatting
import android.view.View
import java.util.Locale

class FormItemAdapter(
    val viewModel: FormsViewModel
) : PagingDataAdapter<FormItemUI, RecyclerView.ViewHolder>(itemDiffCallback) {

    companion object {
        /**
         * This lives in the companion, so one callback instance is shared by every adapter; the
         * cast to ItemCallback<FormItemUI> is unchecked.
         */
        private val itemDiffCallback = KindItemCallback(23) as DiffUtil.ItemCallback<FormItemUI>
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FormItemViewHolder
        // getItem returns null for placeholders that are not yet loaded. Such rows return early
        // and keep whatever was bound to them before.
        val item = getItem(position) ?: return
        val context = viewHolder.itemView.context
        // grey50 is the text and icon tint for the close date whenever the form is not pending.
        val tintColor = context.getColor(R.color.grey50)
        // The same listener is set on the whole row and on the icon, so both trigger one action
        // for this item and adapter.
        val clickListener =
            ActionClickListener(20, item, viewHolder.adapter)
        (viewHolder.binding.progressView as TextView).text = item.attributes.name
        viewHolder.binding.emptyStateText.visibility =
            if (item.seenAt.isEmpty())
                View.VISIBLE
            else
                View.GONE
        viewHolder.binding.iconView.visibility =
            if (item.responseStatus == "PENDING".lowercase(Locale.ROOT))
                View.VISIBLE
            else
                View.GONE
        // The date is shown only when closeDate is non-null and parses as ISO. Its date and time
        // parts are formatted with "MMM d, yyyy" and "h:mm a" into forms_close_date. Otherwise the
        // text is set to empty, which also clears text left over on a recycled row.
        if (item.attributes.closeDate != null && DateFormatting.getInstance().parseIso(item.attributes.closeDate) != null) {
            val formattedDateTime = context.getString(
                R.string.forms_close_date, DateFormatting.getInstance().format(
                    item.attributes.closeDate, "MMM d, yyyy"
                ), DateFormatting.getInstance().format(item.attributes.closeDate, "h:mm a")
            )
            (viewHolder.binding.recyclerView as TextView).text = formattedDateTime
            (viewHolder.binding.recyclerView as TextView).setTextColor(
                if (item.responseStatus == "PENDING".lowercase(
                        Locale.ROOT
                    )
                ) context.getColor(R.color.primaryRed) else tintColor
            )
            (viewHolder.binding.recyclerView as TextView).compoundDrawableTintList = ColorStateList.valueOf(
                if (item.responseStatus == "PENDING".lowercase(
                        Locale.ROOT
                    )
                ) context.getColor(R.color.primaryRed) else tintColor
            )
        } else {
            (viewHolder.binding.recyclerView as TextView).text = ""
        }
        (viewHolder.binding.listHolder as View).setOnClickListener(clickListener)
        viewHolder.binding.iconView.setOnClickListener(clickListener)
    }

    /**
     * viewType is ignored, so every row uses the same layout. The layout is inflated without
     * attaching to the parent, since RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FormItemViewHolder(
            this,
            StudentNotesFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
