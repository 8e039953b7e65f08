/*
 * Binds one news row: author, time and title text, an initials avatar and an optional cover image,
 * with the title and options button opening the article. A null article binds null text and makes
 * clicks do nothing. The listener is rebuilt on each bind, so a recycled row never keeps the
 * previous article.
 */
package news2

import com.bumptech.glide.load.resource.bitmap.CenterCrop as h_2
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as z_2
import adapters.BaseViewHolder
import android.support.v4.media.session.c_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ListItemBinding
import app.ui.loadInitialsAvatar
import com.branelor.media.news.ui.model.NewsUI
import com.bumptech.glide.Glide

class NewsViewHolder(
    val binding: ListItemBinding
) : BaseViewHolder(
    binding.root as ConstraintLayout
) {
    fun bind(article: NewsUI?, onClick: (NewsUI) -> Unit) {
        val clickListener = View.OnClickListener { NewsListLambda(0, article, onClick)(it) }
        (this.binding.flaggedIconView as TextView).let { title ->
            title.text = article?.author
            (this.binding.captionView as TextView).text = article?.timeAgo
            (this.binding.timestampView as TextView).let {
                it.text = article?.title
                // The options button and the title view share one listener, so both open the same
                // article.
                this.binding.buttonOptions.setOnClickListener(clickListener)
                it.setOnClickListener(clickListener)
                val articleAvatar: ImageView =
                    this.binding.attachmentData as ImageView
                articleAvatar.loadInitialsAvatar(
                    article?.authorAvatar,
                    article?.author
                )
                val coverImage = article?.coverImage
                val root = this.binding.root as ConstraintLayout
                val thumbnail: ImageView =
                    this.binding.thumbnailView as ImageView
                // Null, empty and whitespace-only URLs all count as no cover.
                if (coverImage != null && !coverImage.isBlank()) {
                    thumbnail.visibility = View.VISIBLE
                    // Glide applies h_2 and then z_2 in the order given.
                    Glide.with(root.context).load(article?.coverImage)
                        .transform(
                            h_2(),
                            z_2(c_2.x(4))
                        ).into(thumbnail)
                } else {
                    // Cancel any pending load so a recycled row shows no stale image
                    Glide.with(root.context).clear(thumbnail)
                    thumbnail.visibility = View.GONE
                }
            }
        }
    }
}
