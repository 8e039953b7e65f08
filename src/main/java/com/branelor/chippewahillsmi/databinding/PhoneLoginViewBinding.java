// Generated-style view binding for res/layout/phone_login_view.xml (what the release build generates), written by hand.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class PhoneLoginViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText phoneNumberEt;

  @NonNull
  public final MaterialButton sendAuthCodeBtn;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  private PhoneLoginViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText phoneNumberEt, @NonNull MaterialButton sendAuthCodeBtn, @NonNull TextInputLayout phoneNumberLayout) {
    this.rootView = rootView;
    this.phoneNumberEt = phoneNumberEt;
    this.sendAuthCodeBtn = sendAuthCodeBtn;
    this.phoneNumberLayout = phoneNumberLayout;
  }

  /** The send-code button, under the name the phone field's watcher (MultiFieldTextWatcher case 6) enables it by. */
  @NonNull
  public MaterialButton getContinueButton() {
    return sendAuthCodeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phone_number_et;
      TextInputEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.send_auth_code_btn;
      MaterialButton sendAuthCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendAuthCodeBtn == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      return new PhoneLoginViewBinding((ConstraintLayout) rootView, phoneNumberEt, sendAuthCodeBtn, phoneNumberLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
