// Generated-style view binding of form_question_single_option_item, written by hand: the views the forms v2 dropdown
// (single option) question holder (app.survey.ui.SingleOptionViewHolder) uses (number, section divider, title and
// subtitle, the dropdown field with its end icon, the radio group of options, the required-field error row, the
// background frame).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.chippewahillsmi.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FormQuestionSingleOptionItemBinding implements ViewBinding {
    /** The required-field error row. */
    public static final class Payload {
        public final TextView tvErrorRequired;

        Payload(TextView tvErrorRequired) {
            this.tvErrorRequired = tvErrorRequired;
        }
    }

    private final ConstraintLayout rootView;
    public final AutoCompleteTextView autoCompletedTextView;
    public final View bg;
    public final Payload payload;
    public final RadioGroup rgSingleSelection;
    /** The same radio group, as QuestionsAdapter reads it. */
    public final RadioGroup radioGroup;
    public final TextInputLayout tvOptionMenuEndIcon;
    public final TextView tvQuestionNumber;
    public final TextView tvQuestionTitle;
    public final View tvSectionTitle;
    public final TextView tvSelectionSubtitle;

    private FormQuestionSingleOptionItemBinding(ConstraintLayout rootView, AutoCompleteTextView autoCompletedTextView, View bg,
            Payload payload, RadioGroup rgSingleSelection, TextInputLayout tvOptionMenuEndIcon, TextView tvQuestionNumber,
            TextView tvQuestionTitle, View tvSectionTitle, TextView tvSelectionSubtitle) {
        this.rootView = rootView;
        this.autoCompletedTextView = autoCompletedTextView;
        this.bg = bg;
        this.payload = payload;
        this.rgSingleSelection = rgSingleSelection;
        this.radioGroup = rgSingleSelection;
        this.tvOptionMenuEndIcon = tvOptionMenuEndIcon;
        this.tvQuestionNumber = tvQuestionNumber;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvSectionTitle = tvSectionTitle;
        this.tvSelectionSubtitle = tvSelectionSubtitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormQuestionSingleOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.form_question_single_option_item, parent, false);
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

    public static FormQuestionSingleOptionItemBinding bind(View view) {
        return new FormQuestionSingleOptionItemBinding((ConstraintLayout) view,
                required(view, R.id.auto_completed_text_view),
                required(view, R.id.bg),
                new Payload(required(view, R.id.tv_error_required)),
                required(view, R.id.rg_single_selection),
                required(view, R.id.tv_option_menu_end_icon),
                required(view, R.id.tv_question_number),
                required(view, R.id.tv_question_title),
                required(view, R.id.tv_section_title),
                required(view, R.id.tv_selection_subtitle));
    }
}
