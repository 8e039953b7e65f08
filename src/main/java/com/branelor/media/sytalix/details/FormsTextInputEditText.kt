/*
 * A text input that drops its focus when the back key is released before the input method handles
 * it.
 */
package com.branelor.media.sytalix.details

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

class FormsTextInputEditText(context: Context, attr: AttributeSet?) : TextInputEditText(context, attr) {
    constructor(context: Context) : this(context, null)

    /**
     * Only the ACTION_UP of back clears focus, and the super result is still returned.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
