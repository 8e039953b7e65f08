package com.branelor.selectionbottomdialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.NamedValue
import app.chat2.BottomSheetShowListener
import app.dining.DispatchLambda
import app.selection2.SelectionDialogClickListener
import app.selection2.SelectionFlowCollector
import app.selection2.SelectionViewModel2
import com.branelor.chippewahillsmi.R
import com.branelor.selectionbottomdialog.databinding.SelectionBottomSheetDialogBinding
import com.branelor.selectionbottomdialog.databinding.SelectionDialogDoneButtonBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch

/**
 * The app's selection bottom sheet (pickers for the staff, behaviour and live feed filters, the push notification
 * groups, settings): a title, a list of [NamedValue] items (an item with id 0 is a section header), one or several
 * chosen, optionally a search field ([Options.isSearchEnabled]) and a clear-all button. When the sheet shows,
 * [BottomSheetShowListener] adds the done button ([doneBinding]) and the search; the done button
 * ([SelectionDialogClickListener]) saves the choice in the view model ([n0]), which hands it to the callbacks
 * ([DispatchLambda] kind 1: [onSingleSelection], [onMultiSelection], [onSelectionChanged]). With
 * [Options.showSavingState] the sheet stays open showing "Saving..." until the caller calls [dismissProgress]
 * (saved) or [setPositiveLabel] (failed).
 */
class SelectionBottomSheetDialog : BottomSheetDialogFragment() {

    lateinit var binding: SelectionBottomSheetDialogBinding
    lateinit var doneBinding: SelectionDialogDoneButtonBinding

    val adapter = SelectionListAdapter()

    private val viewModel: SelectionViewModel2 by viewModels()

    /** The sheet's view model (the release build's name for it). */
    fun n0(): SelectionViewModel2 = viewModel

    var onSingleSelectionMade: (NamedValue) -> Any? = {}
    var onMultipleSelectionsMade: (Array<NamedValue>) -> Any? = {}
    var onNoFilterSelected: () -> Any? = {}

    /** Run when the choice is saved empty; by default, [onNoFilterSelected]. */
    var onCancel: (() -> Any?)? = { onNoFilterSelected() }

    /** Gets the choice as it was when the sheet opened and the saved one. */
    var onSaveListener: ((List<NamedValue>, List<NamedValue>) -> Any?)? = null

    var getDisplayName: (NamedValue) -> String = { it.name }

    /** Run with each item the user checks or unchecks (sheets that apply every change at once). */
    var onChange: ((NamedValue) -> Any?)? = null

    /** Checks or unchecks [item] from outside the list (the change was applied elsewhere). */
    fun updateItemSelected(item: NamedValue) {
        viewModel.updateSelection(viewModel.isRadioSelection, viewModel.isRequired, item)
    }

    /** How the sheet behaves, from its arguments. */
    class Options(
        val isSingleChoice: Boolean,
        val isMinOneSelected: Boolean,
        val showSaveLabel: Boolean,
        val isSearchEnabled: Boolean,
        val hasListHeaders: Boolean,
    ) {
        /** The done button reads "Save" and the sheet shows the saving until the caller is done. */
        val showSavingState: Boolean get() = showSaveLabel
    }

    fun selectionOptions(): Options = requireArguments().let {
        Options(
            isSingleChoice = it.getBoolean(SINGLE_SELECTION),
            isMinOneSelected = it.getBoolean(MIN_ONE_SELECTED),
            showSaveLabel = it.getBoolean(IS_SAVING_ACTIVE),
            isSearchEnabled = it.getBoolean(IS_SEARCH_ACTIVE),
            hasListHeaders = it.getBoolean(LIST_HEADERS),
        )
    }

    val options: Options get() = selectionOptions()

    val items: List<NamedValue> get() = namedValues(ITEMS)

    /** The items chosen when the sheet opened. */
    val initSelectedItems: Array<NamedValue> get() = namedValues(SELECTED_ITEMS).toTypedArray()

