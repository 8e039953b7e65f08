// Generated-style view binding for res/layout/notification_center_messages_bottom_sheet.xml (what the release build
// generates), written by hand: the notification center's message thread sheet.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.card.MaterialCardView;

public final class NotificationCenterMessagesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FragmentContainerView contentFrame;

  private NotificationCenterMessagesBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull FragmentContainerView contentFrame) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCenterMessagesBottomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_center_messages_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCenterMessagesBottomSheetBinding bind(@NonNull View rootView) {
    int id = R.id.cardView;
    MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
    if (cardView != null) {
      id = R.id.contentFrame;
      FragmentContainerView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame != null) {
        return new NotificationCenterMessagesBottomSheetBinding((FrameLayout) rootView, cardView, contentFrame);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
