/*
 * Holds the views of several layouts in one view-binding class, kept in eight shared View fields
 * whose meaning depends on the variant number that each constructor or inflate sets. inflate
 * builds a variant-10 instance from the attachments layout by looking up seven required IDs, and
 * it fails on the first one missing. The other constructors fix variants 0, 1 and 3, or take the
 * variant from the caller. getRoot chooses the root view by variant, and the named getters read or
 * cast the shared fields, so each getter returns the expected view type only for the variant it
 * was written for.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewbinding.ViewBindings;

import com.branelor.chippewahillsmi.R;

public final class ContentCardBinding implements ViewBinding {
    // Which of the layouts sharing this class was bound; decides the type of the root view.
    public final int variant;

    /**
     * Typed as plain View so views of different classes from different layouts fit the same slot;
     * for example tertiaryButton holds a SeekBar in variant 3 and an AppBarLayout in variant 1.
     */
    public final View actionButton;
    /**
     * This is the root for every variant except 1; in variant 1 it holds an inner
     * ConstraintLayout, and the CoordinatorLayout root sits in secondaryButton instead.
     */
    public final ConstraintLayout layout;
    public final View primaryButton;
    public final View quaternaryButton;
    public final View secondaryButton;
    public final View tertiaryButton;
    public final View footerView;
    public final View headerView;

    /**
     * General constructor, used by inflate with variant 10; it stores each argument in the field
     * of the same name and checks nothing, so a null view stays null.
     */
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

    /**
     * The parameter order differs from the constructor above: the seventh argument goes to
     * footerView and the eighth to headerView. Java picks this overload whenever the third to
     * seventh arguments are typed as TextView, so changing the argument types exchanges header and
     * footer.
     */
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

    /**
     * Fixes variant 3, whose getters read actionButton (the LinearLayout) as the container,
     * footerView (the TimeAgo) as the time stamp and tertiaryButton (the SeekBar) as the audio
     * seek bar.
     */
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

    /**
     * Fixes variant 0, whose getRoot branch returns layout.
     */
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

    /**
     * Fixes variant 1, the only variant whose root is not in layout. The CoordinatorLayout goes to
     * secondaryButton, which getRoot casts back, and the forms getters cast quaternaryButton to
     * FrameLayout, primaryButton to MaterialButton and headerView to TextView, which matches the
     * types stored here.
     */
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
        // Only variant 1 reads secondaryButton; every other value, including 10 from inflate and
        // any unlisted number, returns layout.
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

    /**
     * The attachments sheet (AttachmentsBottomSheetDialog, layout attachments_bottom_sheet_dialog, variant 10): its six
     * option buttons in the merged fields (camera primaryButton, photo gallery actionButton, document secondaryButton,
     * video gallery headerView, Google Drive link tertiaryButton, link quaternaryButton) and its title in footerView,
     * as the sheet's state updaters read them (LoadingStateUpdater, ButtonEnabledUpdater, UpdateButtonStates).
     */
    public static ContentCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout's own root, which can
        // then be cast to ConstraintLayout. parent still supplies layout parameters, and the view
        // is added to it only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.attachments_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Position in this array decides the field: views[i] becomes constructor argument i+2, so
        // b_camera at index 0 becomes primaryButton and b_photo_gallery at index 4 becomes
        // actionButton. Reordering these IDs reroutes the getters.
        int[] ids = {R.id.b_camera, R.id.b_document, R.id.b_google_drive_link, R.id.b_link, R.id.b_photo_gallery, R.id.b_video_gallery, R.id.tv_title};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The loop stops at the first missing ID, so the exception names that ID and later IDs
            // are never looked up.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The array's elements are typed View, so Java picks the all-View constructor rather than
        // the TextView one.
        return new ContentCardBinding((ConstraintLayout) root, views[0], views[1], views[2], views[3], views[4], views[5], views[6], 10);
    }

    // The attachments sheet's buttons under their view names (variant 10).
    public final View getBCamera() { return primaryButton; }
    public final View getBPhotoGallery() { return actionButton; }
    public final View getBDocument() { return secondaryButton; }
    public final View getBVideoGallery() { return headerView; }
    public final View getBGoogleDriveLink() { return tertiaryButton; }
    public final View getBLink() { return quaternaryButton; }

    // The forms screen's views under their view names (FormsFragment, layout forms_fragment, variant 1).
    public final FrameLayout getClFormsStatusMessageFragment() { return (FrameLayout) quaternaryButton; }
    /**
     * These casts succeed only on a variant-1 instance; on another variant the field may hold a
     * different class, and the cast throws ClassCastException.
     */
    public final MaterialButton getBFormsStatusMessage() { return (MaterialButton) primaryButton; }
    public final TextView getTvFormsFragmentIntroTitle() { return (TextView) headerView; }

    // The chat thread's attachment rows under their view names (AttachmentsAdapter: document row variant 4, audio
    // row variant 3), as ActionClickListener reads them: options button, container, time stamp.
    public final View getBOptions() { return primaryButton; }
    /**
     * Variant 3 keeps its container in actionButton; every other variant reads tertiaryButton,
     * which must then be a ViewGroup or the cast throws ClassCastException.
     */
    public final ViewGroup getContainer() { return (ViewGroup) (variant == 3 ? actionButton : tertiaryButton); }
    /**
     * Same split as the container: footerView for variant 3 and headerView otherwise; getTimeAgo
     * below returns the same view.
     */
    public final View getTimestamp() { return variant == 3 ? footerView : headerView; }
    public final View getTimeAgo() { return getTimestamp(); }
    /**
     * Read without a variant check; the field holds the SeekBar only on variant 3.
     */
    public final View getAudioSeekBar() { return tertiaryButton; }
    // The announcements notification settings (AnnouncementsNotificationsFragment): its toolbar.
    public final View getToolbar() { return actionButton; }
}
