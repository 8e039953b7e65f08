// Generated-style view binding of form_question_multiple_select_item, written by hand: a forms v2 question row with a
// list of options (counter, section divider, title and description, the options list, the required-field error
// include, the content frame). FormQuestionMultipleOptionItemBinding binds form_question_multiple_option_item.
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

import bindings.ErrorBinding;

public class FormQuestionMultipleSelectItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout content;
    public final RecyclerView options;
    public final AppCompatTextView questionsCounter;
    public final ErrorBinding requiredFieldLabel;
    public final View sectionIndicatorView;
    public final TextView tvQuestionDescription;
    public final TextView tvQuestionTitle;

    protected FormQuestionMultipleSelectItemBinding(View view) {
        this.rootView = (ConstraintLayout) view;
        this.content = required(view, R.id.content);
        this.options = required(view, R.id.options);
        this.questionsCounter = required(view, R.id.questionsCounter);
        this.requiredFieldLabel = ErrorBinding.bind(required(view, R.id.requiredFieldLabel));
        this.sectionIndicatorView = required(view, R.id.sectionIndicatorView);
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

    public static FormQuestionMultipleSelectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflateLayout(R.layout.form_question_multiple_select_item, inflater, parent, attachToParent));
    }

    public static FormQuestionMultipleSelectItemBinding bind(View view) {
        return new FormQuestionMultipleSelectItemBinding(view);
    }
}
