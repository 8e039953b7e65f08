// Generated-style view binding (what the release build generates), written by hand: assignment_list_item (variant 0).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public final class AssignmentListItemBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final MaterialCardView root;
    public final LinearLayout attachmentsView;
    public final MaterialButton bCollapse;
    public final MaterialButton bDownload;
    // an ExpandableAttachmentList (com.branelor.attachments.expandable.list, not in the build yet): typed by its base class for now
    public final ConstraintLayout attachments;
    public final RecyclerView recycler;
    public final ImageView singleImageView;
    public final Chip chipReadOnly;
    public final MaterialTextView tvTitle;
    // an ExpandableTextView (com.branelor.core.ui.customviews, not in the build yet): typed by its base class for now
    public final MaterialTextView tvInstructions;
    public final MaterialTextView tvSeeMore;
    public final MaterialTextView tvMaxPoints;
    public final MaterialTextView tvGoogleClassroom;
    public final MaterialButton btnAddScoreLine;
    public final MaterialTextView tvDueDate;
    public final ImageView ivClock;
    public final MaterialCardView card;

    public AssignmentListItemBinding(MaterialCardView root, LinearLayout attachmentsView, MaterialButton bCollapse, MaterialButton bDownload, ConstraintLayout attachments, RecyclerView recycler, ImageView singleImageView, Chip chipReadOnly, MaterialTextView tvTitle, MaterialTextView tvInstructions, MaterialTextView tvSeeMore, MaterialTextView tvMaxPoints, MaterialTextView tvGoogleClassroom, MaterialButton btnAddScoreLine, MaterialTextView tvDueDate, ImageView ivClock, int variant) {
        this.variant = variant;
        this.root = root;
        this.attachmentsView = attachmentsView;
        this.bCollapse = bCollapse;
        this.bDownload = bDownload;
        this.attachments = attachments;
        this.recycler = recycler;
        this.singleImageView = singleImageView;
        this.chipReadOnly = chipReadOnly;
        this.tvTitle = tvTitle;
        this.tvInstructions = tvInstructions;
        this.tvSeeMore = tvSeeMore;
        this.tvMaxPoints = tvMaxPoints;
        this.tvGoogleClassroom = tvGoogleClassroom;
        this.btnAddScoreLine = btnAddScoreLine;
        this.tvDueDate = tvDueDate;
        this.ivClock = ivClock;
        this.card = root;
    }

    public static AssignmentListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AssignmentListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.assignment_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AssignmentListItemBinding bind(View view) {
        int i = R.id.ll_attachments;
        LinearLayout attachmentsView = ViewBindings.findChildViewById(view, i);
        if (attachmentsView != null) {
            i = R.id.b_collapse;
            MaterialButton bCollapse = ViewBindings.findChildViewById(view, i);
            if (bCollapse != null) {
                i = R.id.b_download;
                MaterialButton bDownload = ViewBindings.findChildViewById(view, i);
                if (bDownload != null) {
                    i = R.id.attachments;
                    ConstraintLayout attachments = ViewBindings.findChildViewById(view, i);
                    if (attachments != null) {
                        i = R.id.rv_carousel;
                        RecyclerView recycler = ViewBindings.findChildViewById(view, i);
                        if (recycler != null) {
                            i = R.id.iv_single_image;
                            ImageView singleImageView = ViewBindings.findChildViewById(view, i);
                            if (singleImageView != null) {
                                i = R.id.chip_read_only;
                                Chip chipReadOnly = ViewBindings.findChildViewById(view, i);
                                if (chipReadOnly != null) {
                                    i = R.id.tv_title;
                                    MaterialTextView tvTitle = ViewBindings.findChildViewById(view, i);
                                    if (tvTitle != null) {
                                        i = R.id.tv_instructions;
                                        MaterialTextView tvInstructions = ViewBindings.findChildViewById(view, i);
                                        if (tvInstructions != null) {
                                            i = R.id.tv_see_more;
                                            MaterialTextView tvSeeMore = ViewBindings.findChildViewById(view, i);
                                            if (tvSeeMore != null) {
                                                i = R.id.tv_max_points;
                                                MaterialTextView tvMaxPoints = ViewBindings.findChildViewById(view, i);
                                                if (tvMaxPoints != null) {
                                                    i = R.id.tv_google_classroom;
                                                    MaterialTextView tvGoogleClassroom = ViewBindings.findChildViewById(view, i);
                                                    if (tvGoogleClassroom != null) {
                                                        i = R.id.btn_add_score_line;
                                                        MaterialButton btnAddScoreLine = ViewBindings.findChildViewById(view, i);
                                                        if (btnAddScoreLine != null) {
                                                            i = R.id.tv_due_date;
                                                            MaterialTextView tvDueDate = ViewBindings.findChildViewById(view, i);
                                                            if (tvDueDate != null) {
                                                                i = R.id.iv_clock;
                                                                ImageView ivClock = ViewBindings.findChildViewById(view, i);
                                                                if (ivClock != null) {
                                                                    return new AssignmentListItemBinding((MaterialCardView) view, attachmentsView, bCollapse, bDownload, attachments, recycler, singleImageView, chipReadOnly, tvTitle, tvInstructions, tvSeeMore, tvMaxPoints, tvGoogleClassroom, btnAddScoreLine, tvDueDate, ivClock, 0);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
