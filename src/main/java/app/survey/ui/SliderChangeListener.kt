/*
 * Reacts when the user lifts a finger off a scale question's slider. It colours the thumb stroke,
 * marks the question answered, removes any required-answer error and background, and then reveals
 * the selection label.
 */
package app.survey.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ErrorBinding
import app.utils.StringUtils
import com.branelor.chippewahillsmi.R
import com.google.android.material.slider.Slider
import form.ui.ScaleQuestion
import com.google.android.material.slider.BaseOnSliderTouchListener as SliderTouchListener

class SliderChangeListener(
    val color: String,
    val holder: SliderQuestionViewHolder,
    val item: ScaleQuestion
) : SliderTouchListener<Slider> {
    /**
     * Nothing happens when dragging starts; all updates wait for the touch to end.
     */
    override fun onStartTrackingTouch(slider: Slider) = Unit
    override fun onStopTrackingTouch(slider: Slider) {
        if (StringUtils.hasText(color))
            // A blank or unparseable brand colour falls back to colorPrimary, so a bad colour
            // string does not throw here.
            holder.binding.slider.setThumbStrokeColor(try { ColorStateList.valueOf(Color.parseColor(color)) } catch (e: IllegalArgumentException) { (holder.binding.root as ConstraintLayout).context.getColorStateList(R.color.colorPrimary) })
        else
            holder.binding.slider.setThumbStrokeColor((holder.binding.root as ConstraintLayout).context.getColorStateList(R.color.colorPrimary))
        item.answered = true
        if (holder.binding.payload.tvErrorRequired.visibility == View.VISIBLE) {
            holder.binding.payload.tvErrorRequired.visibility = View.GONE
            holder.binding.bg.background =
                null
        }
        // The background is cleared whether or not the error label was visible.
        holder.binding.bg.background =
            null
        holder.binding.tvSelection.visibility = View.VISIBLE
    }
}
