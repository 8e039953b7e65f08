package app.staff

import com.branelor.media.staff.ui.StaffFragment

/** The staff filter dialog's "nothing chosen" callback (ActionDispatcher, kind 1): the directory shows every role again. */
class h_2(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        (target as StaffFragment).viewModel.selectedSchool.value = null
        return Unit
    }
}
