// Generated-style view binding for res/layout/rooms_forms_details_fragment.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.core.ui.customviews.WaitProgress;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;


public final class RoomsFormsDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ExpandableTextView tvDescription;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvFormPrivacyPolicy;

  @NonNull
  public final RecyclerView rvFormQuestions;

  @NonNull
  public final MaterialButton btnSubmitForm;

  @NonNull
  public final WaitProgress progressIndicatorContainer;

  private RoomsFormsDetailsFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MaterialCardView card, @NonNull ExpandableTextView tvDescription, @NonNull TextView tvSeeMore, @NonNull TextView tvFormPrivacyPolicy, @NonNull RecyclerView rvFormQuestions, @NonNull MaterialButton btnSubmitForm, @NonNull WaitProgress progressIndicatorContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.card = card;
    this.tvDescription = tvDescription;
    this.tvSeeMore = tvSeeMore;
    this.tvFormPrivacyPolicy = tvFormPrivacyPolicy;
    this.rvFormQuestions = rvFormQuestions;
    this.btnSubmitForm = btnSubmitForm;
    this.progressIndicatorContainer = progressIndicatorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomsFormsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsFormsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rooms_forms_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomsFormsDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_description;
      ExpandableTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_form_privacy_policy;
      TextView tvFormPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvFormPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rv_form_questions;
      RecyclerView rvFormQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvFormQuestions == null) {
        break missingId;
      }

      id = R.id.btn_submit_form;
      MaterialButton btnSubmitForm = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitForm == null) {
        break missingId;
      }

      id = R.id.progress_indicator_container;
      WaitProgress progressIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorContainer == null) {
        break missingId;
      }

      return new RoomsFormsDetailsFragmentBinding((LinearLayout) rootView, toolbar, card, tvDescription, tvSeeMore, tvFormPrivacyPolicy, rvFormQuestions, btnSubmitForm, progressIndicatorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
