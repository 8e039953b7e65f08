/*
 * Binds one form row: it shows the form's name and, on tap, sends OnFormSelected for that form to
 * the adapter's view model.
 */
package app.sytalix.list

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContainerBinding
import com.branelor.media.sytalix.details.models.FormV2UI
import com.google.android.material.textview.MaterialTextView

internal class FormViewHolder(val adapter: FormsAdapter, val binding: ContainerBinding) :
    RecyclerView.ViewHolder(binding.ROOT as ConstraintLayout) {

    fun bind(formV2: FormV2UI) {
        with(binding) {
            (constraintContainer as ConstraintLayout).setOnClickListener {
                adapter.viewModel.onEvent(FormsV2ListEvent.OnFormSelected(formV2))
            }
            (textViewName as MaterialTextView).text = formV2.name
        }
    }
}
