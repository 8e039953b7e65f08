/*
 * Paging adapter for the forms list. onCreateViewHolder inflates the row layout and checks that
 * its icon and name views exist before wrapping them in a ContainerBinding. onBindViewHolder hands
 * each loaded item to FormViewHolder.bind.
 */
package app.sytalix.list

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import app.binding.ContainerBinding
import app.staff.KindItemCallback
import androidx.recyclerview.widget.DiffUtil
import inflation.ViewInflater
import com.branelor.chippewahillsmi.R
import com.branelor.media.sytalix.details.models.FormV2UI
import com.bumptech.glide.c_2
import com.google.android.material.textview.MaterialTextView

internal class FormsAdapter(val viewModel: FormsV2ListViewModel) :
    PagingDataAdapter<FormV2UI, FormViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = ViewInflater.inflate(parent, R.layout.forms_v2_list_item, parent, false)
        val layout = view as ConstraintLayout
        // Id of the child view reported when it is missing from the inflated layout
        var missingId = R.id.end_icon
        // Trace: with no end_icon, the error names end_icon; with end_icon present but tv_name
        // missing, it names tv_name; with both present, a holder is returned before the throw.
        if ((c_2.t(R.id.end_icon, view) as ImageView?) != null) {
            missingId = R.id.tv_name
            val textViewName = c_2.t(R.id.tv_name, view) as MaterialTextView?
            if (textViewName != null) {
                val binding = ContainerBinding(layout, layout, textViewName, 6)
                return FormViewHolder(this, binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        // getItem returns null for placeholders that are not yet loaded, and such a holder is left
        // unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    companion object {
        /**
         * One diff callback is shared by all adapters and exposed as a static field through
         * JvmField.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val DIFF_CALLBACK = KindItemCallback(20) as DiffUtil.ItemCallback<FormV2UI>
    }
}
