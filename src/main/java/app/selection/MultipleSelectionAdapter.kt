/*
 * Shows AnswerOption items as checkbox rows for a multiple-selection answer, with one row layout
 * for the whole list chosen by the constructor's viewType. onCreateViewHolder inflates either a
 * card layout (type 3) or a bare checkbox layout (type 1) and wraps it in the matching holder.
 * onBindViewHolder then sets the checked state and title on each bind. When brandColor is
 * accepted, it also tints the checkbox and draws a layered square-and-check icon. A fresh click
 * listener carrying the bound item is attached on every bind.
 */
package app.selection

import adapters.BaseListAdapter
import adapters.BaseViewHolder
import app.binding.views.CheckBoxPairBinding
import app.forms.callbacks.FormV2DetailsViewModel
import app.staff.KindItemCallback
import app.binding.AttachmentBinding
import form.ui.AnswerOption
import kotlin.jvm.functions.Function1 as JvmFunction1
import app.utils.StringUtils
import androidx.core.content.ContextCompat
import layouts.LayoutInflation as LayoutInflaterCompat
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.c_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.ViewGroup

/**
 * viewType and brandColor are fixed for the adapter's lifetime, so every row gets the same layout
 * and the same tint branch.
 */
class MultipleSelectionAdapter(
    val viewType: Int,
    val brandColor: String,
    viewModel: FormV2DetailsViewModel,
    @JvmField val itemClick: Function1<Any?, Any?>
) : BaseListAdapter<AnswerOption, BaseViewHolder>(
    diffCallback
) {

    companion object {
        /**
         * Created once in the companion and handed to the base adapter, so all instances share
         * this item callback.
         */
        val diffCallback = KindItemCallback(3)
    }

    /**
     * Every position reports the constructor's viewType, so onCreateViewHolder must accept it;
     * only 1 and 3 are handled, and any other value throws when the first row is created.
     */
    override fun getItemViewType(position: Int) = viewType

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Type 1 produces an AttachmentSectionViewHolder and type 3 an AttachmentCardViewHolder; a
        // holder of any other class is left unbound.
        when (holder) {
            is AttachmentSectionViewHolder -> {
                val item = getItem(position) as AnswerOption
                with(holder.binding) {
                    // Checked state and text are reset on every bind so a recycled view never
                    // shows the previous item's state.
                    secondCheckBox.isChecked = item.selected
                    secondCheckBox.text = item.title
                    with(holder.owner) {
                        // brandColor never changes per row, so either all rows get the brand
                        // styling or none do; when it is rejected, parseColor is never called and
                        // the checkbox keeps its default look.
                        if (StringUtils.isValidColor(brandColor)) {
                            // Checked and unchecked states both map to the brand color, so the
                            // tint stays the same when the box toggles.
                            val colorState = ColorStateList(
                                arrayOf(
                                    intArrayOf(android.R.attr.state_checked),
                                    intArrayOf(-android.R.attr.state_checked)
                                ),
                                intArrayOf(
                                    Color.parseColor(brandColor),
                                    Color.parseColor(brandColor)
                                )
                            )
                            // Only the checked state is listed, giving a white check mark over the
                            // tinted square.
                            val iconStateList = ColorStateList(
                                arrayOf(
                                    intArrayOf(android.R.attr.state_checked)
                                ),
                                intArrayOf(
                                    Color.WHITE
                                )
                            )
                            secondCheckBox.backgroundTintList = colorState
                            // For this holder both binding slots hold the same checkbox (see
                            // onCreateViewHolder), so firstCheckBox's context is the row's
                            // context.
                            val drawableBackground =
                                ContextCompat.getDrawable(
                                    firstCheckBox.context,
                                    R.drawable.ic_check_square
                                )
                            val drawableFront = ContextCompat.getDrawable(
                                firstCheckBox.context,
                                R.drawable.ic_check
                            )
                            drawableBackground?.setTintList(colorState)
                            drawableFront?.setTintList(iconStateList)
                            // Array order sets drawing order: the square (layer 0) is drawn first
                            // and the check (layer 1) on top of it.
                            val secondLayer =
                                LayerDrawable(arrayOf(drawableBackground, drawableFront))
                            // Negative insets, in pixels, extend the layer beyond the
                            // LayerDrawable's bounds: here by 50 on the left, 32 on top, 200 on
                            // the right and 100 at the bottom.
                            secondLayer.setLayerInset(0, -50, -32, -200, -100)
                            // The check layer extends 43 left, 22 up, 3 right and 18 down, so its
                            // placement differs from the square's.
                            secondLayer.setLayerInset(1, -43, -22, -3, -18)
                            // The third slot of the relative setter is the end side, so the icon
                            // follows layout direction: right in left-to-right, left in
                            // right-to-left.
                            secondCheckBox.setCompoundDrawablesRelative(
                                null,
                                null,
                                secondLayer,
                                null
                            )
                        }
                        // The listener is replaced on each bind so a click reports the item now
                        // shown; this branch passes 0 where card rows pass 1.
                        secondCheckBox.setOnClickListener(
                            OnCheckClickListener(
                                this,
                                item,
                                0
                            )
                        )
                    }
                }
            }
            is AttachmentCardViewHolder -> {
                // Same steps as the section branch, applied to the card's single checkbox.
                val item = getItem(position) as AnswerOption
                with(holder.binding) {
                    checkBox.isChecked = item.selected
                    checkBox.text = item.title
                    with(holder.owner) {
                        if (StringUtils.isValidColor(brandColor)) {
                            val colorState = ColorStateList(
                                arrayOf(
                                    intArrayOf(android.R.attr.state_checked),
                                    intArrayOf(-android.R.attr.state_checked)
                                ),
                                intArrayOf(
                                    Color.parseColor(brandColor),
                                    Color.parseColor(brandColor)
                                )
                            )
                            val iconStateList = ColorStateList(
                                arrayOf(
                                    intArrayOf(android.R.attr.state_checked)
                                ),
                                intArrayOf(
                                    Color.WHITE
                                )
                            )
                            checkBox.backgroundTintList = colorState
                            // Drawables are loaded with the card root's context instead of a
                            // checkbox's.
                            val drawableBackground =
                                ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.ic_check_square
                                )
                            val drawableFront = ContextCompat.getDrawable(
                                root.context,
                                R.drawable.ic_check
                            )
                            drawableBackground?.setTintList(colorState)
                            drawableFront?.setTintList(iconStateList)
                            val secondLayer =
                                LayerDrawable(arrayOf(drawableBackground, drawableFront))
                            secondLayer.setLayerInset(0, -50, -32, -200, -100)
                            secondLayer.setLayerInset(1, -43, -22, -3, -18)
                            checkBox.setCompoundDrawablesRelative(
                                null,
                                null,
                                secondLayer,
                                null
                            )
                        }
                        // Card rows pass 1 as the last listener argument, section rows 0.
                        checkBox.setOnClickListener(
                            OnCheckClickListener(
                                this,
                                item,
                                1
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType here is the value getItemViewType returned, which is always the constructor's
        // viewType.
        return when (viewType) {
            3 -> {
                val view = LayoutInflaterCompat.inflate(
                    parent,
                    R.layout.multiple_selection_item,
                    parent,
                    false
                )
                // The card layout's root must be a MaterialCardView; a null result for
                // single_element_box raises NullPointerException naming that ID resource, and a
                // non-checkbox view fails the cast.
                val box = c_2.t(R.id.single_element_box, view) as MaterialCheckBox?
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                            .plus(view.resources.getResourceName(R.id.single_element_box))
                    )
                AttachmentCardViewHolder(
                    this,
                    AttachmentBinding(view as MaterialCardView, box, 2)
                )
            }
            1 -> {
                // A null inflate result is turned into a NullPointerException with the message
                // "rootView".
                val view = LayoutInflaterCompat.inflate(
                    parent,
                    R.layout.multiple_option_list_item,
                    parent,
                    false
                ) ?: throw NullPointerException("rootView")
                // This layout's root must itself be a MaterialCheckBox, so that one view is passed
                // for both checkbox slots of the pair binding.
                val box = view as MaterialCheckBox
                AttachmentSectionViewHolder(
                    this,
                    CheckBoxPairBinding(box, box, 0)
                )
            }
            else -> {
                // Any other viewType is an adapter built with an unsupported type, reported at the
                // first row creation.
                throw  IllegalStateException("Illegal view type")
            }
        }
    }
}
