// Generated-style view binding for res/layout/class_info_fragment.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.appbar.MaterialToolbar;


public final class ClassInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView rvTeachers;

  @NonNull
  public final LinearLayout llShowError;

  @NonNull
  public final ProgressBar wlpProgressList;

  @NonNull
  public final ImageView ivTranslatedByGoogle;

  /** The same view under the name the Google attribution callback (StaffUiEventCollector) uses. */
  @NonNull
  public final ImageView ivGoogleAttribution;

  @NonNull
  public final WebView wvContent;

  private ClassInfoFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView rvTeachers, @NonNull LinearLayout llShowError, @NonNull ProgressBar wlpProgressList, @NonNull ImageView ivTranslatedByGoogle, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvTeachers = rvTeachers;
    this.llShowError = llShowError;
    this.wlpProgressList = wlpProgressList;
    this.ivTranslatedByGoogle = ivTranslatedByGoogle;
    this.ivGoogleAttribution = ivTranslatedByGoogle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rv_teachers;
      RecyclerView rvTeachers = ViewBindings.findChildViewById(rootView, id);
      if (rvTeachers == null) {
        break missingId;
      }

      id = R.id.ll_show_error;
      LinearLayout llShowError = ViewBindings.findChildViewById(rootView, id);
      if (llShowError == null) {
        break missingId;
      }

      id = R.id.wlp_progress_list;
      ProgressBar wlpProgressList = ViewBindings.findChildViewById(rootView, id);
      if (wlpProgressList == null) {
        break missingId;
      }

      id = R.id.ivTranslatedByGoogle;
      ImageView ivTranslatedByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslatedByGoogle == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new ClassInfoFragmentBinding((CoordinatorLayout) rootView, toolbar, rvTeachers, llShowError, wlpProgressList, ivTranslatedByGoogle, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
