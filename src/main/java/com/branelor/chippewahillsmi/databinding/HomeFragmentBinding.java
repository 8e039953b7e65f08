// Generated-style view binding for res/layout/home_fragment.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.PermissionEmbedded;
import com.branelor.core.ui.customviews.SectionMaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SectionMaterialToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final PermissionEmbedded notificationPermission;

  @NonNull
  public final PermissionEmbedded notificationPermissionFallback;

  @NonNull
  public final RecyclerView rvValsaLin;

  @NonNull
  public final TextView tvValsaLinFeedNoContent;

  @NonNull
  public final ConstraintLayout clEventsTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView rvValsaLinEvents;

  @NonNull
  public final TextView tvValsaLinEventsNoContent;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final TextView tvValsaLinMenuTitle;

  @NonNull
  public final ConstraintLayout clBreakfast;

  @NonNull
  public final TextView tvBreakfast;

  @NonNull
  public final ConstraintLayout clLunch;

  @NonNull
  public final TextView tvLunch;

  @NonNull
  public final ConstraintLayout clDinner;

  @NonNull
  public final TextView tvDinner;

  @NonNull
  public final ImageView ivGoogleAttribution;

  private HomeFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull SectionMaterialToolbar toolbar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ImageView ivHeader, @NonNull PermissionEmbedded notificationPermission, @NonNull PermissionEmbedded notificationPermissionFallback, @NonNull RecyclerView rvValsaLin, @NonNull TextView tvValsaLinFeedNoContent, @NonNull ConstraintLayout clEventsTitle, @NonNull TabLayout tabLayout, @NonNull RecyclerView rvValsaLinEvents, @NonNull TextView tvValsaLinEventsNoContent, @NonNull ConstraintLayout clMenu, @NonNull TextView tvValsaLinMenuTitle, @NonNull ConstraintLayout clBreakfast, @NonNull TextView tvBreakfast, @NonNull ConstraintLayout clLunch, @NonNull TextView tvLunch, @NonNull ConstraintLayout clDinner, @NonNull TextView tvDinner, @NonNull ImageView ivGoogleAttribution) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefresh = swipeRefresh;
    this.ivHeader = ivHeader;
    this.notificationPermission = notificationPermission;
    this.notificationPermissionFallback = notificationPermissionFallback;
    this.rvValsaLin = rvValsaLin;
    this.tvValsaLinFeedNoContent = tvValsaLinFeedNoContent;
    this.clEventsTitle = clEventsTitle;
    this.tabLayout = tabLayout;
    this.rvValsaLinEvents = rvValsaLinEvents;
    this.tvValsaLinEventsNoContent = tvValsaLinEventsNoContent;
    this.clMenu = clMenu;
    this.tvValsaLinMenuTitle = tvValsaLinMenuTitle;
    this.clBreakfast = clBreakfast;
    this.tvBreakfast = tvBreakfast;
    this.clLunch = clLunch;
    this.tvLunch = tvLunch;
    this.clDinner = clDinner;
    this.tvDinner = tvDinner;
    this.ivGoogleAttribution = ivGoogleAttribution;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      SectionMaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.notification_permission;
      PermissionEmbedded notificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermission == null) {
        break missingId;
      }

      id = R.id.notification_permission_fallback;
      PermissionEmbedded notificationPermissionFallback = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionFallback == null) {
        break missingId;
      }

      id = R.id.rv_valsa_lin;
      RecyclerView rvValsaLin = ViewBindings.findChildViewById(rootView, id);
      if (rvValsaLin == null) {
        break missingId;
      }

      id = R.id.tv_valsa_lin_feed_no_content;
      TextView tvValsaLinFeedNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvValsaLinFeedNoContent == null) {
        break missingId;
      }

      id = R.id.cl_events_title;
      ConstraintLayout clEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (clEventsTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.rv_valsa_lin_events;
      RecyclerView rvValsaLinEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvValsaLinEvents == null) {
        break missingId;
      }

      id = R.id.tv_valsa_lin_events_no_content;
      TextView tvValsaLinEventsNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvValsaLinEventsNoContent == null) {
        break missingId;
      }

      id = R.id.cl_menu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.tv_valsa_lin_menu_title;
      TextView tvValsaLinMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValsaLinMenuTitle == null) {
        break missingId;
      }

      id = R.id.cl_breakfast;
      ConstraintLayout clBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (clBreakfast == null) {
        break missingId;
      }

      id = R.id.tv_breakfast;
      TextView tvBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfast == null) {
        break missingId;
      }

      id = R.id.cl_lunch;
      ConstraintLayout clLunch = ViewBindings.findChildViewById(rootView, id);
      if (clLunch == null) {
        break missingId;
      }

      id = R.id.tv_lunch;
      TextView tvLunch = ViewBindings.findChildViewById(rootView, id);
      if (tvLunch == null) {
        break missingId;
      }

      id = R.id.cl_dinner;
      ConstraintLayout clDinner = ViewBindings.findChildViewById(rootView, id);
      if (clDinner == null) {
        break missingId;
      }

      id = R.id.tv_dinner;
      TextView tvDinner = ViewBindings.findChildViewById(rootView, id);
      if (tvDinner == null) {
        break missingId;
      }

      id = R.id.ivGoogleAttribution;
      ImageView ivGoogleAttribution = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleAttribution == null) {
        break missingId;
      }

      return new HomeFragmentBinding((CoordinatorLayout) rootView, toolbar, swipeRefresh, ivHeader, notificationPermission, notificationPermissionFallback, rvValsaLin, tvValsaLinFeedNoContent, clEventsTitle, tabLayout, rvValsaLinEvents, tvValsaLinEventsNoContent, clMenu, tvValsaLinMenuTitle, clBreakfast, tvBreakfast, clLunch, tvLunch, clDinner, tvDinner, ivGoogleAttribution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
