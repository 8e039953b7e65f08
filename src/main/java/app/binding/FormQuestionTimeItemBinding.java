// Generated-style view binding of form_question_time_item (a time-only question row), written by hand; its views are
// those of FormQuestionDateTimeItemBinding without the date field.
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branelor.chippewahillsmi.R;

public final class FormQuestionTimeItemBinding extends FormQuestionDateTimeItemBinding {
    private FormQuestionTimeItemBinding(View view) {
        super(view, false, true);
    }

    public static FormQuestionTimeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflateLayout(R.layout.form_question_time_item, inflater, parent, attachToParent));
    }

    public static FormQuestionTimeItemBinding bind(View view) {
        return new FormQuestionTimeItemBinding(view);
    }
}
