// Generated-style view binding for res/layout/branelor_switch.xml (a <merge> layout; what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;

public final class ApptegySwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvRooms;

  @NonNull
  public final AppCompatTextView tvSchoolApp;

  @NonNull
  public final View vBg;

  private ApptegySwitchBinding(@NonNull View rootView, @NonNull AppCompatTextView tvRooms,
      @NonNull AppCompatTextView tvSchoolApp, @NonNull View vBg) {
    this.rootView = rootView;
    this.tvRooms = tvRooms;
    this.tvSchoolApp = tvSchoolApp;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ApptegySwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.branelor_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static ApptegySwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_rooms;
      AppCompatTextView tvRooms = ViewBindings.findChildViewById(rootView, id);
      if (tvRooms == null) {
        break missingId;
      }

      id = R.id.tv_school_app;
      AppCompatTextView tvSchoolApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolApp == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new ApptegySwitchBinding(rootView, tvRooms, tvSchoolApp, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
