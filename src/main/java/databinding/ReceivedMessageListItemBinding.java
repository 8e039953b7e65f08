// Generated-style view binding that the release build merged with others, written by hand: received_message_list_item (variant 0); the caller inflates it.
package databinding;

import android.view.LayoutInflater;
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
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ReceivedMessageListItemBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final ConstraintLayout root;
    public final MaterialButton bOptions;
    public final AppCompatTextView body;
    public final View broadcastDivider;
    public final TextView broadcastIndicator;
    public final ImageView broadcastIndicatorImage;
    public final CardView card;
    public final ImageView ivAvatar;
    public final FrameLayout ivAvatarUnavailable;
    public final ImageView ivFlaggedIcon;
    public final ImageView ivGoogleAttribution;
    public final AppCompatTextView notesContent;
    public final CardView pbisCard;
    public final RecyclerView rvAttachments;
    public final TimeAgo timestamp;
    public final MaterialTextView tvReportedMessageResolved;
    public final TextView tvSenderName;

    public ReceivedMessageListItemBinding(ConstraintLayout root, MaterialButton bOptions, AppCompatTextView body, View broadcastDivider, TextView broadcastIndicator, ImageView broadcastIndicatorImage, CardView card, ImageView ivAvatar, FrameLayout ivAvatarUnavailable, ImageView ivFlaggedIcon, ImageView ivGoogleAttribution, AppCompatTextView notesContent, CardView pbisCard, RecyclerView rvAttachments, TimeAgo timestamp, MaterialTextView tvReportedMessageResolved, TextView tvSenderName) {
        this.variant = 0;
        this.root = root;
        this.bOptions = bOptions;
        this.body = body;
        this.broadcastDivider = broadcastDivider;
        this.broadcastIndicator = broadcastIndicator;
        this.broadcastIndicatorImage = broadcastIndicatorImage;
        this.card = card;
        this.ivAvatar = ivAvatar;
        this.ivAvatarUnavailable = ivAvatarUnavailable;
        this.ivFlaggedIcon = ivFlaggedIcon;
        this.ivGoogleAttribution = ivGoogleAttribution;
        this.notesContent = notesContent;
        this.pbisCard = pbisCard;
        this.rvAttachments = rvAttachments;
        this.timestamp = timestamp;
        this.tvReportedMessageResolved = tvReportedMessageResolved;
        this.tvSenderName = tvSenderName;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
