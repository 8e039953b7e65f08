// Generated-style view binding of form_section_element_item, written by hand: a forms v2 section row (its title and
// expandable description) as QuestionsAdapter binds it.
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.ExpandableTextView;

public final class FormSectionElementItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ExpandableTextView tvQuestionDescription;
    public final TextView tvQuestionTitle;

    private FormSectionElementItemBinding(ConstraintLayout rootView, ExpandableTextView tvQuestionDescription, TextView tvQuestionTitle) {
        this.rootView = rootView;
        this.tvQuestionDescription = tvQuestionDescription;
        this.tvQuestionTitle = tvQuestionTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormSectionElementItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.form_section_element_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FormSectionElementItemBinding bind(View view) {
        int id = R.id.tv_question_description;
        ExpandableTextView description = ViewBindings.findChildViewById(view, id);
        if (description != null) {
            id = R.id.tv_question_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new FormSectionElementItemBinding((ConstraintLayout) view, description, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
