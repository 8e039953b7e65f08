/*
 * Sets the clear button to VISIBLE for any non-null value and to GONE for null.
 */
package app.filters.actions

import android.view.View
import app.binding.ContainerBinding

class ClearButtonVisibility(val binding: ContainerBinding) {
    fun update(value: Long?) {
        binding.clearButton.visibility = if (value != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
