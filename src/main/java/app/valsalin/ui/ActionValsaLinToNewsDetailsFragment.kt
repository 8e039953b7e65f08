/*
 * Navigation directions that put one news article into a Bundle under the key newsArticle,
 * choosing how to store it from the interfaces NewsUI implements.
 */
package app.valsalin.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R
import com.branelor.media.news.ui.model.NewsUI
import java.io.Serializable

data class ActionValsaLinToNewsDetailsFragment(val newsArticle: NewsUI) : NavDirections {
  override val actionId: Int
    get() = R.id.action_valsaLin_to_newsDetailsFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored as
      // Parcelable, and a type with neither throws on every read of arguments.
      if (Parcelable::class.java.isAssignableFrom(NewsUI::class.java)) {
        result.putParcelable("newsArticle", this.newsArticle as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NewsUI::class.java)) {
        result.putSerializable("newsArticle", this.newsArticle as Serializable)
      } else {
        throw UnsupportedOperationException(NewsUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
