package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ContentCardBinding implements ViewBinding {
    // Which of the layouts sharing this class was bound; decides the type of the root view.
    public final int variant;

    public final View actionButton;
    public final ConstraintLayout layout;
    public final View primaryButton;
    public final View quaternaryButton;
    public final View secondaryButton;
    public final View tertiaryButton;
    public final View footerView;
    public final View headerView;

    public ContentCardBinding(ConstraintLayout layout, View primaryButton, View secondaryButton, View tertiaryButton, View quaternaryButton, View actionButton, View headerView, View footerView, int variant) {
        this.variant = variant;
        this.layout = layout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    public ContentCardBinding(ConstraintLayout layout, View primaryButton, TextView secondaryButton, TextView tertiaryButton, TextView quaternaryButton, TextView actionButton, TextView footerView, View headerView, int variant) {
        this.variant = variant;
        this.layout = layout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.actionButton = actionButton;
        this.footerView = footerView;
        this.headerView = headerView;
    }

    public ContentCardBinding(ConstraintLayout rootView, ToggleButton secondaryButton, SeekBar tertiaryButton, MaterialButton primaryButton, CardView quaternaryButton, LinearLayout actionButton, ImageView headerView, TimeAgo footerView) {
        this.variant = 3;
        this.layout = rootView;
        this.secondaryButton = (View) secondaryButton;
        this.tertiaryButton = (View) tertiaryButton;
        this.primaryButton = primaryButton;
        this.quaternaryButton = (View) quaternaryButton;
        this.actionButton = (View) actionButton;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    public ContentCardBinding(ConstraintLayout rootView, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, ImageView imageView, MaterialButton quaternaryButton, MaterialTextView titleView, MaterialTextView subtitleView, MaterialButton actionButton, View headerView, View footerView) {
        this.variant = 0;
        this.layout = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    public ContentCardBinding(CoordinatorLayout rootView, AppBarLayout content, MaterialButton divider, ConstraintLayout questionsCounter, FrameLayout sectionIndicator, TextView descriptionView, TextView requiredFieldLabel, TextView titleView) {
        this.variant = 1;
        this.secondaryButton = rootView;
        this.tertiaryButton = content;
        this.primaryButton = divider;
        this.layout = questionsCounter;
        this.quaternaryButton = sectionIndicator;
        this.actionButton = descriptionView;
        this.headerView = requiredFieldLabel;
        this.footerView = titleView;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.layout;
            case 1:
                return (CoordinatorLayout) this.secondaryButton;
            case 2:
                return this.layout;
            case 3:
                return this.layout;
            case 4:
                return this.layout;
            case 5:
                return this.layout;
            case 6:
                return this.layout;
            case 7:
                return this.layout;
            case 8:
                return this.layout;
            case 9:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
