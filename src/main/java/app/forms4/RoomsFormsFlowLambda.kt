/*
 * Submits each PagingData to the forms adapter. submitData suspends until that generation is
 * replaced or its collection is cancelled.
 */
package app.forms4

import androidx.paging.PagingData
import com.branelor.forms.ui.RoomsFormsFragment
import com.branelor.forms.ui.models.FormItemUI

class RoomsFormsFlowLambda(private val fragment: RoomsFormsFragment) {
    suspend operator fun invoke(value: PagingData<FormItemUI>) {
        fragment.adapterForms.submitData(value)
    }
}
