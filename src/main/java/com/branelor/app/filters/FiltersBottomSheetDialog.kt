/*
 * Bottom sheet that lists the filters passed in its arguments as single-choice chips and reports
 * the user's choice to FiltersViewModel. onCreateView inflates the layout, checks the required
 * views and stores them in binding. onViewCreated then creates the chips, preselects one and wires
 * the listeners and flows, and onCreateDialog expands the sheet once it is shown. binding is
 * cleared in onDestroyView, so the view work in onViewCreated runs only while binding is set.
 */
package com.branelor.app.filters

import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.binding.ContainerBinding
import com.branelor.chippewahillsmi.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.filters.actions.FilterClickListener
import app.chat2.BottomSheetShowListener
import filtering.FiltersViewModel
import app.chat.model.NamedValue as IdName
import extensions.collectWithLifecycle
import utils.isValidId

class FiltersBottomSheetDialog : BottomSheetDialogFragment() {
    var binding: ContainerBinding? = null

    val viewModel: FiltersViewModel by viewModels()
    /**
     * Both callbacks default to no-op lambdas, so callers may leave them unset.
     */
    var onFilterSelected: (Long) -> Unit = {}
    var onNoFilterSelected: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.filters_dialog, container, false)
        // missingId is moved forward before each check, so the exception names the first id whose
        // lookup gave null. The textView3 result is only checked, never kept.
        var missingId = R.id.b_clear
        val clearButton = com.bumptech.glide.c_2.t(R.id.b_clear, view) as MaterialButton?
        if (clearButton != null) {
            missingId = R.id.cg_filters
            val chipGroup = com.bumptech.glide.c_2.t(R.id.cg_filters, view) as ChipGroup?
            if (chipGroup != null) {
                missingId = R.id.textView3
                if ((com.bumptech.glide.c_2.t(R.id.textView3, view) as TextView?) != null) {
                    val root = view as NestedScrollView
                    binding = ContainerBinding(root, clearButton, chipGroup, 10)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Requires a "filters" argument holding an array of IdName. A missing or differently typed
        // value throws here.
        val filters = requireArguments().getSerializable("filters") as Array<IdName>
        val inflater = LayoutInflater.from(requireContext())
        binding?.let { binding ->
            for (filter in filters) {
                val chipGroup = binding.chipGroup as ChipGroup
                val itemView = inflater.inflate(R.layout.filters_dialog_item, chipGroup, false)
                    ?: throw NullPointerException("rootView")
                val chip = itemView as Chip
                // Chips get generated ids, and the listener maps a checked chip back to its filter
                // by its text. Two filters sharing a name both resolve to the first one.
                chip.id = View.generateViewId()
                chip.text = filter.name
                chip.isCheckable = true
                chip.isClickable = true
                chipGroup.addView(chip)
            }

            val chipGroup = binding.chipGroup as ChipGroup
            chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
                val name = checkedIds.firstOrNull()?.let { group.findViewById<Chip>(it) }?.text
                // The safe call stops before let, so when nothing is checked or no name matches,
                // selectFilter receives null.
                filters.firstOrNull { filter -> filter.name.contentEquals(name) }?.entityId.let { entity ->
                    viewModel.selectFilter(entity)
                }
            }

            // getLong yields 0 when the key is absent; isValidId decides whether any preselection
            // happens.
            val selectedChipId = requireArguments().getLong("selected_filter_id")
            if (selectedChipId.isValidId()) {
                // Chip positions follow the filter order. indexOfFirst gives -1 on no match,
                // getChildAt(-1) returns null, and nothing is checked. check fires the listener,
                // so the preselected id also reaches the view model.
                chipGroup.getChildAt(filters.indexOfFirst { filter -> filter.entityId == selectedChipId })?.let { selectedChip ->
                    chipGroup.check(selectedChip.id)
                }
            }

            // Clearing the checks fires the state-change listener with an empty list, which sends
            // null to selectFilter.
            viewModel.shouldClear.collectWithLifecycle(viewLifecycleOwner) { shouldClear ->
                if (shouldClear) {
                    (binding.chipGroup as ChipGroup).clearCheck()
                }
            }

            (binding.clearButton as MaterialButton).setOnClickListener(FilterClickListener(this, 0))

            // When the flow emits false, the clear button is removed from layout with GONE, not
            // just hidden.
            viewModel.clearButtonVisible.collectWithLifecycle(viewLifecycleOwner) { visibility ->
                (binding.clearButton as MaterialButton).visibility = if (visibility) View.VISIBLE else View.GONE
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // The state is forced to STATE_EXPANDED on show, so the sheet opens fully rather than
            // at its peek height.
            val bottomSheetDialog = this as BottomSheetDialog
            setOnShowListener {
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetShowListener(bottomSheetDialog, this@FiltersBottomSheetDialog, 3).onShow(it)
            }
        }

}
