/*
 * Navigation action from the home screen to news details that carries one NewsUI article. Each
 * read of arguments builds a new bundle with the article under the key "newsArticle". Equality and
 * hashing depend only on the article, so actions with equal articles compare equal.
 */
package app.media.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R
import com.branelor.media.news.ui.model.NewsUI
import java.io.Serializable

public class HomeToNewsDetailsAction(val newsArticle: NewsUI) : NavDirections {
    override val actionId: Int get() = R.id.action_homeFragment_to_newsDetailsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the NewsUI class, not the instance, so every article takes the same
        // branch; Parcelable is chosen if both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
            result.putParcelable("newsArticle", newsArticle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
            result.putSerializable("newsArticle", newsArticle as Serializable)
        } else {
            throw UnsupportedOperationException(NewsUI::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun hashCode(): Int = newsArticle.hashCode()

    override fun equals(other: Any?): Boolean =
        (this === other) || (other is HomeToNewsDetailsAction && newsArticle == other.newsArticle)

    override fun toString(): String =
        "ActionHomeFragmentToNewsDetailsFragment(newsArticle=$newsArticle)"
}
