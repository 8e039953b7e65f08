package app.callbacks

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Writes the time picked in a form's time dialog into its input (PickerClickListener's other case). */
class TimeSetTextListener(private val field: TextInputEditText) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val time = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }.time
        field.setText(SimpleDateFormat("h:mm a", Locale.getDefault()).format(time))
    }
}
