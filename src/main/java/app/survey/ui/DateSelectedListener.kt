package app.survey.ui

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * A date picker's confirmation handed on to [onSelected] with the chosen day (the release build merged several
 * pickers' confirmations into this class; [kind] 2 is the rooms form's date question, whose [onSelected] is
 * app.form.question.DateSelectedCallback).
 */
class DateSelectedListener(
    private val kind: Int,
    private val onSelected: (Long?) -> Unit,
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        onSelected(selection)
    }
}
