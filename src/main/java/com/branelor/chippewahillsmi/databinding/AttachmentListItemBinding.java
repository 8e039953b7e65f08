// Generated-style view binding for res/layout/attachment_list_item.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;


public final class AttachmentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final ImageButton bDeleteAttachment;

  private AttachmentListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFileType, @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull ImageButton bDeleteAttachment) {
    this.rootView = rootView;
    this.ivFileType = ivFileType;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.bDeleteAttachment = bDeleteAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.b_delete_attachment;
      ImageButton bDeleteAttachment = ViewBindings.findChildViewById(rootView, id);
      if (bDeleteAttachment == null) {
        break missingId;
      }

      return new AttachmentListItemBinding((ConstraintLayout) rootView, ivFileType, tvFileName, tvFileSize, bDeleteAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
