package arguments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * GalleryActivity's navigation arguments (the Args class Safe Args generates, written by hand): the images'
 * URLs ("images") and the one shown first ("position"), as the actions to the gallery put them.
 */
data class GalleryArgs(
    val images: Array<String>?,
    val startIndex: Int = 0,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putStringArray("images", images)
        putInt("position", startIndex)
    }

    override fun equals(other: Any?): Boolean =
        other is GalleryArgs && images.contentEquals(other.images) && startIndex == other.startIndex

    override fun hashCode(): Int = 31 * images.contentHashCode() + startIndex

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryArgs {
            bundle.classLoader = GalleryArgs::class.java.classLoader
            if (!bundle.containsKey("images")) throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            return GalleryArgs(bundle.getStringArray("images"), bundle.getInt("position", 0))
        }
    }
}
