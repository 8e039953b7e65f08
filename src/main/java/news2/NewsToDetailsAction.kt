/*
 * Describes navigation from the news list to the details screen, carrying the article in a bundle
 * under the key newsArticle. The bundle is rebuilt on each read of arguments, and two actions are
 * equal when their articles are equal, with hashCode kept consistent.
 */
package news2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R
import com.branelor.media.news.ui.model.NewsUI
import java.io.Serializable

class NewsToDetailsAction(
    val newsArticle: NewsUI
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_newsFragment_to_newsDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The choice depends on NewsUI's class, not the instance: Parcelable wins, then
            // Serializable, and a class that is neither makes every arguments read throw.
            if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
                result.putParcelable("newsArticle", this.newsArticle as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
                    throw UnsupportedOperationException(
                        NewsUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putSerializable("newsArticle", this.newsArticle as Serializable)
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is NewsToDetailsAction) {
            return false
        } else if (this.newsArticle != other.newsArticle) {
            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        return this.newsArticle.hashCode()
    }

    override fun toString(): String {
        return "ActionNewsFragmentToNewsDetailsFragment(newsArticle=" + this.newsArticle + ")"
    }
}
