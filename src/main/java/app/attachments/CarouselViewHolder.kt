/*
 * A carousel row view that also carries the listener its adapter sends clicks to.
 */
package app.attachments

import adapters.BaseViewHolder
import android.view.View
import callbacks.CarouselClickListener

class CarouselViewHolder(
    itemView: View,
    val clickListener: CarouselClickListener
) : BaseViewHolder(itemView)
