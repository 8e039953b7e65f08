/*
 * Wraps a selection list item binding, using its root as the row view.
 */
package app.selection2

import adapters.BaseViewHolder
import listitems.SelectionListItemBinding

class CheckedTextViewHolder(val binding: SelectionListItemBinding) : BaseViewHolder(binding.root)
