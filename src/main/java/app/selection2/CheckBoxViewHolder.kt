/*
 * Wraps a check box binding, using its first check box as the row view.
 */
package app.selection2

import adapters.BaseViewHolder
import app.binding.views.CheckBoxPairBinding

class CheckBoxViewHolder(val binding: CheckBoxPairBinding) : BaseViewHolder(binding.firstCheckBox)
