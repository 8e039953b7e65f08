// Generated-style view binding of form_question_esignature_item, written by hand: the views the forms v2
// e-signature question holder (app.survey.ui.QuestionViewHolder) uses, its fields named as that holder reads them
// (the question counter dateView, the description footerView, the signature input fab with its text etAnswerResponse,
// the accept button weekView, the disclosure text dayView, the required-field error include holder, the content frame
// button).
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import bindings.ErrorBinding;

public final class FormQuestionEsignatureItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout button;
    public final AppCompatTextView dateView;
    public final TextView dayView;
    public final TextInputEditText etAnswerResponse;
    public final TextInputLayout fab;
    public final TextView footerView;
    public final ErrorBinding holder;
    public final View sectionIndicatorView;
    public final TextView tvQuestionTitle;
    public final MaterialButton weekView;

    private FormQuestionEsignatureItemBinding(ConstraintLayout rootView, ConstraintLayout button, AppCompatTextView dateView,
            TextView dayView, TextInputEditText etAnswerResponse, TextInputLayout fab, TextView footerView,
            ErrorBinding holder, View sectionIndicatorView, TextView tvQuestionTitle, MaterialButton weekView) {
        this.rootView = rootView;
        this.button = button;
        this.dateView = dateView;
        this.dayView = dayView;
        this.etAnswerResponse = etAnswerResponse;
        this.fab = fab;
        this.footerView = footerView;
        this.holder = holder;
        this.sectionIndicatorView = sectionIndicatorView;
        this.tvQuestionTitle = tvQuestionTitle;
        this.weekView = weekView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormQuestionEsignatureItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.form_question_esignature_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FormQuestionEsignatureItemBinding bind(View view) {
        int id = R.id.content;
        ConstraintLayout content = ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = R.id.questionsCounter;
            AppCompatTextView counter = ViewBindings.findChildViewById(view, id);
            if (counter != null) {
                id = R.id.tv_esignature_disclosure;
                TextView disclosure = ViewBindings.findChildViewById(view, id);
                if (disclosure != null) {
                    id = R.id.et_answer_response;
                    TextInputEditText answer = ViewBindings.findChildViewById(view, id);
                    if (answer != null) {
                        id = R.id.esignature_text_input_layout;
                        TextInputLayout input = ViewBindings.findChildViewById(view, id);
                        if (input != null) {
                            id = R.id.tv_question_description;
                            TextView description = ViewBindings.findChildViewById(view, id);
                            if (description != null) {
                                id = R.id.requiredFieldLabel;
                                View requiredField = ViewBindings.findChildViewById(view, id);
                                if (requiredField != null) {
                                    ErrorBinding requiredFieldLabel = ErrorBinding.bind(requiredField);
                                    id = R.id.sectionIndicatorView;
                                    View sectionIndicatorView = ViewBindings.findChildViewById(view, id);
                                    if (sectionIndicatorView != null) {
                                        id = R.id.tv_question_title;
                                        TextView title = ViewBindings.findChildViewById(view, id);
                                        if (title != null) {
                                            id = R.id.btn_esignature_accept;
                                            MaterialButton accept = ViewBindings.findChildViewById(view, id);
                                            if (accept != null) {
                                                return new FormQuestionEsignatureItemBinding((ConstraintLayout) view, content,
                                                        counter, disclosure, answer, input, description, requiredFieldLabel,
                                                        sectionIndicatorView, title, accept);
                                            }
                                        }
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
