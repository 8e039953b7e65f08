/*
 * Holds a row's binding and its owning adapter. onBindViewHolder passes that adapter to the row's
 * click listener.
 */
package app.forms4

import androidx.recyclerview.widget.RecyclerView
import app.binding.StudentNotesFragmentBinding

class FormItemViewHolder(
    val adapter: FormItemAdapter,
    val binding: StudentNotesFragmentBinding
) : RecyclerView.ViewHolder(binding.root)