    private fun namedValues(key: String): List<NamedValue> =
        (requireArguments().getSerializable(key) as Array<*>?).orEmpty().filterIsInstance<NamedValue>()

    fun onSingleSelection(item: NamedValue) {
        if (options.isSingleChoice) onSingleSelectionMade(item)
    }

    fun onMultiSelection(selected: List<NamedValue>) {
        if (!options.isSingleChoice) onMultipleSelectionsMade(selected.toTypedArray())
    }

    fun onSelectionChanged(initial: List<NamedValue>, selected: List<NamedValue>) {
        onSaveListener?.invoke(initial, selected)
    }

    /** The caller saved the choice: the sheet closes. */
    fun dismissProgress() {
        dismissAllowingStateLoss()
    }

    /** The caller could not save the choice: the done button is usable again with [label]; [errorRes] says why. */
    fun setPositiveLabel(label: String, errorRes: Int?) {
        if (::doneBinding.isInitialized) {
            doneBinding.btnDone.isClickable = true
            doneBinding.btnDone.isEnabled = true
            doneBinding.btnDone.text = label
        }
        if (errorRes != null && errorRes != 0) {
            Toast.makeText(requireContext(), errorRes, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectionBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = options
        if (savedInstanceState == null) {
            viewModel.isRadioSelection = options.isSingleChoice
            viewModel.isRequired = options.isMinOneSelected
            viewModel.selection.value = initSelectedItems.toList()
        }
        binding.tvTitle.text = requireArguments().getString(TITLE).orEmpty()
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        adapter.submitList(items)
        binding.clearAllBtn.setOnClickListener(SelectionDialogClickListener(this, 0))

        // A saved choice is handed on once (not again when the sheet is recreated)
        viewModel.savedSelection.observe(viewLifecycleOwner) { saved ->
            if (saved != null) {
                viewModel.savedSelection.value = null
                DispatchLambda(1, this)(saved)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.selection.collect { selected ->
                        // Clear all only for an optional choice of several items
                        binding.clearAllBtn.visibility =
                            if (!options.isSingleChoice && !options.isMinOneSelected && selected.isNotEmpty()) View.VISIBLE else View.GONE
                        adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    }
                }
                // The "save with nothing chosen?" warning, as a text sheet whose Save saves the empty choice
                launch(block = SelectionFlowCollector(this@SelectionBottomSheetDialog))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog, this, 2))
        }

    /** The list: headers (id 0) and items, each item checked when chosen; a click chooses or un-chooses it. */
    inner class SelectionListAdapter : ListAdapter<NamedValue, RecyclerView.ViewHolder>(DIFF) {

        override fun getItemViewType(position: Int): Int =
            if (getItem(position).entityId == 0L) R.layout.selection_dialog_list_header else R.layout.selection_dialog_list_item

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            when (val view = holder.itemView) {
                is AppCompatCheckedTextView -> {
                    view.text = getDisplayName(item)
                    if (viewModel.isRadioSelection) {
                        val indicator = TypedValue()
                        view.context.theme.resolveAttribute(android.R.attr.listChoiceIndicatorSingle, indicator, true)
                        if (indicator.resourceId != 0) view.setCheckMarkDrawable(indicator.resourceId)
                    }
                    view.isChecked = item in viewModel.selection.value
                    view.setOnClickListener {
                        val onChange = onChange
                        if (onChange != null) onChange(item)
                        else viewModel.updateSelection(viewModel.isRadioSelection, viewModel.isRequired, item)
                    }
                }
                is MaterialTextView -> view.text = getDisplayName(item)
            }
        }
    }

