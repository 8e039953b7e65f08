/*
 * Keeps a card container binding whose root view becomes the RecyclerView row.
 */
package app.behavior

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContainerBinding as CardContainerBinding

class CardViewHolder(val binding: CardContainerBinding) : RecyclerView.ViewHolder(binding.root)
