/*
 * Shows a selectable list backed by the FormsAdapter view model. Each item is either a header or a
 * selectable row, and the row layout depends on whether the view model uses radio selection.
 * Binding reads the current selection from the view model's state flow to set each row's checked
 * state. A click goes through ItemClickHandler, which updates the selection and refreshes the
 * adapter.
 */
package app.selection2

import adapters.BaseListAdapter
import adapters.BaseViewHolder
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.binding.AttachmentBinding
import app.binding.views.CheckBoxPairBinding
import app.ui.listeners.ClickHandler
import com.branelor.chippewahillsmi.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import app.organization.events.ItemDiffCallback
import kotlinx.coroutines.flow.MutableStateFlow
import layouts.LayoutInflation as LayoutInflaterCompat
import listitems.SelectionListItemBinding
import app.chat.model.NamedValue

class SelectionAdapter(val viewModel: FormsAdapter) : BaseListAdapter<NamedValue, BaseViewHolder>(DIFF_CALLBACK) {
    /**
     * Layout ids double as view type codes, and onCreateViewHolder switches on the same ids.
     */
    override fun getItemViewType(position: Int): Int {
        // Items without an id are section headers.
        return (getItem(position) as NamedValue).run {
                // Only these two ids are returned from here.
                if (entityId == 0L) R.layout.selection_dialog_list_header else R.layout.selection_dialog_list_item
            }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position) as NamedValue
        when(holder) {
            is CheckedTextViewHolder -> 
        {
            // The state value must be a List. Membership uses NamedValue equality, so a row is
            // checked when an equal item is in the current selection.
            val selected = ((viewModel.selectionState.state as MutableStateFlow<*>).value as List<*>)
                .contains(item)
            val callback = ItemClickHandler(this, item, 0)
            holder.binding.checkedTextView.apply {
                    text = item.name
                    isChecked = selected
                    // Each bind installs a new listener carrying this position's item, replacing
                    // the one left from the holder's previous item.
                    setOnClickListener(ClickHandler(9, callback, item))
                }
        }
        is CheckBoxViewHolder -> 
        {
            val selected = ((viewModel.selectionState.state as MutableStateFlow<*>).value as List<*>)
                .contains(item)
            val callback = ItemClickHandler(this, item, 1)
            holder.binding.secondCheckBox.apply {
                    text = item.name
                    isChecked = selected
                    // This is the same view as the first check box and the row root, because
                    // onCreateViewHolder put one view in both slots.
                    setOnClickListener(ClickHandler(10, callback, item))
                }
        }
        is HeaderViewHolder -> holder.binding.apply {
                (headerTextView as MaterialTextView).text = item.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when(viewType) {
        R.layout.selection_dialog_list_item -> {
            // isRadioSelection is read when a holder is created, so it decides between the check
            // box row and the checked text row.
            if (viewModel.isRadioSelection) {
                // A null inflated view throws NullPointerException with the message rootView; the
                // same holds for the other two inflations.
                val view = LayoutInflaterCompat.inflate(parent, R.layout.selection_dialog_radio_list_item, 
                    parent, 
                    false) ?: throw NullPointerException("rootView")
                val box = view as MaterialCheckBox
                // The same check box fills both binding slots, so the holder's root and
                // secondCheckBox are one view.
                CheckBoxViewHolder(CheckBoxPairBinding(box, box, 2))
            } else {
                val view = LayoutInflaterCompat.inflate(parent, R.layout.selection_dialog_list_item, 
                    parent, 
                    false) ?: throw NullPointerException("rootView")
                val textView = view as AppCompatCheckedTextView
                CheckedTextViewHolder(SelectionListItemBinding(textView, textView, 1))
            }
        } 
        R.layout.selection_dialog_list_header -> {
            val view = LayoutInflaterCompat.inflate(parent, R.layout.selection_dialog_list_header, 
                parent, 
                false) ?: throw NullPointerException("rootView")
            val textView = view as MaterialTextView
            HeaderViewHolder(AttachmentBinding(textView, textView, 7))
        } 
        else -> {
            // Any view type other than the two layout ids throws.
            throw IllegalStateException()
        }
    }

    companion object {
        /**
         * One diff callback instance is shared by every adapter and exposed as a static field.
         */
        @JvmField
        val DIFF_CALLBACK: ItemDiffCallback = ItemDiffCallback(3)
    }
}