    companion object {
        const val TITLE = "title"
        const val ITEMS = "items"
        const val SELECTED_ITEMS = "selected_items"
        const val SINGLE_SELECTION = "single_selection"
        const val IS_SAVING_ACTIVE = "is_saving_active"
        const val MIN_ONE_SELECTED = "min_one_selected"
        const val LIST_HEADERS = "list_headers"
        const val IS_SEARCH_ACTIVE = "is_search_active"

        private val DIFF = object : DiffUtil.ItemCallback<NamedValue>() {
            override fun areItemsTheSame(oldItem: NamedValue, newItem: NamedValue) = oldItem.entityId == newItem.entityId
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: NamedValue, newItem: NamedValue) = oldItem == newItem
        }

        private fun newInstance(
            title: String,
            items: Array<out NamedValue>,
            selectedItems: Array<out NamedValue>,
            singleSelection: Boolean,
            savingActive: Boolean,
            minOneSelected: Boolean,
            listHeaders: Boolean,
        ) = SelectionBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putSerializable(ITEMS, items)
                putSerializable(SELECTED_ITEMS, selectedItems)
                putBoolean(SINGLE_SELECTION, singleSelection)
                putBoolean(IS_SAVING_ACTIVE, savingActive)
                putBoolean(MIN_ONE_SELECTED, minOneSelected)
                putBoolean(LIST_HEADERS, listHeaders)
                putBoolean(IS_SEARCH_ACTIVE, false)
            }
        }

        /**
         * A choice of several [selections] grouped under headers, saved by the caller ([onSaveListener]) while the
         * sheet shows the saving; saving nothing asks first (the push notification groups).
         */
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            selections: Array<out NamedValue>,
            allEnabledSelections: Array<out NamedValue>,
        ): SelectionBottomSheetDialog =
            newInstance(title, selections, allEnabledSelections, false, true, true, true).also {
                it.show(fragmentManager, "javaClass")
            }

        /**
         * A choice among [items], [selectedItems] chosen first: one ([isSingleChoice], handed to [onSingleSelection])
         * or several (handed to [onMultipleSelection], and as a list to [onFiltersSelected]); with [minOneSelected]
         * saving nothing asks first.
         */
        fun createSelectionDialog(
            fragmentManager: FragmentManager,
            title: String,
            items: Array<out NamedValue>,
            selectedItems: Array<out NamedValue>,
            minOneSelected: Boolean = false,
            isSingleChoice: Boolean = false,
            onSingleSelection: ((NamedValue) -> Any?)? = null,
            onMultipleSelection: ((Array<NamedValue>) -> Any?)? = null,
            onFiltersSelected: ((Any?) -> Any?)? = null,
        ): SelectionBottomSheetDialog =
            newInstance(title, items, selectedItems, isSingleChoice, false, minOneSelected, false).also { dialog ->
                onSingleSelection?.let { dialog.onSingleSelectionMade = it }
                dialog.onMultipleSelectionsMade = { selected ->
                    onMultipleSelection?.invoke(selected)
                    onFiltersSelected?.invoke(selected.toList())
                }
                dialog.show(fragmentManager, "javaClass")
            }

        /** A list of several items, [selectedItems] checked, whose every change goes to [onChange] at once. */
        fun showSelectionDialog(
            fragmentManager: FragmentManager,
            title: String,
            items: Array<out NamedValue>,
            selectedItems: Array<out NamedValue>,
        ): SelectionBottomSheetDialog =
            newInstance(title, items, selectedItems, false, false, false, true).also {
                it.show(fragmentManager, "javaClass")
            }

        /** A choice of one of [items] (a filter), [selectedId] chosen first; [onNoSelection] when saved empty. */
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            items: Array<out NamedValue>,
            selectedId: Long,
            onSelection: (NamedValue) -> Any?,
            onNoSelection: () -> Any?,
        ): SelectionBottomSheetDialog =
            newInstance(title, items, items.filter { it.entityId == selectedId }.toTypedArray(), true, false, false, false).also {
                it.onSingleSelectionMade = onSelection
                it.onNoFilterSelected = onNoSelection
                it.show(fragmentManager, "javaClass")
            }
    }
}
