package app.submit.assignment

import androidx.recyclerview.widget.RecyclerView
import app.binding.FormBinding

class AssignmentViewHolder(
    val parent: AssignmentListAdapter,
    val binding: FormBinding,
) : RecyclerView.ViewHolder(binding.getRoot())
