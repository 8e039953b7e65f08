/*
 * Holds the views of several layouts in one binding class, kept in nine shared fields whose
 * contents depend on the variant. inflate builds a variant-3 instance for the single-select form
 * question layout. It inflates without attaching, then looks up nine required IDs one after
 * another, and it throws a NullPointerException naming the first ID not found. Before storing the
 * requiredFieldLabel view, it wraps it in an ErrorBinding. The other constructors fix variants 1,
 * 2 and 6 to 9 from views the caller already holds, and getRoot casts root to CoordinatorLayout or
 * ConstraintLayout according to the variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.calendar.ui.CalendarView;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.core.ui.customviews.SectionMaterialToolbar;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.bumptech.glide.c_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import bindings.ErrorBinding;
import androidx.viewbinding.ViewBinding;

public final class FormQuestionSingleSelectItemBinding implements ViewBinding {
    // Which of the layouts sharing this class was bound; decides the type of the root view.
    public final int variant;

    /**
     * Declared as ViewGroup because variants use different root classes; getRoot casts it back to
     * the class that matches the variant.
     */
    public final ViewGroup root;
    /**
     * Declared as View so each variant can store its own class in the slot. For example,
     * questionsCounter is an AppCompatTextView in variant 2, a TabLayout in variant 6 and a
     * CalendarView in variant 9, so callers must know the variant before casting.
     */
    public final View content;
    public final View divider;
    public final View questionsCounter;
    public final View radioGroup;
    /**
     * Typed Object rather than View because variants 2 and 3 store an ErrorBinding here, which is
     * a binding object; the other variants store a view such as a TextView or a
     * SwipeRefreshLayout.
     */
    public final Object requiredFieldLabel;
    public final View sectionIndicator;
    public final View descriptionView;
    public final View titleView;

    /**
     * General constructor, used by inflate; it assigns each argument to the field of the same name
     * and does no null or type checks.
     */
    public FormQuestionSingleSelectItemBinding(ViewGroup root, View content, View divider, View questionsCounter, View radioGroup, Object requiredFieldLabel, View sectionIndicator, View descriptionView, View titleView, int variant) {
        this.variant = variant;
        this.root = root;
        this.content = content;
        this.divider = divider;
        this.questionsCounter = questionsCounter;
        this.radioGroup = radioGroup;
        this.requiredFieldLabel = requiredFieldLabel;
        this.sectionIndicator = sectionIndicator;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    /**
     * In variant 2 the options live in a RecyclerView in radioGroup, and requiredFieldLabel holds
     * an ErrorBinding, as in variant 3.
     */
    public FormQuestionSingleSelectItemBinding(ConstraintLayout rootView, ConstraintLayout content, View divider, RecyclerView radioGroup, AppCompatTextView questionsCounter, ErrorBinding requiredFieldLabel, View sectionIndicator, TextView descriptionView, TextView titleView) {
        this.variant = 2;
        this.root = rootView;
        this.content = content;
        this.divider = divider;
        this.radioGroup = radioGroup;
        this.questionsCounter = questionsCounter;
        this.requiredFieldLabel = requiredFieldLabel;
        this.sectionIndicator = sectionIndicator;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    /**
     * In variant 1, every slot holds a TextView except radioGroup, which holds a RecyclerView, and
     * divider, which holds an ImageView.
     */
    public FormQuestionSingleSelectItemBinding(ConstraintLayout rootView, RecyclerView radioGroup, ImageView divider, TextView content, TextView questionsCounter, TextView requiredFieldLabel, TextView sectionIndicator, TextView descriptionView, TextView titleView) {
        this.variant = 1;
        this.root = rootView;
        this.radioGroup = radioGroup;
        this.divider = divider;
        this.content = content;
        this.questionsCounter = questionsCounter;
        this.requiredFieldLabel = requiredFieldLabel;
        this.sectionIndicator = sectionIndicator;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    /**
     * In variant 8 the stored classes follow the parameter types, not the field names: titleView
     * holds an ExpandableTextView and radioGroup holds a TextView.
     */
    public FormQuestionSingleSelectItemBinding(ConstraintLayout rootView, Chip content, ExpandableAttachmentList questionsCounter, ImageView divider, TextView radioGroup, TextView requiredFieldLabel, TextView sectionIndicator, AppCompatTextView descriptionView, ExpandableTextView titleView) {
        this.variant = 8;
        this.root = rootView;
        this.content = content;
        this.questionsCounter = questionsCounter;
        this.divider = divider;
        this.radioGroup = radioGroup;
        this.requiredFieldLabel = requiredFieldLabel;
        this.sectionIndicator = sectionIndicator;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    /**
     * Variant 6 takes a CoordinatorLayout root, which getRoot's variant-6 branch casts back.
     */
    public FormQuestionSingleSelectItemBinding(CoordinatorLayout rootView, Chip content, ImageView divider, MaterialTextView titleView, RecyclerView radioGroup, SwipeRefreshLayout requiredFieldLabel, TabLayout questionsCounter, SectionMaterialToolbar descriptionView, WaitListProgress sectionIndicator) {
        this.variant = 6;
        this.root = rootView;
        this.content = content;
        this.divider = divider;
        this.titleView = titleView;
        this.radioGroup = radioGroup;
        this.requiredFieldLabel = requiredFieldLabel;
        this.questionsCounter = questionsCounter;
        this.descriptionView = descriptionView;
        this.sectionIndicator = sectionIndicator;
    }

    /**
     * Variant 9 also has a CoordinatorLayout root; getRoot reaches it through the default branch.
     */
    public FormQuestionSingleSelectItemBinding(CoordinatorLayout rootView, AppBarLayout content, CalendarView questionsCounter, CoordinatorLayout sectionIndicator, ImageView divider, RecyclerView radioGroup, SwipeRefreshLayout requiredFieldLabel, SectionMaterialToolbar descriptionView, MaterialTextView titleView) {
        this.variant = 9;
        this.root = rootView;
        this.content = content;
        this.questionsCounter = questionsCounter;
        this.sectionIndicator = sectionIndicator;
        this.divider = divider;
        this.radioGroup = radioGroup;
        this.requiredFieldLabel = requiredFieldLabel;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    /**
     * Variant 7 takes a ConstraintLayout root, which getRoot's variant-7 branch casts back.
     */
    public FormQuestionSingleSelectItemBinding(ConstraintLayout rootView, ExpandableAttachmentList divider, MaterialButton content, View questionsCounter, MaterialToolbar radioGroup, AppCompatTextView requiredFieldLabel, TextView sectionIndicator, ExpandableTextView descriptionView, AppCompatTextView titleView) {
        this.variant = 7;
        this.root = rootView;
        this.divider = divider;
        this.content = content;
        this.questionsCounter = questionsCounter;
        this.radioGroup = radioGroup;
        this.requiredFieldLabel = requiredFieldLabel;
        this.sectionIndicator = sectionIndicator;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        // Variants 0 and 6 and every unlisted value, 9 included, cast root to CoordinatorLayout,
        // while 1 to 5, 7 and 8 cast it to ConstraintLayout. A root of the other class throws
        // ClassCastException here.
        switch (this.variant) {
            case 0:
                return (CoordinatorLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (ConstraintLayout) this.root;
            case 4:
                return (ConstraintLayout) this.root;
            case 5:
                return (ConstraintLayout) this.root;
            case 6:
                return (CoordinatorLayout) this.root;
            case 7:
                return (ConstraintLayout) this.root;
            case 8:
                return (ConstraintLayout) this.root;
            default:
                return (CoordinatorLayout) this.root;
        }
    }

    /**
     * parent only supplies layout parameters; the result is never attached to it, so the caller
     * must add getRoot() to a parent itself.
     */
    public static FormQuestionSingleSelectItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.form_question_single_select_item, parent, false);
        // id is set to each ID before its lookup, so when the chain stops it still names the ID
        // that failed. For example, with content and divider6 present but questionsCounter
        // missing, the exception reports questionsCounter.
        int id = R.id.content;
        ConstraintLayout content = (ConstraintLayout) c_2.t(R.id.content, inflate);
        if (content != null) {
            id = R.id.divider6;
            View divider = c_2.t(R.id.divider6, inflate);
            if (divider != null) {
                id = R.id.questionsCounter;
                AppCompatTextView questionsCounter = (AppCompatTextView) c_2.t(R.id.questionsCounter, inflate);
                if (questionsCounter != null) {
                    id = R.id.radioGroup;
                    RadioGroup radioGroup = (RadioGroup) c_2.t(R.id.radioGroup, inflate);
                    if (radioGroup != null) {
                        id = R.id.requiredFieldLabel;
                        View requiredFieldView = c_2.t(R.id.requiredFieldLabel, inflate);
                        if (requiredFieldView != null) {
                            // ErrorBinding.bind wraps the requiredFieldLabel view, and the
                            // constructor stores that binding, not the view.
                            ErrorBinding requiredFieldBinding = ErrorBinding.bind(requiredFieldView);
                            id = R.id.required_field_label;
                            // A second, distinct ID, required_field_label, must also be found for
                            // construction to go on, but the view found here is not passed on.
                            if (((TextView) c_2.t(R.id.required_field_label, inflate)) != null) {
                                id = R.id.sectionIndicatorView;
                                View sectionIndicator = c_2.t(R.id.sectionIndicatorView, inflate);
                                if (sectionIndicator != null) {
                                    id = R.id.tv_question_description;
                                    TextView descriptionView = (TextView) c_2.t(R.id.tv_question_description, inflate);
                                    if (descriptionView != null) {
                                        id = R.id.tv_question_title;
                                        TextView titleView = (TextView) c_2.t(R.id.tv_question_title, inflate);
                                        if (titleView != null) {
                                            // The inflated root is cast to ConstraintLayout and
                                            // given variant 3, whose getRoot branch casts it back
                                            // to ConstraintLayout; the RadioGroup goes into the
                                            // View-typed radioGroup field.
                                            return new FormQuestionSingleSelectItemBinding((ConstraintLayout) inflate, content, divider, questionsCounter, radioGroup, requiredFieldBinding, sectionIndicator, descriptionView, titleView, 3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName turns the last recorded id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
