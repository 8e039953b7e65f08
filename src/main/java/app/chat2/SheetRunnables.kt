package app.chat2

import com.branelor.app.filters.FiltersBottomSheetDialog

/**
 * Work posted on the filters sheet's done button once it is laid out ([kind] 10): the chips are padded by the
 * button's height so their last row can scroll above it.
 */
class FilterDoneRunnable(
    private val kind: Int,
    private val dialog: FiltersBottomSheetDialog,
    private val doneBinding: DoneButtonBinding
) : Runnable {
    override fun run() {
        val chips = dialog.binding?.chipGroup ?: return
        chips.setPadding(chips.paddingLeft, chips.paddingTop, chips.paddingRight, doneBinding.root.height)
    }
}
