/*
 * Holds a FormBinding as a view holder, casting its root to ConstraintLayout.
 */
package app.media.home

import adapters.BaseViewHolder
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FormBinding

class BindingViewHolder2(
    val binding: FormBinding
) : BaseViewHolder(binding.root as ConstraintLayout)
