/*
 * Turns a Boolean into the branding top section's visibility.
 */
package app.forms.callbacks

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.branelor.chippewahillsmi.databinding.FormV2DetailsFragmentBinding as ListScreenBinding

class BrandingVisibilityCollector(private val binding: ListScreenBinding) {

    /**
     * False uses GONE, so the hidden section also gives up its layout space.
     */
    fun onVisible(visible: Boolean) {
        (binding.brandingTopSection as ConstraintLayout).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
