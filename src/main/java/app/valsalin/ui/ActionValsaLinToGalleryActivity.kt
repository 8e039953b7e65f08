/*
 * Navigation directions that pack an image string array and a start position into a Bundle for the
 * gallery action.
 */
package app.valsalin.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

data class ActionValsaLinToGalleryActivity(
    val images: Array<String>?,
    val position: Int
) : NavDirections {
    override val actionId: Int get() = R.id.action_valsaLin_to_galleryActivity

    /**
     * Builds a new Bundle on each read, and a null images array is stored under its key as is.
     */
    @Suppress("CAST_NEVER_SUCCEEDS") override val arguments: Bundle get() {
        val result = Bundle()
        result.putStringArray("images", this.images)
        result.putInt("position", this.position)
        return result
    }
}
