// Generated-style view binding for res/layout/dining_fragment.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;


public final class DiningFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout srlDiningFragment;

  @NonNull
  public final NestedScrollView nsvDining;

  @NonNull
  public final TextView tvDiningFragmentBreakfast;

  @NonNull
  public final TextView tvDiningFragmentLunch;

  @NonNull
  public final TextView tvDiningFragmentDinner;

  @NonNull
  public final TextView tvDiningFragmentNoPosts;

  @NonNull
  public final MaterialButton bDiningDisclaimer;

  @NonNull
  public final RecyclerView rvDiningFragment;

  @NonNull
  public final ImageView ivGoogleAttribution;

  // The meal labels, the menu details and the separator beside the list (DiningMenuCollector, DiningAdapterCollector);
  // found when bound, null in a layout without them.
  public TextView tvDiningFragmentBreakfastLabel;
  public TextView tvDiningFragmentLunchLabel;
  public TextView tvDiningFragmentDinnerLabel;
  public View clDiningFragmentDetails;
  public View verticalSeparator;

  /** The data-binding variable the layout's texts read: the app's language (MenuVisibilityCollector sets it). */
  public java.util.Locale locale;

  private DiningFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull SwipeRefreshLayout srlDiningFragment, @NonNull NestedScrollView nsvDining, @NonNull TextView tvDiningFragmentBreakfast, @NonNull TextView tvDiningFragmentLunch, @NonNull TextView tvDiningFragmentDinner, @NonNull TextView tvDiningFragmentNoPosts, @NonNull MaterialButton bDiningDisclaimer, @NonNull RecyclerView rvDiningFragment, @NonNull ImageView ivGoogleAttribution) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.srlDiningFragment = srlDiningFragment;
    this.nsvDining = nsvDining;
    this.tvDiningFragmentBreakfast = tvDiningFragmentBreakfast;
    this.tvDiningFragmentLunch = tvDiningFragmentLunch;
    this.tvDiningFragmentDinner = tvDiningFragmentDinner;
    this.tvDiningFragmentNoPosts = tvDiningFragmentNoPosts;
    this.bDiningDisclaimer = bDiningDisclaimer;
    this.rvDiningFragment = rvDiningFragment;
    this.ivGoogleAttribution = ivGoogleAttribution;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiningFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dining_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiningFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.srl_dining_fragment;
      SwipeRefreshLayout srlDiningFragment = ViewBindings.findChildViewById(rootView, id);
      if (srlDiningFragment == null) {
        break missingId;
      }

      id = R.id.nsv_dining;
      NestedScrollView nsvDining = ViewBindings.findChildViewById(rootView, id);
      if (nsvDining == null) {
        break missingId;
      }

      id = R.id.tv_dining_fragment_breakfast;
      TextView tvDiningFragmentBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (tvDiningFragmentBreakfast == null) {
        break missingId;
      }

      id = R.id.tv_dining_fragment_lunch;
      TextView tvDiningFragmentLunch = ViewBindings.findChildViewById(rootView, id);
      if (tvDiningFragmentLunch == null) {
        break missingId;
      }

      id = R.id.tv_dining_fragment_dinner;
      TextView tvDiningFragmentDinner = ViewBindings.findChildViewById(rootView, id);
      if (tvDiningFragmentDinner == null) {
        break missingId;
      }

      id = R.id.tv_dining_fragment_no_posts;
      TextView tvDiningFragmentNoPosts = ViewBindings.findChildViewById(rootView, id);
      if (tvDiningFragmentNoPosts == null) {
        break missingId;
      }

      id = R.id.b_dining_disclaimer;
      MaterialButton bDiningDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (bDiningDisclaimer == null) {
        break missingId;
      }

      id = R.id.rv_dining_fragment;
      RecyclerView rvDiningFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvDiningFragment == null) {
        break missingId;
      }

      id = R.id.ivGoogleAttribution;
      ImageView ivGoogleAttribution = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleAttribution == null) {
        break missingId;
      }

      DiningFragmentBinding binding = new DiningFragmentBinding((CoordinatorLayout) rootView, toolbar, srlDiningFragment, nsvDining, tvDiningFragmentBreakfast, tvDiningFragmentLunch, tvDiningFragmentDinner, tvDiningFragmentNoPosts, bDiningDisclaimer, rvDiningFragment, ivGoogleAttribution);
      binding.tvDiningFragmentBreakfastLabel = ViewBindings.findChildViewById(rootView, R.id.tv_dining_fragment_breakfast_label);
      binding.tvDiningFragmentLunchLabel = ViewBindings.findChildViewById(rootView, R.id.tv_dining_fragment_lunch_label);
      binding.tvDiningFragmentDinnerLabel = ViewBindings.findChildViewById(rootView, R.id.tv_dining_fragment_dinner_label);
      binding.clDiningFragmentDetails = ViewBindings.findChildViewById(rootView, R.id.cl_dining_fragment_details);
      binding.verticalSeparator = ViewBindings.findChildViewById(rootView, R.id.vertical_separator);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
