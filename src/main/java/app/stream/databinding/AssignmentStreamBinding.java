// Generated-style view binding for res/layout/assignment_stream_list_item.xml (what the release build generates), written by hand.
package app.stream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;

public final class AssignmentStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bOptions;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivGoogleTranslation;

  @NonNull
  public final LinearLayout attachmentsView;

  @NonNull
  public final MaterialButton bDownload;

  @NonNull
  public final ExpandableAttachmentList attachments;

  @NonNull
  public final RecyclerView attachmentsCarouselRecyclerView;

  @NonNull
  public final ImageView singleImageView;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvMaxPoints;

  @NonNull
  public final MaterialButton btnAddScoreLine;

  @NonNull
  public final ExpandableTextView tvTitle;

  @NonNull
  public final ExpandableTextView tvInstructions;

  @NonNull
  public final TextView tvGoogleClassroom;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout clDate;

  /** The same view under the name the shared card click listener (ActionClickListener) uses. */
  @NonNull
  public final ExpandableTextView headline;

  /** The same view under the name the shared card click listener (ActionClickListener) uses. */
  @NonNull
  public final ExpandableTextView contentBody;

  /** The same view under the name the shared card click listener (ActionClickListener) uses. */
  @NonNull
  public final TextView seeMore;

  private AssignmentStreamBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton bOptions, @NonNull ImageView ivAvatar, @NonNull TextView tvAuthor, @NonNull TextView tvDate, @NonNull ImageView ivGoogleTranslation, @NonNull LinearLayout attachmentsView, @NonNull MaterialButton bDownload, @NonNull ExpandableAttachmentList attachments, @NonNull RecyclerView attachmentsCarouselRecyclerView, @NonNull ImageView singleImageView, @NonNull TextView tvSeeMore, @NonNull TextView tvMaxPoints, @NonNull MaterialButton btnAddScoreLine, @NonNull ExpandableTextView tvTitle, @NonNull ExpandableTextView tvInstructions, @NonNull TextView tvGoogleClassroom, @NonNull TextView tvDueDate, @NonNull ImageView imageView, @NonNull ConstraintLayout clDate) {
    this.rootView = rootView;
    this.headline = tvTitle;
    this.contentBody = tvInstructions;
    this.seeMore = tvSeeMore;
    this.bOptions = bOptions;
    this.ivAvatar = ivAvatar;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.ivGoogleTranslation = ivGoogleTranslation;
    this.attachmentsView = attachmentsView;
    this.bDownload = bDownload;
    this.attachments = attachments;
    this.attachmentsCarouselRecyclerView = attachmentsCarouselRecyclerView;
    this.singleImageView = singleImageView;
    this.tvSeeMore = tvSeeMore;
    this.tvMaxPoints = tvMaxPoints;
    this.btnAddScoreLine = btnAddScoreLine;
    this.tvTitle = tvTitle;
    this.tvInstructions = tvInstructions;
    this.tvGoogleClassroom = tvGoogleClassroom;
    this.tvDueDate = tvDueDate;
    this.imageView = imageView;
    this.clDate = clDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentStreamBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assignment_stream_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentStreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_options;
      MaterialButton bOptions = ViewBindings.findChildViewById(rootView, id);
      if (bOptions == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.iv_google_translation;
      ImageView ivGoogleTranslation = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleTranslation == null) {
        break missingId;
      }

      id = R.id.attachments_view;
      LinearLayout attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }

      id = R.id.b_download;
      MaterialButton bDownload = ViewBindings.findChildViewById(rootView, id);
      if (bDownload == null) {
        break missingId;
      }

      id = R.id.attachments;
      ExpandableAttachmentList attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.attachments_carousel_recycler_view;
      RecyclerView attachmentsCarouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsCarouselRecyclerView == null) {
        break missingId;
      }

      id = R.id.single_image_view;
      ImageView singleImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleImageView == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_max_points;
      TextView tvMaxPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPoints == null) {
        break missingId;
      }

      id = R.id.btn_add_score_line;
      MaterialButton btnAddScoreLine = ViewBindings.findChildViewById(rootView, id);
      if (btnAddScoreLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ExpandableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      ExpandableTextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_google_classroom;
      TextView tvGoogleClassroom = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleClassroom == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.cl_date;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      return new AssignmentStreamBinding((ConstraintLayout) rootView, bOptions, ivAvatar, tvAuthor, tvDate, ivGoogleTranslation, attachmentsView, bDownload, attachments, attachmentsCarouselRecyclerView, singleImageView, tvSeeMore, tvMaxPoints, btnAddScoreLine, tvTitle, tvInstructions, tvGoogleClassroom, tvDueDate, imageView, clDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
