package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton

/** A radio button that a second tap unchecks again (a form's optional single choice can be left empty). */
class ToggleableRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle,
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    override fun toggle() {
        if (isChecked) {
            val group = parent as? RadioGroup
            if (group != null) group.clearCheck() else isChecked = false
        } else {
            super.toggle()
        }
    }
}
