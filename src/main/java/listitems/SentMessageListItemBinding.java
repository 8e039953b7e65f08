// Generated-style view binding that the release build merged with others (the variant says which layout), written by hand: sent_message_list_item (variant 2); the caller inflates it.
package listitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;

public final class SentMessageListItemBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final ConstraintLayout root;
    public final AppCompatTextView assignmentBtn;
    public final MaterialButton bInfo;
    public final AppCompatTextView body;
    public final CardView card;
    public final ImageView ivMessageFailed;
    public final ConstraintLayout messageLayout;
    public final ImageView messageMarker;
    public final AppCompatTextView notesContent;
    public final CardView pbisCard;
    public final RecyclerView rvAttachments;
    public final TimeAgo timestamp;
    public final AppCompatTextView tvStatus;

    public SentMessageListItemBinding(ConstraintLayout root, AppCompatTextView assignmentBtn, MaterialButton bInfo, AppCompatTextView body, CardView card, ImageView ivMessageFailed, ConstraintLayout messageLayout, ImageView messageMarker, AppCompatTextView notesContent, CardView pbisCard, RecyclerView rvAttachments, TimeAgo timestamp, AppCompatTextView tvStatus, int variant) {
        this.variant = variant;
        this.root = root;
        this.assignmentBtn = assignmentBtn;
        this.bInfo = bInfo;
        this.body = body;
        this.card = card;
        this.ivMessageFailed = ivMessageFailed;
        this.messageLayout = messageLayout;
        this.messageMarker = messageMarker;
        this.notesContent = notesContent;
        this.pbisCard = pbisCard;
        this.rvAttachments = rvAttachments;
        this.timestamp = timestamp;
        this.tvStatus = tvStatus;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
