/*
 * This edit text, placed in a TextInputLayout, marks a required field as invalid. It adds a custom
 * drawable state and puts the layout into error state with a blank message. The layout's end icon
 * shows only while the field has focus, and setting text hides it again.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.branelor.chippewahillsmi.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class RequiredFieldTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs, R.attr.editTextStyle) {

    /**
     * This is computed on each access. The edit text sits in an inner frame of the
     * TextInputLayout, so its grandparent is the layout, and the cast throws if the view is placed
     * anywhere else.
     */
    private val textInputLayout: TextInputLayout
        get() = parent.parent as TextInputLayout

    private val errorDrawableState = intArrayOf(R.attr.state_error)

    private var hasError: Boolean = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that state_error fits when it is merged in.
        val states = super.onCreateDrawableState(extraSpace + 1)
        if (hasError) View.mergeDrawableStates(states, errorDrawableState)
        return states
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        textInputLayout.isEndIconVisible = focused
    }

    fun setError(error: Boolean) {
        hasError = error
        // A single space puts the layout into error state with no readable message, and null
        // clears it. refreshDrawableState then rebuilds the states through onCreateDrawableState.
        textInputLayout.error = if (error) " " else null
        if (error)
            textInputLayout.getChildAt(1).visibility = GONE // to hide error text and to keep end icon
        refreshDrawableState()
    }

    /**
     * Because of the posted call below, setting text hides the end icon even on a focused field,
     * until focus changes again.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // hide the end icon once the new text has been applied
        post { textInputLayout.isEndIconVisible = false }
    }
}
