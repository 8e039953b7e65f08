/*
 * Typed navigation arguments for the news details dialog, holding one required NewsUI read from a
 * Bundle.
 */
package news2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.media.news.ui.model.NewsUI
import java.io.Serializable

data class NewsDetailsDialogFragmentArgs(
    val newsArticle: NewsUI
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsDetailsDialogFragmentArgs {
            // The class loader is set first so the bundle can unmarshal NewsUI with this app's
            // classes.
            bundle.classLoader = NewsDetailsDialogFragmentArgs::class.java.classLoader
            // A missing "newsArticle" key or a null value throws IllegalArgumentException. A
            // NewsUI that is neither Parcelable nor Serializable throws
            // UnsupportedOperationException.
            if (!bundle.containsKey("newsArticle")) {
                throw IllegalArgumentException("Required argument \"newsArticle\" is missing and does not have an android:defaultValue")
            } else {
                val newsArticle: NewsUI
                if (!Parcelable::class.java.isAssignableFrom(NewsUI::class.java) && !Serializable::class.java.isAssignableFrom(
                        NewsUI::class.java
                    )
                ) {
                    throw UnsupportedOperationException(NewsUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The stored value is cast, not converted, so an object of another type fails
                    // the cast.
                    newsArticle = bundle.get("newsArticle") as NewsUI? ?: throw IllegalArgumentException(
                        "Argument \"newsArticle\" is marked as non-null but was passed a null value."
                    )
                    return NewsDetailsDialogFragmentArgs(
                        newsArticle
                    )
                }
            }
        }
    }
}
