package app.callbacks

import android.widget.TextView
import forms.models.FormField

/**
 * What a form's checkbox dropdown keeps while options are ticked (read by SelectionChangeListener case 0):
 * [field] the names ticked so far, [formBuilder] the form's view builder, [view] the dropdown header showing
 * them, [formField] the field (its description is shown when nothing is ticked).
 */
class CheckboxSelectionCallback(
    @JvmField val field: ArrayList<*>,
    @JvmField val formBuilder: FormViewBuilder,
    @JvmField val view: TextView,
    @JvmField val formField: FormField,
    @JvmField val kind: Int,
)
