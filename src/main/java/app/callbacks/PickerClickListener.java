/*
 * Click handler for a text field that opens a date picker when pickerType is 0 and a time picker
 * for any other value. Both pickers start from the FormViewBuilder's calendar, and the picked
 * value goes back into the field through DateSetTextListener or TimeSetTextListener.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

public final class PickerClickListener implements View.OnClickListener {
    public final int pickerType;
    public final TextInputEditText field;
    public final FormViewBuilder controller;

    public PickerClickListener(
            TextInputEditText fieldInput,
            FormViewBuilder formController,
            int type
    ) {
        pickerType = type;
        field = fieldInput;
        controller = formController;
    }

    @Override
    public final void onClick(
            View clicked
    ) {
        // Only 0 selects the date dialog; 1 or any other number falls through to the time dialog.
        switch (pickerType) {
            case 0: {
                // Calendar.MONTH is zero-based, the same form DatePickerDialog takes, so it is
                // passed unchanged; for example, March is 2.
                DatePickerDialog picker = new DatePickerDialog(
                        field.getContext(),
                        new DateSetTextListener(field),
                        controller.getCalendar().get(Calendar.YEAR),
                        controller.getCalendar().get(Calendar.MONTH),
                        controller.getCalendar().get(Calendar.DAY_OF_MONTH)
                );
                picker.show();
                break;
            }

            default: {
                // The final false asks for a 12-hour clock with AM/PM rather than a 24-hour view.
                TimePickerDialog picker = new TimePickerDialog(
                        field.getContext(),
                        new TimeSetTextListener(field),
                        controller.getCalendar().get(Calendar.HOUR_OF_DAY),
                        controller.getCalendar().get(Calendar.MINUTE),
                        false
                );
                picker.show();
                break;
            }
        }
    }
}
