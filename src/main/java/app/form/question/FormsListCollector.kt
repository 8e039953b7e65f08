/*
 * Hands each received form list straight to the details fragment's adapter through submitList,
 * without filtering it.
 */
package app.form.question

import com.branelor.forms.ui.details.RoomsFormsDetailsFragment
import com.branelor.forms.ui.models.FormItemUI

class FormsListCollector(private val fragment: RoomsFormsDetailsFragment) {
    suspend fun collect(items: List<FormItemUI>) {
        fragment.roomsFormsDetailAdapter.submitList(items)
    }
}
