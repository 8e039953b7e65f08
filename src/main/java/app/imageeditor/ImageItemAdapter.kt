/*
 * Shows the edits as thumbnails in a RecyclerView, with one extra empty slot when there is room
 * below maxItems. Row count and view type together decide which rows are images and which row is
 * the slot. Binding writes each item's position and passes taps to the view model's selectEdit,
 * which reposts the list so the thumbnails redraw with the new selection border.
 */
package app.imageeditor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import com.branelor.chippewahillsmi.databinding.EmptyPositionItemBinding
import com.branelor.chippewahillsmi.databinding.ImageItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * items is the view model's list itself. Rows reflect its changes only after the adapter is
 * notified.
 */
internal class ImageItemAdapter(
    private val items: ArrayList<ImageEdit>,
    private val viewModel: ImageEditorViewModel,
    private val maxItems: Int,
    private val isEditable: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val emptyViewType: Int = 1

    /**
     * With maxItems 5 and 3 items, position 3 is the empty slot. With 5 items there is no slot. -1
     * gets an image holder but binds nothing.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == items.size && items.size != maxItems) {
            emptyViewType
        } else {
            if (position == items.size) {
                -1
            } else {
                0
            }
        }
    }

    /**
     * This is min(items.size + 1, maxItems). For example, 3 items and max 5 give 4 rows, 4 items
     * give 5, and 7 items give 5, so items past maxItems never show.
     */
    override fun getItemCount(): Int {
        return if (items.size + 1 < maxItems) {
            items.size + 1
        } else {
            maxItems
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Every type other than the empty slot, -1 included, inflates an image row.
        return if (viewType == emptyViewType) {
            val binding =
                EmptyPositionItemBinding.inflate(inflater, parent, false)
            EmptyPositionViewHolder(binding)
        } else {
            val binding = ImageItemBinding.inflate(inflater, parent, false)
            ImageViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.getItemViewType()) {
            0 -> {
                (holder as ImageViewHolder).run {
                    // The row's position is written into the item, because selectEdit matches
                    // edits by image path and position.
                    val imageItem = items[position].apply { this.position = position }
                    val onEditsChangedCallback = { viewModel.selectEdit(imageItem) }
                    // A local file takes precedence over the web URL, and it bypasses Glide's
                    // memory cache.
                    imageItem.imageFile?.apply {
                        Glide.with(binding.root.context)
                            .load(this)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(76.toPx(), 76.toPx())
                            .transform(CenterCrop())
                            .into(binding.ivThumbnail)
                    } ?: run {
                        Glide.with(binding.root.context)
                            .load(imageItem.imageWebUrl)
                            .override(76.toPx(), 76.toPx())
                            .transform(CenterCrop())
                            .into(binding.ivThumbnail)
                    }

                    // The warning marks a missing description, and only when editing is allowed.
                    binding.ivWarning.visibility =
                        if (isEditable) {
                            when (true) {
                                (imageItem.imageDescription.isEmpty()) -> {
                                    View.VISIBLE
                                }

                                else -> {
                                    View.GONE
                                }
                            }
                        } else {
                            View.GONE
                        }

                    when (imageItem.selected) {
                        true -> {
                            binding.ivThumbnail.background =
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.selected_thumbnail_border,
                                )
                        }

                        else -> {
                            binding.ivThumbnail.background = null
                        }
                    }

                    binding.ivThumbnail.contentDescription =
                        imageItem.imageDescription
                    binding.root.setOnClickListener { onEditsChangedCallback() }
                }
            }

            emptyViewType -> {
                (holder as EmptyPositionViewHolder).run {
                    // Tapping the empty slot only rebinds that one row. Nothing is added here.
                    val callback = { notifyItemChanged(position) }
                    binding.root.setOnClickListener { callback() }
                }
            }

            else -> {}
        }
    }
}
