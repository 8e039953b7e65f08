/*
 * Applies a form's branding to the details screen. It skips null or id-less details, stores the
 * primary colour on the fragment and gives the adapter brand and accent colours before redrawing
 * every row. It then loads the logo as a circle with Glide, sets the title and content
 * description, and tints the description and bottom backgrounds.
 */
package app.forms.callbacks

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.branelor.chippewahillsmi.R
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.bumptech.glide.Glide
import app.binding.views.ListScreenBinding
import form.ui.FormBrandElement
import extensions.hasValue

class FormDetailsBinder(
    private val fragment: FormV2DetailsFragment,
    private val binding: ListScreenBinding
) {

    fun bind(details: FormBrandElement?) {
        if (details == null || !details.id.hasValue()) return

        fragment.cachedTitle = details.primaryColor

        fragment.individualFormAdapter.run {
            brandColor = details.primaryColor
            // Integer.valueOf("20", 16) is 32, so a primary colour "#FF0000" becomes "#32FF0000":
            // the decimal text "32" goes before the hex digits.
            accentColor =
                "#" + Integer.valueOf(20.toString(), 16) + details.primaryColor.removePrefix(
                    "#"
                )
            notifyItemRangeChanged(0, itemCount)
        }

        Glide.with(fragment)
            .load(details.logo)
            .circleCrop() // the logo in a circle, downsampled to fit inside the view
            .into(binding.iconView as android.widget.ImageView)

        binding.iconView.contentDescription = details.name

        (binding.titleView as android.widget.TextView).text = details.name

        val drawable = ContextCompat.getDrawable(
            binding.primaryButton.context,
            R.drawable.form_description_background
        )

        binding.descriptionView.run {
            background = drawable
            // Tinting is skipped for an empty stored colour; a value Color.parseColor cannot read
            // throws IllegalArgumentException.
            if (fragment.cachedTitle.hasValue()) {
                binding.bottomView.background.setTint(Color.parseColor(fragment.cachedTitle))
                background?.setTint(Color.parseColor(fragment.cachedTitle))
            }
        }
    }
}
