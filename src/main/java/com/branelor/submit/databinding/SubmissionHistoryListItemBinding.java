// Generated-style view binding for res/layout/submission_history_list_item.xml (what the release build generates), written by hand.
package com.branelor.submit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.google.android.material.chip.Chip;

public final class SubmissionHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final ExpandableTextView tvSubmissionMessage;

  @NonNull
  public final ExpandableAttachmentList etlAttachments;

  @NonNull
  public final Chip chipLate;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvItemGrade;

  @NonNull
  public final TextView tvHistoryStatus;

  private SubmissionHistoryListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCreatedAt, @NonNull TextView tvAuthor, @NonNull ExpandableTextView tvSubmissionMessage, @NonNull ExpandableAttachmentList etlAttachments, @NonNull Chip chipLate, @NonNull ImageView ivStatus, @NonNull TextView tvItemGrade, @NonNull TextView tvHistoryStatus) {
    this.rootView = rootView;
    this.tvCreatedAt = tvCreatedAt;
    this.tvAuthor = tvAuthor;
    this.tvSubmissionMessage = tvSubmissionMessage;
    this.etlAttachments = etlAttachments;
    this.chipLate = chipLate;
    this.ivStatus = ivStatus;
    this.tvItemGrade = tvItemGrade;
    this.tvHistoryStatus = tvHistoryStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmissionHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmissionHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.submission_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmissionHistoryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_created_at;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_submission_message;
      ExpandableTextView tvSubmissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionMessage == null) {
        break missingId;
      }

      id = R.id.etl_attachments;
      ExpandableAttachmentList etlAttachments = ViewBindings.findChildViewById(rootView, id);
      if (etlAttachments == null) {
        break missingId;
      }

      id = R.id.chip_late;
      Chip chipLate = ViewBindings.findChildViewById(rootView, id);
      if (chipLate == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_grade;
      TextView tvItemGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGrade == null) {
        break missingId;
      }

      id = R.id.tv_history_status;
      TextView tvHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryStatus == null) {
        break missingId;
      }

      return new SubmissionHistoryListItemBinding((ConstraintLayout) rootView, tvCreatedAt, tvAuthor, tvSubmissionMessage, etlAttachments, chipLate, ivStatus, tvItemGrade, tvHistoryStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
