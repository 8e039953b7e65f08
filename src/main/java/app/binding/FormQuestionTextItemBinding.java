// Generated-style view binding of form_question_text_item, written by hand: the views the forms v2 text question holder and
// QuestionsAdapter use (question counter and title, description, the text input and its layout, the
// required-field error include, the content frame).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bindings.ErrorBinding;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormQuestionTextItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout content;
    public final TextInputEditText etAnswerResponse;
    public final TextInputLayout defaultTextInputLayout;
    public final AppCompatTextView questionsCounter;
    public final ErrorBinding requiredFieldLabel;
    public final View sectionIndicatorView;
    public final TextView tvQuestionDescription;
    public final TextView tvQuestionTitle;

    private FormQuestionTextItemBinding(ConstraintLayout rootView, ConstraintLayout content,
            TextInputEditText etAnswerResponse, TextInputLayout defaultTextInputLayout, AppCompatTextView questionsCounter,
            ErrorBinding requiredFieldLabel, View sectionIndicatorView, TextView tvQuestionDescription,
            TextView tvQuestionTitle) {
        this.rootView = rootView;
        this.content = content;
        this.etAnswerResponse = etAnswerResponse;
        this.defaultTextInputLayout = defaultTextInputLayout;
        this.questionsCounter = questionsCounter;
        this.requiredFieldLabel = requiredFieldLabel;
        this.sectionIndicatorView = sectionIndicatorView;
        this.tvQuestionDescription = tvQuestionDescription;
        this.tvQuestionTitle = tvQuestionTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormQuestionTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.form_question_text_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FormQuestionTextItemBinding bind(View view) {
        int id = R.id.content;
        ConstraintLayout content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = R.id.et_answer_response;
            TextInputEditText etAnswerResponse = ViewBindings.findChildViewById(view, id);
            if (etAnswerResponse != null) {
                id = R.id.default_text_input_layout;
                TextInputLayout defaultTextInputLayout = ViewBindings.findChildViewById(view, id);
                if (defaultTextInputLayout != null) {
                    id = R.id.questionsCounter;
                    AppCompatTextView questionsCounter = ViewBindings.findChildViewById(view, id);
                    if (questionsCounter != null) {
                        id = R.id.requiredFieldLabel;
                        View requiredField = ViewBindings.findChildViewById(view, id);
                        if (requiredField != null) {
                            ErrorBinding requiredFieldLabel = ErrorBinding.bind(requiredField);
                            id = R.id.sectionIndicatorView;
                            View sectionIndicatorView = ViewBindings.findChildViewById(view, id);
                            if (sectionIndicatorView != null) {
                                id = R.id.tv_question_description;
                                TextView tvQuestionDescription = ViewBindings.findChildViewById(view, id);
                                if (tvQuestionDescription != null) {
                                    id = R.id.tv_question_title;
                                    TextView tvQuestionTitle = ViewBindings.findChildViewById(view, id);
                                    if (tvQuestionTitle != null) {
                                        return new FormQuestionTextItemBinding((ConstraintLayout) view, content,
                                                etAnswerResponse, defaultTextInputLayout, questionsCounter, requiredFieldLabel,
                                                sectionIndicatorView, tvQuestionDescription, tvQuestionTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
