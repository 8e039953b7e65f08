package app.chat2

import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog

/**
 * Work posted on a view once it is laid out; [kind] selects which. Kind 28: the selection sheet's done button
 * has its height, and the list is padded by it so its last items can scroll above the button.
 */
class SelectionRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            28 -> {
                val dialog = target as SelectionBottomSheetDialog
                val list = dialog.binding.rvList
                list.clipToPadding = false
                list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, dialog.doneBinding.root.height)
            }
        }
    }
}
