// Generated-style view binding of form_question_multiple_option_item, written by hand; its views are those of
// FormQuestionMultipleSelectItemBinding (a question row with a list of options).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branelor.chippewahillsmi.R;

public final class FormQuestionMultipleOptionItemBinding extends FormQuestionMultipleSelectItemBinding {
    private FormQuestionMultipleOptionItemBinding(View view) {
        super(view);
    }

    public static FormQuestionMultipleOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflateLayout(R.layout.form_question_multiple_option_item, inflater, parent, attachToParent));
    }

    public static FormQuestionMultipleOptionItemBinding bind(View view) {
        return new FormQuestionMultipleOptionItemBinding(view);
    }
}
