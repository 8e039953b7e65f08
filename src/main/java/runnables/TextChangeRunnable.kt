package runnables

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.branelor.media.news.ui.NewsDetailsDialogFragment

/**
 * Work posted on a view, by [kind]: 17 starts the loading spinner [target] again once its animation ended; 18, once
 * the news sheet's share button is laid out, pads the article [target] shows by the button's height so its end can
 * scroll above it.
 */
class TextChangeRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            17 -> (target as AnimatedVectorDrawableCompat).start()
            else -> {
                val fragment = target as NewsDetailsDialogFragment
                val content = fragment.binding.scrollView
                content.clipToPadding = false
                content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, fragment.fab.height)
            }
        }
    }
}
