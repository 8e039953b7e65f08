// Generated-style view binding for res/layout/classwork_list_fragment.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;


public final class ClassworkListFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TabLayout tabLayoutAssignments;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvAssignments;

  @NonNull
  public final MaterialTextView mtvAssignmentsNoPosts;

  @NonNull
  public final MaterialButton badgePill;

  // The list's progress and the "translated by Google" mark (UpdateViewsStateContinuation); found when bound.
  public android.view.View wlpProgressList;
  public android.view.View ivTranslatedByGoogle;

  private ClassworkListFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TabLayout tabLayoutAssignments, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rvAssignments, @NonNull MaterialTextView mtvAssignmentsNoPosts, @NonNull MaterialButton badgePill) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayoutAssignments = tabLayoutAssignments;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvAssignments = rvAssignments;
    this.mtvAssignmentsNoPosts = mtvAssignmentsNoPosts;
    this.badgePill = badgePill;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassworkListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassworkListFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classwork_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassworkListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tab_layout_assignments;
      TabLayout tabLayoutAssignments = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutAssignments == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_assignments;
      RecyclerView rvAssignments = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignments == null) {
        break missingId;
      }

      id = R.id.mtv_assignments_no_posts;
      MaterialTextView mtvAssignmentsNoPosts = ViewBindings.findChildViewById(rootView, id);
      if (mtvAssignmentsNoPosts == null) {
        break missingId;
      }

      id = R.id.badge_pill;
      MaterialButton badgePill = ViewBindings.findChildViewById(rootView, id);
      if (badgePill == null) {
        break missingId;
      }

      ClassworkListFragmentBinding binding = new ClassworkListFragmentBinding((CoordinatorLayout) rootView, toolbar, tabLayoutAssignments, swipeRefreshLayout, rvAssignments, mtvAssignmentsNoPosts, badgePill);
      binding.wlpProgressList = ViewBindings.findChildViewById(rootView, R.id.wlp_progress_list);
      binding.ivTranslatedByGoogle = ViewBindings.findChildViewById(rootView, R.id.ivTranslatedByGoogle);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
