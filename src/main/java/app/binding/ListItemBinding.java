/*
 * Binds list rows and sheets from several layouts into one type with a root, six child slots and a
 * variant that picks the root cast in getRoot. Two static factories inflate specific rows: each
 * checks every required child in turn and either builds the binding or throws, naming the first
 * missing id. Which child lands in which slot depends on the constructor, so field names do not
 * always describe their contents. The accessor groups at the end read the same slots under the
 * names the image attachment row and the options sheet use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.branelor.core.ui.customviews.SectionMaterialToolbar;
import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.bumptech.glide.c_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup root;
    public final View buttonOptions;
    /**
     * Typed as Object so the generic constructor can take any value; every typed constructor and
     * both factories store a View here, which the accessors cast back.
     */
    public final Object attachmentData;
    public final View thumbnailView;
    public final View captionView;
    public final View timestampView;
    public final View flaggedIconView;

    /**
     * Fields are filled in declaration order, and the variant is whatever the caller passes, so it
     * has to agree with the root's class in getRoot.
     */
    public ListItemBinding(ViewGroup viewGroup, View view, Object obj, ViewGroup viewGroup2, View view2, View view3, View view4, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.buttonOptions = view;
        this.attachmentData = obj;
        this.thumbnailView = viewGroup2;
        this.captionView = view2;
        this.timestampView = view3;
        this.flaggedIconView = view4;
    }

    public ListItemBinding(ConstraintLayout constraintLayout, ViewGroup viewGroup, ImageView imageView, View view, TextView textView, TextView textView2, TextView textView3, int i) {
        this.variant = i;
        this.root = constraintLayout;
        this.buttonOptions = viewGroup;
        this.attachmentData = imageView;
        this.thumbnailView = view;
        this.flaggedIconView = textView;
        this.captionView = textView2;
        this.timestampView = textView3;
    }

    /**
     * Variant 2 layout. The TextViews are stored out of argument order, so getFirstView returns
     * the second TextView argument and getSixthView returns the first.
     */
    public ListItemBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, MaterialTextView materialTextView, MaterialTextView materialTextView2, TextView textView4) {
        this.variant = 2;
        this.root = linearLayout;
        this.flaggedIconView = textView;
        this.buttonOptions = textView2;
        this.attachmentData = textView3;
        this.thumbnailView = materialTextView;
        this.captionView = materialTextView2;
        this.timestampView = textView4;
    }

    /**
     * Variant 10, matching a CoordinatorLayout case in getRoot. The toolbar goes to captionView,
     * the progress view to flaggedIconView and the WebView to timestampView.
     */
    public ListItemBinding(CoordinatorLayout coordinatorLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout, RecyclerView recyclerView, SectionMaterialToolbar sectionMaterialToolbar, WaitListProgress waitListProgress, WebView webView) {
        this.variant = 10;
        this.root = coordinatorLayout;
        this.buttonOptions = appCompatImageView;
        this.attachmentData = linearLayout;
        this.thumbnailView = recyclerView;
        this.captionView = sectionMaterialToolbar;
        this.flaggedIconView = waitListProgress;
        this.timestampView = webView;
    }

    /**
     * Variant 3; the RadioGroup goes to captionView and the toolbar to thumbnailView, the reverse
     * of their argument order.
     */
    public ListItemBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, RequiredFieldTextInputEditText requiredFieldTextInputEditText, RadioGroup radioGroup, MaterialToolbar materialToolbar, TextView textView, MaterialTextView materialTextView) {
        this.variant = 3;
        this.root = constraintLayout;
        this.buttonOptions = materialButton;
        this.attachmentData = requiredFieldTextInputEditText;
        this.captionView = radioGroup;
        this.thumbnailView = materialToolbar;
        this.flaggedIconView = textView;
        this.timestampView = materialTextView;
    }

    public static ListItemBinding inflateMessageImageAttachment(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attachToRoot false the row is not added to viewGroup here; viewGroup only supplies
        // layout parameters.
        View inflate = layoutInflater.inflate(R.layout.message_image_attachment_list_item, viewGroup, false);
        // i is set before each lookup, so when a result is null it still holds that id and the
        // exception at the end names the first missing view.
        int i = R.id.b_options;
        MaterialButton materialButton = (MaterialButton) c_2.t(R.id.b_options, inflate);
        if (materialButton != null) {
            i = R.id.b_options_sent;
            MaterialButton materialButton2 = (MaterialButton) c_2.t(R.id.b_options_sent, inflate);
            if (materialButton2 != null) {
                // The root fills both the root and thumbnailView slots, which is why getContainer
                // returns the row's own ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.image_view_attachment;
                ImageView imageView = (ImageView) c_2.t(R.id.image_view_attachment, inflate);
                if (imageView != null) {
                    i = R.id.iv_flagged_icon;
                    ImageView imageView2 = (ImageView) c_2.t(R.id.iv_flagged_icon, inflate);
                    if (imageView2 != null) {
                        i = R.id.timestamp;
                        TimeAgo timeAgo = (TimeAgo) c_2.t(R.id.timestamp, inflate);
                        if (timeAgo != null) {
                            // Resulting slots: buttonOptions is the options button, attachmentData
                            // the sent-side options button, captionView the attachment image,
                            // timestampView the TimeAgo view and flaggedIconView the flag icon.
                            // Variant 5 makes getRoot cast to ConstraintLayout.
                            return new ListItemBinding(constraintLayout, materialButton, materialButton2, constraintLayout, imageView, timeAgo, imageView2, 5);
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its package:type/name form, so the message
        // reports a readable resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListItemBinding inflateNewsListItem(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.news_list_item, viewGroup, false);
        // Cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view exception.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int i = R.id.iv_news_list_item_author_avatar;
        ImageView imageView = (ImageView) c_2.t(R.id.iv_news_list_item_author_avatar, inflate);
        if (imageView != null) {
            i = R.id.iv_news_list_item_cover;
            ImageView imageView2 = (ImageView) c_2.t(R.id.iv_news_list_item_cover, inflate);
            if (imageView2 != null) {
                i = R.id.tv_news_list_item_author;
                TextView textView = (TextView) c_2.t(R.id.tv_news_list_item_author, inflate);
                if (textView != null) {
                    i = R.id.tv_news_list_item_time_ago;
                    TextView textView2 = (TextView) c_2.t(R.id.tv_news_list_item_time_ago, inflate);
                    if (textView2 != null) {
                        i = R.id.tv_news_list_item_title;
                        TextView textView3 = (TextView) c_2.t(R.id.tv_news_list_item_title, inflate);
                        if (textView3 != null) {
                            // This call resolves to the ConstraintLayout constructor: the root
                            // also fills buttonOptions, the avatar goes to attachmentData and the
                            // cover to thumbnailView. Author, time-ago and title go to
                            // flaggedIconView, captionView and timestampView, and variant 11 hits
                            // getRoot's default case.
                            return new ListItemBinding(constraintLayout, constraintLayout, imageView, imageView2, textView, textView2, textView3, 11);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // The cast has to match the root each constructor stores: 2 for LinearLayout, 6, 8, 9 and
        // 10 for CoordinatorLayout, and every other value, including 11, for ConstraintLayout.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (LinearLayout) this.root;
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
                return (CoordinatorLayout) this.root;
            case 9:
                return (CoordinatorLayout) this.root;
            case 10:
                return (CoordinatorLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    // The image attachment row (inflateMessageImageAttachment) under its view names, as AttachmentsAdapter and
    // ActionClickListener read them: the two option buttons, the container, the time stamp and the flag icon.
    public final View getBOptions() { return buttonOptions; }
    /**
     * Casts attachmentData, so a binding built through the generic constructor needs a View there;
     * in the image attachment row it is the sent-side options button.
     */
    public final View getBOptionsSent() { return (View) attachmentData; }
    /**
     * Returns the same slot as getBOptionsSent.
     */
    public final View getDetailView() { return (View) attachmentData; }
    public final View getContainer() { return thumbnailView; }
    public final View getTimestamp() { return timestampView; }
    public final View getIvFlaggedIcon() { return flaggedIconView; }

    // The attachment options sheet (AttachmentOptionsBottomSheetDialog, variant 2) under the names it reads: preview,
    // remove flag, report, report disabled, details, download.
    public final View getFirstView() { return buttonOptions; }
    /**
     * Casts the Object slot as well; in the variant 2 sheet it holds the third TextView argument.
     */
    public final View getSecondView() { return (View) attachmentData; }
    public final View getThirdView() { return thumbnailView; }
    public final View getFourthView() { return captionView; }
    public final View getFifthView() { return timestampView; }
    public final View getSixthView() { return flaggedIconView; }
}
