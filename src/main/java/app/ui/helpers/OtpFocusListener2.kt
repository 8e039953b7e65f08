package app.ui.helpers

import android.view.View
import android.widget.EditText

// OtpView's boxes: a box that takes the focus puts the cursor after its digit, so typing replaces it.
class OtpFocusListener2 : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus && view is EditText) view.setSelection(view.length())
    }
}
