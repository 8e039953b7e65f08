// Generated-style view binding for res/layout/item_notification_center_message.xml (what the release build generates), written by hand.
package com.branelor.notification.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.chip.Chip;

public final class ItemNotificationCenterMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipClassName;

  @NonNull
  public final Chip chipStudents;

  @NonNull
  public final ImageView ivAuthorAvatar;

  @NonNull
  public final TextView tvAttachmentsCount;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvParticipants;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final View vDivider;

  private ItemNotificationCenterMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipClassName,
      @NonNull Chip chipStudents, @NonNull ImageView ivAuthorAvatar, @NonNull TextView tvAttachmentsCount,
      @NonNull TextView tvAuthor, @NonNull TextView tvBadge, @NonNull TextView tvContent,
      @NonNull TextView tvParticipants, @NonNull TextView tvTimestamp, @NonNull View vDivider) {
    this.rootView = rootView;
    this.chipClassName = chipClassName;
    this.chipStudents = chipStudents;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.tvAttachmentsCount = tvAttachmentsCount;
    this.tvAuthor = tvAuthor;
    this.tvBadge = tvBadge;
    this.tvContent = tvContent;
    this.tvParticipants = tvParticipants;
    this.tvTimestamp = tvTimestamp;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationCenterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCenterMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_center_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCenterMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip_class_name;
      Chip chipClassName = ViewBindings.findChildViewById(rootView, id);
      if (chipClassName == null) break missingId;
      id = R.id.chip_students;
      Chip chipStudents = ViewBindings.findChildViewById(rootView, id);
      if (chipStudents == null) break missingId;
      id = R.id.iv_author_avatar;
      ImageView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) break missingId;
      id = R.id.tv_attachments_count;
      TextView tvAttachmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentsCount == null) break missingId;
      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) break missingId;
      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) break missingId;
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) break missingId;
      id = R.id.tv_participants;
      TextView tvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipants == null) break missingId;
      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) break missingId;
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) break missingId;
      return new ItemNotificationCenterMessageBinding((ConstraintLayout) rootView, chipClassName, chipStudents,
          ivAuthorAvatar, tvAttachmentsCount, tvAuthor, tvBadge, tvContent, tvParticipants, tvTimestamp, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
