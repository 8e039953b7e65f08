package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Common base of the app's list view holders, so one adapter can hold several row kinds. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
