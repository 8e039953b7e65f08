// Generated-style view binding for res/layout/form_v2_details_fragment.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.core.ui.customviews.WaitProgress;


public final class FormV2DetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout brandingTopSection;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView formName;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final LinearLayout closeDateLayout;

  @NonNull
  public final TextView closeDateTv;

  @NonNull
  public final ExpandableTextView tvFormDescription;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final WaitProgress progressIndicatorContainer;

  private FormV2DetailsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull LinearLayout brandingTopSection, @NonNull TextView brandName, @NonNull TextView formName, @NonNull TextView tvQuestionCount, @NonNull LinearLayout closeDateLayout, @NonNull TextView closeDateTv, @NonNull ExpandableTextView tvFormDescription, @NonNull RecyclerView rvQuestions, @NonNull WaitProgress progressIndicatorContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.brandingTopSection = brandingTopSection;
    this.brandName = brandName;
    this.formName = formName;
    this.tvQuestionCount = tvQuestionCount;
    this.closeDateLayout = closeDateLayout;
    this.closeDateTv = closeDateTv;
    this.tvFormDescription = tvFormDescription;
    this.rvQuestions = rvQuestions;
    this.progressIndicatorContainer = progressIndicatorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormV2DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormV2DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_v2_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormV2DetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.branding_top_section;
      LinearLayout brandingTopSection = ViewBindings.findChildViewById(rootView, id);
      if (brandingTopSection == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.form_name;
      TextView formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.close_date_layout;
      LinearLayout closeDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeDateLayout == null) {
        break missingId;
      }

      id = R.id.close_date_tv;
      TextView closeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (closeDateTv == null) {
        break missingId;
      }

      id = R.id.tv_form_description;
      ExpandableTextView tvFormDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFormDescription == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.progress_indicator_container;
      WaitProgress progressIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorContainer == null) {
        break missingId;
      }

      return new FormV2DetailsFragmentBinding((LinearLayout) rootView, backButton, brandingTopSection, brandName, formName, tvQuestionCount, closeDateLayout, closeDateTv, tvFormDescription, rvQuestions, progressIndicatorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
