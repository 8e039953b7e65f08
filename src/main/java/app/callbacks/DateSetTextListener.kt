package app.callbacks

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Writes the date picked in a form's date dialog into its input (PickerClickListener case 0). */
class DateSetTextListener(private val field: TextInputEditText) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time
        field.setText(SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date))
    }
}
