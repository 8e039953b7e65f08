/*
 * Wraps a StudentNotesFragmentBinding row for the recipient list adapter and resolves the staff,
 * guardian and student role labels once per holder, so binding can reuse them without resource
 * lookups.
 */
package app.chat.messages

import app.chat.messages.RecipientListAdapter as RecipientListAdapter2

import androidx.recyclerview.widget.RecyclerView
import app.binding.StudentNotesFragmentBinding
import com.branelor.chippewahillsmi.R

class ParticipantRoleViewHolder(val adapter: RecipientListAdapter2, val binding: StudentNotesFragmentBinding) :
    RecyclerView.ViewHolder(binding.root) {
        val staffRole: String = binding.root.resources.getString(R.string.staff)
        val guardianRole: String = binding.root.resources.getString(R.string.guardian)
        val studentRole: String = binding.root.resources.getString(R.string.student)

}
