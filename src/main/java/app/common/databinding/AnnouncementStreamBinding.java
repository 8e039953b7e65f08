// Generated-style view binding for res/layout/announcement_stream_list_item.xml (what the release build generates), written by hand.
package app.common.databinding;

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

public final class AnnouncementStreamBinding implements ViewBinding {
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
  public final ExpandableTextView tvStatus;

  /** The same view under the name the shared card click listener (ActionClickListener) uses. */
  @NonNull
  public final ExpandableTextView text;

  /** The same view under the name the shared card click listener (ActionClickListener) uses. */
  @NonNull
  public final TextView seeMore;

  private AnnouncementStreamBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton bOptions, @NonNull ImageView ivAvatar, @NonNull TextView tvAuthor, @NonNull TextView tvDate, @NonNull ImageView ivGoogleTranslation, @NonNull LinearLayout attachmentsView, @NonNull MaterialButton bDownload, @NonNull ExpandableAttachmentList attachments, @NonNull RecyclerView attachmentsCarouselRecyclerView, @NonNull ImageView singleImageView, @NonNull TextView tvSeeMore, @NonNull ExpandableTextView tvStatus) {
    this.rootView = rootView;
    this.text = tvStatus;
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
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementStreamBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.announcement_stream_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementStreamBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_status;
      ExpandableTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new AnnouncementStreamBinding((ConstraintLayout) rootView, bOptions, ivAvatar, tvAuthor, tvDate, ivGoogleTranslation, attachmentsView, bDownload, attachments, attachmentsCarouselRecyclerView, singleImageView, tvSeeMore, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
