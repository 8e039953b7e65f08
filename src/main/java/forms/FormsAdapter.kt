package forms

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.StudentNotesFragmentBinding
import app.forms4.FormsViewModel
import com.branelor.chippewahillsmi.R
import com.branelor.forms.ui.models.FormItemUI
import dateformat.DateFormatting
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The list of a class's pending or complete forms (RoomsPendingFormsFragment, RoomsCompleteFormsFragment), one
 * forms_list_item row a form, shown as app.forms4.FormItemAdapter shows the paged list: its name, a marker while it
 * wasn't seen, the pending icon and its close date (red while pending). A pending form's row opens it: the form is
 * handed to the view model's navigateTopState, which the screen follows to the form's details.
 */
class FormsAdapter(val viewModel: FormsViewModel) : ListAdapter<FormItemUI, FormsAdapter.FormViewHolder>(DIFF) {

    class FormViewHolder(val binding: StudentNotesFragmentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FormViewHolder(StudentNotesFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val context = holder.itemView.context
        val pending = item.responseStatus == "PENDING".lowercase(Locale.ROOT)
        val tintColor = if (pending) context.getColor(R.color.primaryRed) else context.getColor(R.color.grey50)
        (binding.progressView as TextView).text = item.attributes.name
        binding.emptyStateText.visibility = if (item.seenAt.isEmpty()) View.VISIBLE else View.GONE
        binding.iconView.visibility = if (pending) View.VISIBLE else View.GONE
        val closeDate = item.attributes.closeDate
        if (closeDate != null && DateFormatting.getInstance().parseIso(closeDate) != null) {
            val closeText = binding.recyclerView as TextView
            closeText.text = context.getString(
                R.string.forms_close_date,
                DateFormatting.getInstance().format(closeDate, "MMM d, yyyy"),
                DateFormatting.getInstance().format(closeDate, "h:mm a")
            )
            closeText.setTextColor(tintColor)
            closeText.compoundDrawableTintList = ColorStateList.valueOf(tintColor)
        } else {
            val closeText = binding.recyclerView as TextView
            closeText.text = ""
            closeText.setTextColor(tintColor)
            closeText.compoundDrawableTintList = ColorStateList.valueOf(tintColor)
        }
        val open = View.OnClickListener {
            if (pending) viewModel.viewModelScope.launch { viewModel.roomsForms.navigateTopState.emit(item) }
        }
        (binding.listHolder as View).setOnClickListener(open)
        binding.iconView.setOnClickListener(open)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FormItemUI>() {
            override fun areItemsTheSame(oldItem: FormItemUI, newItem: FormItemUI) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: FormItemUI, newItem: FormItemUI) = oldItem == newItem
        }
    }
}
