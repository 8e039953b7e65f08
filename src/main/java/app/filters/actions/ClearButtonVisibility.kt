package app.filters.actions

import android.view.View
import databinding.ContainerBinding

class ClearButtonVisibility(val binding: ContainerBinding) {
    fun update(value: Long?) {
        binding.bClear.visibility = if (value != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
