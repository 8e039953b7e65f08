// Generated-style view binding of form_question_single_choice_item, written by hand: the views the forms v2 single
// choice question holder (app.survey.ui.SingleSelectionViewHolder) uses (counter, section indicator, title and
// description, the radio group of options, the required-field error row, the background frame).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.chippewahillsmi.R;

public final class FormQuestionSingleChoiceItemBinding implements ViewBinding {
    /** The required-field error row. */
    public static final class Payload {
        public final TextView tvErrorRequired;

        Payload(TextView tvErrorRequired) {
            this.tvErrorRequired = tvErrorRequired;
        }
    }

    private final ConstraintLayout rootView;
    public final View bg;
    public final TextView descriptionView;
    public final Payload payload;
    public final TextView questionsCounter;
    public final RadioGroup radioGroup;
    public final View sectionIndicator;
    public final TextView titleView;

    private FormQuestionSingleChoiceItemBinding(ConstraintLayout rootView, View bg, TextView descriptionView, Payload payload,
            TextView questionsCounter, RadioGroup radioGroup, View sectionIndicator, TextView titleView) {
        this.rootView = rootView;
        this.bg = bg;
        this.descriptionView = descriptionView;
        this.payload = payload;
        this.questionsCounter = questionsCounter;
        this.radioGroup = radioGroup;
        this.sectionIndicator = sectionIndicator;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormQuestionSingleChoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.form_question_single_choice_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }

    public static FormQuestionSingleChoiceItemBinding bind(View view) {
        return new FormQuestionSingleChoiceItemBinding((ConstraintLayout) view,
                required(view, R.id.bg),
                required(view, R.id.tv_question_description),
                new Payload(required(view, R.id.tv_error_required)),
                required(view, R.id.questionsCounter),
                required(view, R.id.radio_group),
                required(view, R.id.sectionIndicator),
                required(view, R.id.tv_question_title));
    }
}
