/*
 * View binding shared by two layouts, told apart by variant. The first constructor sets variant 0
 * from views the caller supplies; the second sets variant 1 and is reached through inflate, which
 * loads the view-assignment layout and looks up each required child by ID. Because the two layouts
 * hold different widget types in the same slot, fields are typed to a common supertype. Field
 * names follow the first constructor's slots, not the variant-1 view IDs. Code that reads a field
 * must know the variant to cast it correctly, and getRoot returns the constraint-layout root in
 * both variants.
 */
package app.ui.screens;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.HaveQuestionView;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.core.ui.customviews.WaitProgress;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public final class AttachmentLayoutBinding implements ViewBinding {

    /**
     * Set to 0 by the first constructor and to 1 by the one inflate uses; nothing else changes it.
     */
    public final int variant;
    public final ConstraintLayout layout;
    /**
     * MaterialButton in variant 0; the attachments_list ExpandableAttachmentList in variant 1.
     */
    public final View action;
    /**
     * AppCompatTextView in variant 0; the b_options Chip in variant 1, which is a TextView
     * subclass.
     */
    public final TextView caption;
    /**
     * AppCompatTextView in variant 0; the cv_your_submission card in variant 1.
     */
    public final View container;
    /**
     * Any View in variant 0; the cv_grade card in variant 1.
     */
    public final View divider;
    /**
     * ImageView in variant 0; the cv_assignment card in variant 1.
     */
    public final View expandCard;
    /**
     * ImageView in variant 0; the etl_attachments ExpandableAttachmentList in variant 1.
     */
    public final View expandIcon;
    /**
     * FrameLayout in variant 0; the tv_instructions ExpandableTextView in variant 1.
     */
    public final View expandText;
    /**
     * ImageView in variant 0; the have_question_view HaveQuestionView in variant 1.
     */
    public final View help;
    /**
     * An ImageView in both variants, found under iv_status in variant 1.
     */
    public final ImageView icon;
    /**
     * CardView in variant 0; the progress_indicator_container WaitProgress in variant 1.
     */
    public final ViewGroup progress;
    /**
     * RecyclerView in variant 0 but the tv_feedback TextView in variant 1, so a cast to
     * RecyclerView fails there.
     */
    public final View recycler;
    /**
     * CardView in variant 0; the MaterialToolbar with ID toolbar in variant 1.
     */
    public final ViewGroup toolbar;
    /**
     * MaterialTextView in both variants, found under tv_submission_content in variant 1.
     */
    public final MaterialTextView label;
    /**
     * Holds tv_due_date in variant 1.
     */
    public final TextView subtitle;
    /**
     * TimeAgo in variant 0; the plain tv_grade TextView in variant 1.
     */
    public final TextView time;
    /**
     * Holds tv_title in variant 1.
     */
    public final TextView footer;

    /**
     * Builds variant 0 from views the caller has already found. Its parameter order differs from
     * the variant-1 constructor, and several parameters share types, so each argument must go in
     * the right position.
     */
    public AttachmentLayoutBinding(ConstraintLayout layout,
                                   MaterialButton action, AppCompatTextView caption, View divider,
                                   TextView subtitle, ImageView icon,
                                   CardView progress, ImageView expandCard,
                                   FrameLayout expandText, ImageView expandIcon, ImageView help,
                                   AppCompatTextView container, CardView toolbar,
                                   RecyclerView recycler, TimeAgo time,
                                   MaterialTextView label, TextView footer) {
        this.variant = 0;
        this.layout = layout;
        this.action = action;
        this.caption = caption;
        this.divider = divider;
        this.subtitle = subtitle;
        this.icon = icon;
        this.progress = progress;
        this.expandCard = expandCard;
        this.expandText = expandText;
        this.expandIcon = expandIcon;
        this.help = help;
        this.container = container;
        this.toolbar = toolbar;
        this.recycler = recycler;
        this.time = time;
        this.label = label;
        this.footer = footer;
    }

    /**
     * Builds variant 1; inflate calls it with views in exactly this parameter order.
     */
    public AttachmentLayoutBinding(ConstraintLayout layout,
                                   ExpandableAttachmentList action, Chip caption, MaterialCardView container,
                                   MaterialCardView divider, MaterialCardView expandCard,
                                   ExpandableAttachmentList expandIcon, HaveQuestionView help,
                                   ImageView icon, WaitProgress progress, MaterialToolbar toolbar,
                                   TextView subtitle, TextView footer,
                                   ExpandableTextView expandText, MaterialTextView label,
                                   TextView recycler, TextView time) {
        this.variant = 1;
        this.layout = layout;
        this.action = action;
        this.caption = caption;
        this.container = container;
        this.divider = divider;
        this.expandCard = expandCard;
        this.expandIcon = expandIcon;
        this.help = help;
        this.icon = icon;
        this.progress = progress;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
        this.footer = footer;
        this.expandText = expandText;
        this.label = label;
        this.recycler = recycler;
        this.time = time;
    }


    /** Inflates the view-assignment screen (res/layout/view_assignment_fragment.xml), this binding's variant 1. */
    public static AttachmentLayoutBinding inflate(android.view.LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent so layout params are generated, but never attaches there; the
        // next line attaches only when asked.
        View root = inflater.inflate(com.branelor.chippewahillsmi.R.layout.view_assignment_fragment, parent, false);
        // A null parent with attachToParent true throws here, before any lookup.
        if (attachToParent) parent.addView(root);
        // Each required child is looked up under the root. The first missing one aborts with a
        // NullPointerException naming its resource, so a layout edit that drops or renames an ID
        // fails at inflate time, possibly after the root was already added to parent.
        ExpandableAttachmentList action = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.attachments_list);
        if (action == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.attachments_list));
        Chip caption = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.b_options);
        if (caption == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.b_options));
        MaterialCardView container = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.cv_your_submission);
        if (container == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.cv_your_submission));
        MaterialCardView divider = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.cv_grade);
        if (divider == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.cv_grade));
        MaterialCardView expandCard = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.cv_assignment);
        if (expandCard == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.cv_assignment));
        ExpandableAttachmentList expandIcon = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.etl_attachments);
        if (expandIcon == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.etl_attachments));
        HaveQuestionView help = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.have_question_view);
        if (help == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.have_question_view));
        ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.iv_status);
        if (icon == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.iv_status));
        WaitProgress progress = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.progress_indicator_container);
        if (progress == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.progress_indicator_container));
        MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.toolbar);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.toolbar));
        TextView subtitle = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.tv_due_date);
        if (subtitle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.tv_due_date));
        TextView footer = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.tv_title);
        if (footer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.tv_title));
        ExpandableTextView expandText = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.tv_instructions);
        if (expandText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.tv_instructions));
        MaterialTextView label = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.tv_submission_content);
        if (label == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.tv_submission_content));
        TextView recycler = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.tv_feedback);
        if (recycler == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.tv_feedback));
        TextView time = androidx.viewbinding.ViewBindings.findChildViewById(root, com.branelor.chippewahillsmi.R.id.tv_grade);
        if (time == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.branelor.chippewahillsmi.R.id.tv_grade));
        // Arguments follow the variant-1 constructor's order. Container, divider and expandCard
        // are all cards, and subtitle, footer, recycler and time are all TextViews, so a swap
        // among them compiles but binds the wrong view. The cast throws if the layout's root is
        // not a ConstraintLayout.
        return new AttachmentLayoutBinding((ConstraintLayout) root, action, caption, container, divider, expandCard, expandIcon, help, icon, progress, toolbar, subtitle, footer, expandText, label, recycler, time);
    }

    @Override
    public final View getRoot() {
        // Both variants return the same root layout.
        switch (variant) {
            case 0:
                return layout;
            default:
                return layout;
        }
    }
}
