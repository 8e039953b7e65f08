/*
 * Wraps a list item binding, imported under the alias FormQuestionSingleSelectItemBinding, and
 * passes its root view to RecyclerView.ViewHolder.
 */
package app.submit.assignment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.branelor.submit.databinding.SubmissionHistoryListItemBinding as FormQuestionSingleSelectItemBinding

class SubmissionHistoryViewHolder(val binding: FormQuestionSingleSelectItemBinding) : RecyclerView.ViewHolder(binding.root)
