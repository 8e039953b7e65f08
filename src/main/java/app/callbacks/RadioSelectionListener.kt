package app.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import forms.models.FormField

/**
 * A radio dropdown of a generated (v1) form (FeedRenderer case 0): the option checked is shown in its header
 * ([header]; the field's description while none is), and the options are folded away again.
 */
class RadioSelectionListener(
    private val group: RadioGroup,
    private val builder: FormViewBuilder,
    private val header: TextView,
    private val field: FormField,
    private val divider: View,
    private val chevron: ImageView,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        val checked = group.findViewById<RadioButton>(checkedId)
        header.text = checked?.text ?: field.description
        group.visibility = View.GONE
        chevron.rotation = 0f
        divider.visibility = View.VISIBLE
    }
}
