// Generated-style view binding for res/layout/fragment_notification_center_list.xml (what the release build generates),
// written by hand: the notification center's messages and announcements lists.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentNotificationCenterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipUnreadOnly;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final WaitListProgress wlpProgress;

  private FragmentNotificationCenterListBinding(@NonNull LinearLayout rootView, @NonNull Chip chipUnreadOnly,
      @NonNull RecyclerView rvList, @NonNull MaterialTextView tvEmpty, @NonNull WaitListProgress wlpProgress) {
    this.rootView = rootView;
    this.chipUnreadOnly = chipUnreadOnly;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
    this.wlpProgress = wlpProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationCenterListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationCenterListBinding bind(@NonNull View rootView) {
    int id = R.id.chipUnreadOnly;
    Chip chipUnreadOnly = ViewBindings.findChildViewById(rootView, id);
    if (chipUnreadOnly != null) {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList != null) {
        id = R.id.tvEmpty;
        MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
        if (tvEmpty != null) {
          id = R.id.wlpProgress;
          WaitListProgress wlpProgress = ViewBindings.findChildViewById(rootView, id);
          if (wlpProgress != null) {
            return new FragmentNotificationCenterListBinding((LinearLayout) rootView, chipUnreadOnly, rvList, tvEmpty,
                wlpProgress);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
