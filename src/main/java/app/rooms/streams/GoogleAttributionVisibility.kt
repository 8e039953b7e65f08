/*
 * Shows or hides the Google attribution image to match the flag it receives and changes nothing
 * else on screen.
 */
package app.rooms.streams

import android.widget.ImageView
import androidx.core.view.isVisible
import app.binding.views.ListScreenBinding

class GoogleAttributionVisibility(
    private val binding: ListScreenBinding
){
    suspend fun update(
        showGoogleAttribution: Boolean,
    ) {
        val attributionView = binding.ivGoogleAttribution as ImageView
        attributionView.isVisible = showGoogleAttribution
    }
}
