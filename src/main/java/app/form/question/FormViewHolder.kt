/*
 * Keeps the adapter and binding together. A binding root other than ConstraintLayout makes
 * construction throw.
 */
package app.form.question

import adapters.BaseViewHolder
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.views.ScreenBinding

class FormViewHolder(
    val adapter: QuestionFormAdapter,
    val binding: ScreenBinding
) : BaseViewHolder(binding.root as ConstraintLayout)
