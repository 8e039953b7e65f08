package app.imageeditor

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.databinding.EmptyPositionItemBinding
import com.branelor.chippewahillsmi.databinding.ImageItemBinding

/** A thumbnail of the image editor's list (ImageItemAdapter, view type 0). */
internal class ImageViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)

/** The image editor list's empty position, where one more image can go (ImageItemAdapter, view type 1). */
internal class EmptyPositionViewHolder(val binding: EmptyPositionItemBinding) : RecyclerView.ViewHolder(binding.root)

/** These dp in pixels, at the screen's density. */
internal fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
