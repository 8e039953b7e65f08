// Generated-style view binding of form_question_scale_option_item, written by hand: the views the forms v2 scale
// (slider) question holder uses (counter, section title, title and subtitle, the slider with its selection label and
// row labels, the required-field error include, the background frame).
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.chippewahillsmi.R;
import com.google.android.material.slider.Slider;

public final class FormQuestionScaleOptionItemBinding implements ViewBinding {
    /** The included required-field error row. */
    public static final class Payload {
        public final TextView tvErrorRequired;

        Payload(TextView tvErrorRequired) {
            this.tvErrorRequired = tvErrorRequired;
        }
    }

    private final ConstraintLayout rootView;
    public final View bg;
    public final Payload payload;
    public final Slider slider;
    public final TextView tvLowerRowLeft;
    public final TextView tvLowerRowRight;
    public final TextView tvQuestionCounter;
    public final TextView tvQuestionSubtitle;
    public final TextView tvQuestionTitle;
    public final View tvSectionTitle;
    public final TextView tvSelection;
    public final TextView tvUpperRowLeft;
    public final TextView tvUpperRowRight;

    private FormQuestionScaleOptionItemBinding(ConstraintLayout rootView, View bg, Payload payload, Slider slider,
            TextView tvLowerRowLeft, TextView tvLowerRowRight, TextView tvQuestionCounter, TextView tvQuestionSubtitle,
            TextView tvQuestionTitle, View tvSectionTitle, TextView tvSelection, TextView tvUpperRowLeft,
            TextView tvUpperRowRight) {
        this.rootView = rootView;
        this.bg = bg;
        this.payload = payload;
        this.slider = slider;
        this.tvLowerRowLeft = tvLowerRowLeft;
        this.tvLowerRowRight = tvLowerRowRight;
        this.tvQuestionCounter = tvQuestionCounter;
        this.tvQuestionSubtitle = tvQuestionSubtitle;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvSectionTitle = tvSectionTitle;
        this.tvSelection = tvSelection;
        this.tvUpperRowLeft = tvUpperRowLeft;
        this.tvUpperRowRight = tvUpperRowRight;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormQuestionScaleOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.form_question_scale_option_item, parent, false);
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

    public static FormQuestionScaleOptionItemBinding bind(View view) {
        return new FormQuestionScaleOptionItemBinding((ConstraintLayout) view,
                required(view, R.id.bg),
                new Payload(required(view, R.id.tv_error_required)),
                required(view, R.id.slider),
                required(view, R.id.tv_lower_row_left),
                required(view, R.id.tv_lower_row_right),
                required(view, R.id.tv_question_counter),
                required(view, R.id.tv_question_subtitle),
                required(view, R.id.tv_question_title),
                required(view, R.id.tv_section_title),
                required(view, R.id.tv_selection),
                required(view, R.id.tv_upper_row_left),
                required(view, R.id.tv_upper_row_right));
    }
}
