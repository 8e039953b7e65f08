/*
 * Binds one of four screen layouts to a fixed set of fields: each constructor takes one layout's
 * views in its own order, records its number in variant, and the same field holds a different kind
 * of view per variant. The static inflate builds variant 3 from the notification settings layout
 * and looks each view up through required, which stops with an exception that names any missing
 * id. getRoot then picks the top view by variant: the CoordinatorLayout in primaryButton for
 * variants 0 and 1, and root for variants 2 and 3.
 */
package app.binding.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.core.ui.customviews.PermissionEmbedded;
import com.branelor.core.ui.customviews.SectionMaterialToolbar;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.branelor.core.ui.customviews.WaitProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    /**
     * Typed ViewGroup because it receives a ConstraintLayout in variants 0, 2 and 3 and a
     * SectionMaterialToolbar in variant 1, so that toolbar class has to be a ViewGroup for the
     * assignment to compile.
     */
    public final ViewGroup root;
    /**
     * Declared as View because it holds a CoordinatorLayout in variants 0 and 1, a MaterialButton
     * in 2 and a MaterialCardView in 3, so a caller needs variant to know which type to cast to.
     */
    public final View primaryButton;
    public final View secondaryButton;
    public final View iconView;
    public final View titleView;
    public final View tertiaryButton;
    public final View listContainer;
    public final View footerView;
    public final View statusView;
    public final View badgeView;
    public final View bottomView;
    public final View avatarView;
    public final View progressView;
    public final View descriptionView;

    /**
     * Variant 0: root gets a ConstraintLayout, but getRoot returns the CoordinatorLayout passed as
     * primaryButton.
     */
    public ListScreenBinding(CoordinatorLayout primaryButton, AppBarLayout secondaryButton, AppCompatImageButton tertiaryButton, ImageView iconView, TextView titleView, ConstraintLayout root, LinearLayout listContainer, TextView footerView, View bottomView, TextView statusView, WaitProgress avatarView, RecyclerView progressView, ExpandableTextView descriptionView, TextView badgeView) {
        this.variant = 0;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.root = root;
        this.listContainer = listContainer;
        this.footerView = footerView;
        this.bottomView = bottomView;
        this.statusView = statusView;
        this.avatarView = avatarView;
        this.progressView = progressView;
        this.descriptionView = descriptionView;
        this.badgeView = badgeView;
    }

    /**
     * Variant 1 also roots at the CoordinatorLayout in primaryButton; here root holds a toolbar,
     * statusView a SwipeRefreshLayout and progressView the RecyclerView.
     */
    public ListScreenBinding(CoordinatorLayout primaryButton, Chip secondaryButton, ImageView iconView, LinearLayout listContainer, ImageView tertiaryButton, PermissionEmbedded footerView, WaitProgress avatarView, RecyclerView progressView, SwipeRefreshLayout statusView, TabLayout badgeView, SectionMaterialToolbar root, TextView titleView, MaterialTextView bottomView, WaitListProgress descriptionView) {
        this.variant = 1;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.listContainer = listContainer;
        this.tertiaryButton = tertiaryButton;
        this.footerView = footerView;
        this.avatarView = avatarView;
        this.progressView = progressView;
        this.statusView = statusView;
        this.badgeView = badgeView;
        this.root = root;
        this.titleView = titleView;
        this.bottomView = bottomView;
        this.descriptionView = descriptionView;
    }

    /**
     * Variant 2 has three MaterialButtons and uses root as its top view; progressView is a plain
     * TextView in this layout.
     */
    public ListScreenBinding(ConstraintLayout root, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, LinearLayout listContainer, ImageView iconView, ImageView avatarView, TextView titleView, ExpandableTextView descriptionView, TextView footerView, TextView statusView, TextView badgeView, TextView progressView, View bottomView) {
        this.variant = 2;
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.listContainer = listContainer;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
        this.statusView = statusView;
        this.badgeView = badgeView;
        this.progressView = progressView;
        this.bottomView = bottomView;
    }

    /**
     * Variant 3, the constructor that inflate uses: five cards, one toolbar and seven text views,
     * with root as the top view.
     */
    public ListScreenBinding(ConstraintLayout root, MaterialCardView primaryButton, MaterialCardView secondaryButton, MaterialCardView tertiaryButton, MaterialCardView iconView, MaterialCardView titleView, MaterialToolbar footerView, MaterialTextView statusView, MaterialTextView badgeView, MaterialTextView listContainer, MaterialTextView bottomView, MaterialTextView avatarView, MaterialTextView progressView, MaterialTextView descriptionView) {
        this.variant = 3;
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.footerView = footerView;
        this.statusView = statusView;
        this.badgeView = badgeView;
        this.listContainer = listContainer;
        this.bottomView = bottomView;
        this.avatarView = avatarView;
        this.progressView = progressView;
        this.descriptionView = descriptionView;
    }

    /** Inflates the notification settings screen (notifications_settings_fragment, variant 3): its cards, toolbar and texts. */
    public static ListScreenBinding inflate(android.view.LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent can still supply layout parameters, then adds
        // the view only when asked; with attachToParent true, parent must be non-null or addView
        // throws.
        View view = inflater.inflate(com.branelor.chippewahillsmi.R.layout.notifications_settings_fragment, parent, false);
        if (attachToParent) parent.addView(view);
        // Arguments map ids to fields by position: the five cards go to primaryButton through
        // titleView, the toolbar to footerView, and tv_announcements_notifications through
        // tv_group_count to statusView, badgeView, listContainer, bottomView, avatarView,
        // progressView and descriptionView. The top view must be a ConstraintLayout, and each cast
        // throws ClassCastException if the layout has a different view type at that id.
        return new ListScreenBinding((ConstraintLayout) view,
                (MaterialCardView) required(view, com.branelor.chippewahillsmi.R.id.cv_announcements_notifications),
                (MaterialCardView) required(view, com.branelor.chippewahillsmi.R.id.cv_messages_notifications),
                (MaterialCardView) required(view, com.branelor.chippewahillsmi.R.id.cv_missing_notifications),
                (MaterialCardView) required(view, com.branelor.chippewahillsmi.R.id.cv_push_notification_groups),
                (MaterialCardView) required(view, com.branelor.chippewahillsmi.R.id.cv_timezone),
                (MaterialToolbar) required(view, com.branelor.chippewahillsmi.R.id.toolbar),
                (MaterialTextView) required(view, com.branelor.chippewahillsmi.R.id.tv_announcements_notifications),
                (MaterialTextView) required(view, com.branelor.chippewahillsmi.R.id.tv_messages_notifications),
                (MaterialTextView) required(view, com.branelor.chippewahillsmi.R.id.tv_missing_notifications),
                (MaterialTextView) required(view, com.branelor.chippewahillsmi.R.id.tv_push_notification_groups),
                (MaterialTextView) required(view, com.branelor.chippewahillsmi.R.id.tv_timezone_title),
                (MaterialTextView) required(view, com.branelor.chippewahillsmi.R.id.tv_timezone),
                (MaterialTextView) required(view, com.branelor.chippewahillsmi.R.id.tv_group_count));
    }

    /**
     * Looks up id below root and fails at once if it is absent, instead of handing a null into the
     * constructor.
     */
    private static View required(View root, int id) {
        View found = root.findViewById(id);
        // getResourceName runs only on this failure path, so the message carries a readable name
        // of the form package:id/toolbar instead of a raw integer.
        if (found == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return found;
    }

    @Override
    public final View getRoot() {
        // Any variant outside 0 to 3 reaches default, which shares case 3 and returns root.
        switch (variant) {
            // Variants 0 and 1 return primaryButton, not root, as the view to attach.
            case 0: {
                return primaryButton;
            }

            case 1: {
                return primaryButton;
            }

            case 2: {
                return root;
            }

            default:
            case 3: {
                return root;
            }
        }
    }
}
