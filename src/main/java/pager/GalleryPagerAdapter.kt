package pager

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager

/** GalleryActivity's pages: one image each, loaded from its URL through [glideRequests] and fitted to the screen. */
class GalleryPagerAdapter : RecyclerView.Adapter<GalleryPagerAdapter.ImageHolder>() {

    var images: Array<String> = arrayOf()
    lateinit var glideRequests: RequestManager

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return ImageHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        glideRequests.load(images[position]).into(holder.imageView)
    }

    override fun getItemCount(): Int = images.size
}
