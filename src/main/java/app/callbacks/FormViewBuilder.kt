/*
 * Builds form views in code inside one ConstraintLayout and stacks each new view under the one
 * added just before it. Text inputs, text views and the expand icon take the layout's current
 * child count as their id just before being added, so those ids follow insertion order. Every
 * constraint change clones the layout into the shared constraintSet, adds connections and applies
 * it back, so constraints set earlier are kept. Each text input is also recorded in inputs with
 * its field name, for reading values later.
 */
package app.callbacks

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.support.v4.media.session.c_2
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.ToggleableRadioButton
import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes
import com.google.android.material.textfield.TextInputEditText
import forms.inputs.FormInput
import forms.models.FormField
import java.util.Calendar

class FormViewBuilder(val context: Context,
                      val constraintLayout: ConstraintLayout,
                      val fontColor: String
) {
    val inputPadding = c_2.x(4)
    val smallGap = c_2.x(8)
    val inputBottomPadding = c_2.x(12)
    val mediumGap = c_2.x(18)
    val largeGap = c_2.x(24)
    val xLargeGap = c_2.x(48)
    val calendar = Calendar.getInstance()
    val constraintSet = ConstraintSet()
    /**
     * Filled only by createTextInput, in creation order, pairing each input view with
     * formField.name.
     */
    val inputs = arrayListOf<FormInput>()

    // Anchors the view below the child added just before it.
    fun constrainBelowPrevious(viewId: Int, topMargin: Int) {
        constraintLayout.let {
            // Runs after addView, so the new view is the last child at childCount - 1 and its
            // predecessor is at childCount - 2; the layout must already hold at least two
            // children.
            val previousViewId = constraintLayout.getChildAt(it.childCount - 2).id
            constrainTop(viewId, topMargin, previousViewId)
        }
    }

    /**
     * Anchors the view's top under the anchor's bottom and both sides to the parent; with a width
     * of 0 in its layout params, this makes the view span the parent's width.
     */
    fun constrainTop(viewId: Int, topMargin: Int, anchorId: Int) =
        constraintSet.run {
            // Cloning first copies the current constraints, so applyTo does not drop those of
            // views added earlier.
            clone(constraintLayout)
            connect(viewId, ConstraintSet.TOP, anchorId, ConstraintSet.BOTTOM, topMargin)
            connect(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            applyTo(constraintLayout)
        }

    fun createTextInput(formField: FormField, constrainTop: Boolean) : TextInputEditText =
        TextInputEditText(context).apply {
            // The id equals the index the view gets on addView: with 3 children present, the new
            // view gets id 3.
            id = constraintLayout.childCount
            hint = formField.description
            // Email and website fields add a text variation to the text class, phone fields use
            // the phone class, and any other field type gets plain text.
            inputType = when (formField.fieldType) {
                FormFieldTypes.EMAIL_FIELD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                FormFieldTypes.WEBSITE_FIELD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                FormFieldTypes.PHONE_FIELD -> InputType.TYPE_CLASS_PHONE
                else -> InputType.TYPE_CLASS_TEXT
            }
            // Width 0 stretches between constraints; when constrainTop is false no constraints are
            // set here, so the caller must connect the view.
            layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            setPadding(inputPadding, 0, 0, inputBottomPadding)
            setTextAppearance(R.style.TextAppearance_Branelor_Body1)
            constraintLayout.addView(this)
            // Must follow addView, because constrainBelowPrevious reads the child list and the
            // constraint set works on views already in the layout.
            if (constrainTop) constrainBelowPrevious(id, smallGap)
            inputs.add(FormInput(this, formField.name))
        }

    fun createRadioButton(text: String) : ToggleableRadioButton =
        ToggleableRadioButton(context).apply {
            // Uses a generated id rather than the child count and is not added to the
            // ConstraintLayout here; the RadioGroup params show it is meant for a RadioGroup.
            id = View.generateViewId()
            tag = id
            setText(text)
            background = null
            layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                // Left and top margins come from whatever params the view held before this
                // assignment, or 0 if none; the bottom margin of -24 pulls the next button upward.
                setMargins((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                           (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                           marginEnd,
                           -24)
            }
            setButtonDrawable(R.drawable.radio_button)
        }

    fun createTextView(formField: FormField, header: Boolean, constrainTop: Boolean) : TextView =
        TextView(context).apply {
            id = constraintLayout.childCount
            text = if (header) formField.label else formField.description
            layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            setTextAppearance(if (header) R.style.TextAppearance_Branelor_Body2 else R.style.TextAppearance_AppCompat_Body1)
            typeface = if (header) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            // The font colour applies only to headers and only when non-empty; Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse.
            if (header && fontColor.isNotEmpty()) setTextColor(Color.parseColor(fontColor))
            constraintLayout.addView(this)
            // Headers get the larger mediumGap above them; description text gets smallGap.
            if (constrainTop) constrainBelowPrevious(id, if (header) mediumGap else smallGap)
        }

    fun createExpandableRow(formField: FormField, topViewId: Int) : Array<View> =
        createTextView(formField, false, false).also { textView ->
            constraintSet.run {
                clone(constraintLayout)
                connect(textView.id, ConstraintSet.TOP, topViewId, ConstraintSet.BOTTOM)
                connect(textView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                applyTo(constraintLayout)
            }
        }.run {
            val expandCollapseView = ImageView(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(largeGap, largeGap)
                // Taken before addView, so it is one above the text view's id when nothing was
                // added in between.
                id = constraintLayout.childCount
                setImageResource(R.drawable.asl_expand_collapse)
                scaleType = ImageView.ScaleType.FIT_CENTER
                constraintLayout.addView(this)
            }

            constraintSet.run {
                clone(constraintLayout)
                connect(expandCollapseView.id, ConstraintSet.TOP, topViewId, ConstraintSet.BOTTOM, c_2.x(4))
                connect(expandCollapseView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                // Here id is the text view's, since run's receiver is the text view; its end stops
                // at the icon's start so text cannot run under it.
                connect(id, ConstraintSet.END, expandCollapseView.id, ConstraintSet.START)
                applyTo(constraintLayout)
            }
            // Returns the text view first and the icon second.
            arrayOf(this, expandCollapseView)
        }
}
