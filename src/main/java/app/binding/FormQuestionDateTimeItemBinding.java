// Generated-style view binding of form_question_date_time_item, written by hand: the views the forms v2 date and
// time question rows use (counter, section divider, title and description, the date and time fields with their
// input layouts, the required-field error include, the content frame). FormQuestionDateItemBinding and
// FormQuestionTimeItemBinding bind the date-only and time-only layouts (the other pair of fields is then null).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.chippewahillsmi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import bindings.ErrorBinding;

public class FormQuestionDateTimeItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout content;
    public final TextInputLayout dateInputLayout;
    public final TextInputEditText dateResponse;
    public final AppCompatTextView questionsCounter;
    public final ErrorBinding requiredFieldLabel;
    public final View sectionIndicatorView;
    public final TextInputLayout timeInputLayout;
    public final TextInputEditText timeResponse;
    public final TextView tvQuestionDescription;
    public final TextView tvQuestionTitle;

    protected FormQuestionDateTimeItemBinding(View view, boolean date, boolean time) {
        this.rootView = (ConstraintLayout) view;
        this.content = required(view, R.id.content);
        this.dateInputLayout = date ? required(view, R.id.date_input_layout) : null;
        this.dateResponse = date ? required(view, R.id.date_response) : null;
        this.questionsCounter = required(view, R.id.questionsCounter);
        this.requiredFieldLabel = ErrorBinding.bind(required(view, R.id.requiredFieldLabel));
        this.sectionIndicatorView = required(view, R.id.sectionIndicatorView);
        this.timeInputLayout = time ? required(view, R.id.time_input_layout) : null;
        this.timeResponse = time ? required(view, R.id.time_response) : null;
        this.tvQuestionDescription = required(view, R.id.tv_question_description);
        this.tvQuestionTitle = required(view, R.id.tv_question_title);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    protected static View inflateLayout(int layout, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return view;
    }

    protected static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }

    public static FormQuestionDateTimeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflateLayout(R.layout.form_question_date_time_item, inflater, parent, attachToParent));
    }

    public static FormQuestionDateTimeItemBinding bind(View view) {
        return new FormQuestionDateTimeItemBinding(view, true, true);
    }
}
