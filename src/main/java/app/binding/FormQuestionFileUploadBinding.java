// Generated-style view binding of form_question_file_upload, written by hand: the views the forms v2 file upload
// question holder (app.survey.ui.FileUploadViewHolder) uses, its fields named as that holder reads them (the question
// counter counterView, the description questionText, the file limit limitText, the uploaded files list filesList, the
// add button addButton, the required-field error include errorBinding, the content frame containerView).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.chippewahillsmi.R;
import com.google.android.material.button.MaterialButton;

import bindings.ErrorBinding;

public final class FormQuestionFileUploadBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton addButton;
    public final ConstraintLayout containerView;
    public final AppCompatTextView counterView;
    public final ErrorBinding errorBinding;
    public final RecyclerView filesList;
    public final TextView limitText;
    public final TextView questionText;
    public final View sectionIndicatorView;
    public final TextView tvQuestionTitle;
    // The same views as QuestionsAdapter reads them (the uploaded files list, the add button, the error include, the frame)
    public final RecyclerView rvAttachments;
    public final MaterialButton attachFileButton;
    public final ErrorBinding requiredFieldLabel;
    public final ConstraintLayout content;

    private FormQuestionFileUploadBinding(ConstraintLayout rootView, MaterialButton addButton, ConstraintLayout containerView,
            AppCompatTextView counterView, ErrorBinding errorBinding, RecyclerView filesList, TextView limitText,
            TextView questionText, View sectionIndicatorView, TextView tvQuestionTitle) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.containerView = containerView;
        this.counterView = counterView;
        this.errorBinding = errorBinding;
        this.filesList = filesList;
        this.limitText = limitText;
        this.questionText = questionText;
        this.sectionIndicatorView = sectionIndicatorView;
        this.tvQuestionTitle = tvQuestionTitle;
        this.rvAttachments = filesList;
        this.attachFileButton = addButton;
        this.requiredFieldLabel = errorBinding;
        this.content = containerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormQuestionFileUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.form_question_file_upload, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FormQuestionFileUploadBinding bind(View view) {
        int id = R.id.btn_add_file;
        MaterialButton addButton = ViewBindings.findChildViewById(view, id);
        if (addButton != null) {
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = R.id.questionsCounter;
                AppCompatTextView counter = ViewBindings.findChildViewById(view, id);
                if (counter != null) {
                    id = R.id.requiredFieldLabel;
                    View requiredField = ViewBindings.findChildViewById(view, id);
                    if (requiredField != null) {
                        ErrorBinding requiredFieldLabel = ErrorBinding.bind(requiredField);
                        id = R.id.rv_files;
                        RecyclerView files = ViewBindings.findChildViewById(view, id);
                        if (files != null) {
                            id = R.id.tv_file_limit;
                            TextView limit = ViewBindings.findChildViewById(view, id);
                            if (limit != null) {
                                id = R.id.tv_question_description;
                                TextView description = ViewBindings.findChildViewById(view, id);
                                if (description != null) {
                                    id = R.id.sectionIndicatorView;
                                    View sectionIndicatorView = ViewBindings.findChildViewById(view, id);
                                    if (sectionIndicatorView != null) {
                                        id = R.id.tv_question_title;
                                        TextView title = ViewBindings.findChildViewById(view, id);
                                        if (title != null) {
                                            return new FormQuestionFileUploadBinding((ConstraintLayout) view, addButton,
                                                    content, counter, requiredFieldLabel, files, limit, description,
                                                    sectionIndicatorView, title);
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
