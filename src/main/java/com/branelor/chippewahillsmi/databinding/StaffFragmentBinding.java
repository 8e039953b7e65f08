// Generated-style view binding for res/layout/staff_fragment.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.SectionMaterialToolbar;

public final class StaffFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SectionMaterialToolbar toolbar;

  @NonNull
  public final RecyclerView rvStaffList;

  @NonNull
  public final TextView txtEmptyResults;

  @NonNull
  public final ImageView ivGoogleAttribution;

  private StaffFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull SectionMaterialToolbar toolbar, @NonNull RecyclerView rvStaffList, @NonNull TextView txtEmptyResults, @NonNull ImageView ivGoogleAttribution) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvStaffList = rvStaffList;
    this.txtEmptyResults = txtEmptyResults;
    this.ivGoogleAttribution = ivGoogleAttribution;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      SectionMaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rv_staff_list;
      RecyclerView rvStaffList = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffList == null) {
        break missingId;
      }

      id = R.id.txt_empty_results;
      TextView txtEmptyResults = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyResults == null) {
        break missingId;
      }

      id = R.id.ivGoogleAttribution;
      ImageView ivGoogleAttribution = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleAttribution == null) {
        break missingId;
      }

      return new StaffFragmentBinding((CoordinatorLayout) rootView, toolbar, rvStaffList, txtEmptyResults, ivGoogleAttribution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
