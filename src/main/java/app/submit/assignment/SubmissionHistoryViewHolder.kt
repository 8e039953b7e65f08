package app.submit.assignment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FormQuestionSingleSelectItemBinding

class SubmissionHistoryViewHolder(val binding: FormQuestionSingleSelectItemBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
