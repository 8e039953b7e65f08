/*
 * Holds one attachment list row's binding for a RecyclerView, together with its parent adapter.
 */
package app.submit.assignment

import androidx.recyclerview.widget.RecyclerView
import com.branelor.submit.databinding.AssignmentAttachmentListItemBinding as FormBinding

class AssignmentViewHolder(
    val parentAdapter: AssignmentListAdapter,
    val binding: FormBinding,
) : RecyclerView.ViewHolder(binding.getRoot())
