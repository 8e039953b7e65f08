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

    public final int variant;
    public final ConstraintLayout layout;
    public final View action;
    public final TextView caption;
    public final View container;
    public final View divider;
    public final View expandCard;
    public final View expandIcon;
    public final View expandText;
    public final View help;
    public final ImageView icon;
    public final ViewGroup progress;
    public final View recycler;
    public final ViewGroup toolbar;
    public final MaterialTextView label;
    public final TextView subtitle;
    public final TextView time;
    public final TextView footer;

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

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return layout;
            default:
                return layout;
        }
    }
}
