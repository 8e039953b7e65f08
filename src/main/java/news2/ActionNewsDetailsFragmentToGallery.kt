/*
 * Navigation action from the news details screen to the gallery, carrying an optional image array
 * and a start position.
 */
package news2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

class ActionNewsDetailsFragmentToGallery(
    val images: Array<String>?,
    val position: Int,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_newsDetailsFragment_to_Gallery

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, and a null images array is stored as null under
            // "images".
            val result = Bundle()
            result.putStringArray(
                "images",
                images
            )
            result.putInt(
                "position",
                position
            )
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionNewsDetailsFragmentToGallery) return false

        if (images != other.images) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode gives 0 for a null array, so with images null and position 3 the hash is
        // 31*0+3 = 3.
        var result = images.contentHashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String = "ActionNewsDetailsFragmentToGallery(images=${images.contentToString()}, position=$position)"
}
