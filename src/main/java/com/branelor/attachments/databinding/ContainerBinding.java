// Generated-style view binding for res/layout/expandable_attachment_list.xml (a <merge> layout that
// ExpandableAttachmentList inflates into itself), written by hand under the name the sources give it.
package com.branelor.attachments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final TextView tvAttachmentsCount;

  private ContainerBinding(@NonNull View rootView, @NonNull RecyclerView rvAttachments,
      @NonNull TextView tvAttachmentsCount) {
    this.rootView = rootView;
    this.rvAttachments = rvAttachments;
    this.tvAttachmentsCount = tvAttachmentsCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.expandable_attachment_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    int id = R.id.rvAttachments;
    RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
    if (rvAttachments != null) {
      id = R.id.tvAttachmentsCount;
      TextView tvAttachmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentsCount != null) {
        return new ContainerBinding(rootView, rvAttachments, tvAttachmentsCount);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
