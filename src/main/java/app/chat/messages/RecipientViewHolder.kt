/*
 * Holds a recipient row's binding and looks up the staff, guardian and student labels once, which
 * RecipientListAdapter picks from when binding the role line.
 */
package app.chat.messages

import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R

class RecipientViewHolder(val binding: RecipientListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val staffRole: String = binding.root.resources.getString(R.string.staff)
    val guardianRole: String = binding.root.resources.getString(R.string.guardian)
    val studentRole: String = binding.root.resources.getString(R.string.student)
}
