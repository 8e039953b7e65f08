// Generated-style view binding of form_question_date_item (a date-only question row), written by hand; its views are
// those of FormQuestionDateTimeItemBinding without the time field.
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branelor.chippewahillsmi.R;

public final class FormQuestionDateItemBinding extends FormQuestionDateTimeItemBinding {
    private FormQuestionDateItemBinding(View view) {
        super(view, true, false);
    }

    public static FormQuestionDateItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflateLayout(R.layout.form_question_date_item, inflater, parent, attachToParent));
    }

    public static FormQuestionDateItemBinding bind(View view) {
        return new FormQuestionDateItemBinding(view);
    }
}
