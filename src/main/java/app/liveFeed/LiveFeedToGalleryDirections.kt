/*
 * Navigation directions from the live feed to the gallery graph, which pass the image strings and
 * the start position as bundle arguments.
 */
package app.livefeed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

class LiveFeedToGalleryDirections(
    val images: Array<String>?,
    val position: Int,
) : NavDirections {
    override val actionId: Int get() = R.id.action_liveFeedFragment_to_gallery_nav_graph

    override val arguments: Bundle get() {
        val result = Bundle()
        // If images is null, a null entry is stored under this key.
        result.putStringArray("images", this.images)
        result.putInt("position", this.position)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveFeedToGalleryDirections) return false

        if (images != other.images) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode gives 0 for a null array, so null images with position 3 hash to 31 * 0
        // + 3 = 3.
        var result = images.contentHashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionLiveFeedFragmentToGalleryNavGraph(images=${images.contentToString()}, position=$position)"
    }
}
