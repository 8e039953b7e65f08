package forms.inputs

import android.view.View

/** One answer view of a generated form (text input, radio group, dropdown header...) and the name of its field. */
data class FormInput(val view: View, val name: String)
