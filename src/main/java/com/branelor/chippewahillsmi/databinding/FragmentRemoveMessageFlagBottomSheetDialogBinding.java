// Generated-style view binding for res/layout/fragment_remove_message_flag_bottom_sheet_dialog.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.button.MaterialButton;


public final class FragmentRemoveMessageFlagBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRemoveFlag;

  private FragmentRemoveMessageFlagBottomSheetDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRemoveFlag) {
    this.rootView = rootView;
    this.btnRemoveFlag = btnRemoveFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveMessageFlagBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveMessageFlagBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_remove_message_flag_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveMessageFlagBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_remove_flag;
      MaterialButton btnRemoveFlag = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFlag == null) {
        break missingId;
      }

      return new FragmentRemoveMessageFlagBottomSheetDialogBinding((ConstraintLayout) rootView, btnRemoveFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
