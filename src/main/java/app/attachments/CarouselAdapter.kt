/*
 * Shows attachments as a carousel of rounded images. submitList copies items into the adapter's
 * own list and redraws every row. onCreateViewHolder inflates each item with a
 * CarouselClickListener built from this adapter. onBindViewHolder gives each item a mask with
 * equal corners, loads its image with Glide using the thumbnail as a placeholder, and routes item
 * clicks through the holder.
 */
package app.attachments

import adapters.BaseViewHolder
import adapters.ItemCountAdapter
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import callbacks.CarouselClickListener
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel

class CarouselAdapter(
    val clickListener: (AttachmentUI) -> Unit
) : ItemCountAdapter() {

    val stableIds: Boolean = true

    val attachments = ArrayList<AttachmentUI>()

    override fun getItemCount(): Int {
        return attachments.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CarouselViewHolder.
        val viewHolder = holder as CarouselViewHolder

        val carouselItem = attachments[position]

        val view = viewHolder.itemView
        // The !! throws if the inflated layout lacks this id.
        val imageView: ImageView = view.findViewById<ImageView>(R.id.carousel_image_view)!!

        // Same corner size on all four corners of the item's mask
        val cornerSize = c_2.x(8).toFloat()
        // A plain EdgeTreatment keeps every edge straight, so only the corners shape the mask.
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopEdge(EdgeTreatment())
            .setRightEdge(EdgeTreatment())
            .setBottomEdge(EdgeTreatment())
            .setLeftEdge(EdgeTreatment())
            .setTopRightCornerSize(cornerSize)
            .setBottomRightCornerSize(cornerSize)
            .setBottomLeftCornerSize(cornerSize)
            .setTopLeftCornerSize(cornerSize)
            .build()
        val maskView: MaskableFrameLayout = view.findViewById<MaskableFrameLayout>(R.id.carousel_item_container)!!
        maskView.shapeAppearanceModel = shapeAppearanceModel

        // Glide rounds the bitmap with the same value used for the mask corners, so the image and
        // its frame line up.
        val roundedCorners = RoundedCorners(c_2.x(8))
        // The thumbnail request gets the same transforms as the full image, so the corners do not
        // change when the full image replaces it. optionalTransform covers GIFs, and transform
        // covers still images.
        Glide.with(imageView)
            .load(carouselItem.url)
            .thumbnail(
                Glide.with(imageView)
                    .load(carouselItem.thumbnail)
                    .optionalTransform(GifDrawable::class.java, GifDrawableTransformation(roundedCorners))
                    .transform(roundedCorners)
            )
            .optionalTransform(GifDrawable::class.java, GifDrawableTransformation(roundedCorners))
            .transform(roundedCorners)
            .into(imageView)

        imageView.contentDescription = carouselItem.altText

        // Clicks go through the holder's CarouselClickListener, which receives the bound item.
        view.setOnClickListener { viewHolder.clickListener(carouselItem) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.carousel_image_view,
            parent,
            false
        )

        return CarouselViewHolder(v, CarouselClickListener(2, this))
    }

    fun submitList(list: List<AttachmentUI>) {
        // Clearing and then adding copies the items, so later changes to the caller's list do not
        // reach the adapter. With no diffing, every row is rebound.
        attachments.clear()
        attachments.addAll(list)
        notifyDataSetChanged()
    }
}
